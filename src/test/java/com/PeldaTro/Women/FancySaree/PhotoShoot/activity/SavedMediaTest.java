/*
 * Robolectric tests of the screens that show, delete and share saved media, and of the whole route
 * from the home screen through the gallery picker and editor to a saved and shared file. host runs
 * before each test so public folders resolve under the external storage root, the media store and
 * Picasso's provider answer queries, and FileProvider builds its roots afresh. Some work here
 * finishes off the main thread, so waitFor alternates looper time with real sleeps until a
 * condition holds. next skips started intents that name no component, so a test reaches the screen
 * actually opened.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoShareActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.android.providers.media.MediaProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.clicks.GalleryFragment;
import app.clicks.IdNamePair;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedMediaTest {

    /** The host as the start sets it up: public folders under the storage root, the media store and Picasso's provider. */
    @Before
    public void host() {
        // Points the public folders such as Pictures and DCIM inside the external storage root,
        // where the app's FileProvider serves files.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Robolectric.setupContentProvider(PicassoProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        // Each test gets a new storage folder, as a new app process would: FileProvider drops the roots it has cached.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms looper time and a 10 ms real sleep, about 5 seconds of wall
        // time; the final assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next screen started, passing over permission requests. */
    private static Intent next(Activity activity) {
        // Lets posts within 500 ms start their screens, then drops intents with no component until
        // one names a screen, or returns null when none is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolls first so the row is bound and has a holder to click.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static File save(File dir, String name, int color) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // A 60x80 solid picture; PNG is lossless, so decoding returns the fill colour exactly.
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
        // Both files and a start position of 0 go to the full view in extras.
        Intent intent = new Intent().putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(first, second))).putExtra("Position", 0);
        FullViewActivity activity = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // Each page view is tagged with its file, so page 0 must carry the first file.
        assertEquals(first, activity.viewPager.getChildAt(0).getTag());

        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(Collections.singletonList(second), activity.files);
        assertEquals(1, activity.viewPager.getAdapter().getCount());

        activity.shareButton.performClick();
        // Share opens a chooser that wraps an ACTION_SEND whose stream URI points at the remaining
        // file.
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
        // A 65000 ms clip sets the seek bar's maximum to 65000 and the end label to 65 seconds as
        // minutes and seconds, "1:05".
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(65000, activity.seekBar.getMax());
        assertEquals("1:05", activity.endTimeView.getText().toString());

        // The play button toggles between paused and playing and keeps isPlaying in step.
        activity.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertFalse(activity.isPlaying);
        activity.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(activity.isPlaying);

        // Delete pauses playback first; leftLabel confirms, removing the file and closing the
        // screen.
        activity.findViewById(R.id.video_delete).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        activity.leftLabel.performClick();
        assertFalse(clip.exists());
        assertTrue(activity.isFinishing());
    }

    /** Edit Photo, a picked photo, an overlay kept; Save, then Save & share and its Share. */
    @Test
    public void editedPhotoIsSavedToTheAppFolderAndShared() throws Exception {
        // AsyncTasks run inline so the editor's loading and saving finish within the calls that
        // start them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int original = Color.rgb(220, 40, 40);
        // Places one red picture in a Pictures subfolder for the gallery picker to list.
        save(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip"), "trip.png", original);
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        home.findViewById(R.id.editphoto).performClick();
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, next(home)).setup().get();
        waitFor(() -> picker.gridView.getAdapter() != null);
        // The test expects the picker to finish after two clicks on item 0, handing the picked
        // photo to the editor.
        picker.gridView.performItemClick(null, 0, 0);
        picker.gridView.performItemClick(null, 0, 0);
        waitFor(picker::isFinishing);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, next(picker)).setup().get();
        tap(editor.toolsRecycler, 19);
        tap(editor.overlayRecycler, 1);
        tap(editor.findViewById(R.id.image_view_save_overlay));
        int edited = editor.photoEditorView.getCurrentBitmap().getPixel(10, 10);
        assertNotEquals(original, edited);

        // The save icon saves; the share icon saves and opens the share screen.
        ImageView save = editor.findViewById(R.id.imageViewSaveFinal), saveAndShare = editor.findViewById(R.id.imageViewSave);
        // The drawables tell the two buttons apart: the save icon only saves, the share icon saves
        // and then opens the share screen.
        assertEquals(R.drawable.ic_editor_save, shadowOf(save.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_editor_share, shadowOf(saveAndShare.getDrawable()).getCreatedFromResId());
        save.performClick();
        // Saving ends with a toast; the folder must then hold exactly one file whose pixel matches
        // the edit.
        waitFor(() -> "Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Glimmerly").listFiles();
        assertEquals(1, saved.length);
        assertEquals(edited, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(10, 10));

        saveAndShare.performClick();
        // The intent's imagePath extra names the saved file, which the share screen loads into its
        // bitmap.
        Intent shown = next(editor);
        assertEquals(PhotoShareActivity.class.getName(), shown.getComponent().getClassName());
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, shown).setup().get();
        assertEquals(edited, share.bitmap.getPixel(10, 10));
        share.findViewById(R.id.share).performClick();
        // The shared URI must be a content URI whose path ends in the app's DCIM folder and the
        // saved file's name.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/DCIM/Glimmerly/" + new File(shown.getStringExtra("imagePath")).getName()));
    }

    @Test
    public void imagesTabListsSavedPicturesNewestFirst() throws Exception {
        // The app's saved pictures, where the Images tab lists them.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Glimmerly");
        // The older file gets a modification time far earlier than the new one, so ordering by
        // time puts the newer file first.
        save(saved, "older.png", Color.RED).setLastModified(1_000_000_000_000L);
        File newer = save(saved, "newer.png", Color.BLUE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment images = new GalleryFragment();
        // commitNow attaches the fragment at once, and five seconds of looper time let it list the
        // folder.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, images).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, images.noCreationsText.getVisibility());
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());
        // The first listed item names the newer file by its absolute path.
        assertEquals(newer.getAbsolutePath(), ((IdNamePair) images.adapter.items.get(0)).name);

        // Its thumbnail loads (the load sets the item's id) and a tap shows that picture.
        RecyclerView list = images.recyclerView;
        // Polls until row 0 is bound and its id reads 0.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.getId() == 0);
        ImageView thumbnail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_sticker);
        // The thumbnail shows the newer picture's blue, and tapping the row opens the share screen
        // with that same picture.
        assertEquals(Color.BLUE, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(5, 5));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, next(host)).setup().get();
        assertEquals(Color.BLUE, share.bitmap.getPixel(5, 5));
    }
}
