/*
 * Drives the photo editor activity under Robolectric. Each test opens one tool from the tools
 * list, works its dialog through taps, strokes or a seek bar, and then checks pixels of the bitmap
 * the editor shows. Every test starts from a 200 by 150 picture, red on the left half and blue on
 * the right, placed in the shared AppState before the activity is built, so the pixel positions in
 * the assertions map onto those halves. After each tap or click, the helpers run the main looper
 * in short steps so that posted work and fragment transactions finish before anything is checked.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.utils.DegreeSeekBar;
import com.PeldaTro.Women.FancySaree.PhotoShoot.views.MosaicView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.clicks.AppState;
import app.textedit.fragment.CropFragment;
import app.textedit.fragment.FrameFragment;
import app.textedit.fragment.RatioDialog;
import fragments.EffectBrushFragment;

/**
 * Native graphics mode makes real Canvas drawing and real pixel reads, which every colour
 * assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    // Tool list rows: body 2, mirror 8, mosaic 10, crop 14, hsl 20, square (splash) 25,
    // splash SQ (saturation) 26, ratio 27, sketch SQ 32, frame 33.
    private static final int RED = Color.rgb(220, 40, 40);
    private static final int BLUE = Color.rgb(40, 60, 200);
    /**
     * This is the same Bitmap object that is handed to AppState.editorBitmap. Some tests repaint
     * it before opening a tool, and closingAToolLeavesThePicture checks by identity that the
     * editor still shows it.
     */
    private Bitmap photo;
    private PhotoEditorActivity editor;

    @Before
    public void setUp() {
        // Any AsyncTask started during a test runs its background work at once on the calling
        // thread, so that work finishes within the settle that follows a click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MobileAds.setFillForTest(false);
        // AppState fields are static and outlive a single test, so they are reset before each
        // activity is built.
        AppState.savedIds.clear();
        AppState.imageQuality = 0;
        // Left half red, right half blue.
        photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        // Columns 100 to 199 turn blue, so any pixel with x below 100 reads RED and any pixel with
        // x of 100 or more reads BLUE, on every row.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, BLUE);
            }
        }
        // This is assigned before the activity is built so that the editor starts on this very
        // bitmap.
        AppState.editorBitmap = photo;
        editor = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent()).setup().get();
        settle();
    }

    private void settle() {
        // Five idle steps of 100 ms move the paused looper's clock on by 500 ms. This also runs
        // delayed posts, not just the ones that are due now.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void tap(RecyclerView list, int position) {
        // Scrolling first gets the row laid out, because findViewHolderForAdapterPosition returns
        // null for a row that is off screen, and the next line would then throw.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Opens the tool at this row and returns the dialog it shows under its tag. */
    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T open(int row, String tag) {
        tap(editor.toolsRecycler, row);
        // The cast is unchecked, so a wrong type fails only where the caller assigns the result.
        // If nothing is registered under the tag, the result is null.
        return (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        settle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the final 0 is the meta state. Sending
        // through dispatchTouchEvent lets the view's listeners and onTouchEvent see the event as
        // if it came from the screen.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A straight stroke across the view at the given height, from left to right. */
    private static void stroke(View view, float fromX, float toX, float y) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        // A move is sent every 5 pixels. For example, 0 to 100 gives 21 moves, at 0, 5 and so on
        // up to 100.
        for (float x = fromX; x <= toX; x += 5) {
            touch(view, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    private Bitmap current() {
        return editor.photoEditorView.getCurrentBitmap();
    }

    /** Channel distance between two colours. */
    private static int diff(int a, int b) {
        // Adds the absolute red, green and blue differences and ignores alpha, giving a range of 0
        // to 765. For example, RED against BLUE gives 180 + 20 + 160 = 360.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** How far the dial's value stands out from the tool's panel, as the panel shows on screen. */
    private static int dialContrast(DialogFragment tool, DegreeSeekBar dial) {
        // The dialog's whole window is rendered into a bitmap, so the check sees what is actually
        // drawn rather than reading view properties.
        View panel = tool.getDialog().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(shot));
        int[] at = new int[2];
        dial.getLocationInWindow(at);
        // The pixel one in from the dial's top-left corner stands for the background. The scan
        // then covers a band 20 pixels wide around the dial's horizontal centre, over its full
        // height, and keeps the largest distance found, so white on black would give 765.
        int background = shot.getPixel(at[0] + 1, at[1] + 1), most = 0;
        for (int x = at[0] + dial.getWidth() / 2 - 10; x < at[0] + dial.getWidth() / 2 + 10; x++) {
            for (int y = at[1]; y < at[1] + dial.getHeight(); y++) {
                most = Math.max(most, diff(background, shot.getPixel(x, y)));
            }
        }
        return most;
    }

    private static boolean grey(int color) {
        // The check is exact and ignores alpha, so a pixel that is off by one level in any channel
        // fails.
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    @Test
    public void cropKeepsTheFramedRectangle() {
        CropFragment crop = open(14, "CropFragment");
        CropFragment.CropView view = crop.cropView;
        // The left edge of the frame dragged to the middle of the picture.
        touch(view, MotionEvent.ACTION_DOWN, view.imageRect.left, view.imageRect.top);
        touch(view, MotionEvent.ACTION_MOVE, view.imageRect.centerX(), view.imageRect.top);
        touch(view, MotionEvent.ACTION_UP, view.imageRect.centerX(), view.imageRect.top);
        click(crop, R.id.image_view_save);
        Bitmap cropped = current();
        // Dragging the left edge to the centre keeps the right half: about 100 of the 200 columns,
        // with 2 pixels of slack for rounding, all 150 rows, and blue at its left side.
        assertEquals(100, cropped.getWidth(), 2);
        assertEquals(150, cropped.getHeight());
        assertEquals(BLUE, cropped.getPixel(5, 75));
    }

    @Test
    public void ratioGivesTheChosenAspect() {
        RatioDialog ratio = open(27, "RatioFragment");
        // Row 4 is 9:16.
        tap(ratio.ratioRecycler, 4);
        click(ratio, R.id.image_view_save);
        Bitmap framed = current();
        // 9 / 16 is 0.5625, so the width-to-height ratio must fall between 0.5425 and 0.5825.
        assertEquals(9 / 16F, framed.getWidth() / (float) framed.getHeight(), 0.02F);
    }

    @Test
    public void mosaicPutsBlocksWhereBrushed() {
        // Two-pixel black and white stripes: a block shows as one flat colour.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                // The colour changes every two columns: columns 0 and 1 are black and 2 and 3 are
                // white. That makes column 10 white and column 12 black.
                photo.setPixel(x, y, x / 2 % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        DialogFragment mosaic = open(10, "MosaicFragment");
        // The tool's dial has to stand out from its panel by more than 400 before any brushing
        // starts.
        assertTrue(dialContrast(mosaic, mosaic.getView().findViewById(R.id.seekbarMoasic)) > 400);
        tap(mosaic.getView().findViewById(R.id.recyclerViewMoasic), 1);
        MosaicView view = mosaic.getView().findViewById(R.id.mosaic_view);
        // Twice over, as the soft brush edge lets a trace of the picture through.
        stroke(view, 0, view.getWidth(), view.getHeight() * 0.2F);
        stroke(view, 0, view.getWidth(), view.getHeight() * 0.2F);
        click(mosaic, R.id.imageViewSaveMosaic);
        Bitmap result = current();
        // This is the picture row that the stroke at 0.2 of the view height is meant to cover.
        // Columns 10 and 12 start out white and black, so a distance under 12 shows they were
        // merged into one block.
        int y = result.getHeight() / 5;
        assertTrue(diff(result.getPixel(10, y), result.getPixel(12, y)) < 12);
        // Away from the stroke the stripes are as they were.
        assertTrue(diff(Color.WHITE, result.getPixel(10, 140)) < 10);
        assertTrue(diff(Color.BLACK, result.getPixel(12, 140)) < 10);
    }

    @Test
    public void frameDrawsABorderInTheChosenColour() {
        FrameFragment frame = open(33, "FrameFragment");
        DegreeSeekBar width = frame.degreeSeekBar;
        assertTrue(dialContrast(frame, width) > 400);
        // The drag from x 200 to x 100 moves the width dial. The test only needs a border wide
        // enough to cover pixel 1,1.
        touch(width, MotionEvent.ACTION_DOWN, 200, 10);
        touch(width, MotionEvent.ACTION_MOVE, 100, 10);
        touch(width, MotionEvent.ACTION_UP, 100, 10);
        settle();
        tap(frame.colorList, 3);
        // The colour is read back from the wrapper's background after the tap, so the test does
        // not depend on which colour row 3 holds. The cast throws if that background is not a
        // ColorDrawable.
        int colour = ((android.graphics.drawable.ColorDrawable) frame.frameWrapper.getBackground()).getColor();
        click(frame, R.id.imageViewSaveFrame);
        Bitmap framed = current();
        // The corner and the middle of the right edge must show the border colour. A third of the
        // way across must still read RED, which shows the picture sits inside the border.
        assertEquals(colour, framed.getPixel(1, 1));
        assertEquals(colour, framed.getPixel(framed.getWidth() - 2, framed.getHeight() / 2));
        assertEquals(RED, framed.getPixel(framed.getWidth() / 3, framed.getHeight() / 2));
    }

    @Test
    public void mirrorCopiesOneHalfOntoTheOther() {
        DialogFragment mirror = open(8, "MirrorFragment");
        click(mirror, R.id.textViewMirrorRight);
        click(mirror, R.id.image_view_save);
        // With this choice both x 10 and x 190 must read BLUE, meaning the right half has been
        // copied onto the left.
        assertEquals(BLUE, current().getPixel(10, 75));
        assertEquals(BLUE, current().getPixel(190, 75));
    }

    @Test
    public void hslShiftsTheHue() {
        DialogFragment hsl = open(20, "HSlFragment");
        // Hue bar 300 is +120 degrees: red turns green.
        ((SeekBar) hsl.getView().findViewById(R.id.seekbar_hue)).setProgress(300);
        click(hsl, R.id.image_view_save);
        int shifted = current().getPixel(10, 75);
        // Green only has to be larger than both other channels; no exact hue is required.
        assertTrue(Color.green(shifted) > Color.red(shifted) && Color.green(shifted) > Color.blue(shifted));
    }

    @Test
    public void saturationLeavesColourOnlyWhereBrushed() {
        EffectBrushFragment splash = open(26, "SaturationSquareFragment");
        MosaicView view = splash.brushView;
        stroke(view, 0, view.getWidth(), view.getHeight() / 2F);
        click(splash, R.id.image_view_save);
        // Row 75 lies under the stroke drawn at half the view height, and there red must stay
        // within 40 of RED. Rows 5 and 145 are away from the stroke and must be exactly grey.
        assertTrue(diff(RED, current().getPixel(20, 75)) < 40);
        assertTrue(grey(current().getPixel(20, 5)));
        assertTrue(grey(current().getPixel(180, 145)));
    }

    @Test
    public void splashBlursOutsideTheBrushedArea() {
        EffectBrushFragment splash = open(25, "SplashFragment");
        MosaicView view = splash.brushView;
        stroke(view, 0, view.getWidth(), view.getHeight() / 2F);
        click(splash, R.id.image_view_save);
        // The red/blue edge stays sharp on the stroke and is smeared above it.
        assertTrue(diff(RED, current().getPixel(97, 75)) < 40);
        assertTrue(diff(RED, current().getPixel(97, 5)) > 60);
    }

    @Test
    public void sketchDrawsLinesAtTheEdges() {
        // White beside red: both flat parts turn white, their edge a dark line.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, Color.WHITE);
            }
        }
        EffectBrushFragment sketch = open(32, "SketchSquareFragment");
        click(sketch, R.id.image_view_save);
        Bitmap drawn = current();
        // Pixel 102 is two pixels into the former red side, on the edge line, and must be exactly
        // grey with red under 160. Columns 30 and 170 lie in the flat parts and are checked by
        // their red channel only.
        assertTrue(grey(drawn.getPixel(102, 75)));
        assertTrue(Color.red(drawn.getPixel(30, 75)) > 240);
        assertTrue(Color.red(drawn.getPixel(170, 75)) > 240);
        assertTrue(Color.red(drawn.getPixel(102, 75)) < 160);
    }

    @Test
    public void artEffectFromTheListChangesThePicture() {
        // The returned fragment is ignored. This row shows an AlertDialog list, which is fetched
        // through the shadow dialog, and picking item 1 must turn the left red half grey.
        open(2, "none");
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(list).clickOnItem(1);
        settle();
        assertTrue(grey(current().getPixel(10, 75)));
    }

    @Test
    public void closingAToolLeavesThePicture() {
        // These three arrays run in parallel, giving the row, tag and close button of each of
        // seven tools. The tools are opened one after another on the same editor.
        int[] rows = {8, 10, 14, 20, 26, 27, 33};
        String[] tags = {"MirrorFragment", "MosaicFragment", "CropFragment", "HSlFragment", "SaturationSquareFragment",
                "RatioFragment", "FrameFragment"};
        int[] close = {R.id.image_view_close, R.id.imageViewCloseMosaic, R.id.image_view_close, R.id.image_view_close,
                R.id.image_view_close, R.id.image_view_close, R.id.imageViewCloseFrame};
        for (int i = 0; i < rows.length; i++) {
            DialogFragment tool = open(rows[i], tags[i]);
            click(tool, close[i]);
            // assertSame checks identity, so the editor must still show the photo object itself;
            // the tag names the tool that failed.
            assertSame(tags[i], photo, current());
            assertNotSame(tool, editor.getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
        // The shared bitmap must not have been drawn on by any of the seven tools, so pixel 10,10
        // is still RED.
        assertEquals(RED, photo.getPixel(10, 10));
    }

    @Test
    public void closingWhileSavingLeavesTheEditorTouchable() {
        int[] rows = {10, 27, 33};
        String[] tags = {"MosaicFragment", "RatioFragment", "FrameFragment"};
        int[] save = {R.id.imageViewSaveMosaic, R.id.image_view_save, R.id.imageViewSaveFrame};
        int[] close = {R.id.imageViewCloseMosaic, R.id.image_view_close, R.id.imageViewCloseFrame};
        for (int i = 0; i < rows.length; i++) {
            DialogFragment tool = open(rows[i], tags[i]);
            // Close is tapped and the dialog gone before the save's result comes back.
            tool.getView().findViewById(save[i]).performClick();
            tool.getView().findViewById(close[i]).performClick();
            // The dismiss transaction is forced through before settle lets the save's pending work
            // run.
            editor.getSupportFragmentManager().executePendingTransactions();
            settle();
            // Once the save's work has run against a closed tool, the editor window must not be
            // left with FLAG_NOT_TOUCHABLE set.
            assertEquals(tags[i], 0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
