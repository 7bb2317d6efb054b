/*
 * Routes a click to one of four screen actions chosen by a fixed action id, casting the held
 * activity to the screen type that id expects and acting directly on that screen's public fields
 * and methods. Id 0 goes back from CamActivity, 1 toggles views on SuitEraseActivity, 2 deletes a
 * video and leaves VideoPlayerActivity, and 3 starts a new text on PhotoEditorActivity.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import java.io.File;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the switch case; the activity given with it must be the type that case casts to, or
     * the click throws ClassCastException.
     */
    public final int actionId;
    public final Activity activity;

    public ActionClickListener2(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids other than 0 to 3 match no case, so the click does nothing.
        switch (actionId) {
            case 2:
                // delete the video file — VideoPlayerActivity
                VideoPlayerActivity vpa = (VideoPlayerActivity) activity;
                vpa.popupWindow.dismiss();
                // File.delete returns false instead of throwing when it cannot delete, and that
                // result is not checked, so the toast below appears either way.
                new File(vpa.videoPath).delete();
                Toast.makeText(vpa, "File is deleted!!!", Toast.LENGTH_SHORT).show();
                vpa.onBackPressed();
                break;


            case 1:
                // toggle & visibility — SuitEraseActivity
                SuitEraseActivity sea = (SuitEraseActivity) activity;
                // All four views are reset first (only tertiary visible), then the branch below
                // decides the final state.
                sea.primaryView.setVisibility(View.INVISIBLE);
                sea.secondaryView.setVisibility(View.INVISIBLE);
                sea.tertiaryView.setVisibility(View.VISIBLE);
                sea.overlayView.setVisibility(View.INVISIBLE);

                // Toggled on to off: flag false, button dimmed to 0.55, tertiary hidden and
                // primary shown, leaving only primary visible; off to on: flag true, button
                // opaque, tertiary stays the only visible view.
                if (sea.isToggled) {
                    sea.isToggled = false;
                    sea.toggleButton.setAlpha(0.55F);
                    sea.tertiaryView.setVisibility(View.INVISIBLE);
                    sea.primaryView.setVisibility(View.VISIBLE);
                } else {
                    sea.isToggled = true;
                    sea.toggleButton.setAlpha(1.0F);
                }
                break;

            case 0:
                // back — CamActivity
                CamActivity camActivity = (CamActivity) activity;

                camActivity.onBackPressed();
                break;

            case 3:
                // add a new text — PhotoEditorActivity
                PhotoEditorActivity pea = (PhotoEditorActivity) activity;

                // The selected sticker is let go before the text dialog opens for a new text.
                pea.photoEditorView.setHandlingSticker(null);
                pea.showTextDialog();
                break;
        }
    }
}
