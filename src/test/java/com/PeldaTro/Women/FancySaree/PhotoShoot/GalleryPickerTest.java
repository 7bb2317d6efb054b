/*
 * Robolectric tests for GalleryActivity's two-level picker. They write blue PNGs into the public
 * Pictures directory and register MediaProvider so MediaStore queries find them. The grid first
 * lists albums; clicking an album swaps the grid's adapter to that album's photos, and clicking a
 * photo loads it and finishes the picker. Where the pick goes is decided by AppState: with
 * frameCount 0 it becomes AppState.editorBitmap and PhotoEditorActivity starts, with frameCount 1
 * it goes back to ColorsView's image. Since AppState's static fields feed every test, @Before sets
 * them back.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.clicks.AppState;
import gallery.GalleryImage;
import shared.SharedBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPickerTest {
    @Before
    public void reset() {
        // Registers the media provider under the "media" authority before anything queries it;
        // without it the picker would find no images.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // These static counters decide where a pick goes and carry over between tests unless set
        // here.
        AppState.frameCount = 0;
        AppState.loadCount = 0;
        AppState.editorBitmap = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a main-looper drain and a 10 ms sleep, about five seconds, for the
        // picker's background loading; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void picture(String album, String name, int width, int height, long modified) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album);
        dir.mkdirs();
        File file = new File(dir, name);
        // A blue picture of the given size, so a test can tell which file was picked by its width
        // and height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last-modified time orders an album's photos, newest first.
        file.setLastModified(modified);
    }

    private static GalleryActivity openPicker() throws InterruptedException {
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The adapter is set only once the albums are loaded, so a non-null adapter means the grid
        // is ready.
        waitFor(() -> picker.gridView.getAdapter() != null);
        return picker;
    }

    /** Lists the album, opens it and picks the newest photo, which lands in the editor. */
    @Test
    public void picksPhotoIntoEditor() throws Exception {
        picture("Trip", "a.png", 30, 20, 1_000_000L);
        // b.png has the later time, 2,000,000 against 1,000,000, so it is first in the album and
        // the pick at position 0 loads it, 40 by 50.
        picture("Trip", "b.png", 40, 50, 2_000_000L);
        GalleryActivity picker = openPicker();
        assertEquals(1, picker.adapter.getCount());
        GalleryImage album = (GalleryImage) picker.adapter.getItem(0);
        assertEquals("Trip", album.albumName);

        // The first click opens the album; the grid's adapter now lists its 2 photos rather than
        // the album.
        picker.gridView.performItemClick(null, 0, 0);
        assertEquals(2, picker.gridView.getAdapter().getCount());
        picker.gridView.performItemClick(null, 0, 0);
        // Loading the photo and finishing happen after the click, so the test waits for
        // isFinishing.
        waitFor(picker::isFinishing);

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, AppState.editorBitmap.getWidth());
        assertEquals(50, AppState.editorBitmap.getHeight());
    }

    /** With frameCount 1 set by ColorsView, the pick goes back to ColorsView as its photo. */
    @Test
    public void picksPhotoBackToColorsView() throws Exception {
        picture("Trip", "c.png", 30, 20, 1_000_000L);
        SharedBitmapHolder.bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ColorsView colors = Robolectric.buildActivity(ColorsView.class).setup().get();
        while (shadowOf(colors).getNextStartedActivity() != null) ;
        // frameCount 1 marks the pick as a photo for ColorsView.
        AppState.frameCount = 1;
        GalleryActivity picker = openPicker();
        picker.gridView.performItemClick(null, 0, 0);
        picker.gridView.performItemClick(null, 0, 0);
        waitFor(picker::isFinishing);

        // No new screen starts; the photo goes to ColorsView's static image instead, and
        // frameCount drops back to 0, so the next pick defaults to the editor again.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(0, AppState.frameCount);
        assertEquals(30, ((BitmapDrawable) ColorsView.backImage.getDrawable()).getBitmap().getWidth());
    }

    /** Photo or Erase in ColorsView, then Back: the next plain pick still opens the editor. */
    @Test
    public void cancelledComposerPickLeavesTheNextPickToTheEditor() throws Exception {
        picture("Trip", "d.png", 30, 20, 1_000_000L);
        SharedBitmapHolder.bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ColorsView colors = Robolectric.buildActivity(ColorsView.class).setup().get();
        while (shadowOf(colors).getNextStartedActivity() != null) ;
        // b9 and erase are the Photo and Erase buttons; each opens a tool that the user then
        // leaves with Back.
        for (int button : new int[]{R.id.b9, R.id.erase}) {
            colors.findViewById(button).performClick();
            Intent intent = shadowOf(colors).getNextStartedActivity();
            Activity tool = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            tool.onBackPressed();
            // BGRemoverActivity asks before leaving, and its R.id.button confirms, so the tool
            // finishes.
            if (tool instanceof BGRemoverActivity) ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
            assertTrue(tool.isFinishing());

            GalleryActivity picker = openPicker();
            picker.gridView.performItemClick(null, 0, 0);
            picker.gridView.performItemClick(null, 0, 0);
            waitFor(picker::isFinishing);
            // Leaving the tool must not leave frameCount set, or this pick would go back to
            // ColorsView instead of the editor.
            assertEquals(PhotoEditorActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyMediaStoreShowsEmptyList() throws Exception {
        GalleryActivity picker = openPicker();
        // With no pictures written, the grid still gets an adapter, with zero albums in it.
        assertEquals(0, picker.gridView.getAdapter().getCount());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }
}
