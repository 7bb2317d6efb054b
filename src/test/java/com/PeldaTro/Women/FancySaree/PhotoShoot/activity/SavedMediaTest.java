package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.squareup.picasso.Picasso;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.clicks.GalleryFragment;
import app.clicks.IdNamePair;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedMediaTest {

    private static File save(File dir, String name, int color) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void fullViewShowsTheFirstDeletesItAndSharesTheOther() throws IOException {
        // Under the shared storage root the app's FileProvider serves.
        File dir = Environment.getExternalStorageDirectory();
        File first = save(dir, "first.png", Color.RED), second = save(dir, "second.png", Color.BLUE);
        Intent intent = new Intent().putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(first, second))).putExtra("Position", 0);
        FullViewActivity activity = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(first, activity.viewPager.getChildAt(0).getTag());

        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(Collections.singletonList(second), activity.files);
        assertEquals(1, activity.viewPager.getAdapter().getCount());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("second.png"));

        // With the last file deleted the screen closes.
        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPlaysShowsItsLengthPausesAndIsDeletedOnYes() throws IOException {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        clip.createNewFile();
        Intent intent = new Intent().putExtra("PathVideo", clip.getPath());
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(65000, activity.seekBar.getMax());
        assertEquals("1:05", activity.endTimeView.getText().toString());

        activity.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertFalse(activity.isPlaying);
        activity.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(activity.isPlaying);

        activity.findViewById(R.id.video_delete).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        activity.leftLabel.performClick();
        assertFalse(clip.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagesTabListsSavedPicturesNewestFirst() throws IOException {
        // Robolectric does not start Picasso's manifest provider.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
        // The app's saved pictures, where the Images tab lists them.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Glimmerly");
        save(saved, "older.png", Color.RED).setLastModified(1_000_000_000_000L);
        File newer = save(saved, "newer.png", Color.BLUE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment images = new GalleryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, images).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, images.noCreationsText.getVisibility());
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());
        assertEquals(newer.getAbsolutePath(), ((IdNamePair) images.adapter.items.get(0)).name);
    }
}
