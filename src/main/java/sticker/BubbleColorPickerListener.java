package sticker;

/**
 * Holds the callback through which the sticker view reports what happens to its stickers.
 */
public final class BubbleColorPickerListener {

    /**
     * Implementers must supply every method except onStickerFlipped, whose default does nothing.
     */
    public interface ColorCallback {
        void onStickerSelected(DrawableElement sticker);

        void onStickerUpdated(DrawableElement sticker);

        void onDoubleTap(DrawableElement sticker);

        void onTouchUp();

        void onTouchDown();

        void onTouchCancel();

        void onSingleTap();

        void onLongPress();

        void onScroll(float diffX, float diffY);

        void onFling(float velocityX, float velocityY);

        void onDragStart();

        void onDragEnd();

        void onDragCancel();

        /** The editor's listener takes no action on a flip. */
        default void onStickerFlipped() {
        }
    }
}
