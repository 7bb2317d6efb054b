/*
 * Robolectric tests of the editor's tool panels, edit history and links to other screens, run on a
 * photo whose left half is red and right half blue, so (10,10) samples red and (150,10) samples
 * blue. preview reads what the GL view renders by queueing a capture on its thread and waiting on
 * a latch. Filter, overlay and adjust tests compare that preview with the source pixel, and saving
 * a panel is checked through the view's current bitmap. The remaining tests cover paint strokes
 * with their own undo and redo, the photo undo and redo history, a locked tool when no ad is
 * available, the blur screen's round trip through a shared holder, and leaving with back.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.clicks.AppState;
import editor.tools.BrushDrawingView;
import gl.GlFilterView;
import gl.QueuedBitmapRunnable;
import shared.SharedBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    // Tool list rows: paint 9, blur 7, adjust 4, profile 1 (locked), filter 12 (locked), overlay 19.
    private Bitmap photo;
    private PhotoEditorActivity editor;

    @Before
    public void setUp() {
        // AsyncTasks run inline so editor background work finishes within the triggering call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MobileAds.setFillForTest(false);
        // Static state from an earlier test would leak in: savedIds would keep tools unlocked and
        // imageQuality would open a panel on start.
        AppState.savedIds.clear();
        AppState.imageQuality = 0;
        // Left half red, right half blue.
        photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(220, 40, 40));
        // Columns 100 to 199 become blue; columns 0 to 99 keep the red fill.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, Color.rgb(40, 60, 200));
            }
        }
        AppState.editorBitmap = photo;
        editor = start(new Intent());
    }

    private PhotoEditorActivity start(Intent intent) {
        // setup runs create, start and resume, then settle runs the posts queued during start-up.
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper past the editor's 300 ms refresh and the layout passes. */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        settle();
    }

    /** What the GL view shows, read on its thread the way the editor's save does. */
    private Bitmap preview() throws Exception {
        GlFilterView view = editor.photoEditorView.getGLSurfaceView();
        // A one-element array lets the callback hand its bitmap out of the lambda.
        Bitmap[] result = {null};
        CountDownLatch done = new CountDownLatch(1);
        // The capture runs on the GL thread; the callback counts the latch down once it has the
        // bitmap.
        view.queueEvent(new QueuedBitmapRunnable(view, bitmap -> {
            result[0] = bitmap;
            done.countDown();
        }));
        // Fails the test if no bitmap arrives within 10 seconds instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    private static int change(int from, int to) {
        // Channel-wise absolute difference, 0 to 765; for example rgb(220,40,40) against
        // rgb(40,60,200) gives 180+20+160=360.
        return Math.abs(Color.red(from) - Color.red(to)) + Math.abs(Color.green(from) - Color.green(to))
                + Math.abs(Color.blue(from) - Color.blue(to));
    }

    /** Picks the first colour overlay and keeps it, as the overlay panel's save does. */
    private Bitmap applyOverlay() {
        // Keeps overlay item 1 and checks that the kept bitmap differs from the photo at (10,10).
        tap(editor.toolsRecycler, 19);
        tap(editor.overlayRecycler, 1);
        click(R.id.image_view_save_overlay);
        Bitmap edited = editor.photoEditorView.getCurrentBitmap();
        assertNotEquals(photo.getPixel(10, 10), edited.getPixel(10, 10));
        return edited;
    }

    @Test
    public void opensThePictureAndTheRequestedTool() {
        // The editor shows the very photo object from the shared state, not a copy.
        assertSame(photo, editor.photoEditorView.getCurrentBitmap());
        assertEquals(View.VISIBLE, editor.photoEditorView.getVisibility());
        assertEquals(View.GONE, editor.loadingLayout.getVisibility());
        // Asked for paint (23) by the previous screen: the paint panel is open on arrival.
        AppState.imageQuality = 23;
        PhotoEditorActivity painting = start(new Intent());
        assertEquals(View.VISIBLE, painting.paintLayout.getVisibility());
        assertEquals(0, AppState.imageQuality);
    }

    @Test
    public void filterChangesPixelsAndIntensityScalesIt() throws Exception {
        // Adding id 12 marks the filter tool unlocked, so tapping it opens the panel without an
        // offer dialog.
        AppState.savedIds.add(12);
        tap(editor.toolsRecycler, 12);
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        // Filter 1 turns the photo grey; picking it sets the bar to half strength.
        tap(editor.filterRecycler, 1);
        int half = preview().getPixel(10, 10);
        editor.filterSeekBar.setProgress(100);
        int full = preview().getPixel(10, 10);
        int original = photo.getPixel(10, 10);
        // Full strength must shift the red pixel by over 200; half strength must shift it by half
        // that, within 4, so a full shift of 300 allows a half shift from 146 to 154.
        assertTrue(change(original, full) > 200);
        assertEquals(change(original, full) / 2f, change(original, half), 4);
        click(R.id.image_view_save_filter);
        // The kept bitmap matches the full-strength preview, and the panel closes.
        assertEquals(full, editor.photoEditorView.getCurrentBitmap().getPixel(10, 10));
        assertEquals(View.GONE, editor.filterLayout.getVisibility());
    }

    @Test
    public void overlayChangesPixelsAndIntensityScalesIt() throws Exception {
        tap(editor.toolsRecycler, 19);
        tap(editor.overlayRecycler, 1);
        int original = photo.getPixel(150, 10);
        // The overlay must visibly change a blue-half pixel, while a bar at 0 must leave it
        // exactly as the photo.
        assertTrue(change(original, preview().getPixel(150, 10)) > 30);
        editor.overlaySeekBar.setProgress(0);
        assertEquals(original, preview().getPixel(150, 10));
    }

    @Test
    public void adjustBarChangesTheSelectedAdjustValue() throws Exception {
        tap(editor.toolsRecycler, 4);
        preview();
        // The first entry is brightness; the bar's end is its highest value.
        editor.adjustSeekBar.setProgress(100);
        // The red half's green channel is 40, so the brightened preview must show green above 140.
        assertTrue(Color.green(preview().getPixel(10, 10)) > Color.green(photo.getPixel(10, 10)) + 100);
    }

    @Test
    public void paintStrokeLandsAndUndoRedoTakeItAwayAndBack() {
        tap(editor.toolsRecycler, 9);
        assertEquals(View.VISIBLE, editor.paintLayout.getVisibility());
        RecyclerView colors = editor.brushColorRecycler;
        // Row 11 is scrolled into view and its square_view, not the row itself, takes the click.
        colors.scrollToPosition(11);
        settle();
        colors.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.square_view).performClick();
        BrushDrawingView brush = editor.photoEditor.brushView;
        long now = SystemClock.uptimeMillis();
        // All three events share one time stamp; the stroke runs from (20,20) to (120,20), so
        // (70,20) lies on it.
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 20, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 20, 0));
        // One finished stroke is one path; undo removes it and redo brings it back.
        assertEquals(1, brush.drawnPaths.size());
        click(R.id.imageViewPaintUndo);
        assertTrue(brush.drawnPaths.isEmpty());
        click(R.id.imageViewPaintRedo);
        assertEquals(1, brush.drawnPaths.size());
        click(R.id.imageViewSavePaint);
        // Saving paint bakes the stroke colour into the bitmap and empties the brush's paths.
        assertEquals(Color.parseColor("#4CAF50"), editor.photoEditorView.getCurrentBitmap().getPixel(70, 20));
        assertTrue(brush.drawnPaths.isEmpty());
    }

    @Test
    public void photoUndoRedoAndCompare() {
        tap(editor.toolsRecycler, 19);
        tap(editor.overlayRecycler, 1);
        View compare = editor.compareOverlayButton;
        GlFilterView preview = editor.photoEditorView.getGLSurfaceView();
        // Holding the compare button hides the GL preview (alpha 0); releasing shows it again
        // (alpha 1).
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0f, preview.getAlpha(), 0f);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1f, preview.getAlpha(), 0f);
        click(R.id.image_view_save_overlay);
        Bitmap edited = editor.photoEditorView.getCurrentBitmap();
        click(R.id.imageViewUndo);
        assertSame(photo, editor.photoEditorView.getCurrentBitmap());
        // A second undo with nothing left to undo keeps the original photo.
        click(R.id.imageViewUndo);
        assertSame(photo, editor.photoEditorView.getCurrentBitmap());
        click(R.id.imageViewRedo);
        // Redo restores the exact kept bitmap object.
        assertSame(edited, editor.photoEditorView.getCurrentBitmap());
        // A new edit after an undo replaces the undone one: undo goes back to the picture before it.
        click(R.id.imageViewUndo);
        Bitmap again = applyOverlay();
        click(R.id.imageViewUndo);
        assertSame(photo, editor.photoEditorView.getCurrentBitmap());
        click(R.id.imageViewRedo);
        assertSame(again, editor.photoEditorView.getCurrentBitmap());
        // Redo with nothing left to redo keeps the latest edit.
        click(R.id.imageViewRedo);
        assertSame(again, editor.photoEditorView.getCurrentBitmap());
    }

    @Test
    public void lockedToolWithoutAnAdTakesTheNoAdPath() {
        // Tool row 1 is locked, so tapping it shows an offer dialog rather than the tool.
        tap(editor.toolsRecycler, 1);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Accepting with no ad available closes the dialog, shows the "No Internet" toast, starts
        // nothing and does not unlock the tool.
        offer.findViewById(R.id.yes).performClick();
        settle();
        assertFalse(offer.isShowing());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(AppState.savedIds.contains(1));
    }

    @Test
    public void toolScreenHandsThePhotoBackThroughTheHolder() {
        // Row 7 starts the blur screen and puts the current photo in the shared holder for it.
        tap(editor.toolsRecycler, 7);
        Intent blur = shadowOf(editor).getNextStartedActivity();
        assertEquals(BlurActivity.class.getName(), blur.getComponent().getClassName());
        assertSame(photo, SharedBitmapHolder.bitmap);
        // The returned bitmap differs in size from the photo, and the editor must still adopt it
        // as is once the result comes back OK.
        Bitmap blurred = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        SharedBitmapHolder.bitmap = blurred;
        shadowOf(editor).receiveResult(blur, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        settle();
        assertSame(blurred, editor.photoEditorView.getCurrentBitmap());
    }

    @Test
    public void backOnTheToolListAsksAndDiscardLeaves() {
        // Back on the tool list opens an exit dialog; Discard finishes the editor.
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.textViewDiscard).performClick();
        assertTrue(editor.isFinishing());
    }
}
