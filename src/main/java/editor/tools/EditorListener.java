package editor.tools;

/**
 * The screen that listens to an EditorController.
 */
public interface EditorListener {
}
