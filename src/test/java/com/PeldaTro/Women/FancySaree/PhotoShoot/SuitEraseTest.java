/*
 * Robolectric tests that drive SuitEraseActivity over a white photo with a red block and check its
 * erase, repair, undo/redo, reset, done and save flows. Each test starts from a fresh activity
 * whose photo and empty suit layer are placed in AppState before the activity is built. The stroke
 * and click helpers idle the main looper after each action, so posted work has run before pixels
 * of baseBitmap, counter texts, dialogs or handed-off bitmaps are read.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.clicks.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitEraseTest {
    /**
     * Rebuilt by open() before every test, so no stroke or history carries over between tests.
     */
    private SuitEraseActivity screen;

    /** White 60x80 photo with a red block at x 20..39, y 20..59; the suit layer is empty. */
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // Pixel (30, 40) used by the tests lies inside this block, and (10, 40) lies in the white
        // area left of it.
        for (int y = 20; y < 60; y++) for (int x = 20; x < 40; x++) photo.setPixel(x, y, Color.RED);
        return photo;
    }

    @Before
    public void open() {
        AppState.backgroundBitmap = photo();
        // Transparent layer of the same 60x80 size as the photo.
        AppState.stickerBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        screen = Robolectric.buildActivity(SuitEraseActivity.class).setup().get();
    }

    /** Drags over the photo between two of its pixels. */
    static void stroke(TouchImageView view, float... xy) {
        float[] at = xy.clone();
        // Turns bitmap pixel coordinates into view coordinates through the view's current image
        // matrix, so a stroke hits the same photo pixels whatever scale the view shows it at.
        view.getImageMatrix().mapPoints(at);
        long t = SystemClock.uptimeMillis();
        // Coordinates come in x,y pairs: the first pair goes down and later pairs move, so a
        // single pair such as (5, 5) is a tap.
        for (int i = 0; i < at.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[i], at[i + 1], 0));
        }
        // Lifts at the last point to close the stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[at.length - 2], at[at.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void undoAndRedoTakeTheStrokeBackAndAgainWithCounts() {
        // Row y = 40 from x = 5 to 55 crosses the whole red block (x 20..39), so pixel (30, 40) is
        // erased.
        stroke(screen.touchImageView, 5, 40, 55, 40);
        click(screen.undoButton);
        assertEquals(Color.RED, screen.baseBitmap.getPixel(30, 40));
        assertEquals("0", screen.undoCountText.getText().toString());
        assertEquals("1", screen.redoCountText.getText().toString());
        click(screen.redoButton);
        // Alpha 0 shows that redo erased the pixel to transparency again.
        assertEquals(0, Color.alpha(screen.baseBitmap.getPixel(30, 40)));
        assertEquals("1", screen.undoCountText.getText().toString());
    }

    @Test
    public void repairPaintsTheOriginalBackAndLeavingItDropsTheTint() {
        stroke(screen.touchImageView, 5, 40, 55, 40);
        click(screen.findViewById(R.id.se_repair));
        // Pixel (10, 40) was erased by the first stroke; in repair mode it is expected to show
        // with some alpha.
        assertNotEquals(0, Color.alpha(screen.baseBitmap.getPixel(10, 40)));
        stroke(screen.touchImageView, 30, 40, 31, 40);
        click(screen.findViewById(R.id.se_erase));
        // The short repair stroke at (30, 40) brings red back, while (10, 40), shown but not
        // repaired, turns transparent again once erase is chosen.
        assertEquals(Color.RED, screen.baseBitmap.getPixel(30, 40));
        assertEquals(0, Color.alpha(screen.baseBitmap.getPixel(10, 40)));
    }

    @Test
    public void doneCropsToTheDrawnContentAndHandsItToGetphoto() {
        Getphoto.imageView = new ImageView(RuntimeEnvironment.getApplication());
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        // Both static hooks get live objects so that done has a view to fill and the test can see
        // both activities finish.
        CamActivity.currentActivity = camera;
        click(screen.findViewById(R.id.se_auto));
        stroke(screen.touchImageView, 5, 5);
        click(screen.doneButton);
        Bitmap result = AppState.galleryBitmap;
        assertSame(result, ((BitmapDrawable) Getphoto.imageView.getDrawable()).getBitmap());
        // The red block is 20 wide and 40 tall, so a crop to it gives 40 / 20 = 2.0; the 0.1
        // tolerance allows a small margin.
        assertEquals(2.0, (double) result.getHeight() / result.getWidth(), 0.1);
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(screen.isFinishing() && camera.isFinishing());
    }

    @Test
    public void resetWarningBringsTheOriginalBackAndEmptiesTheHistory() {
        stroke(screen.touchImageView, 5, 40, 55, 40);
        click(screen.findViewById(R.id.se_reset));
        // Confirms the warning dialog that reset opens.
        click(screen.dialogwar.findViewById(R.id.button));
        assertEquals(Color.RED, screen.baseBitmap.getPixel(30, 40));
        assertEquals("0", screen.undoCountText.getText().toString());
        assertTrue(!screen.dialogwar.isShowing());
    }

    @Test
    public void saveKeepsThePictureAndAddsItToThePictures() {
        stroke(screen.touchImageView, 5, 40, 55, 40);
        // Back opens a save dialog, whose button is pressed next.
        screen.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button));
        assertSame(screen.savedBitmap, AppState.editorBitmap);
        // The first insert made through the content resolver carries the MediaStore columns
        // checked below.
        ContentValues values = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString("mime_type"));
        assertEquals("DCIM/Benzyl", values.getAsString("relative_path"));
        assertEquals("Saved Successfully..", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
