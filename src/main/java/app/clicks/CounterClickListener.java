/*
 * Handles two CamActivity buttons chosen by mode. Mode 0 steps through numbered suit drawables and
 * shows the next one in the shared static CamActivity.suitImage. Any other mode asks the Play app
 * update manager to finish installing a downloaded update.
 */
package app.clicks;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

import androidx.core.content.ContextCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.jvm.internal.Intrinsics;

public final class CounterClickListener implements View.OnClickListener {
    public final int mode;
    public final CamActivity activity;

    public CounterClickListener(CamActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                Activity activity1 = CamActivity.currentActivity;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // At index 20 the cycle wraps to 1; every other value is incremented first, so 20
                // is the last suit shown before the wrap.
                if (this.activity.suitIndex == null || this.activity.suitIndex.intValue() != 20) {
                    CamActivity camActivity = this.activity;
                    camActivity.suitIndex = Integer.valueOf(camActivity.suitIndex.intValue() + 1);
                    // Names are zero-padded to two digits: index 7 looks up "suit07", while index
                    // 15 takes the branch below and looks up "suit15".
                    if (this.activity.suitIndex.intValue() < 10) {
                        Resources resources = this.activity.getResources();
                        // getIdentifier resolves the name at run time against this package's
                        // drawable resources, so each suit image must exist under exactly that
                        // name.
                        Drawable drawable = ContextCompat.getDrawable(this.activity, resources.getIdentifier("suit0" + this.activity.suitIndex, "drawable", this.activity.getPackageName()));
                        ImageView suitImage = CamActivity.suitImage;
                        Intrinsics.checkNotNull(suitImage);
                        suitImage.setImageDrawable(drawable);
                        return;
                    }
                    Resources resources2 = this.activity.getResources();
                    Drawable drawable2 = ContextCompat.getDrawable(this.activity, resources2.getIdentifier("suit" + this.activity.suitIndex, "drawable", this.activity.getPackageName()));
                    ImageView suitImage2 = CamActivity.suitImage;
                    Intrinsics.checkNotNull(suitImage2);
                    suitImage2.setImageDrawable(drawable2);
                    return;
                }
                // After the wrap the name is padded again, giving "suit01".
                this.activity.suitIndex = 1;
                Resources resources3 = this.activity.getResources();
                Drawable drawable3 = ContextCompat.getDrawable(this.activity, resources3.getIdentifier("suit0" + this.activity.suitIndex, "drawable", this.activity.getPackageName()));
                ImageView suitImage3 = CamActivity.suitImage;
                Intrinsics.checkNotNull(suitImage3);
                suitImage3.setImageDrawable(drawable3);
                return;
            default:
                Activity activity2 = CamActivity.currentActivity;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // appUpdateManager must already hold an AppUpdateManager when a non-zero mode
                // button is clicked.
                AppUpdateManager captureController = this.activity.appUpdateManager;
                Intrinsics.checkNotNull(captureController);
                // completeUpdate finishes a flexible in-app update whose download is done; the
                // Play library then installs it and restarts the app.
                captureController.completeUpdate();
        }
    }
}
