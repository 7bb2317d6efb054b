package editor.tools;

/**
 * The owner of a BrushDrawingView's strokes; the view reports each finished stroke to it.
 */
public interface BrushViewChangeListener {
}
