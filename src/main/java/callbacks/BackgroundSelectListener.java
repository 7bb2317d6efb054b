package callbacks;

/**
 * Told the position of the item picked in a background or overlay list.
 */
public interface BackgroundSelectListener {
    /**
     * Called with the position of the picked item in the list this listener was given to.
     */
    void onSelected(int position);
}
