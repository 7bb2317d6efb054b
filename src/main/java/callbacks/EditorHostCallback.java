package callbacks;

/**
 * A screen that hosts the filter and overlay lists.
 */
public interface EditorHostCallback {
}
