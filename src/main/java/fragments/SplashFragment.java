package fragments;

/**
 * Brushes the picture back through a blur layer.
 */
public class SplashFragment extends EffectBrushFragment {

    /**
     * Has no methods; it serves only as a type.
     */
    public interface SplashListener {
    }
}
