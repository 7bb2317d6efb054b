/*
 * Robolectric tests for the Getphoto home screen: its tab strips, the four fragment lists of
 * frames and backgrounds, and the tool cards. Clicking a card or list item stores a tool number in
 * AppState.imageQuality, then starts GalleryActivity, or PhotoEditorActivity with the held photo
 * when AppState.galleryBitmap is set. Locked entries first offer a rewarded ad. The second and
 * every fourth counted click wait on an ad dialog. Most state lives in AppState's static fields
 * and in static views on Getphoto and the fragments, so @Before clears it and each open() rebuilds
 * the screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BeautyActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.MobileAds;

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
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.clicks.AppState;
import app.clicks.LandscapeBgFragment;
import app.clicks.LandscapeFrameFragment;
import app.clicks.PortraitBgFragment;
import app.clicks.PortraitFrameFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    /**
     * The screen from the latest open(); next() and rateUs() read from it, so they apply to the
     * last instance opened.
     */
    private Getphoto home;

    @Before
    public void reset() {
        // clickCount drives the ad gate and the id sets the locks, so both are cleared to keep one
        // test's clicks and unlocks out of the next.
        AppState.clickCount = 0;
        AppState.imageQuality = 0;
        AppState.galleryBitmap = null;
        AppState.selectedBitmap = null;
        AppState.editorBitmap = null;
        AppState.unlockedIds.clear();
        AppState.lockedIds.clear();
        AppState.recentIds.clear();
        AppState.pendingIds.clear();
    }

    private Getphoto open() {
        home = Robolectric.buildActivity(Getphoto.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Each round advances the looper clock by 16 ms as well as running what is due, so
            // timed posts such as thumbnail loads get to run; 500 rounds bound the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The item view at position once its thumbnail is loaded (the load sets its id). */
    private static View item(RecyclerView list, int position) throws InterruptedException {
        // The holder is null until the list has laid that row out, so both the holder and its id
        // are checked on each poll.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getId() == position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen started, passing over the permission request. */
    private String next() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The permission request is an intent with no component, so it is skipped until a screen
        // intent or none is left.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String dialogText() {
        // Reads the message of the newest dialog; it throws if no dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void showsTabStripsFilledPagersAndCards() throws InterruptedException {
        open();
        for (CustomTabLayout strip : new CustomTabLayout[]{home.tabLayout, home.tabLayout1, home.suitTabLayout, home.onTabLayout, home.onTabLayout1}) {
            // Each of the five strips has exactly one child view once the screen is set up.
            assertEquals(1, strip.getChildCount());
        }
        for (RecyclerView list : new RecyclerView[]{PortraitBgFragment.recycler, PortraitFrameFragment.recyclerView, LandscapeBgFragment.recyclerView, LandscapeFrameFragment.recyclerView}) {
            // Each list holds 20 items, and item 1 gets a real height once its thumbnail loads.
            assertEquals(20, list.getAdapter().getItemCount());
            assertTrue(item(list, 1).getHeight() > 0);
        }
        assertEquals(1, home.pager3.getAdapter().getCount());
        assertEquals("Neon", ((TextView) Getphoto.neonCard.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.proflock).getVisibility());
    }

    @Test
    public void pendingEditResumesInPickerOrEditor() {
        // With tool 9 already set when the screen is created, it resumes straight into the picker;
        // once a photo is also held, it resumes into the editor.
        AppState.imageQuality = 9;
        open();
        assertEquals(GalleryActivity.class.getName(), next());
        AppState.galleryBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        open();
        assertEquals(PhotoEditorActivity.class.getName(), next());
    }

    /** An unlocked item of each frame/background tab sets its tool and opens the picker. */
    @Test
    public void unlockedTabItemsOpenPicker() throws InterruptedException {
        open();
        // Lists in tab order, matching tools 25 to 28 in the assert below: portrait background is
        // 25, landscape frame 28.
        RecyclerView[] lists = {PortraitBgFragment.recycler, LandscapeBgFragment.recyclerView, PortraitFrameFragment.recyclerView, LandscapeFrameFragment.recyclerView};
        for (int tab = 0; tab < 4; tab++) {
            // clickCount is cleared before each click so no click lands on the ad gate and every
            // one starts its screen at once.
            AppState.clickCount = 0;
            // Item 1 is used because position 0 is locked, as lockOnEveryFifthItem shows.
            item(lists[tab], 1).performClick();
            idle();
            assertEquals(25 + tab, AppState.imageQuality);
            assertEquals(GalleryActivity.class.getName(), next());
        }
        // Picking an item also loads its frame or background and its mask into AppState.
        assertNotNull(AppState.selectedBitmap);
        assertNotNull(AppState.maskBitmap);
        // With a photo held, the item goes straight to the editor with that photo.
        AppState.galleryBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AppState.clickCount = 0;
        item(lists[0], 2).performClick();
        idle();
        assertEquals(PhotoEditorActivity.class.getName(), next());
        // The editor gets the very photo that was held, not a copy.
        assertSame(AppState.galleryBitmap, AppState.editorBitmap);
    }

    @Test
    public void cardSetsToolAndOpensPickerOrEditor() {
        open();
        Getphoto.squareBgCard.performClick();
        assertEquals(9, AppState.imageQuality);
        assertEquals(GalleryActivity.class.getName(), next());
        AppState.galleryBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Without this reset the second click would be click 2, which waits on the ad dialog
        // instead of starting the editor.
        AppState.clickCount = 0;
        Getphoto.motionCard.performClick();
        assertEquals(14, AppState.imageQuality);
        assertEquals(PhotoEditorActivity.class.getName(), next());
        assertSame(AppState.galleryBitmap, AppState.editorBitmap);
    }

    /** Every card, its lock opened where it has one, sets its own tool and opens the picker. */
    @Test
    public void everyCardSetsItsToolAndOpensThePicker() {
        // These lock ids are unlocked up front so no card stops at the ad offer; 6 is the beauty
        // card's, as rewardedAdUnlocksTheCard shows.
        AppState.unlockedIds.addAll(Arrays.asList(1, 6, 12, 18, 24, 31));
        open();
        CardView[] cards = {Getphoto.mirrorCard, Getphoto.bodyCard, Getphoto.adjustCard, Getphoto.filterCard,
                Getphoto.overlayCard, Getphoto.paintCard, Getphoto.mosaicCard, Getphoto.sketchBgCard, Getphoto.splashSqCard,
                Getphoto.blurCard, Getphoto.splashPicCard, Getphoto.profileCard, Getphoto.neonCard, Getphoto.dripCard,
                Getphoto.pixlabCard, Getphoto.squareBgCard, Getphoto.bgChangeCard, Getphoto.wingsCard, Getphoto.artCard,
                Getphoto.splashBgCard, Getphoto.motionCard, Getphoto.ssqCard, Getphoto.beautyCard, Getphoto.framCard};
        // tools[i] is the number cards[i] must store, so both arrays must keep the same order and
        // length.
        int[] tools = {23, 0, 1, 21, 22, 20, 24, 29, 30, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
        for (int i = 0; i < cards.length; i++) {
            AppState.clickCount = 0;
            cards[i].performClick();
            // The "card i" message names the card whose number is wrong.
            assertEquals("card " + i, tools[i], AppState.imageQuality);
            assertEquals("card " + i, GalleryActivity.class.getName(), next());
        }
    }

    /** Clicks 2, 4 and 8 wait on the ad dialog; with no ad loaded the countdown then opens the screen. */
    @Test
    public void interstitialGateOnSecondAndEveryFourthClick() {
        open();
        // clickCount is not reset here, so it climbs from 1 to 8 across the loop.
        for (int click = 1; click <= 8; click++) {
            Getphoto.wingsCard.performClick();
            // Example: click 2 and clicks 4 and 8 are gated; click 6 gives 6 % 4 = 2 and goes
            // straight through.
            boolean gated = click == 2 || click % 4 == 0;
            assertEquals("click " + click, gated ? null : GalleryActivity.class.getName(), next());
            if (gated) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                // Advancing the clock 800 ms runs the countdown, which closes the dialog and then
                // starts the picker.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertEquals(GalleryActivity.class.getName(), next());
            }
        }
    }

    @Test
    public void lockOnEveryFifthItem() {
        open();
        RecyclerView.Adapter adapter = PortraitFrameFragment.recyclerView.getAdapter();
        for (int position : new int[]{0, 1, 5, 6}) {
            // Holders are built and bound by hand, so positions 5 and 6, which may not be on
            // screen, can be checked too. The lock shows only where position % 5 is 0.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(PortraitFrameFragment.recyclerView, 0);
            adapter.bindViewHolder(holder, position);
            assertEquals(position % 5 == 0 ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.rlock).getVisibility());
        }
    }

    /** The editor a picked photo opens, and the screen it starts at once. */
    private static String editorStarts() {
        // The editor reads its photo from AppState.editorBitmap, so it is set before the editor is
        // built.
        AppState.editorBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        Intent started = shadowOf(editor).getNextStartedActivity();
        // Null means the editor started no other screen during setup.
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * A locked card or item with no ad loaded: the offer, then "No Internet", and it stays locked,
     * also when the home screen is created again and a photo is picked.
     */
    @Test
    public void lockedWithoutAdTakesNoAdPath() throws InterruptedException {
        open();
        Getphoto.beautyCard.performClick();
        assertEquals("Watch Video Ad to unlock feature.", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Without an ad to show, Yes gives a "No Internet" toast and starts nothing.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // A fresh home screen must neither start anything nor drop the lock, so the failed offer
        // left no pending tool behind.
        open();
        assertNull(next());
        assertEquals(View.VISIBLE, home.findViewById(R.id.beautylock).getVisibility());
        assertNull(editorStarts());

        // Landscape background item 0 is locked, as position 0 is, so it offers the ad instead of
        // opening the picker.
        item(LandscapeBgFragment.recyclerView, 0).performClick();
        assertEquals("Watch Video Ad to unlock background.", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNull(next());
        assertFalse(AppState.unlockedIds.contains(0));
    }

    /** With an ad to show, watching it to the end unlocks the card, and the picked photo opens its tool. */
    @Test
    public void rewardedAdUnlocksTheCard() {
        // Makes an ad available for this test only; the finally block turns it off again so later
        // tests see no ad.
        MobileAds.setFillForTest(true);
        try {
            open();
            Getphoto.beautyCard.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            idle();
            // Watching the ad to the end adds the card's id 6 to unlockedIds, hides its lock and
            // goes on to the picker.
            assertTrue(AppState.unlockedIds.contains(6));
            assertEquals(View.GONE, home.findViewById(R.id.beautylock).getVisibility());
            assertEquals(GalleryActivity.class.getName(), next());
            // A photo picked after the unlock makes the editor start the beauty tool at once.
            assertEquals(BeautyActivity.class.getName(), editorStarts());
        } finally {
            MobileAds.setFillForTest(false);
        }
    }

    /** Its one item, Rate us, picked from the menu button's popup: the rating dialog. */
    private Dialog rateUs() {
        home.overMenu.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // The menu popup has exactly one item.
        assertEquals(1, items.getCount());
        assertEquals("Rate us", items.getItemAtPosition(0).toString());
        items.performItemClick(null, 0, 0);
        // Choosing the item closes the popup before the rating dialog opens.
        assertFalse(popup.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The photo asks to change it and opens the camera; ⋮ → Rate us: 5 stars go to the store, 2 to the mail chooser. */
    @Test
    public void photoOpensCameraAndMenuRates() {
        open();
        AppState.editorBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Tapping the photo with a photo held asks first; R.id.button confirms and opens the
        // camera.
        Getphoto.imageView.performClick();
        assertEquals("Do you want to change this Photo?", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(CamActivity.class.getName(), next());
        Dialog rate = rateUs();
        // Five stars, then submit, sends a view intent to the store page and closes the dialog.
        rate.findViewById(R.id.image_view_star_5).performClick();
        rate.findViewById(R.id.text_view_submit).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        assertFalse(rate.isShowing());
        rate = rateUs();
        // Two stars send a chooser wrapping an e-mail intent, of type message/rfc822, instead of
        // the store.
        rate.findViewById(R.id.image_view_star_2).performClick();
        rate.findViewById(R.id.text_view_submit).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void backShowsExitDialog() {
        open();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit this app?", dialogText());
        // button1 declines: the dialog closes and the activity keeps running.
        exit.findViewById(R.id.button1).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }
}
