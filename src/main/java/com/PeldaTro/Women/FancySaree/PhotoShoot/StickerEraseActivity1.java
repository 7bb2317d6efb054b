/*
 * Runs a full-screen sticker erase screen: onCreate binds the views, sends every tool button to
 * one onClick dispatcher and gives each seek bar its own listener class that receives this
 * activity. One second later it loads a background cover image and starts ImportImageTask on a
 * worker thread under a non-cancelable progress dialog. ImportDismissListener takes over when that
 * dialog is dismissed. onClick treats a null editorView as no image loaded and allows only the
 * back button. Saving crops and scales the editor's bitmap, merges it with sourceBitmap, publishes
 * it through AppState.processedBitmap and opens PhotoEditorActivity. The static fields are shared
 * by every instance of the screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.d1_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.o_2;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;
import common.BaseActivity;
import common.BrushOffsetSeekListener;
import common.BrushSizeSeekListener;
import common.ImageUtils;
import common.ImportDismissListener;
import common.ImportImageTask;
import common.OffsetSeekListener;
import app.clicks.SeekOffsetListener;
import common.ThresholdSeekListener;

public class StickerEraseActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * Image drawn behind the editor; the background button replaces its bitmap in a six-step
     * cycle.
     */
    public ImageView backgroundCoverView;
    public ImageView secondaryImageView;
    public RelativeLayout seekBarLayout, autoToolLayout, eraserToolLayout, restoreToolLayout, extractToolLayout;
    public RelativeLayout zoomToolLayout, backgroundLayout, insideCutLayout, outsideCutLayout, mainLayout;
    public LinearLayout autoOptionsLayout, eraserOptionsLayout, lassoCutLayout, backButton, saveImageButton;
    public ImageView undoImageView, redoImageView;
    public SeekBar brushOffsetSeekBar, offsetSeekBar, extractOffsetSeekBar;
    public TextView brushOffsetText, offsetText, extractOffsetText, brushSizeText;
    /**
     * onCreate clears isFirstLoad before it posts the delayed loader, and both branches of that
     * loader load the same tbg2 background.
     */
    public boolean isFirstLoad = true, isImporting = false;
    /**
     * Passed as the first bitmap to ImageUtils.mergeBitmaps when saving, so it must be set before
     * the save button is pressed.
     */
    public Bitmap sourceBitmap;
    /**
     * Screen height minus 120 dp, used as the height bound for background bitmaps; for example, if
     * dpToPx(120) gives 360 on a 1920-pixel screen, the bound is 1560.
     */
    public int maxImageHeight;
    /**
     * Holds each intermediate step of the save pipeline in turn and ends as the merged result; it
     * is static, so it outlives this activity instance.
     */
    public static Bitmap resultBitmap;
    /**
     * backgroundIndex cycles 1 to 6 through the background drawables; targetWidth and targetHeight
     * give the final size of the saved sticker.
     */
    public static int backgroundIndex = 1, targetHeight, targetWidth;
    /**
     * Null until an image has been loaded; onClick and onDestroy both guard against the null case.
     */
    public EraserCanvasView editorView;
    public int screenWidth;
    /**
     * Static bitmap that onDestroy recycles and clears, so a later instance never sees a recycled
     * bitmap.
     */
    public static Bitmap cachedBitmap;
    public SeekBar brushSizeSeekBar;
    public SeekBar thresholdSeekBar;

    // Highlights the chosen tool button, resets the other tool buttons and shows the matching options panel.
    @SuppressLint("WrongConstant")
    public final void selectTool(int id) {
        // Each tool branch starts the chain from its own button with mcolor2 and passes the other
        // five button ids with mcolor1.
        if (id == R.id.relativeLayoutEraser) {
            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                            d1_2.d(this, R.color.mcolor2, findViewById(R.id.relativeLayoutEraser),
                                                    R.id.relativeLayoutAuto), R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore), R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
            // Progress is the editor offset shifted by 150, so an offset of -30 shows as 120 and
            // an offset of 0 shows as 150.
            brushOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            // The eraser and restore tools share the eraser options panel; auto and extract each
            // show their own panel.
            eraserOptionsLayout.setVisibility(View.VISIBLE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
        }

        if (id == R.id.relativeLayoutAuto) {
            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                            d1_2.d(this, R.color.mcolor2, findViewById(R.id.relativeLayoutAuto),
                                                    R.id.relativeLayoutEraser), R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore), R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
            // The auto tool shows the same shared offset on its own seek bar, with the same +150
            // shift.
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.VISIBLE);
            lassoCutLayout.setVisibility(View.GONE);
        }

        if (id == R.id.relativeLayoutExtract) {
            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                            d1_2.d(this, R.color.mcolor2, findViewById(R.id.relativeLayoutExtract),
                                                    R.id.relativeLayoutEraser), R.id.relativeLayoutAuto),
                                    R.id.relativeLayoutRestore), R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
            // The extract tool uses its own offset seek bar and shows the lasso cut panel, where
            // the inside and outside choices live.
            extractOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.VISIBLE);
        }

        // Restore mirrors the eraser branch: same options panel and same brush offset seek bar.
        if (id == R.id.relativeLayoutRestore) {
            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                            d1_2.d(this, R.color.mcolor2, findViewById(R.id.relativeLayoutRestore),
                                                    R.id.relativeLayoutEraser), R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutAuto), R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
            brushOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptionsLayout.setVisibility(View.VISIBLE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
        }

        // Zoom hides all three option panels and leaves every seek bar unchanged.
        if (id == R.id.relativeLayoutZoom) {
            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                            d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                            d1_2.d(this, R.color.mcolor2, findViewById(R.id.relativeLayoutZoom),
                                                    R.id.relativeLayoutEraser), R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore), R.id.relativeLayoutAuto),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
            eraserOptionsLayout.setVisibility(View.GONE);
            autoOptionsLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation instead of leaving at once; only the dialog's exit button finishes the
     * activity.
     */
    @Override
    public final void onBackPressed() {
        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit1);
        View exitButton = (TextView) o_2.c(0, m_2.a((TextView) exitDialog.findViewById(R.id.textView),
                "Do you want to exit this page?", 17, exitDialog), exitDialog, R.id.button);
        // Lookup via findViewById; the exit button above is the view with id button, and the
        // dialog closes without leaving the screen.
        View cancelButton = (TextView) exitDialog.findViewById(R.id.button1);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = AppState.sessionId;
                finish();
            }
        });
        // CancelDialogListener receives the dialog so that it can close it.
        cancelButton.setOnClickListener(new CancelDialogListener(exitDialog));
        exitDialog.show();
    }

    /**
     * Single click handler for every button wired in onCreate; each case returns as soon as it has
     * handled its button.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Back works at any time; every other button needs a non-null editorView, otherwise a
        // short toast shows the import warning and nothing else happens.
        if (editorView != null || v.getId() == R.id.btn_back) {
            switch (v.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    return;

                case R.id.imageViewRedo:
                    // The dialog is non-cancelable, so the user cannot start another action while
                    // redo runs.
                    ProgressDialog progressDialog = ProgressDialog.show(this, "",
                            getString(R.string.redoing) + "...", true);
                    progressDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // runOnUiThread queues redo on the main thread because the view
                                // must be changed there. The worker then sleeps 500 ms, which
                                // keeps the dialog up for about that long before it is dismissed.
                                StickerEraseActivity1.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        editorView.redo();
                                    }
                                });
                                Thread.sleep(500L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                    return;

                // Same flow as redo: a non-cancelable dialog, undo queued on the main thread, then
                // a 500 ms wait before dismissal.
                case R.id.imageViewUndo:
                    ProgressDialog progressDialog2 = ProgressDialog.show(this, "",
                            getString(R.string.undoing) + "...", true);
                    progressDialog2.setCancelable(false);
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                StickerEraseActivity1.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        editorView.undo();
                                    }
                                });
                                Thread.sleep(500L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog2.dismiss();
                        }
                    }).start();
                    return;

                // Inside and outside cut set the opposite values of the same editor flag and stop
                // any animation running on both choices.
                case R.id.inside_cut_lay:
                    editorView.setInsideCut(true);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    return;

                case R.id.outside_cut_lay:
                    editorView.setInsideCut(false);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    return;

                // Each drawing tool enables drawing, removes the main layout's touch listener so
                // that touches reach the editor, then sets its mode: eraser 1, auto 2, extract 3,
                // restore 4. Zoom uses 0.
                case R.id.relativeLayoutAuto:
                    selectTool(R.id.relativeLayoutAuto);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(2);
                    editorView.invalidate();
                    return;

                // Cycles the background cover. Index 1 shows tbg1 and moves to 2, and so on, until
                // index 6 shows tbg and wraps to 1. Because onCreate resets the index to 1 and
                // first shows tbg2, the first press shows tbg1. Any other index leaves the cover
                // unchanged.
                case R.id.relativeLayoutBackground:
                    d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                    d1_2.d(this, R.color.mcolor1, d1_2.d(this, R.color.mcolor1,
                                                    d1_2.d(this, R.color.mcolor1, findViewById(R.id.relativeLayoutBackground),
                                                            R.id.relativeLayoutAuto), R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutExtract), R.id.relativeLayoutRestore),
                            R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor1));
                    if (backgroundIndex == 1) {
                        backgroundIndex = 2;
                        // The view's old bitmap is cleared before the next drawable is decoded at
                        // screenWidth by maxImageHeight.
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg1, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg1);
                        return;
                    } else if (backgroundIndex == 2) {
                        backgroundIndex = 3;
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg2, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg2);
                        return;
                    } else if (backgroundIndex == 3) {
                        backgroundIndex = 4;
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg3, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg3);
                        return;
                    } else if (backgroundIndex == 4) {
                        backgroundIndex = 5;
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg4, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg4);
                        return;
                    } else if (backgroundIndex == 5) {
                        backgroundIndex = 6;
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg5, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg5);
                        return;
                    } else if (backgroundIndex == 6) {
                        backgroundIndex = 1;
                        backgroundCoverView.setImageBitmap(null);
                        backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(this,
                                R.drawable.tbg, screenWidth, maxImageHeight));
                        ImageUtils.releaseBitmap(this, R.drawable.tbg);
                        return;
                    } else {
                        return;
                    }

                // Eraser mode 1; like the other drawing tools, it redraws the editor so the new
                // mode takes effect at once.
                case R.id.relativeLayoutEraser:
                    selectTool(R.id.relativeLayoutEraser);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(1);
                    editorView.invalidate();
                    return;

                case R.id.relativeLayoutExtract:
                    selectTool(R.id.relativeLayoutExtract);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(3);
                    editorView.invalidate();
                    return;

                case R.id.relativeLayoutRestore:
                    selectTool(R.id.relativeLayoutRestore);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(4);
                    editorView.invalidate();
                    return;

                // Zoom is the one tool that turns drawing off and installs ImageTouchListener on
                // the main layout to take over touches; mode 0.
                case R.id.relativeLayoutZoom:
                    editorView.setDrawingEnabled(false);
                    mainLayout.setOnTouchListener(new ImageTouchListener());
                    selectTool(R.id.relativeLayoutZoom);
                    editorView.setMODE(0);
                    editorView.invalidate();
                    return;

                // Turns the editor's bitmap into the final sticker; the editor gives no bitmap
                // when there is nothing to save.
                case R.id.save_image_btn:
                    resultBitmap = editorView.getFinalBitmap();
                    // With no bitmap to save, the screen closes without opening the photo editor.
                    if (resultBitmap == null) {
                        finish();
                        return;
                    }
                    try {
                        // Example: if selBias is 126 and the target is 600x800, the bitmap is
                        // resized to 852x1052, then 126 px are cut from each edge to give 600x800,
                        // and the final scaling forces exactly 600x800.
                        int selBias = ImageUtils.dpToPx(this, 42.0f);
                        int biasW = selBias * 2;
                        resultBitmap = ImageUtils.resizeBitmap(resultBitmap,
                                targetWidth + biasW, targetHeight + biasW);
                        int biasW2 = selBias * 2;
                        int biasH = selBias * 2;
                        resultBitmap = Bitmap.createBitmap(resultBitmap,
                                selBias, selBias, resultBitmap.getWidth() - biasW2, resultBitmap.getHeight() - biasH);
                        resultBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight, true);
                        // The merged result is stored both in the static field and in
                        // AppState.processedBitmap before PhotoEditorActivity starts and this
                        // screen finishes.
                        AppState.processedBitmap = resultBitmap = ImageUtils.mergeBitmaps(sourceBitmap, resultBitmap);
                        startActivity(new Intent(getApplicationContext(), PhotoEditorActivity.class));
                        finish();
                        return;
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        return;
                    }

                default:
                    return;
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window features must be requested before setContentView, which is why these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        getIntent().getStringExtra("openFrom");
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);
        seekBarLayout = findViewById(R.id.relativeLayoutSeekBar);
        autoToolLayout = findViewById(R.id.relativeLayoutAuto);
        eraserToolLayout = findViewById(R.id.relativeLayoutEraser);
        restoreToolLayout = findViewById(R.id.relativeLayoutRestore);
        extractToolLayout = findViewById(R.id.relativeLayoutExtract);
        zoomToolLayout = findViewById(R.id.relativeLayoutZoom);
        mainLayout = findViewById(R.id.main_rel);
        autoOptionsLayout = findViewById(R.id.linearLayoutAuto);
        eraserOptionsLayout = findViewById(R.id.linearLayoutEraser);
        lassoCutLayout = findViewById(R.id.lay_lasso_cut);
        insideCutLayout = findViewById(R.id.inside_cut_lay);
        outsideCutLayout = findViewById(R.id.outside_cut_lay);
        undoImageView = findViewById(R.id.imageViewUndo);
        redoImageView = findViewById(R.id.imageViewRedo);
        backButton = findViewById(R.id.btn_back);
        saveImageButton = findViewById(R.id.save_image_btn);
        backgroundLayout = findViewById(R.id.relativeLayoutBackground);
        backgroundCoverView = findViewById(R.id.imageViewBackgroundCover);
        brushSizeText = findViewById(R.id.textViewBrushSize);
        brushOffsetText = findViewById(R.id.textViewBrushOffset);
        offsetText = findViewById(R.id.textViewOffset);
        extractOffsetText = findViewById(R.id.textViewExtractOffset);
        // All buttons share this activity as their click listener, so onClick's switch decides
        // what each one does.
        backButton.setOnClickListener(this);
        undoImageView.setOnClickListener(this);
        redoImageView.setOnClickListener(this);
        // Undo and redo start disabled; clicks on them reach onClick only once they are enabled.
        undoImageView.setEnabled(false);
        redoImageView.setEnabled(false);
        saveImageButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        eraserToolLayout.setOnClickListener(this);
        autoToolLayout.setOnClickListener(this);
        extractToolLayout.setOnClickListener(this);
        zoomToolLayout.setOnClickListener(this);
        restoreToolLayout.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);
        brushOffsetSeekBar = findViewById(R.id.seekBarBrushOffset);
        offsetSeekBar = findViewById(R.id.seekBarOffset);
        extractOffsetSeekBar = findViewById(R.id.seekBarExtractOffset);
        // Each offset seek bar gets its own listener class, and each is constructed with this
        // activity so it can reach the public fields.
        brushOffsetSeekBar.setOnSeekBarChangeListener(new BrushOffsetSeekListener(this));
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        extractOffsetSeekBar.setOnSeekBarChangeListener(new SeekOffsetListener(this));
        brushSizeSeekBar = findViewById(R.id.seekBarSize);
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        thresholdSeekBar = findViewById(R.id.seekBarThreshold);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        // Cleared before the delayed loader runs, so that loader sees false unless something sets
        // the field again during the delay.
        isFirstLoad = false;
        // The screen size bounds the background bitmaps: width as is, height reduced by 120 dp.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        maxImageHeight = screenHeight - ImageUtils.dpToPx(this, 120.0f);
        // The index is static and survives from a previous instance, so it is reset here to keep
        // the background cycle starting at tbg1.
        backgroundIndex = 1;
        // Runs one second after creation, when the layout has been set up, and loads the first
        // background before starting the import.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad) {
                    backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(StickerEraseActivity1.this,
                            R.drawable.tbg2, screenWidth, maxImageHeight));
                    ImageUtils.releaseBitmap(StickerEraseActivity1.this, R.drawable.tbg2);
                    Bitmap bitmap = resultBitmap;
                } else {
                    backgroundCoverView.setImageBitmap(ImageUtils.loadScaledBitmap(StickerEraseActivity1.this,
                            R.drawable.tbg2, screenWidth, maxImageHeight));
                    ImageUtils.releaseBitmap(StickerEraseActivity1.this, R.drawable.tbg2);
                    Bitmap bitmap = resultBitmap;
                }
                isImporting = false;
                // The non-cancelable dialog blocks the screen while ImportImageTask runs on its
                // own thread. The task receives the dialog, and ImportDismissListener runs once
                // the dialog is dismissed.
                ProgressDialog progressDialog = ProgressDialog.show(StickerEraseActivity1.this,
                        "", getResources().getString(R.string.importing_image), true);
                progressDialog.setCancelable(false);
                new Thread(new ImportImageTask(StickerEraseActivity1.this, progressDialog)).start();
                progressDialog.setOnDismissListener(new ImportDismissListener(StickerEraseActivity1.this));
            }
        }, 1000L);
    }

    /**
     * Recycles the shared static bitmap and clears it so that no later instance draws a recycled
     * bitmap.
     */
    @Override
    public final void onDestroy() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // Dismisses the editor's loading dialog only when the activity is not finishing. A
            // null editorView throws NullPointerException, which is caught and logged so that
            // super.onDestroy still runs.
            if (!isFinishing() && editorView.loadingDialog != null && editorView.loadingDialog.isShowing()) {
                editorView.loadingDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
