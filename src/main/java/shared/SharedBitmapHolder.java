package shared;

import android.graphics.Bitmap;

/** The picture handed between the editor and the screens it starts for a result. */
public final class SharedBitmapHolder {

    /**
     * One slot: each new hand-off replaces the earlier picture.
     */
    public static Bitmap bitmap;
}
