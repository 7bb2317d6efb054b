/*
 * Sets up the suit-erase editor. onCreate makes an immutable copy of the shared background photo
 * and one mutable working copy, looks up the views (many fields get the same view), and calls the
 * inherited bindPhoto. It then gives every button a listener built with this activity. The final
 * list fields expose the editor base's own stroke lists under extra names, so a stroke added
 * through one name shows through the others. selectTool marks a tool and shows its bars,
 * resetEraser restores the slider start values, and ProcessTask copies the edited photo into
 * savedBitmap on a worker thread. Pressing back opens a dialog instead of closing the screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.clicks.ActionClickListener2;
import app.clicks.AppState;
import app.clicks.BackClickListener2;
import app.clicks.ClickDispatcher2;
import app.clicks.DeleteClickListener;
import app.clicks.DismissAndFinishListener;
import app.clicks.SaveImageClickListener;
import app.clicks.SuitEraseActionListener;
import app.clicks.SuitEraseClickHandler;
import app.clicks.SuitEraseClickListener;
import app.clicks.SuitEraseClickListener2;
import app.clicks.SuitEraseClickListener3;
import app.clicks.SuitEraseToggleClickListener;
import app.clicks.ViewClickListener;

/**
 * Cleans up the photo CamActivity hands over (AppState.backgroundBitmap) under its suit
 * (AppState.stickerBitmap): erase (4), repair (2) and auto (7) tools with brush size and offset,
 * undo and redo of strokes with counts, reset, Done (the cropped picture to Getphoto) and Save.
 */
public class SuitEraseActivity extends StrokeEditorActivity {
    /**
     * Static, so each instance of this screen shares and overwrites them. suitBitmap holds the
     * same sticker object as AppState, not a copy.
     */
    public static Bitmap suitBitmap, cachedBitmap, originalBitmap, eraseBitmap;

    /**
     * onCreate assigns one view to several of these names, so a visibility change made through one
     * name also changes every other name in that group.
     */
    public View doneButton, repairLayout, topToolbar, secondaryLayout, tertiaryLayout, menuLayout, topPanel, middlePanel,
            bottomPanel, toolbar, toolPanel, sizePanel, offsetPanel, modePanel, primaryView, secondaryView, tertiaryView,
            overlayView, toggleButton, backgroundView, controlsLayout, touchLayout, seekLayout, brushPanel, overlayPanel,
            eraseOptionsLayout, restoreOptionsLayout, autoOptionsLayout, eraseHighlight, restoreHighlight, toolButton,
            workspaceView, drawingView, drawView, touchArea;
    public ImageView previewImage, previewToggleIcon, lockButton;
    public TouchImageView touchImage;
    public Dialog dialogwar;

    /** baseBitmap and editBitmap are the photo being edited; maskBitmap is the original under it. */
    public Bitmap baseBitmap, maskBitmap, editBitmap, editedBitmap, savedBitmap;
    /**
     * After onCreate both hold the inherited canvas, as read right after bindPhoto.
     */
    public Canvas editCanvas, drawCanvas;
    /** currentMode is the tool: 0 none, 2 repair, 4 erase, 7 auto; undo acts while eraseMode is 0. */
    public int currentMode, eraseMode, processingState, mode;
    public boolean isToggled, isDrawing, autoActive, panEnabled, isEraseActive, hasChanges, changed;

