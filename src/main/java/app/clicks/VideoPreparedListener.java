/*
 * Once the media is prepared, sizes the seek bar to the video's duration in milliseconds, resets
 * the start label and fills the end label with the formatted length.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.net.ParseException;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity videoActivity;

    public VideoPreparedListener(VideoPlayerActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayerActivity videoActivity = this.videoActivity;
        // VideoView reports a real duration only after preparation, which is why this runs here.
        // The value is in milliseconds, so a 90-second clip gives a seek bar max of 90000.
        videoActivity.endPosition = videoActivity.videoView.getDuration();
        videoActivity.seekBar.setMax(videoActivity.endPosition);
        videoActivity.startTimeView.setText(videoActivity.zeroTime);

        try {
            videoActivity.endTimeView.setText("" + VideoPlayerActivity.formatTime(videoActivity.endPosition));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
