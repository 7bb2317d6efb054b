/*
 * Robolectric tests for the composer's editing tools, each reached the way a user reaches it:
 * build ColorsView or ColorsView1, click its button, then build the activity named by the intent
 * that click started. Before each test, SharedBitmapHolder.bitmap is set to the photo() helper's
 * picture. The tests then drive the tool with synthetic touches and read pixels from its bitmaps
 * or from the composer's static image views. Pixel (30,40) reads red wherever the photo is
 * untouched. The tools that run work off the main thread are polled with waitFor until the result
 * appears.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseTest.click;
import static com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseTest.photo;
import static com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.clicks.AppState;
import app.clicks.BitmapUtils;
import app.clicks.DrawingCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;
import shared.SharedBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerToolsTest {

    @Before
    public void photoInComposer() {
        // Each composer is built afterwards and reads this static holder, so it must be set before
        // openTool runs.
        SharedBitmapHolder.bitmap = photo();
    }

    /** Opens the composer and from it the tool its button starts, as a user does. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openTool(Class<? extends Activity> composer, int button) {
        // setup() runs the composer through create, start and resume, so its buttons are wired
        // before the click.
        Activity screen = Robolectric.buildActivity(composer).setup().get();
        click(screen.findViewById(button));
        // The click only records the intent in the shadow; nothing is launched until the next line
        // builds the target with that same intent, so its extras reach the tool.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        try {
            // The class comes from the intent's component name, so the caller's T must match what
            // the button really starts, or the cast fails at the assignment in the test.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Polls up to 100 rounds of a 50 ms sleep plus a main-looper drain, about five seconds in all,
     * so background threads can finish and post their results. The final assert fails the test if
     * the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes x,y pairs. The first pair is a DOWN, the last an UP and any between are MOVEs, all
     * stamped with the same time. Three pairs give DOWN, MOVE, UP. A single pair sends only a
     * DOWN.
     */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
        // Runs whatever the touch handlers posted to the main thread, so the bitmaps can be
        // checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void bgRemoverErasesAndRestoreBringsThePhotoBack() {
        BGRemoverActivity tool = openTool(ColorsView.class, R.id.erase);
        stroke(tool.touchImageView, 5, 40, 55, 40);
        // The stroke from x=5 to x=55 along row 40 passes through (30,40), so that pixel must now
        // be fully transparent.
        assertEquals(0, Color.alpha(tool.sourceBitmap.getPixel(30, 40)));
        click(tool.findViewById(R.id.bgr_restore));
        // In restore mode a short stroke over (30,40) alone brings that pixel back, while (5,40),
        // outside it, stays erased below, so restore works only where brushed.
        stroke(tool.touchImageView, 30, 40, 31, 40);
        // Switching back to erase mode before the checks shows the restored pixel survives the
        // mode change.
        click(tool.findViewById(R.id.bgr_erase));
        assertEquals(Color.RED, tool.sourceBitmap.getPixel(30, 40));
        assertEquals(0, Color.alpha(tool.sourceBitmap.getPixel(5, 40)));
    }

    @Test
    public void bgRemoverUndoAndRedoWithCounts() {
        BGRemoverActivity tool = openTool(ColorsView.class, R.id.erase);
        stroke(tool.touchImageView, 5, 40, 55, 40);
        click(tool.undoButton);
        assertEquals(Color.RED, tool.sourceBitmap.getPixel(30, 40));
        // One stroke is one undo step, so after undoing it the redo counter reads 1, and after
        // redoing it the undo counter reads 1.
        assertEquals("1", tool.redoCountText.getText().toString());
        click(tool.redoButton);
        assertEquals(0, Color.alpha(tool.sourceBitmap.getPixel(30, 40)));
        assertEquals("1", tool.undoCountText.getText().toString());
    }

    @Test
    public void bgRemoverAutoClearsThePlainBackgroundAndSaveCropsIntoTheComposer() {
        BGRemoverActivity tool = openTool(ColorsView.class, R.id.erase);
        click(tool.findViewById(R.id.bgr_auto));
        // A single point in auto mode (DOWN only) at the corner (5,5) clears the plain background,
        // which also reaches (55,75) far from the tap.
        stroke(tool.touchImageView, 5, 5);
        assertEquals(0, Color.alpha(tool.sourceBitmap.getPixel(55, 75)));
        click(tool.findViewById(R.id.bgr_save));
        Bitmap result = shown(ColorsView.backImage);
        assertSame(AppState.editorBitmap, result);
        // Saving crops to what is left, and the crop comes out about twice as tall as it is wide,
        // within 0.1.
        assertEquals(2.0, (double) result.getHeight() / result.getWidth(), 0.1);
        // The centre of the cropped picture keeps the photo's red, so the crop kept the subject.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(tool.isFinishing());
    }

    @Test
    public void bgRemoverResetWarningResetsOrCancels() {
        BGRemoverActivity tool = openTool(ColorsView.class, R.id.erase);
        stroke(tool.touchImageView, 5, 40, 55, 40);
        click(tool.findViewById(R.id.bgr_reset));
        // button1 is the cancel choice: the dialog closes and the erased pixel at (30,40) stays
        // erased.
        click(tool.warningDialog.findViewById(R.id.button1));
        assertFalse(tool.warningDialog.isShowing());
        assertEquals(0, Color.alpha(tool.sourceBitmap.getPixel(30, 40)));
        click(tool.findViewById(R.id.bgr_reset));
        // The other button resets: the photo comes back red and the undo history is cleared, which
        // leaves the undo button disabled.
        click(tool.warningDialog.findViewById(R.id.button));
        assertEquals(Color.RED, tool.sourceBitmap.getPixel(30, 40));
        assertFalse(tool.undoButton.isEnabled());
    }

    /** Touches SuitBlur's canvas at a photo pixel, the brush working circleSpace (50) above the finger. */
    private static void blurStroke(DrawingCanvasView view, float... xy) {
        // The photo is drawn centred in the view, so each point is shifted by half the spare width
        // and height. Example: a 480-wide view and a 400-wide bitmap give left = 40, so photo x 10
        // becomes view x 50. Adding 50 to y puts the finger below the point the brush should work
        // on.
        float left = (view.getWidth() - view.bitmapWidth) / 2f, top = (view.getHeight() - view.bitmapHeight) / 2f;
        // Cloned so the caller's coordinates are not shifted in place.
        float[] at = xy.clone();
        for (int i = 0; i < at.length; i += 2) {
            at[i] += left;
            at[i + 1] += top + 50;
        }
        touch(view, at);
    }

    @Test
    public void suitBlurEraseShowsTheBlurAndUndoRedoIt() {
        SuitBlur tool = openTool(ColorsView1.class, R.id.b6);
        DrawingCanvasView canvas = SuitBlur.drawView;
        int x = canvas.bitmapWidth / 2, y = canvas.bitmapHeight / 2;
        // The third point repeats the second, so the stroke ends with a MOVE to x+5 and then an UP
        // there, rather than lifting at the first move.
        blurStroke(canvas, x - 5, y, x + 5, y, x + 5, y);
        // The brush erases editBitmap, and the centre pixel under the stroke becomes transparent.
        assertEquals(0, Color.alpha(canvas.editBitmap.getPixel(x, y)));
        click(tool.undoButton);
        assertEquals(Color.RED, canvas.editBitmap.getPixel(x, y));
        click(tool.redoButton);
        assertEquals(0, Color.alpha(canvas.editBitmap.getPixel(x, y)));
    }

    /** Magic clears the white around the person; the copy behind lies in place, so Import shows the person once. */
    @Test
    public void suitBlurImportHandsThePictureToTheComposer() {
        SuitBlur tool = openTool(ColorsView1.class, R.id.b6);
        Bitmap before = AppState.editorBitmap;
        click(tool.findViewById(R.id.magic));
        DrawingCanvasView canvas = SuitBlur.drawView;
        // Two equal points give a tap, DOWN then UP, at photo pixel (2,2), in magic mode.
        blurStroke(canvas, 2, 2, 2, 2);
        click(tool.findViewById(R.id.imprt));
        assertNotEquals(before, AppState.editorBitmap);
        assertSame(AppState.editorBitmap, shown(ColorsView1.backImageView));
        // k scales photo pixels, 60 across, to the drawn bitmap's width. The probes then map the
        // centre column (30) and rows 17, 40 and 62 into the composed picture, adding the canvas's
        // own position and centring offset. Example: a bitmapWidth of 300 gives k = 5, so row 40
        // lies 200 pixels below the drawn top.
        float k = canvas.bitmapWidth / 60f;
        int x = canvas.getLeft() + (canvas.getWidth() - canvas.bitmapWidth) / 2 + (int) (30 * k);
        int top = canvas.getTop() + (canvas.getHeight() - canvas.bitmapHeight) / 2;
        // Above and below the subject the picture is white, and at row 40 it is red, with one copy
        // of the subject and nothing shifted.
        assertEquals(Color.WHITE, AppState.editorBitmap.getPixel(x, top + (int) (17 * k)));
        assertEquals(Color.RED, AppState.editorBitmap.getPixel(x, top + (int) (40 * k)));
        assertEquals(Color.WHITE, AppState.editorBitmap.getPixel(x, top + (int) (62 * k)));
        // The composer's offset stays 0 after the import.
        assertEquals(0, AppState.offset);
        assertTrue(tool.isFinishing());
    }

    @Test
    public void splashShowsTheGreyPhotoAndTheBrushPaintsColourBack() {
        SplashLayout tool = openTool(ColorsView.class, R.id.b7);
        // The splash tool starts from a grey copy: all three channels are equal at (30,40).
        int grey = SplashLayout.processedBitmap.getPixel(30, 40);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        float[] at = {30, 40, 31, 40, 31, 40};
        // mapPoints turns the photo-pixel coordinates into view coordinates in place, so the touch
        // lands on pixel (30,40) whatever the view's zoom or pan.
        SplashLayout.splashView.viewMatrix.mapPoints(at);
        touch(SplashLayout.splashView, at);
        int painted = SplashLayout.processedBitmap.getPixel(30, 40);
        // Once brushed, red must exceed green by more than 100, showing the colour came back
        // rather than a grey tint.
        assertTrue(Color.red(painted) > Color.green(painted) + 100);
        click(tool.findViewById(R.id.splash_done));
        // Done hands over the processedBitmap instance itself to the composer's image.
        assertSame(SplashLayout.processedBitmap, shown(ColorsView.backImage));
        assertTrue(tool.isFinishing());
    }

    @Test
    public void adjustCompareShowsTheOriginalWhileHeld() {
        Adjust tool = openTool(ColorsView.class, R.id.adjust);
        View compare = tool.findViewById(R.id.adjust_compare);
        // While the compare button is held the filtered GL surface is hidden (alpha 0), so the
        // original beneath shows. Releasing it brings the surface back to 1.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0f, tool.gpuImageView.getGLSurfaceView().getAlpha(), 0);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, tool.gpuImageView.getGLSurfaceView().getAlpha(), 0);
    }

    @Test
    public void adjustDoneHandsTheBrighterPhotoToTheComposer() throws InterruptedException {
        Adjust tool = openTool(ColorsView.class, R.id.adjust);
        ((SeekBar) tool.findViewById(R.id.adjust_seekbar)).setProgress(100);
        click(tool.findViewById(R.id.adjust_done));
        // Done finishes the activity only once the filtered bitmap is ready, so the test waits for
        // isFinishing before reading the composer.
        waitFor(tool::isFinishing);
        Bitmap result = shown(ColorsView.backImage);
        assertSame(AppState.editorBitmap, result);
        // The red pixel at (30,40) gains green once brightened, so a green above 50 shows the
        // adjustment was applied.
        assertTrue(Color.green(result.getPixel(30, 40)) > 50);
    }

    /** Opens the sticker eraser the way the Neon screen does and waits for its import. */
    private static StickerEraseActivity openStickerEraser() throws InterruptedException {
        // The eraser reads this static bitmap when it starts, so it is set before the activity is
        // built.
        StickerEraseActivity.cachedBitmap = photo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEraseActivity.class).putExtra("openFrom", "openFromNeon");
        StickerEraseActivity tool = Robolectric.buildActivity(StickerEraseActivity.class, intent).setup().get();
        // Advancing the main looper's clock by a second lets delayed posts run; the editor view is
        // created later still, so waitFor polls until it exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> tool.editorView != null);
        return tool;
    }

    /** The canvas point of a photo pixel, the brush working getOffset() above the finger. */
    private static float[] onCanvas(StickerEraseActivity tool, float... xy) {
        // The photo is padded by a 42 dp border on each side, so sourceBitmap is 60 + 2*border
        // photo pixels wide, scaled by k. Example: border 42 px and a 288-wide sourceBitmap give k
        // = 2, so photo x 30 becomes (30 + 42) * 2 = 144.
        int border = BitmapUtils.dpToPx(tool, 42);
        float k = tool.editorView.sourceBitmap.getWidth() / (60f + 2 * border);
        float[] at = new float[xy.length];
        for (int i = 0; i < xy.length; i += 2) {
            at[i] = (xy[i] + border) * k;
            // The y coordinate also gets getOffset(), because the brush works that far above the
            // finger.
            at[i + 1] = (xy[i + 1] + border) * k + tool.editorView.getOffset();
        }
        return at;
    }

    private static int pixel(StickerEraseActivity tool, int x, int y) {
        float[] at = onCanvas(tool, x, y);
        // Removes the offset again to read sourceBitmap at the pixel the brush acted on.
        return tool.editorView.sourceBitmap.getPixel((int) at[0], (int) (at[1] - tool.editorView.getOffset()));
    }

    /** A stroke on the screen along the picture's bottom row, where it meets the panels. */
    @Test
    public void stickerEraserErasesAndUndoRedoIt() throws InterruptedException {
        StickerEraseActivity tool = openStickerEraser();
        float[] at = onCanvas(tool, 5, 79, 30, 79, 55, 79);
        int[] origin = new int[2];
        tool.editorView.getLocationInWindow(origin);
        // Adds the editor view's window position, x to even indices and y to odd, because the
        // touch goes to the decor view in window coordinates.
        for (int i = 0; i < at.length; i++) at[i] += origin[i % 2];
        // Dispatching from the decor view sends the stroke through the whole window, so it must
        // reach the editor view past the panels it touches.
        touch(tool.getWindow().getDecorView(), at);
        assertEquals(0, Color.alpha(pixel(tool, 30, 79)));
        click(tool.undoButton);
        // Undo and redo finish asynchronously, so the test polls. The undone pixel in row 79 reads
        // white.
        waitFor(() -> pixel(tool, 30, 79) == Color.WHITE);
        click(tool.redoButton);
        waitFor(() -> Color.alpha(pixel(tool, 30, 79)) == 0);
    }

    @Test
    public void stickerEraserAutoClearsThePlainColourAndSaveReturnsToNeon() throws InterruptedException {
        StickerEraseActivity tool = openStickerEraser();
        click(tool.findViewById(R.id.relativeLayoutAuto));
        // Two equal points make a tap at photo pixel (5,5) in auto mode. Auto runs in the
        // background, so the test waits until isProcessing clears before saving.
        touch(tool.editorView, onCanvas(tool, 5, 5, 5, 5));
        waitFor(() -> !tool.editorView.isProcessing);
        click(tool.findViewById(R.id.save_image_btn));
        Bitmap result = NeonActivity.sharedBitmap;
        // The saved bitmap, read from NeonActivity's static field, is in photo pixels: the tapped
        // corner is clear and (30,40) keeps its red.
        assertEquals(0, Color.alpha(result.getPixel(5, 5)));
        assertEquals(Color.RED, result.getPixel(30, 40));
        // Save reports RESULT_OK to the Neon screen, which started the eraser for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        assertTrue(tool.isFinishing());
    }
}
