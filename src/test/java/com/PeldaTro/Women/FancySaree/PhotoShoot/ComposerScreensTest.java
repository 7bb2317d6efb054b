/*
 * Robolectric tests of four photo composer screens that follow one flow. Each screen opens on the
 * photo left in SharedBitmapHolder. It lets the user pick a backdrop from a picker screen, drag or
 * pinch the photo, add, drag and delete stickers and text bubbles, and cut a free-hand crop into a
 * sticker. On save it writes the composed picture back to SharedBitmapHolder. The screens expose
 * their views, dialogs and sticker lists through static fields, which the tests read directly, so
 * the shared AppState is cleared before every test. Gestures are built as hand-made MotionEvent
 * sequences, and the main looper is drained after each one so posted work settles before anything
 * is asserted.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.clicks.AppState;
import app.photo.crop.CropDialog;
import app.photo.crop.CropDialogV2;
import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;
import app.photo.crop.LandframesTextDialog;
import app.photo.crop.StickerView;
import shared.SharedBitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerScreensTest {
    /**
     * The order of SCREENS matters: doneReturnsTheComposedPicture looks up each screen's default
     * backdrop by the same position.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(ColorsView.class, ColorsView1.class, landView.class, landframes.class);
    private Bitmap photo;

    @Before
    public void reset() {
        // The photo is solid red, so the save test can find it in the composed result by colour.
        photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        SharedBitmapHolder.bitmap = photo;
        AppState.editorBitmap = null;
        AppState.selectedBitmap = null;
        AppState.maskBitmap = null;
        AppState.overlayBitmap = null;
        AppState.clickCount = 0;
        AppState.maxHeight = 0;
        AppState.maxWidth = 0;
        // landViewLocksThePhotoAndTheStickers turns this static lock on, so it is cleared here for
        // the tests that follow.
        StickerView.locked = false;
        // The sticker grids load through Picasso, which a device starts from its manifest
        // provider; Robolectric does not start providers.
        try {
            // setSingletonInstance throws IllegalStateException once an instance is set, so every
            // test after the first ignores it.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /** Opens a screen the way the editor does: the photo waits in SharedBitmapHolder. */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap resource(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    /** Draws the screen, which also places the sticker handles. */
    private static Bitmap render(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, float... xy) {
        // Every event shares downTime t, and eventTime t + i keeps rising. The first pair is a
        // DOWN, each later pair a MOVE, and the last pair is repeated as the UP. For example,
        // touch(v, 50, 50, 80, 70) sends DOWN (50,50), MOVE (80,70), UP (80,70).
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        // The UP's time, t + xy.length, is later than every MOVE's time, t + i.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    private static boolean contains(Bitmap bitmap, int color) {
        // Every second pixel on both axes is sampled, a quarter of the bitmap. That is enough for
        // solid areas, but a detail only on odd coordinates would be missed.
        for (int y = 0; y < bitmap.getHeight(); y += 2)
            for (int x = 0; x < bitmap.getWidth(); x += 2)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    /** Adds sticker st01 through the screen's own sticker grid and its registered listener. */
    private static void addSticker(Activity screen) {
        click(screen.findViewById(R.id.stickers));
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView1);
        // Some screens use one adapter type and some the other, and the two expose their click
        // listener under different field names.
        if (grid.getAdapter() instanceof GalleryAdapter2)
            ((GalleryAdapter2) grid.getAdapter()).listener.onItemClick(R.drawable.st01);
        else
            ((GalleryAdapter3) grid.getAdapter()).itemClickListener.onItemClick(R.drawable.st01);
        idle();
    }

    /**
     * This builds a grid cell by hand: the picker adapter's onClick reads the drawable resource
     * from the tag and the position from the id.
     */
    private static View pickerItem(int position, int resId) {
        View item = new View(RuntimeEnvironment.getApplication());
        item.setTag(resId);
        item.setId(position);
        return item;
    }

    @Test
    public void eachScreenOpensOnThePhoto() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            assertTrue(screen.getSimpleName(), shown(activity.findViewById(R.id.iv_back_img)).sameAs(photo));
            assertEquals(View.GONE, activity.findViewById(R.id.camphoto).getVisibility());
        }
    }

    @Test
    public void pickingABackgroundOrFrameShowsIt() {
        // Each row holds the screen, the resource to pick in its picker, and the view expected to
        // show that resource afterwards.
        Object[][] cases = {
                {ColorsView.class, R.drawable.walls62, R.id.iv_effect_img},
                {ColorsView1.class, R.drawable.f2, R.id.iv_effect_img},
                {landView.class, R.drawable.walls102, R.id.iv_effect_img},
                {landframes.class, R.drawable.f32, R.id.iv_effect_img}};
        for (Object[] c : cases) {
            // Each case starts from a zero click count, as reset leaves it for the first case.
            AppState.clickCount = 0;
            Activity screen = open((Class<? extends Activity>) c[0]);
            click(screen.findViewById(R.id.backgrounds));
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Each screen starts its own picker, so the class is read from the recorded intent.
            Activity picker = Robolectric.buildActivity((Class<? extends Activity>) classOf(started), started).setup().get();
            RecyclerView grid = picker.findViewById(R.id.onrecycler_view1);
            ((View.OnClickListener) grid.getAdapter()).onClick(pickerItem(1, (int) c[1]));
            idle();
            assertTrue(picker.isFinishing());
            assertTrue(started.getComponent().getShortClassName(), shown(screen.findViewById((int) c[2])).sameAs(resource((int) c[1])));
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLockedBackgroundAsksForTheRewardAndLeavesTheBackground() {
        ColorsView screen = open(ColorsView.class);
        Bitmap before = shown(ColorsView.effectImage);
        click(screen.findViewById(R.id.backgrounds));
        inneroffbgActivity picker = Robolectric.buildActivity(inneroffbgActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // walls61 at position 0 is locked: the click should open the reward dialog and leave both
        // the picker and the current background as they were.
        picker.adapter.onClick(pickerItem(0, R.drawable.walls61));
        idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertFalse(picker.isFinishing());
        assertTrue(shown(ColorsView.effectImage).sameAs(before));
    }

    @Test
    public void aDragMovesThePhoto() {
        for (Class<? extends Activity> screen : SCREENS) {
            View photoView = open(screen).findViewById(R.id.iv_back_img);
            // A drag from (50,50) to (80,70) should shift the photo by (30,20).
            touch(photoView, 50, 50, 80, 70);
            assertEquals(screen.getSimpleName(), 30f, photoView.getTranslationX(), 0.5f);
            assertEquals(20f, photoView.getTranslationY(), 0.5f);
        }
    }

    /** Two fingers on the screen, each event passed to the photo through its parent as on a device. */
    @Test
    public void aPinchScalesThePhoto() {
        View photoView = open(ColorsView.class).findViewById(R.id.iv_back_img);
        // The two pointers get ids 0 and 1; the PointerProperties default id is 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        long t = SystemClock.uptimeMillis();
        // Each step is {second finger, first finger}, with each finger placed at (v,v). The gap on
        // each axis starts at 100 - 60 = 40 and ends at 100 - 40 = 60. The second row repeats the
        // first for the pointer-down event.
        float[][] steps = {{100, 60}, {100, 60}, {100, 52}, {100, 46}, {100, 40}};
        // The second event is a POINTER_DOWN for pointer index 1, placed in the action's index
        // bits.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        // The first event carries only pointer 0, and every later event carries both pointers.
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = at[0].y = steps[i][1];
            at[1].x = at[1].y = steps[i][0];
            ((View) photoView.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], i == 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The fingers moved from 40 px to 60 px apart on each axis: the photo grows by 60/40.
        assertEquals(1.5f, photoView.getScaleX(), 0.01f);
    }

    @Test
    public void aStickerIsAddedMovedAndDeleted() {
        ColorsView screen = open(ColorsView.class);
        addSticker(screen);
        // The screen publishes the sticker it just added through this static field.
        StickerView sticker = ColorsView.activeBitmapSticker;
        assertEquals(1, ColorsView.stickerViews.size());
        assertTrue(sticker.inEdit);
        // Rendering lets the sticker compute its handle rectangles, which the touches below aim
        // at.
        render(screen);
        float[] before = new float[9];
        sticker.displayMatrix.getValues(before);
        // The point midway between the top handle and the scale handle lies on the sticker's body,
        // clear of both handles.
        float cx = (sticker.topRect.exactCenterX() + sticker.scaleRect.exactCenterX()) / 2, cy = (sticker.topRect.exactCenterY() + sticker.scaleRect.exactCenterY()) / 2;
        touch(sticker, cx, cy, cx + 20, cy + 10);
        float[] after = new float[9];
        sticker.displayMatrix.getValues(after);
        // Indices 2 and 5 of a matrix's values are its X and Y translation.
        assertEquals(20f, after[2] - before[2], 0.5f);
        assertEquals(10f, after[5] - before[5], 0.5f);

        render(screen);
        // Tapping the delete handle opens a confirmation dialog, and its button is what removes
        // the sticker.
        touch(sticker, sticker.deleteRect.exactCenterX(), sticker.deleteRect.exactCenterY());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button));
        assertNull(sticker.getParent());
        assertTrue(ColorsView.stickerViews.isEmpty());
    }

    @Test
    public void aTextBubbleIsAddedMovedAndDeleted() {
        landframes screen = open(landframes.class);
        // Button b2 adds a new text bubble and opens the text dialog for it.
        click(screen.findViewById(R.id.b2));
        EditableSticker bubble = landframes.selectedEditableFrame;
        LandframesTextDialog.input.setText("Hello");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        assertEquals("Hello", bubble.getmStr());
        assertTrue(landframes.frameViews.contains(bubble));

        render(screen);
        float[] before = new float[9];
        bubble.displayMatrix.getValues(before);
        float cx = (bubble.topRect.exactCenterX() + bubble.scaleRect.exactCenterX()) / 2, cy = (bubble.topRect.exactCenterY() + bubble.scaleRect.exactCenterY()) / 2;
        touch(bubble, cx, cy, cx - 15, cy + 5);
        float[] after = new float[9];
        bubble.displayMatrix.getValues(after);
        assertEquals(-15f, after[2] - before[2], 0.5f);

        render(screen);
        // Unlike the image sticker, the bubble is removed by the tap alone, with no confirmation
        // dialog.
        touch(bubble, bubble.deleteRect.exactCenterX(), bubble.deleteRect.exactCenterY());
        assertNull(bubble.getParent());
    }

    @Test
    public void closingAnEmptyTextBubbleRemovesIt() {
        ColorsView screen = open(ColorsView.class);
        // Button b8 adds a bubble and opens its text dialog. Closing that dialog with the text
        // still empty is expected to remove the bubble.
        click(screen.findViewById(R.id.b8));
        EditableSticker bubble = ColorsView.activeSticker;
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertNull(bubble.getParent());
        assertFalse(ColorsView.stickerViews.contains(bubble));
    }

    /** Opens a composer's free-hand crop on a blue 200 px picture and returns the picture. */
    private static Bitmap startCrop(Dialog crop) {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        AppState.overlayBitmap = picture;
        // The two dialog classes are set up through their own types, so each is cast before setup
        // is called.
        if (crop instanceof CropDialog) ((CropDialog) crop).setup(); else ((CropDialogV2) crop).setup();
        crop.show();
        idle();
        return picture;
    }

    /** Both composers' free-hand crop, traced along three sides of a square and left open. */
    @Test
    public void cropKeepsTheTracedArea() {
        open(ColorsView.class);
        open(ColorsView1.class);
        for (Dialog crop : new Dialog[]{ColorsView.editorHelper, ColorsView1.overlayManager}) {
            boolean v1 = crop instanceof CropDialog;
            startCrop(crop);
            // Pressing done before anything is traced shows "Please Crop it" and keeps the dialog
            // open.
            crop.findViewById(R.id.done).performClick();
            assertEquals("Please Crop it", ShadowToast.getTextOfLatestToast());
            assertTrue(crop.isShowing());

            // The trace runs (100,100), (160,100), (160,160), (100,160), which is three sides of a
            // 60 px square with the fourth side left open.
            touch(v1 ? CropDialog.cropView : CropDialogV2.cropView, 100, 100, 160, 100, 160, 160, 100, 160);
            crop.findViewById(R.id.done).performClick();
            Bitmap cut = AppState.overlayBitmap;
            // The cut is the traced 60 px square with its feathered edge: blue in the middle, clear
            // in the corners, and much smaller than the 335 px picture it was traced on.
            assertFalse(crop.isShowing());
            assertTrue(cut.getWidth() >= 60 && cut.getWidth() < 130 && cut.getHeight() < 130);
            // Or-ing in 0xFF000000 sets the alpha to full, so only the colour is compared.
            assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2) | 0xFF000000);
            assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
            // The cut becomes the bitmap of the first sticker in that composer's list.
            assertEquals(cut, ((ImageSticker) (v1 ? ColorsView.stickerViews : ColorsView1.stickerViews).get(0)).mBitmap);
        }
    }

    /** A tap traces no area: done closes the crop and both composers keep the picture. */
    @Test
    public void cropOfATapKeepsThePicture() {
        open(ColorsView.class);
        open(ColorsView1.class);
        for (Dialog crop : new Dialog[]{ColorsView.editorHelper, ColorsView1.overlayManager}) {
            boolean v1 = crop instanceof CropDialog;
            Bitmap picture = startCrop(crop);
            // A single point: DOWN and UP at (100,100) with no move.
            touch(v1 ? CropDialog.cropView : CropDialogV2.cropView, 100, 100);
            crop.findViewById(R.id.done).performClick();
            assertFalse(crop.isShowing());
            // The overlay is still the same bitmap instance, and no sticker was added.
            assertEquals(picture, AppState.overlayBitmap);
            assertTrue((v1 ? ColorsView.stickerViews : ColorsView1.stickerViews).isEmpty());
        }
    }

    /** On a landscape screen the cut lands in the middle of the screen, as in portrait. */
    @Test
    @Config(qualifiers = "land")
    public void cropInLandscapePutsTheCutMidScreen() {
        open(ColorsView1.class);
        startCrop(ColorsView1.overlayManager);
        touch(CropDialogV2.cropView, 100, 100, 160, 100, 160, 160, 100, 160);
        ColorsView1.overlayManager.findViewById(R.id.done).performClick();
        ImageSticker cut = (ImageSticker) ColorsView1.stickerViews.get(0);
        float[] centre = {cut.mBitmap.getWidth() / 2f, cut.mBitmap.getHeight() / 2f};
        // The bitmap's own centre is mapped through the display matrix into screen coordinates.
        cut.displayMatrix.mapPoints(centre);
        assertEquals(ImageSticker.mScreenwidth / 2f, centre[0], 1);
        assertEquals(ImageSticker.mScreenHeight / 2f, centre[1], 1);
    }

    @Test
    public void landViewLocksThePhotoAndTheStickers() {
        landView screen = open(landView.class);
        View photoView = screen.findViewById(R.id.iv_back_img);
        // The first lock click freezes the photo, so the same 30 by 20 drag that moves it
        // elsewhere leaves its translation at 0.
        click(screen.findViewById(R.id.photolock));
        touch(photoView, 50, 50, 80, 70);
        assertEquals(0f, photoView.getTranslationX(), 0f);

        addSticker(screen);
        // After a sticker is added, the next lock click is expected to set the shared StickerView
        // lock.
        click(screen.findViewById(R.id.photolock));
        assertTrue(StickerView.locked);
        // A locked sticker must not consume a touch-down, so dispatchTouchEvent returns false.
        assertFalse(landView.selectedSticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
    }

    @Test
    public void doneReturnsTheComposedPicture() {
        // Pixel (5,5) of each screen's default backdrop, listed in SCREENS order, since no
        // backdrop is picked in this test.
        int[] backdrop = {resource(R.drawable.walls61).getPixel(5, 5), resource(R.drawable.f1).getPixel(5, 5), resource(R.drawable.walls101).getPixel(5, 5), resource(R.drawable.f31).getPixel(5, 5)};
        int sticker = resource(R.drawable.st01).getPixel(80, 80);
        for (int i = 0; i < SCREENS.size(); i++) {
            // The previous save replaced the holder with its result, so the red photo is put back
            // before each screen opens.
            SharedBitmapHolder.bitmap = photo;
            Activity screen = open(SCREENS.get(i));
            addSticker(screen);
            click(screen.findViewById(R.id.save));
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals("done", shadowOf(screen).getResultIntent().getStringExtra("MESSAGE"));
            Bitmap result = SharedBitmapHolder.bitmap;
            String name = SCREENS.get(i).getSimpleName();
            // The composed result must contain the red photo, the screen's backdrop and the
            // sticker.
            assertTrue(name, contains(result, Color.RED));
            assertTrue(name, contains(result, backdrop[i]));
            assertTrue(name, contains(result, sticker));
        }
    }
}
