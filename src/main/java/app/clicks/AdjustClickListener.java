package app.clicks;

import android.app.Activity;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.GestureTouchListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;

/**
 * mode 1 lets the suit on a CamActivity be moved, scaled and turned over the photo; mode 3 closes
 * the delete prompt of a VideoPlayerActivity and keeps the video.
 */
public final class AdjustClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public AdjustClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 1 or 3 does nothing. Mode 3 casts the activity, so it needs a
        // VideoPlayerActivity.
        switch (mode) {
            case 1:
                // suitImage is static. Each click installs a new GestureTouchListener, so no
                // gesture state carries over from before.
                CamActivity.suitImage.setOnTouchListener(new GestureTouchListener());
                break;
            case 3:
                ((VideoPlayerActivity) activity).popupWindow.dismiss();
                break;
        }
    }
}
