package fragments;

/**
 * Brushes the picture back through a grey layer.
 */
public class SaturationSquareFragment extends EffectBrushFragment {

    /**
     * Has no methods; it serves only as a type.
     */
    public interface SaturationListener {
    }
}
