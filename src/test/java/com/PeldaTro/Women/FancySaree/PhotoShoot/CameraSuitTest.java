/*
 * Robolectric tests of the camera screen's suit overlay. They cover choosing suits in the picker
 * (free and reward-locked), opening the camera from the home screen's Suits tab, stepping through
 * suits with the arrows, mirroring the suit and an imported photo, and handing photo and suit to
 * the eraser. The screens share their pictures through AppState statics, so each test starts from
 * cleared fields and ends with ad fill switched off. The helpers click a view and then drain the
 * main looper so posted work runs before any assertion. Started intents are read from the shadow
 * and built by hand, because Robolectric records them instead of launching them.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.clicks.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSuitTest {

    /**
     * AppState fields outlive each activity, so without this reset a suit, photo or unlock from
     * one test would show up in the next.
     */
    @Before
    public void reset() {
        AppState.stickerBitmap = null;
        AppState.backgroundBitmap = null;
        AppState.clickCount = 0;
        AppState.frameIndex = 0;
        AppState.downloadedIds.clear();
    }

    /**
     * Turns ad fill back off, so a test that turned it on cannot hand a loaded ad to the next one.
     */
    @After
    public void noFill() {
        MobileAds.setFillForTest(false);
    }

    private static CamActivity openCamera() {
        return Robolectric.buildActivity(CamActivity.class).setup().get();
    }

    /**
     * performClick runs the listener at once, and idle then runs anything that listener posted to
     * the main thread.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This expects the view to hold a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The resource is decoded fresh, so callers compare with sameAs (pixel by pixel) rather than
     * by identity.
     */
    private static Bitmap suit(int resId) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
    }

    /** Opens the suit picker from the camera screen, as the suit button does. */
    private static inneroffsuitActivity openPicker(CamActivity cam) {
        click(cam, R.id.suit);
        // The button's intent is only recorded, so the test builds the picker itself from that
        // same intent.
        Intent intent = shadowOf(cam).getNextStartedActivity();
        assertEquals(inneroffsuitActivity.class.getName(), intent.getComponent().getClassName());
        // The suit button is expected to set frameIndex to 1 before the picker starts.
        assertEquals(1, AppState.frameIndex);
        return Robolectric.buildActivity(inneroffsuitActivity.class, intent).setup().get();
    }

    /** Clicks a suit thumbnail once its image has loaded (the loader gives the cell the suit index as id). */
    private static void clickSuit(RecyclerView grid, int index) throws InterruptedException {
        View cell = null;
        // Thumbnails load off the main thread, so this polls up to 200 times at 20 ms each, about
        // 4 seconds. If no cell appears, the click throws a NullPointerException.
        for (int t = 0; t < 200 && cell == null; t++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            cell = grid.findViewById(index);
        }
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a suit in home's Suits tab: the camera opens and the home screen stays. */
    private static void tabSuitOpensTheCamera(Getphoto home, int index) throws InterruptedException {
        // The fragment's grid is reached through its static field, because the home screen does
        // not return it.
        clickSuit(SuitGalleryFragment.recyclerView, index);
        // A second suit click waits on the ad dialog's countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(home.isFinishing());
        // Intents with no component are skipped until the one naming the camera turns up.
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CamActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Imports a picture through the gallery button; the host hands back a blank 100x100 bitmap. */
    private static void importPicture(CamActivity cam) {
        // These permissions are granted in advance so the gallery button goes straight to the pick
        // intent instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        click(cam, R.id.gal);
        Intent pick = shadowOf(cam).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // This delivers the pick result to the camera's result handler as if the gallery had
        // returned this content URI.
        shadowOf(cam).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    @Test
    public void opensWithPreviewSuitAndControls() {
        CamActivity cam = openCamera();
        assertEquals(View.VISIBLE, CamActivity.cameraView.getVisibility());
        assertEquals(View.GONE, CamActivity.capturedImage.getVisibility());
        // With no suit chosen yet, the camera starts on suit01.
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit01)));
        // Each of these ten controls must be visible on a fresh camera screen.
        for (int id : new int[]{R.id.take_picture, R.id.cam, R.id.gal, R.id.adj, R.id.cameracng, R.id.overmenu,
                R.id.suit, R.id.suitflip, R.id.arrowleft, R.id.arrowright}) {
            assertTrue(cam.findViewById(id).isShown());
        }
        // Next and the photo flip wait for a photo.
        assertFalse(CamActivity.nextButton.isEnabled());
        assertFalse(CamActivity.bgFlipButton.isEnabled());
    }

    @Test
    public void pickedSuitIsShownOnTheCamera() throws Exception {
        CamActivity cam = openCamera();
        inneroffsuitActivity picker = openPicker(cam);
        // Index 3 is zero-based, so it picks suit04.
        clickSuit(picker.recyclerView, 3);
        assertTrue(picker.isFinishing());
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit04)));
        assertTrue(AppState.stickerBitmap.sameAs(suit(R.drawable.suit04)));
    }

    @Test
    public void lockedSuitNeedsTheRewardedAd() {
        CamActivity cam = openCamera();
        inneroffsuitActivity picker = openPicker(cam);
        // The adapter's listener is called directly at index 5, a locked suit, so the test need
        // not wait for its thumbnail.
        picker.adapter.itemClickListener.onItemClick(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No ad network: the suit stays locked and is not applied.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertNull(AppState.stickerBitmap);

        // With fill on, loadRewardedAd gets an ad. The same click and confirm then unlock index 5,
        // record it in downloadedIds and apply suit06.
        MobileAds.setFillForTest(true);
        picker.loadRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();
        picker.adapter.itemClickListener.onItemClick(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.downloadedIds.contains(5));
        assertTrue(picker.isFinishing());
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit06)));
    }

    /** After a suit is chosen on the camera, a suit in home's Suits tab opens the camera with it. */
    @Test
    public void suitTabOpensTheCameraWithTheSuit() throws Exception {
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        // A suit (suit04) is first chosen on the camera through its picker.
        clickSuit(openPicker(openCamera()).recyclerView, 3);
        tabSuitOpensTheCamera(home, 1);
        // The tab's choice at index 1, suit02, replaces the suit04 stored earlier.
        assertTrue(AppState.stickerBitmap.sameAs(suit(R.drawable.suit02)));
        CamActivity cam = openCamera();
        // This is an identity check: a new camera shows the very bitmap held in AppState.
        assertTrue(shown(CamActivity.suitImage) == AppState.stickerBitmap);
    }

    /** Leaving the camera's suit picker by its arrow or the Back key, home's Suits tab still opens the camera. */
    @Test
    public void leavingThePickerKeepsTheSuitTabOpeningTheCamera() throws Exception {
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        CamActivity cam = openCamera();
        // Pass 0 leaves by the arrow and pass 1 by the Back key. The same camera is reused, so
        // openPicker checks frameIndex again on each pass.
        for (int leave = 0; leave < 2; leave++) {
            inneroffsuitActivity picker = openPicker(cam);
            if (leave == 0) {
                click(picker, R.id.imgBack);
            } else {
                // The activity acts on Back at key-up after a tracked key-down, so both events are
                // sent.
                picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(picker.isFinishing());
            tabSuitOpensTheCamera(home, 1);
        }
    }

    @Test
    public void arrowsStepThroughSuitsAndWrap() {
        CamActivity cam = openCamera();
        // Right from suit01 gives suit02. Two lefts then pass suit01 and wrap to suit20, the last
        // suit. One right wraps back to suit01.
        click(cam, R.id.arrowright);
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit02)));
        click(cam, R.id.arrowleft);
        click(cam, R.id.arrowleft);
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit20)));
        click(cam, R.id.arrowright);
        assertTrue(shown(CamActivity.suitImage).sameAs(suit(R.drawable.suit01)));
    }

    @Test
    public void suitFlipMirrorsTheSuit() {
        // This is a 4x2 bitmap with red only at (0,0). A horizontal mirror moves that red to
        // (3,0), which is width - 1, and leaves (0,0) transparent, which is 0.
        AppState.stickerBitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        AppState.stickerBitmap.setPixel(0, 0, Color.RED);
        CamActivity cam = openCamera();
        click(cam, R.id.suitflip);
        assertEquals(Color.RED, shown(CamActivity.suitImage).getPixel(3, 0));
        assertEquals(0, shown(CamActivity.suitImage).getPixel(0, 0));
    }

    @Test
    public void galleryPictureReplacesThePreviewAndFlips() {
        CamActivity cam = openCamera();
        importPicture(cam);
        assertEquals(View.VISIBLE, CamActivity.capturedImage.getVisibility());
        assertEquals(View.GONE, CamActivity.cameraView.getVisibility());
        assertTrue(CamActivity.nextButton.isEnabled());
        assertTrue(CamActivity.bgFlipButton.isEnabled());
        Bitmap picture = shown(CamActivity.capturedImage);
        // This is an identity check, so setting a pixel on picture changes the bitmap that the
        // flip then mirrors.
        assertTrue(picture == AppState.backgroundBitmap);
        picture.setPixel(0, 0, Color.RED);
        click(cam, R.id.bgflip);
        assertEquals(Color.RED, shown(CamActivity.capturedImage).getPixel(picture.getWidth() - 1, 0));
    }

    @Test
    public void nextSnapshotsPhotoAndSuitForTheEraser() {
        CamActivity cam = openCamera();
        importPicture(cam);
        // Next is expected to resize the photo to the pics container and the suit to the width of
        // the design view before starting the eraser.
        click(cam, R.id.next);
        assertEquals(SuitEraseActivity.class.getName(), shadowOf(cam).getNextStartedActivity().getComponent().getClassName());
        View pics = cam.findViewById(R.id.pics);
        assertNotNull(AppState.backgroundBitmap);
        assertEquals(pics.getWidth(), AppState.backgroundBitmap.getWidth());
        assertEquals(pics.getHeight(), AppState.backgroundBitmap.getHeight());
        assertEquals(cam.findViewById(R.id.designview).getWidth(), AppState.stickerBitmap.getWidth());
    }
}
