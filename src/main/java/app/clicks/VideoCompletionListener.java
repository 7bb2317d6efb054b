/*
 * When playback reaches the end, resets the player screen to its start state. The play icon is
 * shown and the video moves back to 100 ms. The seek bar and start label return to zero, progress
 * updates stop and the playing flag is flipped.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerActivity videoActivity;

    public VideoCompletionListener(VideoPlayerActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPlayerActivity videoActivity = this.videoActivity;
        videoActivity.playButton.setImageResource(0);
        videoActivity.playButton.setImageResource(R.drawable.play);
        videoActivity.playButton.setVisibility(View.VISIBLE);
        // seekTo takes milliseconds, so the view lands 100 ms in rather than at 0.
        videoActivity.videoView.seekTo(100);
        videoActivity.seekBar.setProgress(0);
        videoActivity.startTimeView.setText(videoActivity.zeroTime);
        // Removing progressRunnable stops further position updates, so nothing moves the seek bar
        // away from 0.
        videoActivity.handler.removeCallbacks(videoActivity.progressRunnable);
        // Toggled rather than set, so the flag ends false only if it was true when playback
        // finished.
        videoActivity.isPlaying = !videoActivity.isPlaying;
    }
}
