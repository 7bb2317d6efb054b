package fragments;

/**
 * Brushes the picture back through a sketch layer.
 */
public class SketchFragment extends EffectBrushFragment {

    /**
     * Has no methods; it serves only as a type.
     */
    public interface SketchListener {
    }
}
