/*
 * Sets up the background eraser on top of StrokeEditorActivity. It keeps three copies of
 * AppState.editorBitmap, many aliased view fields and a click listener per tool. The current tool
 * id sits in mode, which tool() hands to the superclass. selectTool highlights the matching button
 * and swaps the rows of bars. The history fields share the inherited paths and redoPaths lists,
 * and the two refreshCanvas overloads delegate to clearHistory and replay. cropBitmap trims
 * transparent borders, and back asks for confirmation before leaving.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BGRemoverClickListener;
import app.clicks.BackClickListener4;
import app.clicks.BgRemoverEraseClickListener;
import app.clicks.BgRemoverToggleClickListener;
import app.clicks.CacheSnapshotClickListener;
import app.clicks.EnablePanClickListener;
import app.clicks.ModeClickListener2;
import app.clicks.ProgressExitClickListener;
import app.clicks.RepairClickListener;
import app.clicks.SaveClickListener;
import app.clicks.UndoClickListener;

/**
 * Removes the background of the composer's photo (AppState.editorBitmap): erase (4), restore (2),
 * auto by colour (7) and pan (5) tools with brush size, offset and level, undo and redo with
 * counts, reset, preview; Save hands the cropped picture to the screen AppState.frameCount names.
 */
public class BGRemoverActivity extends StrokeEditorActivity {
    /**
     * Many of these names are aliases that onCreate points at the same view, so hiding one hides
     * all of its aliases.
     */
    public View resultLayout, contentView, sourceView, editorView, actionView, brushButton, brushLayout, offsetLayout, autoLayout,
            eraseLayout, restoreLayout, lassoLayout, sizeLayout, thresholdLayout, toolsLayout, optionsPanel, sidePanel, togglePanel,
            toolPanel, toggleButton, eraserPanel, repairLayout, leftPanel, rightPanel, overlayLayout, topBar, bottomBar, toolBar,
            optionsBar;
    public TextView eraseCountText, restoreCountText;
    public BrushView drawView, drawingView;
    public TouchImageView zoomLayout, zoomView, touchImage;
    public Dialog warningDialog;

    /** sourceBitmap is the photo being edited, baseBitmap the original and maskBitmap a copy of it under the restore tint. */
    public Bitmap sourceBitmap, baseBitmap, maskBitmap, maskedBitmap;
    /** mode is the tool: 0 none, 2 restore, 4 erase, 5 pan, 7 auto; undo acts while toolMode is 0. */
    public int mode, toolMode, brushMode;
    public boolean toggleEnabled, autoEnabled, panEnabled, isDrawing, isModified, hasChanges;

