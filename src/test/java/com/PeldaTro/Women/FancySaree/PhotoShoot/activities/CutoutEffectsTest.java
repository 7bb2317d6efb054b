/*
 * Robolectric tests for the cutout effect screens (neon, wing, drip, art, background change,
 * motion) and for the save path, which also covers ProfileActivity and PixlabActivity. start()
 * clears the stored cutout and background in PhotoStorage, sets the photo both in the screen's
 * public static sourceBitmap and in PhotoStorage, builds the activity and idles the looper. Inline
 * AsyncTask execution means the cutout is ready when start returns. Changes are found by comparing
 * snapshots of the R.id.layers view or the bitmap an ImageView shows. The erase round trip puts a
 * bitmap into the screen's static sharedBitmap and delivers a result.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

import shared.SharedBitmapHolder;
import storage.PhotoStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutEffectsTest {
    /**
     * These five screens show the cut-out person in an ImageView with id cutout.
     */
    private static final List<Class<? extends Activity>> CUTOUT_SCREENS =
            Arrays.asList(NeonActivity.class, WingActivity.class, DripActivity.class, ArtActivity.class, BgChangeActivity.class);
    private Bitmap photo;

    @Before
    public void setUp() {
        // Runs background tasks inline so the cutout is ready once start returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A person-like shape on a plain background.
        photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(220, 230, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(150, 60, 40));
        canvas.drawCircle(100, 80, 35, paint);
        // Head circle at (100, 80) with radius 35, and body from x 55 to 145, y 120 to 300: (100,
        // 200) is in the body and (5, 5) is background.
        canvas.drawRect(55, 120, 145, 300, paint);
    }

    /** Hands the photo over as the editor's tasks do, then starts the screen with request 900. */
    private <T extends Activity> T start(Class<T> screen) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PhotoStorage.setCutoutBitmap(context, null);
        // Clearing the stored cutout and background makes each start work from the current photo;
        // the last test depends on this.
        PhotoStorage.setBackgroundBitmap(context, null);
        // Reflection needs a public static field named sourceBitmap on the screen; the null target
        // works because the field is static.
        screen.getField("sourceBitmap").set(null, photo);
        PhotoStorage.setSourceBitmap(context, photo);
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap shot(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The view must already be laid out: createBitmap throws for a width or height of 0.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children, so sameAs on two shots finds any visible change.
        view.draw(new Canvas(shot));
        return shot;
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static void clickItem(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCutoutScreenShowsThePersonCutOutOfThePhoto() throws Exception {
        for (Class<? extends Activity> screen : CUTOUT_SCREENS) {
            Bitmap cutout = shown(start(screen), R.id.cutout);
            // The screen name in the message identifies which screen failed.
            assertEquals(screen.getSimpleName(), 255, Color.alpha(cutout.getPixel(100, 200)));
            assertEquals(screen.getSimpleName(), 0, Color.alpha(cutout.getPixel(5, 5)));
        }
    }

    @Test
    public void layersFromTheAssetsAreShown() throws Exception {
        assertNotNull(shown(start(WingActivity.class), R.id.wing));
        ArtActivity art = start(ArtActivity.class);
        assertNotNull(shown(art, R.id.artBack));
        assertNotNull(shown(art, R.id.artFront));
        assertNotNull(shown(start(DripActivity.class), R.id.drip));
    }

    @Test
    public void neonBarAndDragChangeTheNeonLayers() throws Exception {
        NeonActivity neon = start(NeonActivity.class);
        Bitmap before = shot(neon, R.id.layers);
        ((SeekBar) neon.findViewById(R.id.opacity)).setProgress(0);
        // Setting opacity to 0 must change what the layers show.
        assertFalse(before.sameAs(shot(neon, R.id.layers)));

        long now = SystemClock.uptimeMillis();
        neon.neonFrontView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        neon.neonFrontView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 80, 70, 0));
        assertNotEquals(0f, NeonActivity.neonImageView.getTranslationX());
        // Dragging the front neon view moves the back neon view by the same translation.
        assertEquals(neon.neonFrontView.getTranslationX(), NeonActivity.neonImageView.getTranslationX(), 0.01f);
    }

    @Test
    public void wingListAndBarChangeTheWings() throws Exception {
        WingActivity wing = start(WingActivity.class);
        Bitmap first = shot(wing, R.id.layers);
        // Item 1 must show different wings from the default.
        clickItem(wing, R.id.list, 1);
        Bitmap second = shot(wing, R.id.layers);
        assertFalse(first.sameAs(second));
        ((SeekBar) wing.findViewById(R.id.opacity)).setProgress(30);
        assertFalse(second.sameAs(shot(wing, R.id.layers)));
    }

    @Test
    public void dripListsChangeStyleColourAndBackground() throws Exception {
        DripActivity drip = start(DripActivity.class);
        int[] lists = {R.id.styles, R.id.colors, R.id.backgrounds};
        for (int list : lists) {
            Bitmap before = shot(drip, R.id.layers);
            // Position 2 of each list (style, colour, background) must change the render.
            clickItem(drip, list, 2);
            assertFalse(before.sameAs(shot(drip, R.id.layers)));
        }
    }

    @Test
    public void bgChangeTabsBarsClearAndWallpapers() throws Exception {
        BgChangeActivity bg = start(BgChangeActivity.class);
        Bitmap plain = shot(bg, R.id.layers);
        bg.findViewById(R.id.tabThree).performClick();
        assertEquals(View.VISIBLE, bg.panelThree.getVisibility());
        // Tab three shows its panel and hides panel one.
        assertEquals(View.GONE, bg.panelOne.getVisibility());
        ((SeekBar) bg.findViewById(R.id.saturationBar)).setProgress(10);
        assertFalse(plain.sameAs(shot(bg, R.id.layers)));
        bg.findViewById(R.id.clear).performClick();
        // Clear must return the render to exactly the plain state.
        assertTrue(plain.sameAs(shot(bg, R.id.layers)));
        clickItem(bg, R.id.backgrounds, 3);
        assertFalse(plain.sameAs(shot(bg, R.id.layers)));
    }

    @Test
    public void motionBarsDrawTheTrail() throws Exception {
        Motion motion = start(Motion.class);
        // The cutout is ready at once because tasks run inline.
        assertTrue(motion.cutoutReady);
        Bitmap before = motion.motionBitmap;
        ((SeekBar) motion.findViewById(R.id.distance)).setProgress(120);
        assertFalse(before.sameAs(motion.motionBitmap));
        // The distance label mirrors the bar value.
        assertEquals("120", motion.distanceText.getText().toString());
    }

    @Test
    public void eraseRoundTripComesBackIntoTheScreen() throws Exception {
        String[] tags = {"openFromNeon", "openFromWing", "openFromDrip", "openFromART", "openFromBG", "openFromMotion"};
        // Screens pair up with tags by index.
        List<Class<? extends Activity>> screens = Arrays.asList(NeonActivity.class, WingActivity.class, DripActivity.class,
                ArtActivity.class, BgChangeActivity.class, Motion.class);
        for (int i = 0; i < tags.length; i++) {
            Activity screen = start(screens.get(i));
            screen.findViewById(R.id.erase).performClick();
            ShadowActivity.IntentForResult erase = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(tags[i], erase.intent.getStringExtra("openFrom"));
            assertEquals(1024, erase.requestCode);
            assertNotNull(StickerEraseActivity.cachedBitmap);
            Bitmap erased = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
            // The erased bitmap goes into the screen's static sharedBitmap before the result
            // arrives, where the screen is expected to pick it up.
            screens.get(i).getField("sharedBitmap").set(null, erased);
            shadowOf(screen).receiveResult(erase.intent, Activity.RESULT_OK, null);
            if (screen instanceof Motion) {
                // Motion keeps its cutout in a field rather than in an ImageView.
                assertSame(erased, ((Motion) screen).cutout);
            } else {
                assertSame(tags[i], erased, shown(screen, R.id.cutout));
            }
        }
    }

    @Test
    public void saveReturnsAPictureToTheEditor() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(NeonActivity.class, WingActivity.class, DripActivity.class,
                ArtActivity.class, BgChangeActivity.class, Motion.class, ProfileActivity.class, PixlabActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Cleared first, so a non-null value afterwards shows that this screen handed a bitmap
            // over.
            SharedBitmapHolder.bitmap = null;
            Activity activity = start(screen);
            activity.findViewById(R.id.save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
            assertNotNull(screen.getSimpleName(), SharedBitmapHolder.bitmap);
        }
    }

    @Test
    public void aNewHandOffIsCutOutAfreshNotFromTheLastPhotosMask() throws Exception {
        start(Motion.class);
        // A second photo with the person moved to the right.
        photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(220, 230, 240));
        // New body at x 150 to 195 in default black paint; pixel (100, 200) was body in the first
        // photo and is now background.
        new Canvas(photo).drawRect(150, 120, 195, 300, new Paint());
        Motion motion = start(Motion.class);
        assertEquals(255, Color.alpha(motion.cutout.getPixel(170, 200)));
        // Transparent at (100, 200) shows the cutout came from the new photo and not from the
        // first photo's mask.
        assertEquals(0, Color.alpha(motion.cutout.getPixel(100, 200)));
    }
}
