package app.photo.crop;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The ColorsView sticker: an ImageSticker that leaves every touch alone while the sticker lock is
 * on.
 */
public final class StickerView extends ImageSticker {
    /**
     * Set by the ColorsView lock button; static, so it locks every sticker at once.
     */
    public static boolean locked;

    public StickerView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, this returns false, so the touch is not consumed and goes on to the
        // parent.
        return !locked && super.onTouchEvent(event);
    }
}
