/*
 * Robolectric tests drive the photo editor through its tool list, sticker panel, text dialog and
 * touch events, then judge the result by the sticker matrices and by pixels read from the drawn
 * view or the saved PNG. setUp puts a solid blue 200x150 photo in the shared editor state before
 * building the activity, so the editor opens on that picture. The touch helpers share one clock
 * offset, so how far apart successive events are stamped decides whether two presses are quick
 * enough to count as a double tap, which doubleTapEditsTheTextSticker relies on. Handle positions
 * are only valid after a draw, so icon draws the view before searching the handles.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import app.clicks.AppState;
import app.editor.adapter.TextColorAdapter;
import app.textedit.fragment.TextEditDialog;
import sticker.DrawableElement;
import app.clicks.CircleHandleDrawable;
import text.TextSticker;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, which every pixel check here
 * reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickersTest {
    // Tool list rows: sticker 28, text 29.
    private Bitmap photo;
    private PhotoEditorActivity editor;
    private PhotoEditorView view;
    /**
     * Milliseconds added to the real uptime for each touch; it only grows within a test and starts
     * at zero for each test, since JUnit makes a new instance per test.
     */
    private long clock;

    @Before
    public void setUp() {
        // AsyncTasks run on the calling thread, so background work the editor starts is done by
        // the time the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MobileAds.setFillForTest(false);
        // savedIds and imageQuality are static and outlive a test, so both are reset; a non-zero
        // imageQuality opens a tool panel as soon as the editor starts.
        AppState.savedIds.clear();
        AppState.imageQuality = 0;
        photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 60, 200));
        // Must be set before buildActivity, because the editor takes its current bitmap from this
        // field while it is being created.
        AppState.editorBitmap = photo;
        editor = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent()).setup().get();
        view = editor.photoEditorView;
        settle();
    }

    private void settle() {
        // Five 100 ms steps advance the main looper 500 ms in all, running delayed posts in time
        // order with layout passes between them.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void tap(RecyclerView list, int position) {
        // Only bound rows have holders; without scrolling first, findViewHolderForAdapterPosition
        // returns null for an off-screen row and the click throws.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Touches on the editor view, each action a second after the last unless quick. */
    private void touch(int action, float x, float y, boolean quick) {
        // Example: press stamps its down at clock+1000 and its up at clock+1050; a following quick
        // down lands 50 ms after that up.
        clock += quick ? 50 : 1000;
        // Stamps are built on the current uptime plus the offset, so they keep rising across calls
        // within a test.
        long now = SystemClock.uptimeMillis() + clock;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y, false);
        touch(MotionEvent.ACTION_UP, x, y, true);
    }

    /** The editor view as drawn; drawing also places the selected sticker's handles. */
    private Bitmap shot() {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    private static int diff(int a, int b) {
        // Sums the absolute red, green and blue differences and ignores alpha, giving 0 to 765;
        // for example rgb(40,60,200) against rgb(220,40,40) gives 180+20+160=360.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** Whether some pixel has this colour, give or take the rounding of scaled drawing. */
    private static boolean shows(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The first pixel within 6 ends the scan; with no match, every pixel is checked
                // before returning false.
                if (diff(bitmap.getPixel(x, y), colour) <= 6) {
                    return true;
                }
            }
        }
        return false;
    }

    private int artColour() throws Exception {
        try (InputStream in = editor.getAssets().open("stickers/emoji/01.webp")) {
            // The pixel at (48,48) of this asset is the reference colour the tests expect the
            // first panel sticker to show.
            return BitmapFactory.decodeStream(in).getPixel(48, 48);
        }
    }

    private int textColour(TextEditDialog dialog) {
        // Reads the colour of row 3, the row typeText taps, so assertions can compare against the
        // chosen colour.
        return ((TextColorAdapter) dialog.colorRecycler.getAdapter()).items.get(3).color;
    }

    private static float[] center(DrawableElement sticker) {
        // Takes the centre in the sticker's own coordinates and maps it through its matrix, so the
        // result follows any move, scale or flip.
        float[] point = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(point);
        return point;
    }

    private CircleHandleDrawable icon(String label) {
        // Drawing first updates each handle's centre; an unknown label fails with an
        // AssertionError that carries the label.
        shot();
        for (CircleHandleDrawable icon : view.icons) {
            if (icon.label.equals(label)) {
                return icon;
            }
        }
        throw new AssertionError(label);
    }

    /** Picks the first sticker of the first page of the sticker panel. */
    private DrawableElement addSticker() {
        tap(editor.toolsRecycler, 28);
        ViewPager pager = editor.findViewById(R.id.sticker_viewpaper);
        // The sticker grid of the pager's first child is tapped at row 0; the newest sticker is
        // the last in the view's list.
        tap(((ViewGroup) pager.getChildAt(0)).findViewById(R.id.recycler_view_sticker), 0);
        return view.getStickers().get(view.getStickers().size() - 1);
    }

    /** Opens the text tool, types, picks colour row 3 and font row 2, and saves. */
    private TextEditDialog typeText(String text) {
        tap(editor.toolsRecycler, 29);
        TextEditDialog dialog = editor.textEditDialog;
        dialog.editText.setText(text);
        // The colour button and then the colour tab must be clicked before the colour list can be
        // tapped; settle lets it lay out first.
        dialog.colorButton.performClick();
        dialog.colorTab.performClick();
        settle();
        tap(dialog.colorRecycler, 3);
        dialog.fontTab.performClick();
        settle();
        tap(dialog.fontRecycler, 2);
        // Saving closes the dialog and adds the typed text as a sticker to the editor view.
        dialog.saveButton.performClick();
        settle();
        return dialog;
    }

    @Test
    public void stickerFromThePanelShowsAndMovesWithADrag() throws Exception {
        // Centre pixel of the bare photo, to show the sticker changes what is drawn.
        int before = shot().getPixel(view.getWidth() / 2, view.getHeight() / 2);
        DrawableElement sticker = addSticker();
        assertEquals(1, view.getStickers().size());
        float[] at = center(sticker);
        int shown = shot().getPixel((int) at[0], (int) at[1]);
        // The sticker's centre must differ clearly from the photo and match the sticker art within
        // rounding.
        assertTrue(diff(before, shown) > 100);
        assertTrue(diff(artColour(), shown) <= 6);

        // Down on the centre, two moves and an up: the sticker must end offset by the last point
        // (30, 15), not by the sum of the steps, within half a pixel.
        touch(MotionEvent.ACTION_DOWN, at[0], at[1], false);
        touch(MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 10, true);
        touch(MotionEvent.ACTION_MOVE, at[0] + 30, at[1] + 15, true);
        touch(MotionEvent.ACTION_UP, at[0] + 30, at[1] + 15, true);
        assertEquals(at[0] + 30, center(sticker)[0], 0.5F);
        assertEquals(at[1] + 15, center(sticker)[1], 0.5F);
    }

    @Test
    public void deleteHandleRemovesAndFlipHandleMirrors() {
        DrawableElement sticker = addSticker();
        // Top-left and top-right corners in the sticker's own coordinates, mapped after the flip
        // to see which side each lands on.
        float[] corners = {0, 0, sticker.getWidth(), 0};
        CircleHandleDrawable flip = icon("FLIP");
        press(flip.centerX, flip.centerY);
        assertTrue(sticker.flippedHorizontally);
        sticker.matrix.mapPoints(corners);
        // The left edge is now drawn on the right.
        assertTrue(corners[0] > corners[2]);

        CircleHandleDrawable delete = icon("REMOVE");
        press(delete.centerX, delete.centerY);
        assertTrue(view.getStickers().isEmpty());
    }

    @Test
    public void alphaBarSetsTheSelectedStickersOpacity() {
        DrawableElement sticker = addSticker();
        // The test expects the bar's progress to become the selected sticker's alpha as is.
        editor.stickerAlphaSeekBar.setProgress(100);
        assertEquals(100, sticker.getAlpha());
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenColourAndFont() {
        TextEditDialog dialog = typeText("Hi");
        TextSticker text = (TextSticker) view.getStickers().get(0);
        assertEquals("Hi", text.textStyle.text);
        assertEquals(textColour(dialog), text.textColor);
        // Font row 2 is expected to carry the font file name "1.ttf".
        assertEquals("1.ttf", text.textStyle.fontName);
        assertTrue(shows(shot(), text.textColor));
    }

    @Test
    public void doubleTapEditsTheTextSticker() {
        typeText("Hi");
        TextSticker first = (TextSticker) view.getStickers().get(0);
        float[] at = center(first);
        // Clears the selection, so the presses start with no sticker being handled.
        view.setHandlingSticker(null);
        // A press, then a second down and up each 50 ms later: two taps close together on the text
        // sticker's centre.
        press(at[0], at[1]);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1], true);
        touch(MotionEvent.ACTION_UP, at[0], at[1], true);
        settle();
        TextEditDialog dialog = editor.textEditDialog;
        // The reopened dialog works on the sticker's own style object, not a copy.
        assertSame(first.textStyle, dialog.style);
        dialog.editText.setText("Bye");
        dialog.saveButton.performClick();
        settle();
        assertEquals(1, view.getStickers().size());
        TextSticker edited = (TextSticker) view.getStickers().get(0);
        // Saving an edit swaps in a new sticker object while the count stays at one.
        assertNotSame(first, edited);
        assertEquals("Bye", edited.textStyle.text);
    }

    @Test
    public void emptyTextAddsNoSticker() {
        tap(editor.toolsRecycler, 29);
        // Saving with nothing typed must leave the sticker list empty.
        editor.textEditDialog.saveButton.performClick();
        settle();
        assertTrue(view.getStickers().isEmpty());
    }

    @Test
    public void keyboardHeightFitsTheTextPanels() {
        tap(editor.toolsRecycler, 29);
        // A notch of 24 first, then a 300 keyboard: the panels take both.
        editor.keyboardWatcher.listeners.get(0).onHeightChanged(-24);
        editor.keyboardWatcher.listeners.get(0).onHeightChanged(300);
        settle();
        // Both text panels are expected at 324, the notch of 24 plus the 300 keyboard.
        assertEquals(324, editor.textEditDialog.fontLayout.getLayoutParams().height);
        assertEquals(324, editor.textEditDialog.colorAdjustScroll.getLayoutParams().height);
    }

    @Test
    public void saveKeepsStickersAndTextInThePng() throws Exception {
        addSticker();
        // saveSticker and image_view_save_text commit the sticker and the text; afterwards the
        // live sticker list is empty.
        editor.findViewById(R.id.saveSticker).performClick();
        settle();
        TextEditDialog dialog = typeText("Hi");
        editor.findViewById(R.id.image_view_save_text).performClick();
        settle();
        assertTrue(view.getStickers().isEmpty());

        File pictures = storage.AppStorage.outputDir;
        // Old outputs are deleted first, so the only file listed after the save is the new one.
        pictures.mkdirs();
        for (File old : pictures.listFiles()) {
            old.delete();
        }
        editor.findViewById(R.id.imageViewSaveFinal).performClick();
        // Two seconds of looper time for the final save to write its file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap saved = BitmapFactory.decodeFile(pictures.listFiles()[0].getPath());
        // Both the sticker art colour and the chosen text colour must survive into the saved PNG.
        assertTrue(shows(saved, artColour()));
        assertTrue(shows(saved, textColour(dialog)));
    }
}
