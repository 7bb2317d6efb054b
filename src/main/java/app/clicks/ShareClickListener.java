/*
 * Share action for two screens. For a video, it pauses playback and opens a system chooser with a
 * content URI for the video file. For the photo editor, it starts the activity's SaveAndShareTask.
 * Other actionType values match no case and do nothing.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public ShareClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object target = this.target;
        // 0 expects VideoPlayerActivity and 1 expects PhotoEditorActivity. A mismatch throws
        // ClassCastException.
        switch (actionType) {
            case 0 -> {
                var videoPlayerActivity = (VideoPlayerActivity) target;
                videoPlayerActivity.videoView.pause();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI without storage
                // access of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("video/*");
                // The authority is the package name, so the manifest's FileProvider must declare
                // exactly that authority, and videoPath must lie under one of its configured
                // paths. Otherwise getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(videoPlayerActivity.getApplicationContext(), videoPlayerActivity.getApplicationContext().getPackageName(), new File(videoPlayerActivity.videoPath));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Wrapping the intent in a chooser titled "Share via" makes the user pick the
                // target app each time.
                videoPlayerActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
            case 1 -> {
                var photoEditorActivity = (PhotoEditorActivity) target;
                int defaultState = PhotoEditorActivity.DEFAULT_STATE;
                // SaveAndShareTask is an inner class, so it is created on this activity instance
                // before execute() is called.
                photoEditorActivity.new SaveAndShareTask().execute();
            }
        }
    }


}
