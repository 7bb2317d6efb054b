/*
 * Shared click handler whose integer kind decides both the action and the type the untyped owner
 * is cast to. Kind 3 starts paint mode in PhotoEditorActivity, kind 2 toggles video playback, and
 * kind 1 cancels a Dialog. Any other kind treats the owner as CamActivity and either requests
 * permissions or opens the image picker.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

public final class FrameClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public FrameClickListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Object object = this.owner;
        switch (n) {
            case 3: {
                ((PhotoEditorActivity)object).setupPaintMode();
                return;
            }
            case 2: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity)object;
                // When paused, playback resumes from the seek bar position and the progress
                // runnable is posted after 200 ms; the button then shows the pause icon, while the
                // other branch stops the runnable and shows the play icon.
                if (!videoPlayerActivity.isPlaying) {
                    videoPlayerActivity.videoView.seekTo(videoPlayerActivity.seekBar.getProgress());
                    videoPlayerActivity.videoView.start();
                    videoPlayerActivity.handler.postDelayed(videoPlayerActivity.progressRunnable, 200);
                    videoPlayerActivity.videoView.setVisibility(View.VISIBLE);
                    videoPlayerActivity.playButton.setVisibility(View.VISIBLE);
                    videoPlayerActivity.playButton.setImageResource(0);
                    videoPlayerActivity.playButton.setImageResource(R.drawable.pause2);
                } else {
                    videoPlayerActivity.videoView.pause();
                    videoPlayerActivity.handler.removeCallbacks(videoPlayerActivity.progressRunnable);
                    videoPlayerActivity.playButton.setVisibility(View.VISIBLE);
                    videoPlayerActivity.playButton.setImageResource(0);
                    videoPlayerActivity.playButton.setImageResource(R.drawable.play);
                }
                // XOR with true flips the flag after either branch, so it stays in step with the
                // icon just set.
                videoPlayerActivity.isPlaying = videoPlayerActivity.isPlaying ^ true;
                return;
            }
            case 1: {
                ((Dialog)object).cancel();
                return;
            }
        }
        // Reached by kind 0 and by every kind other than 1, 2 and 3; an owner that is not a
        // CamActivity throws ClassCastException here.
        CamActivity camActivity = (CamActivity)object;
        if (!camActivity.hasPermissions()) {
            camActivity.requestPermissions();
        } else {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            // Request code 1 identifies this pick when the result comes back to the activity.
            camActivity.startActivityForResult(intent, 1);
        }
    }
}