    /**
     * These are not new lists: strokePaths and undoList are both the base's paths list, and
     * redoList is its redoPaths. Adding or removing through any of these names changes the single
     * shared list.
     */
    public final ArrayList<Path> strokePaths = paths, undoList = paths, redoList = redoPaths;
    public final ArrayList<Paint> strokeColors = paints, redoColors = redoPaints;
    /**
     * strokeAlphas and redoAlphas are the base's modes and redoModes lists, whatever their names
     * suggest.
     */
    public final ArrayList<Integer> strokeSizes = widths, redoSizes = redoWidths, strokeAlphas = modes, redoAlphas = redoModes;
    public final ArrayList<Bitmap> undoBitmaps = new ArrayList<>(), redoBitmaps = new ArrayList<>();
    public final ArrayList<Matrix> undoMatrices = new ArrayList<>(), redoMatrices = new ArrayList<>();
    public final ArrayList<Integer> undoExtras = new ArrayList<>(), redoExtras = new ArrayList<>();
    public final ArrayList<Boolean> undoFlags = new ArrayList<>(), redoFlags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_erase);
        suitBitmap = AppState.stickerBitmap;
        // Needs AppState.backgroundBitmap to be set before this screen starts. Otherwise the copy
        // call throws. Being an immutable copy, it keeps later changes to the shared bitmap out of
        // the original.
        originalBitmap = AppState.backgroundBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The same object as originalBitmap, not another copy.
        maskBitmap = originalBitmap;
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // baseBitmap and editBitmap are one mutable bitmap, so a stroke drawn into one is seen in
        // the other. editedBitmap is a separate copy.
        baseBitmap = editBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        doneButton = findViewById(R.id.se_done);
        undoButton = findViewById(R.id.se_undo);
        redoButton = findViewById(R.id.se_redo);
        undoCountText = findViewById(R.id.se_undo_count);
        redoCountText = findViewById(R.id.se_redo_count);
        lockButton = findViewById(R.id.se_lock);
        previewToggleIcon = findViewById(R.id.se_preview_toggle);
        backgroundView = findViewById(R.id.se_background);
        workspaceView = drawingView = findViewById(R.id.se_workspace);
        // touchImage and the inherited touchImageView are the same view. drawView is set to it
        // too.
        touchImage = touchImageView = findViewById(R.id.se_photo);
        drawView = touchImageView;
        previewImage = findViewById(R.id.se_suit);
        touchArea = previewImage;
        brushView = findViewById(R.id.se_brush);
        // The slider container is stored under eight names. selectTool shows it through
        // topToolbar.
        topToolbar = controlsLayout = touchLayout = toolButton = secondaryView = overlayView = middlePanel = bottomPanel
                = findViewById(R.id.se_sliders);
        // The container of the size and offset rows. selectTool shows it for erase and repair and
        // hides it for auto.
        repairLayout = eraseOptionsLayout = sizePanel = brushPanel = overlayPanel = offsetPanel = findViewById(R.id.se_brush_rows);
        // The threshold row, stored under seven names. selectTool shows it only for the auto tool.
        seekLayout = autoOptionsLayout = restoreOptionsLayout = secondaryLayout = tertiaryLayout = menuLayout = modePanel
                = findViewById(R.id.se_threshold_row);
        primaryView = toolPanel = topPanel = toolbar = findViewById(R.id.se_tools);
        tertiaryView = findViewById(R.id.se_backgrounds);
        toggleButton = findViewById(R.id.se_background_toggle);
        eraseHighlight = findViewById(R.id.se_erase_mark);
        restoreHighlight = findViewById(R.id.se_repair_mark);
        sizeBar = findViewById(R.id.se_size);
        offsetBar = findViewById(R.id.se_offset);
        thresholdBar = findViewById(R.id.se_threshold);

        bindPhoto(baseBitmap, maskBitmap);
        // Read only after bindPhoto has run, so both fields hold whatever canvas that call leaves
        // in the inherited field.
        editCanvas = drawCanvas = canvas;
        previewImage.setImageBitmap(suitBitmap);
        AppState.retryCount = 1;

        // SuitEraseClickListener, SuitEraseClickListener2 and SuitEraseActionListener are each
        // attached to two buttons. The two uses of each class differ only in the int argument.
        findViewById(R.id.se_back).setOnClickListener(new DeleteClickListener(this, 0));
        undoButton.setOnClickListener(new ViewClickListener(this, 1));
        findViewById(R.id.se_reset).setOnClickListener(new SuitEraseClickListener3(this, 0));
        lockButton.setOnClickListener(new ClickDispatcher2(this, 1));
        previewToggleIcon.setOnClickListener(new SuitEraseToggleClickListener(this));
        doneButton.setOnClickListener(new SuitEraseClickListener(this, 1));
        findViewById(R.id.se_erase).setOnClickListener(new SuitEraseClickHandler(this, 0));
        findViewById(R.id.se_repair).setOnClickListener(new BackClickListener2(this, 1));
        findViewById(R.id.se_auto).setOnClickListener(new SuitEraseClickListener2(this, 1));
        toggleButton.setOnClickListener(new ActionClickListener2(this, 1));
        findViewById(R.id.se_white).setOnClickListener(new SuitEraseActionListener(this, 0));
        findViewById(R.id.se_black).setOnClickListener(new SuitEraseClickListener2(this, 0));
        findViewById(R.id.se_pattern).setOnClickListener(new SuitEraseClickListener(this, 0));
        findViewById(R.id.se_default).setOnClickListener(new SuitEraseActionListener(this, 1));
        // The sliders are reset before the erase button is clicked in code. The erase tool
        // therefore opens with size 40, offset 0 and threshold 30.
        resetEraser();
        // performClick runs the erase button's listener at once, as a tap would, so a tool is
        // already chosen when the screen first shows.
        findViewById(R.id.se_erase).performClick();
    }

    @Override
    int tool() {
        // The editor base reads the active tool from currentMode: 0, 2, 4 or 7, as described on
        // the field.
        return currentMode;
    }

    /** Draws the photo again from its strokes. */
    public void refreshPreview(boolean repair) {
        // Both values of repair lead to the same inherited replay call.
        replay();
    }

    /**
     * Marks the chosen tool and shows the bars it uses: size and offset to erase and repair, the level
     * to auto. 8 and 9 (preview and lock) leave the marks as they are.
     */
    public void selectTool(int tool) {
        // Tools 8 and 9 return here. For 0 to 7, each mark is visible only for its own tool. Tool
        // 0 hides all three marks and leaves the bars alone. For tool 7: the auto mark shows, the
        // slider container shows, the brush rows go GONE and the threshold row becomes VISIBLE.
        if (tool > 7) return;
        eraseHighlight.setVisibility(tool == 4 ? View.VISIBLE : View.INVISIBLE);
        restoreHighlight.setVisibility(tool == 2 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.se_auto_mark).setVisibility(tool == 7 ? View.VISIBLE : View.INVISIBLE);
        if (tool == 2 || tool == 4 || tool == 7) {
            topToolbar.setVisibility(View.VISIBLE);
            repairLayout.setVisibility(tool == 7 ? View.GONE : View.VISIBLE);
            seekLayout.setVisibility(tool == 7 ? View.VISIBLE : View.GONE);
        }
    }

    public void setProcessing(boolean processing) {
        processingState = processing ? 1 : 0;
    }

    /** Brush size and offset back to where they start. */
    public void resetEraser() {
        // The threshold bar also goes back to 30, the same value TouchImageView starts its
        // threshold at.
        sizeBar.setProgress(40);
        offsetBar.setProgress(0);
        thresholdBar.setProgress(30);
    }

    public void resetControls() {
        refreshPreview(false);
        // Hides the brush marker after the photo has been redrawn.
        brushView.visible = false;
    }

    public void commitChanges() {
        // Only clears the flag. Nothing is written or saved here.
        hasChanges = false;
    }

    /** Keeps the edited photo as the saved one, off the main thread. */
    public class ProcessTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // Runs on a worker thread. The new bitmap is immutable, so strokes drawn on baseBitmap
            // later do not change the saved result.
            return baseBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread. savedBitmap is set before processing is cleared, so code
            // that watches processingState sees the bitmap already in place.
            savedBitmap = bitmap;
            setProcessing(false);
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press. super.onBackPressed is not called, so the
        // screen stays open until a dialog button acts.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the exit layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit);
        ((TextView) dialog.findViewById(R.id.textView)).setText("SAVE THIS IMAGE?");
        dialog.findViewById(R.id.button).setOnClickListener(new SaveImageClickListener(dialog, this));
        dialog.findViewById(R.id.button1).setOnClickListener(new DismissAndFinishListener(dialog, this));
        dialog.findViewById(R.id.button2).setOnClickListener(new CancelDialogListener(dialog));
        dialog.show();
    }
}
