package app.clicks;

import android.view.WindowManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

/**
 * Shows the camera screen full screen, as the app's other picture screens are.
 */
public final class ScreenSetup {
    public ScreenSetup(CamActivity activity) {
        // FLAG_FULLSCREEN is both the value and the mask, so only that flag is set and the other
        // window flags stay as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
