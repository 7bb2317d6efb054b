/*
 * Robolectric tests for BlurActivity, SplashActivity and BeautyActivity. The photo goes in through
 * static fields (SharedBitmapHolder.bitmap or BeautyActivity.sourceBitmap) before the activity is
 * built, and results are read back from static fields and from the activity's result intent. setUp
 * replaces the AsyncTask executor with Runnable::run, so background work finishes inside the call
 * that starts it. idle then advances the main looper by 50 ms so layout and posted work catch up.
 * ShadowFaceDetector is installed only for the test that needs a face; without it, the eye tools
 * are expected to report that no face was found.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.FaceDetector;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.draw.SplashView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

import palette.ColorPalette;
import shared.SharedBitmapHolder;

/**
 * Native graphics mode makes canvas drawing and getPixel work on real pixels, which every pixel
 * assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurSplashBeautyTest {
    /**
     * Used both to paint the face photo and to check that pixels outside the eye area stay
     * unchanged.
     */
    private static final int SKIN = Color.rgb(200, 150, 120);

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread at once, so blur and detection results are
        // ready when the next assertion reads them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        // Lets the next frame lay out what changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Skin with a dark pupil at each eye of the face ShadowFaceDetector reports. */
    private static Bitmap face() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(SKIN);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The pupils are 5 px circles at (80, 80) and (120, 80): the eye positions
        // ShadowFaceDetector gives from midpoint (100, 80) and eye distance 40.
        canvas.drawCircle(80, 80, 5, paint);
        canvas.drawCircle(120, 80, 5, paint);
        return photo;
    }

    /** Sum of the red steps along the middle row: the less, the blurrier. */
    private static long steps(Bitmap bitmap) {
        long sum = 0;
        int y = bitmap.getHeight() / 2;
        // For the 120-px stripes (2 black, 2 white), each of the 59 colour edges adds 255, so the
        // unblurred sum is 59 × 255 = 15045; blurring spreads edges and lowers it.
        for (int x = 1; x < bitmap.getWidth(); x++) {
            sum += Math.abs(Color.red(bitmap.getPixel(x, y)) - Color.red(bitmap.getPixel(x - 1, y)));
        }
        return sum;
    }

    private static void releaseBar(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress does not raise onStopTrackingTouch, so the listener is called directly to
        // act out releasing the thumb.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    private static void applyBar(int progress, int button) {
        releaseBar(BlurActivity.blurSeekBar, progress);
        // Releasing the bar opens a dialog; the tests treat R.id.button as keeping the new
        // strength and R.id.button1 as cancelling it.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void blurGrowsWithTheBarCancelKeepsItAndSaveHandsItToTheEditor() {
        Bitmap stripes = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        stripes.eraseColor(Color.WHITE);
        for (int x = 0; x < 120; x += 4) {
            new Canvas(stripes).drawRect(x, 0, x + 2, 90, new Paint());
        }
        SharedBitmapHolder.bitmap = stripes;
        BlurActivity activity = Robolectric.buildActivity(BlurActivity.class).setup().get();
        idle();
        // Blur applied on start, before any bar change.
        long light = steps(BlurActivity.blurredBitmap);
        applyBar(8, R.id.button);
        long medium = steps(BlurActivity.blurredBitmap);
        applyBar(24, R.id.button);
        Bitmap strong = BlurActivity.blurredBitmap;
        // Strict ordering: a higher bar value must leave fewer red steps than a lower one.
        assertTrue(steps(stripes) > light && light > medium && medium > steps(strong));

        applyBar(3, R.id.button1);
        // Cancelling bar value 3 puts the bar back to 24 and keeps the same bitmap instance.
        assertEquals(24, BlurActivity.blurSeekBar.getProgress());
        assertSame(strong, BlurActivity.blurredBitmap);

        activity.findViewById(R.id.blur_save).performClick();
        assertSame(strong, SharedBitmapHolder.bitmap);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(activity.isFinishing());
    }

    private static void drag(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves 4 px then 8 px right of the down point over 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 4, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 8, y, 0));
    }

    @Test
    public void splashPaintsColourBackItsTabsSwitchAndUndoRedo() {
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        SharedBitmapHolder.bitmap = red;
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        SplashView view = SplashActivity.splashView;
        int grey = view.bitmap.getPixel(50, 50);
        // Equal red and green show that the red photo starts out desaturated.
        assertEquals(Color.red(grey), Color.green(grey));

        drag(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(Color.RED, view.bitmap.getPixel(50, 50));
        // One stroke leaves one pending item.
        assertEquals(1, SplashActivity.pendingItems.size());

        activity.fourthTab.performClick();
        assertEquals(3, view.frameState);
        // The fourth tab puts the view in frame state 3 at double scale.
        assertEquals(2.0f, view.getScaleX(), 0);
        activity.firstTab.performClick();
        assertEquals(0, view.frameState);
        assertEquals(1.0f, view.getScaleX(), 0);
        assertEquals(View.GONE, activity.headerView.getVisibility());
        // Going back to the first tab resets scale and state, hides the header and moves the
        // pending stroke to loadedItems while keeping its colour.
        assertEquals(1, SplashActivity.loadedItems.size());
        assertEquals(Color.RED, view.bitmap.getPixel(50, 50));
        // In frame state 0 the view no longer takes touches.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        activity.thirdTab.performClick();
        assertEquals(View.VISIBLE, activity.headerView.getVisibility());
        activity.findViewById(R.id.splash_undo).performClick();
        // Undo brings back the grey of the start, and redo brings back the red stroke.
        assertEquals(grey, view.bitmap.getPixel(50, 50));
        activity.findViewById(R.id.splash_redo).performClick();
        assertEquals(Color.RED, view.bitmap.getPixel(50, 50));
    }

    private static BeautyActivity startBeauty(Bitmap photo) {
        BeautyActivity.sourceBitmap = photo;
        BeautyActivity activity = Robolectric.buildActivity(BeautyActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps a tool of the list, first closing the tool open (its panel hides the list). */
    private static void tapTool(BeautyActivity activity, int position) {
        // An open tool panel hides the list, so it is cancelled first or the tap would miss.
        if (activity.adjustLayout.getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.adjust_cancel).performClick();
            idle();
        }
        RecyclerView tools = activity.findViewById(R.id.beauty_tools);
        // The click listener is on the inner wrapper, not on the item view itself.
        tools.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.relative_layout_wrapper_tool).performClick();
        idle();
    }

    @Test
    public void eachEyeToolSaysSoWhenNoFaceIsFound() {
        BeautyActivity activity = startBeauty(face());
        // Names expected for tool positions 0 to 3 in the list.
        String[] names = {"COLOR", "BRIGHTEN", "DARK CIRCLE", "ENLARGE"};
        for (int i = 0; i < names.length; i++) {
            // Clearing toasts makes sure the toast checked below comes from this tap.
            ShadowToast.reset();
            tapTool(activity, i);
            assertEquals(names[i], activity.toolNameText.getText().toString());
            assertEquals(View.VISIBLE, activity.adjustLayout.getVisibility());
            assertEquals(activity.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
            assertNull(activity.resultBitmap);
        }
    }

    @Test
    @Config(shadows = ShadowFaceDetector.class)
    public void eyeToolsChangeTheEyeAreaOfTheFaceFound() {
        BeautyActivity activity = startBeauty(face());
        // tool position, a pixel of its area and the colour it takes at full intensity
        int[][] cases = {{1, 80, 80, Color.WHITE}, {2, 80, 95, 0}, {3, 87, 80, Color.BLACK}, {0, 80, 80, ColorPalette.eyeColors[5]}};
        for (int[] c : cases) {
            tapTool(activity, c[0]);
            releaseBar(activity.intensitySeekBar, 100);
            int changed = activity.resultBitmap.getPixel(c[1], c[2]);
            assertEquals(c[3] == 0 ? blendHalfWhite(SKIN) : c[3], changed);
            // The far corner (10, 190) stays skin, showing that each change stays in the eye area.
            assertEquals(SKIN, activity.resultBitmap.getPixel(10, 190));
        }
        RecyclerView colors = activity.colorRecyclerView;
        // Picking palette entry 2 recolours the pupil instead of entry 5.
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(ColorPalette.eyeColors[2], activity.resultBitmap.getPixel(80, 80));

        activity.findViewById(R.id.adjust_apply).performClick();
        // Apply writes the preview into sourceBitmap.
        assertEquals(ColorPalette.eyeColors[2], BeautyActivity.sourceBitmap.getPixel(80, 80));
        activity.findViewById(R.id.beauty_save).performClick();
        assertSame(BeautyActivity.sourceBitmap, SharedBitmapHolder.bitmap);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }

    private static int blendHalfWhite(int c) {
        // Expected colour for the dark circle case: skin mixed half and half with white by the
        // activity's own blend.
        return BeautyActivity.blend(c, Color.WHITE, 0.5f);
    }

    /** A face detector that finds one face, eyes at (80, 80) and (120, 80). */
    @Implements(FaceDetector.class)
    public static class ShadowFaceDetector {
        /**
         * The shadowed detector, which the Face constructor needs as its outer instance.
         */
        @RealObject
        FaceDetector real;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) throws ReflectiveOperationException {
            // Face has no public constructor, so one is made by reflection with the detector as
            // argument.
            Constructor<FaceDetector.Face> make = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
            make.setAccessible(true);
            faces[0] = make.newInstance(real);
            String[] names = {"mMidPointX", "mMidPointY", "mEyesDist", "mConfidence"};
            // Midpoint (100, 80) with eye distance 40 puts the eyes at x 100 − 20 = 80 and 100 +
            // 20 = 120, matching the pupils in face().
            float[] values = {100, 80, 40, 0.9f};
            for (int i = 0; i < names.length; i++) {
                Field field = FaceDetector.Face.class.getDeclaredField(names[i]);
                field.setAccessible(true);
                field.setFloat(faces[0], values[i]);
            }
            // Reports one face; only faces[0] is filled.
            return 1;
        }
    }
}
