/*
 * Click handler that decides the next state from the current visibility of the activity's
 * previewImage, so the icon follows the view rather than a separate flag. Each click null-checks
 * the activity, the preview and the icon before using them.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

/**
 * Shows or hides the preview image and swaps the toggle icon.
 */
public final class SuitEraseToggleClickListener implements View.OnClickListener {
    public final SuitEraseActivity suitActivity;

    public SuitEraseToggleClickListener(SuitEraseActivity suitActivity) {
        this.suitActivity = suitActivity;
    }

    @Override 
    public final void onClick(View view) {
        Bitmap bitmap = SuitEraseActivity.originalBitmap;
        SuitEraseActivity suitActivity = this.suitActivity;
        // checkNotNullParameter throws NullPointerException if the activity reference is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suitActivity, "this$0");
        View previewView = suitActivity.previewImage;
        kotlin.jvm.internal.Intrinsics.checkNotNull(previewView);
        // A click flips the preview between VISIBLE and GONE.
        if (previewView.getVisibility() == View.VISIBLE) {
            // selectTool(8) runs in both branches, before the preview changes.
            suitActivity.selectTool(8);
            ImageView previewImage = suitActivity.previewImage;
            kotlin.jvm.internal.Intrinsics.checkNotNull(previewImage);
            previewImage.setVisibility(View.GONE);
            ImageView toggleIcon = suitActivity.previewToggleIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNull(toggleIcon);
            // The hide icon marks the preview as gone. The visi icon is set when the preview is
            // shown again.
            toggleIcon.setImageResource(R.drawable.hide);
            return;
        }
        // INVISIBLE also counts as not visible, so a preview left INVISIBLE elsewhere becomes
        // VISIBLE on the next click.
        suitActivity.selectTool(8);
        ImageView previewImage = suitActivity.previewImage;
        kotlin.jvm.internal.Intrinsics.checkNotNull(previewImage);
        previewImage.setVisibility(View.VISIBLE);
        ImageView toggleIcon = suitActivity.previewToggleIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNull(toggleIcon);
        toggleIcon.setImageResource(R.drawable.visi);
    }
}
