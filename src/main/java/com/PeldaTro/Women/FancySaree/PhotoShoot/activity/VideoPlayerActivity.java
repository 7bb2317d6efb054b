/*
 * Runs a full-screen player for the path in the intent, starting playback as soon as the screen is
 * created. A main-looper handler reposts progressRunnable every 200 ms from the first tick until
 * onDestroy removes it. This keeps the seek bar and elapsed time in step, while user drags on the
 * seek bar move the video the other way. Play, back, delete and share taps go to listeners that
 * each receive this activity and a numeric mode.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.view.Window;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.Locale;

import app.clicks.BackClickListener2;
import app.clicks.DeleteClickListener;
import app.clicks.FrameClickListener;
import app.clicks.ShareClickListener;
import app.clicks.VideoCompletionListener;
import app.clicks.VideoPreparedListener;

/**
 * Plays the video at extra "PathVideo" with a play/pause button, a seek bar with times, delete
 * (confirmed in a popup), share and back.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    public static final int INITIAL_POSITION = 0;
    public VideoView videoView;
    public String videoPath;
    public View mainLayout, controlsLayout, leftLabel, rightLabel;
    public PopupWindow popupWindow;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView startTimeView, endTimeView;
    /**
     * Built once at construction: formatTime(0) gives "0:00".
     */
    public final String zeroTime = formatTime(INITIAL_POSITION);
    public int endPosition;
    /**
     * Set true right after start() in onCreate; it stays false if setup throws before that.
     */
    public boolean isPlaying;
    /**
     * Bound to the main looper so progressRunnable runs on the UI thread, where it may touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves the seek bar and start time with the video every 200 ms while it plays. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress is in milliseconds, the same unit onProgressChanged hands to seekTo.
            seekBar.setProgress(videoView.getCurrentPosition());
            startTimeView.setText(formatTime(videoView.getCurrentPosition()));
            // Reposting itself keeps the loop going until onDestroy removes it.
            handler.postDelayed(this, 200);
        }
    };

    /** Milliseconds as m:ss. */
    public static String formatTime(int millis) {
        // For 125000 ms: 125000/60000 = 2 and 125000/1000 % 60 = 5, giving "2:05". Minutes do not
        // wrap, so 3725000 ms gives "62:05"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Flag and mask are the same value, so only that one window bit changes.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        String stringExtra = getIntent().getStringExtra("PathVideo");
        this.videoView = videoView;
        this.videoPath = stringExtra;
        mainLayout = findViewById(R.id.video_main);
        playButton = findViewById(R.id.video_play);
        seekBar = findViewById(R.id.video_seek);
        startTimeView = findViewById(R.id.video_start_time);
        endTimeView = findViewById(R.id.video_end_time);
        playButton.setOnClickListener(new FrameClickListener(this, 2));
        findViewById(R.id.video_back).setOnClickListener(new BackClickListener2(this, 2));
        findViewById(R.id.video_delete).setOnClickListener(new DeleteClickListener(this, 1));
        findViewById(R.id.video_share).setOnClickListener(new ShareClickListener(this, 0));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // progressRunnable's setProgress also fires this with fromUser false; the check
                // keeps each tick from seeking the video to its own position.
                if (fromUser) {
                    videoView.seekTo(progress);
                    startTimeView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // If any step throws, the rest of the block is skipped, so isPlaying stays false and the
        // progress loop is never started.
        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            Uri parse = Uri.parse(stringExtra);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(parse);
            videoView.start();
            isPlaying = true;
            // The first tick comes 200 ms after start.
            handler.postDelayed(progressRunnable, 200);
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the self-reposting runnable would keep firing after the activity is gone.
        handler.removeCallbacks(progressRunnable);
    }
}
