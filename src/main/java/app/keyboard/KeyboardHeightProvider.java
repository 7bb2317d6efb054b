package app.keyboard;

/**
 * Something that measures the soft keyboard and tells its listeners the height.
 */
public interface KeyboardHeightProvider {

    /**
     * The outer interface declares nothing. Only this nested listener has a method.
     */
    interface KeyboardHeightListener {
        /** A height of 0 or less means the keyboard is closed; its size is then the notch offset. */
        void onHeightChanged(int height);
    }
}