    /**
     * These are the same list objects as paths and redoPaths, so a change made through either name
     * shows in both.
     */
    public final ArrayList<Path> eraseHistory = paths, restoreHistory = redoPaths;
    public final ArrayList<Integer> pathModes = new ArrayList<>(), pathSizes = new ArrayList<>(), pathOffsets = new ArrayList<>();
    public final ArrayList<Integer> redoPathModes = new ArrayList<>(), redoPathSizes = new ArrayList<>(), redoPathOffsets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_remover);
        // Edits work on copies and never touch AppState.editorBitmap. baseBitmap is immutable,
        // while the mask and source copies are mutable so they can be drawn on.
        baseBitmap = AppState.editorBitmap.copy(Bitmap.Config.ARGB_8888, false);
        maskBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        sourceBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        topBar = findViewById(R.id.bgr_top);
        undoButton = findViewById(R.id.bgr_undo);
        redoButton = findViewById(R.id.bgr_redo);
        // The chained assignment makes both names refer to the one counter view; the next line
        // does the same for redo.
        undoCountText = eraseCountText = findViewById(R.id.bgr_undo_count);
        redoCountText = restoreCountText = findViewById(R.id.bgr_redo_count);
        resultLayout = sourceView = findViewById(R.id.bgr_workspace);
        // Assignment runs right to left, so every name in this chain refers to the single photo
        // view.
        editorView = zoomLayout = zoomView = touchImage = touchImageView = findViewById(R.id.bgr_photo);
        drawView = drawingView = brushView = findViewById(R.id.bgr_brush);
        contentView = findViewById(R.id.bgr_preview);
        bottomBar = findViewById(R.id.bgr_bottom);
        togglePanel = eraserPanel = optionsBar = actionView = brushButton = findViewById(R.id.bgr_sliders);
        optionsPanel = sidePanel = toolPanel = toolsLayout = toolBar = findViewById(R.id.bgr_tools);
        eraseLayout = repairLayout = sizeLayout = findViewById(R.id.bgr_size_row);
        offsetLayout = findViewById(R.id.bgr_offset_row);
        brushLayout = thresholdLayout = autoLayout = restoreLayout = lassoLayout = leftPanel = rightPanel = overlayLayout
                = findViewById(R.id.bgr_threshold_row);
        toggleButton = findViewById(R.id.bgr_toggle);
        sizeBar = findViewById(R.id.bgr_size);
        offsetBar = findViewById(R.id.bgr_offset);
        thresholdBar = findViewById(R.id.bgr_threshold);

        bindPhoto(sourceBitmap, baseBitmap);

        findViewById(R.id.bgr_back).setOnClickListener(new BackClickListener4(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.bgr_reset).setOnClickListener(new ProgressExitClickListener(this));
        findViewById(R.id.bgr_preview_button).setOnClickListener(new CacheSnapshotClickListener(this));
        findViewById(R.id.bgr_preview_close).setOnClickListener(new BGRemoverClickListener(this));
        findViewById(R.id.bgr_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.bgr_erase).setOnClickListener(new BgRemoverEraseClickListener(this));
        findViewById(R.id.bgr_restore).setOnClickListener(new RepairClickListener(this));
        findViewById(R.id.bgr_auto).setOnClickListener(new ModeClickListener2(this));
        findViewById(R.id.bgr_zoom).setOnClickListener(new EnablePanClickListener(this));
        toggleButton.setOnClickListener(new BgRemoverToggleClickListener(this));
        // The brush size and the level are set before the erase tap, so the first tool starts with
        // them.
        sizeBar.setProgress(40);
        thresholdBar.setProgress(30);
        // Simulates a tap so the erase listener sets the starting tool the same way a user tap
        // would.
        findViewById(R.id.bgr_erase).performClick();
    }

    @Override
    int tool() {
        return mode;
    }

    /** Forgets every stroke. */
    public void refreshCanvas() {
        clearHistory();
    }

    /** Draws the photo again from its strokes. */
    public void refreshCanvas(boolean restore) {
        replay();
    }

    /** Marks the chosen tool and shows the bars it uses: size and offset to erase and restore, the level to auto. */
    public void selectTool(int tool) {
        // buttons and tools are parallel arrays: the button at i is highlighted when tool equals
        // tools[i]. For example, tool 7 highlights bgr_auto.
        int[] buttons = {R.id.bgr_erase, R.id.bgr_restore, R.id.bgr_auto, R.id.bgr_zoom};
        int[] tools = {4, 2, 7, 5};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setBackgroundColor(getResources().getColor(tool == tools[i] ? R.color.mcolor1 : R.color.mcolor));
        }
        // Pan (5) and any other value change only the highlight and leave the bar rows as they
        // were.
        if (tool == 2 || tool == 4 || tool == 7) {
            // Auto hides the size and offset rows and shows the level row, while erase and restore
            // do the reverse. Every alias of the threshold row follows that row's visibility.
            sizeLayout.setVisibility(tool == 7 ? View.GONE : View.VISIBLE);
            offsetLayout.setVisibility(tool == 7 ? View.GONE : View.VISIBLE);
            thresholdLayout.setVisibility(tool == 7 ? View.VISIBLE : View.GONE);
        }
    }

    public void stopEditing() {
        refreshCanvas(false);
        // Hides the brush outline after the redraw; BrushView draws nothing while visible is
        // false.
        brushView.visible = false;
    }

    public void resetPanels() {
        togglePanel.setVisibility(View.INVISIBLE);
        optionsPanel.setVisibility(View.VISIBLE);
        toggleEnabled = false;
        // An alpha of 0.55 marks the toggle as off.
        toggleButton.setAlpha(0.55f);
    }

    /** Shows the cut-out picture over the editor. */
    public void updateDisplay() {
        ((ImageView) findViewById(R.id.bgr_preview_image)).setImageBitmap(maskedBitmap);
        contentView.setVisibility(View.VISIBLE);
        // The workspace is made invisible, so it keeps its layout space while the preview is up.
        resultLayout.setVisibility(View.INVISIBLE);
    }

    /** Back from the preview to the editor. */
    public void showResult() {
        contentView.setVisibility(View.GONE);
    }

    /** Crops to the smallest rectangle holding every pixel that is not fully transparent. */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        // Scans every pixel once, where index i maps to column i % w and row i / w. With w 4, i 9
        // is column 1, row 2.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // The box starts empty, with the minimums at the far edge and the maximums at -1, so the
        // first pixel that is not fully transparent sets it.
        int minX = w, minY = h, maxX = -1, maxY = -1;
        for (int i = 0; i < px.length; i++) {
            if (Color.alpha(px[i]) > 0) {
                minX = Math.min(minX, i % w);
                maxX = Math.max(maxX, i % w);
                minY = Math.min(minY, i / w);
                maxY = Math.max(maxY, i / w);
            }
        }
        // maxX stays -1 only when every pixel is fully transparent, and then the method returns
        // null. Otherwise the bounds are inclusive, hence the +1: minX 2 and maxX 5 give a width
        // of 4.
        return maxX < 0 ? null : Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    @Override
    public void onBackPressed() {
        // A confirmation dialog replaces the default back action, so the activity closes only from
        // the dialog's confirm button.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit1);
        ((TextView) dialog.findViewById(R.id.textView)).setText("Do you want to exit this page?");
        // Confirm sets AppState.frameCount to 0 and then finishes.
        dialog.findViewById(R.id.button).setOnClickListener(view -> { AppState.frameCount = 0; finish(); });
        dialog.findViewById(R.id.button1).setOnClickListener(new CancelDialogListener(dialog));
        dialog.show();
    }
}
