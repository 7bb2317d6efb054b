/*
 * Click handler shared by three screens, with actionType choosing the action. Case 0 calls the
 * suit-erase screen's onBackPressed. Case 1 pauses the video and shows a full-screen confirmation
 * popup whose sizes scale with the display. Case 2 shows a non-cancelable loading dialog while a
 * new InterstitialCountdownTimer runs. Values other than 0, 1 and 2 match no case and do nothing.
 */
package app.clicks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.InterstitialCountdownTimer;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * actionType decides the type of target: 0 is SuitEraseActivity, 1 is VideoPlayerActivity and 2 is
 * PhotoEditorActivity. A mismatch throws ClassCastException.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public DeleteClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object target = this.target;
        switch (actionType) {
            case 0 -> {
                SuitEraseActivity suitEraseActivity = (SuitEraseActivity) target;
                Bitmap cachedBitmap = SuitEraseActivity.cachedBitmap;


                suitEraseActivity.onBackPressed();
            }
            case 1 -> {
                var videoPlayerActivity = (VideoPlayerActivity) target;
                videoPlayerActivity.videoView.pause();
                // popup layout
                View popupLayout = videoPlayerActivity.getLayoutInflater().inflate(R.layout.delete_alert, null);
                // The popup's views go into the activity's public fields, replacing any left there
                // by an earlier popup.
                videoPlayerActivity.controlsLayout = popupLayout.findViewById(R.id.alertLay);
                // initialize popup views
                videoPlayerActivity.leftLabel = popupLayout.findViewById(R.id.yes);
                videoPlayerActivity.rightLabel = popupLayout.findViewById(R.id.no);
                // The yes and no labels get ActionClickListener2 with 2 and AdjustClickListener
                // with 3.
                videoPlayerActivity.leftLabel.setOnClickListener(new ActionClickListener2(videoPlayerActivity, 2));
                videoPlayerActivity.rightLabel.setOnClickListener(new AdjustClickListener(videoPlayerActivity, 3));
                // showAtLocation needs mainLayout only for its window token, so that view must
                // already be attached to a window.
                videoPlayerActivity.popupWindow = new PopupWindow(popupLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                videoPlayerActivity.popupWindow.showAtLocation(videoPlayerActivity.mainLayout, Gravity.CENTER, 0, 0);
                // resize alert window
                LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(videoPlayerActivity.getResources().getDisplayMetrics().widthPixels * 840 / 1080, videoPlayerActivity.getResources().getDisplayMetrics().heightPixels * 415 / 1920);
                videoPlayerActivity.controlsLayout.setLayoutParams(mainParams);
                // Both labels share one params object. On 720x1280 each label is 720*270/1080 =
                // 180 by 1280*106/1920 = 70 pixels.
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(videoPlayerActivity.getResources().getDisplayMetrics().widthPixels * 270 / 1080, videoPlayerActivity.getResources().getDisplayMetrics().heightPixels * 106 / 1920);
                videoPlayerActivity.leftLabel.setLayoutParams(labelParams);
                videoPlayerActivity.rightLabel.setLayoutParams(labelParams);
            }
            case 2 -> {
                var photoEditorActivity = (PhotoEditorActivity) target;
                int defaultState = PhotoEditorActivity.DEFAULT_STATE;
                photoEditorActivity.getClass();


                // Show the ads loading dialog
                Dialog dialog = new Dialog(photoEditorActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.adsloading);
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog; the dialog is handed to the timer built below.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);

                // Cancel a timer that is still running
                if (photoEditorActivity.interstitialTimer != null) {
                    photoEditorActivity.interstitialTimer.cancel();
                }

                // Define the timer
                photoEditorActivity.interstitialTimer = new InterstitialCountdownTimer(photoEditorActivity, photoEditorActivity.animationDuration, dialog);

                // show the dialog, and start the timer
                photoEditorActivity.interstitialTimer.start();
                dialog.show();
            }
        }
    }
}
