/*
 * Runs the sticker cut-out screen: onCreate binds the toolbar, buttons and seek bars, then waits
 * about 1000 ms before showing a tiled backdrop and starting BitmapPrepareTask on a worker thread
 * behind a non-cancelable progress dialog. After that, onClick turns each toolbar tap into a call
 * on editorView: it sets a numeric mode, enables or disables the view's tool, and moves touch
 * handling between the view and an ImageTouchListener on mainLayout. selectTool, and the
 * background branch in onClick, highlight only the tapped tile and show only that tool's option
 * panel. On save, the view's final bitmap is resized to outputWidth by outputHeight, combined with
 * sourceBitmap through BitmapUtils.maskBitmap, and handed back through a static field picked by
 * the openFrom extra. The static fields outlive each instance, so onDestroy recycles cachedBitmap
 * and removes the import if it has not run yet.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Color;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.ArtActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.Motion;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.clicks.StickerOffsetSeekListener;
import app.clicks.OffsetSeekBarListener;
import app.clicks.BitmapUtils;
import app.clicks.StickerDismissListener;
import app.clicks.BitmapPrepareTask;
import app.clicks.StickerScaleSeekListener;
import app.clicks.RadiusSeekListener;
import app.clicks.ThresholdSeekBarListener;
import app.clicks.AppState;

import shared.SharedBitmapHolder;

public class StickerEraseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Copied from the "openFrom" intent extra in onCreate. On save it is compared ignoring case to
     * pick which caller's static field receives the result. A null or unmatched value delivers
     * nothing and leaves the screen open.
     */
    public String openFrom;

    /**
     * Every onClick branch except back dereferences this. While it is null, onClick shows the
     * import warning instead, and onDestroy reads its loadingDialog.
     */
    public EraserCanvasView editorView;


    /**
     * Static, so it outlives this activity. onDestroy recycles it and sets it to null, so any
     * other holder of the old reference is left with a recycled bitmap that can no longer be
     * drawn.
     */
    public static Bitmap   cachedBitmap;
    public static BitmapShader brushShader;
    /**
     * Static holder for the saved cut-out. Each step of the save chain reassigns it, and its final
     * value is the one handed to the caller.
     */
    public static Bitmap resultBitmap;

    public RelativeLayout mainLayout, insideCutLayout, outsideCutLayout, backgroundLayout,autoLayout, eraserLayout,zoomLayout,extractLayout,restoreLayout, seekBarLayout;
    /**
     * busy is reset to false each time the delayed import runs.
     */
    public boolean firstLoad = true, busy = false;
    public ImageView  redoButton, undoButton,  backgroundCover;
    /**
     * Target size of the saved cut-out. The save path forces the result to exactly outputWidth by
     * outputHeight before masking, so both must be positive.
     */
    public static int outputWidth;
    public static int outputHeight;

    /**
     * Size of the drawing area: the full screen width, and the screen height minus 120 dp. Every
     * tiled background bitmap is built at this size.
     */
    public int canvasWidth, canvasHeight;
    public LinearLayout backButton, saveButton,eraserPanel, autoPanel,lassoLayout;
    public ImageView previewImage;
    public TextView brushSizeText, brushOffsetText,offsetText,extractOffsetText;


    public SeekBar sizeBar, offsetBar,brushOffsetBar,extractOffsetBar, thresholdBar;

    /**
     * Position in the six-step background cycle, from 1 to 6. The value names the next tile to
     * show, so index 1 shows tbg1 on the next tap. It is static, but onCreate resets it to 1.
     */
    public static int backgroundIndex = 1;


    /**
     * Passed as the first argument of BitmapUtils.maskBitmap on save, together with the resized
     * cut from the view.
     */
    public Bitmap  sourceBitmap;

    /**
     * Kept in a field so onDestroy can remove it from mainLayout's queue if the activity is
     * destroyed within the 1000 ms delay.
     */
    private Runnable importRunnable;



    /**
     * Highlights the tile whose id is passed (colour mcolor1), resets the other five tiles to
     * mcolor, and shows the option panel that tool uses. An id that matches no branch changes
     * nothing. It never sets editorView's mode, so onClick pairs each call with setMODE.
     */
    @SuppressLint("WrongConstant")
    public final void selectTool(int id) {
        if (id == R.id.relativeLayoutEraser) {
            // Each branch repaints all six tiles, so the background tile also loses its highlight
            // when a tool is picked.
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor1));

            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            // The bar's progress is the view offset shifted up by 150, so progress 0 stands for
            // offset -150. For example, offset 0 gives progress 150 and offset -40 gives 110.
            // setProgress also notifies the bar's change listener (with fromUser false) when the
            // value changes.
            brushOffsetBar.setProgress(editorView.getOffset() + 150);
            eraserPanel.setVisibility(View.VISIBLE);
            autoPanel.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        // The auto tool uses offsetBar inside autoPanel, so the eraser panel and the lasso panel
        // are hidden.
        if (id == R.id.relativeLayoutAuto) {
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor1));

            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));

            // Same offset + 150 mapping as the eraser branch, but applied to the auto tool's own
            // bar.
            offsetBar.setProgress(editorView.getOffset() + 150);
            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.VISIBLE);
            lassoLayout.setVisibility(View.GONE);
        }

        // The extract tool shows lassoLayout and syncs extractOffsetBar with the same offset + 150
        // mapping.
        if (id == R.id.relativeLayoutExtract) {
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor1));

            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));

            extractOffsetBar.setProgress(editorView.getOffset() + 150);
            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.VISIBLE);
        }

        // Restore reuses eraserPanel and brushOffsetBar exactly as the eraser does; only the
        // highlighted tile differs.
        if (id == R.id.relativeLayoutRestore) {
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor1));

            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            brushOffsetBar.setProgress(editorView.getOffset() + 150);
            eraserPanel.setVisibility(View.VISIBLE);
            autoPanel.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }

        // Zoom hides all three option panels and syncs no seek bar, since no brush offset applies
        // in this mode.
        if (id == R.id.relativeLayoutZoom) {
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor1));

            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Does not call super, so Back never closes the screen by itself. It opens a title-less
     * confirmation dialog built from R.layout.exit1: the first button finishes the activity, and
     * the second only cancels the dialog.
     */
    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit1); // Custom Alert Dialog Layout!

        TextView alertTitle = dialog.findViewById(R.id.textView);

        alertTitle.setText("Do you want to exit this page?");
        alertTitle.setGravity(Gravity.CENTER);
        // The transparent window background lets only the custom layout's own drawing show around
        // its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView yesbt = (TextView) dialog.findViewById(R.id.button);
        TextView nobt = (TextView) dialog.findViewById(R.id.button1);
        yesbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int interAdFlag = AppState.imageQuality;
                    finish();

            }
        });

        // Cancelling leaves the activity and the editor state untouched.
        nobt.setOnClickListener(new CancelDialogListener(dialog));
        dialog.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Before the editor view exists, every button except back only shows the import warning.
        // This keeps the branches below from dereferencing a null editorView.
        if (editorView == null && v.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.imageViewUndo:
                // Undo and redo share one pattern. A non-cancelable spinner is shown, and a worker
                // thread posts the edit to the UI thread, then sleeps 500 ms before dismissing.
                // The spinner therefore stays up for about half a second, however long the edit
                // takes.
                final ProgressDialog undo = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                undo.setCancelable(false);
                new Thread(new Runnable() {
                    public final void run() {
                        try {
                            StickerEraseActivity.this.runOnUiThread(new Runnable() {
                                public final void run() {
                                    // The edit itself runs on the UI thread, where the view lives;
                                    // the worker thread only times the spinner.
                                    editorView.undo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after the sleep, or after a caught exception such as an
                        // interrupted sleep, so the spinner is dismissed either way.
                        undo.dismiss();
                    }
                }).start();
                return;
            case R.id.imageViewRedo:
                final ProgressDialog redo = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                redo.setCancelable(false);
                new Thread(new Runnable() {
                    public final void run() {
                        try {
                            StickerEraseActivity.this.runOnUiThread(new Runnable() {
                                public final void run() {
                                    editorView.redo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        redo.dismiss();
                    }
                }).start();
                return;
            case R.id.inside_cut_lay:
                // true selects the inside cut and false the outside cut. Clearing both buttons'
                // animations stops any animation running on either one, whichever was tapped.
                editorView.setInsideCut(true);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                return;

            case R.id.outside_cut_lay:
                editorView.setInsideCut(false);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                return;


            // The background tile is highlighted here rather than through selectTool, and it
            // changes neither the editor's mode nor the panels. Each tap advances backgroundIndex
            // around the cycle 1→2→…→6→1 and shows the tile for the old index. From 1 it shows
            // tbg1; from 6 it wraps back to 1 and shows tbg.
            case R.id.relativeLayoutBackground:
                findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor1));
                findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources().getColor(R.color.mcolor));
                findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources().getColor(R.color.mcolor));
                findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources().getColor(R.color.mcolor));
                findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
                findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources().getColor(R.color.mcolor));
                if (backgroundIndex == 1) {
                    backgroundIndex = 2;
                    // Clearing the image first drops the view's reference to the previous tiled
                    // bitmap before the next one is built.
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg1, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg1);
                } else if (backgroundIndex == 2) {
                    backgroundIndex = 3;
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg2, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg2);
                } else if (backgroundIndex == 3) {
                    backgroundIndex = 4;
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg3, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg3);
                } else if (backgroundIndex == 4) {
                    backgroundIndex = 5;
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg4, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg4);
                } else if (backgroundIndex == 5) {
                    backgroundIndex = 6;
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg5, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg5);
                } else if (backgroundIndex == 6) {
                    // The wrap-around: index 6 goes back to 1 and shows tbg, the one tile not used
                    // by the steps above.
                    backgroundIndex = 1;
                    backgroundCover.setImageBitmap(null);
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(this, R.drawable.tbg);
                }
                return;



            case R.id.btn_back:
                onBackPressed();
                return;
            // Each drawing tool follows the same steps: highlight and panel through selectTool,
            // enable the view's tool, remove any pan/zoom touch listener from mainLayout, set the
            // mode number (eraser 1, auto 2, extract 3, restore 4), then redraw.
            case R.id.relativeLayoutEraser:
                selectTool(R.id.relativeLayoutEraser);
                editorView.setToolActive(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(1);
                editorView.invalidate();
                return;
            case R.id.relativeLayoutAuto:
                selectTool(R.id.relativeLayoutAuto);
                editorView.setToolActive(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(2);
                editorView.invalidate();
                return;
            case R.id.relativeLayoutExtract:
                selectTool(R.id.relativeLayoutExtract);
                editorView.setToolActive(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(3);
                editorView.invalidate();
                return;
            case R.id.relativeLayoutRestore:
                selectTool(R.id.relativeLayoutRestore);
                editorView.setToolActive(true);
                mainLayout.setOnTouchListener(null);
                editorView.setMODE(4);
                editorView.invalidate();
                return;
            case R.id.relativeLayoutZoom:
                // Zoom is the inverse of the drawing tools: the view's tool is disabled,
                // ImageTouchListener handles touches on mainLayout, and the mode becomes 0.
                editorView.setToolActive(false);
                mainLayout.setOnTouchListener(new ImageTouchListener());
                selectTool(R.id.relativeLayoutZoom);
                editorView.setMODE(0);
                editorView.invalidate();
                return;

            case R.id.save_image_btn:

                // A null final bitmap closes the screen without calling setResult, so the caller
                // receives the default cancelled result.
                resultBitmap =  editorView.getFinalBitmap();
                if (resultBitmap == null) {
                    finish();
                } else {
                    try {

                        // The view's bitmap is fitted into a frame 42 dp larger on every side, the
                        // border is cropped off, and the rest is forced to exactly
                        // outputWidth×outputHeight. For example, if dpToPx returns 126 and the
                        // output is 1000×800, the fit targets 1252×1052 and the crop starts at
                        // (126,126) with size 1000×800. The crop needs each fitted side to exceed
                        // twice the border.
                        int border = BitmapUtils.dpToPx(this, 42);
                        resultBitmap = BitmapUtils.scaleToFit(resultBitmap,outputWidth + (border + border), outputHeight + (border + border));
                        resultBitmap = Bitmap.createBitmap(resultBitmap, border, border, resultBitmap.getWidth() - (border + border), resultBitmap.getHeight() - (border + border));
                        // This rescale makes the size exact even when scaleToFit returned a size
                        // other than the requested frame.
                        resultBitmap = Bitmap.createScaledBitmap(resultBitmap, outputWidth,outputHeight, true);
                        // The masked combination of sourceBitmap and the resized cut becomes the
                        // result that is delivered.
                        resultBitmap = BitmapUtils.maskBitmap(this.sourceBitmap, resultBitmap);


                        if(openFrom!=null) {
                            // Each recognised caller gets the bitmap through its own static
                            // sharedBitmap field, plus RESULT_OK with no Intent. The image itself
                            // never travels in the result.
                            if (openFrom.equalsIgnoreCase("openFromNeon")) {
                                NeonActivity.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();
                            }else if (openFrom.equalsIgnoreCase("openFromDrip")) {
                                DripActivity.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();
                            }else if (openFrom.equalsIgnoreCase("openFromWing")) {
                                WingActivity.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();

                            }else if (openFrom.equalsIgnoreCase("openFromBG")) {
                                BgChangeActivity.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();

                            }else if (openFrom.equalsIgnoreCase("openFromMotion")) {
                                Motion.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();

                            }else if (openFrom.equalsIgnoreCase("openFromART")) {
                                ArtActivity.sharedBitmap = resultBitmap;
                                setResult(RESULT_OK);
                                finish();

                            }else if (openFrom.equalsIgnoreCase("openFromEdit")) {
                                // The editor route instead stores the bitmap in SharedBitmapHolder
                                // and returns an Intent whose MESSAGE extra is "done", along with
                                // RESULT_OK.
                                if (resultBitmap != null) {
                                    SharedBitmapHolder.bitmap = resultBitmap;
                                    }
                                Intent a1 = new Intent(StickerEraseActivity.this, PhotoEditorActivity.class);
                                a1.putExtra("MESSAGE", "done");
                                setResult(RESULT_OK, a1);
                                finish();
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }



    /**
     * Binds every view and listener synchronously, then defers the image import by 1000 ms through
     * importRunnable, posted on mainLayout.
     */
    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);

        setContentView(R.layout.activity_eraser);
        // Null when the extra is absent; in that case save delivers nothing.
        openFrom       = getIntent().getStringExtra("openFrom");

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);
        // The tool tiles are bound here; selectTool looks them up again by id on each call.
        seekBarLayout = (RelativeLayout) findViewById(R.id.relativeLayoutSeekBar);
        autoLayout = (RelativeLayout) findViewById(R.id.relativeLayoutAuto);
        eraserLayout = (RelativeLayout) findViewById(R.id.relativeLayoutEraser);
        restoreLayout = (RelativeLayout) findViewById(R.id.relativeLayoutRestore);
        extractLayout = (RelativeLayout) findViewById(R.id.relativeLayoutExtract);
        zoomLayout = (RelativeLayout) findViewById(R.id.relativeLayoutZoom);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        autoPanel = (LinearLayout) findViewById(R.id.linearLayoutAuto);
        eraserPanel = (LinearLayout) findViewById(R.id.linearLayoutEraser);
        lassoLayout =  (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = findViewById(R.id.outside_cut_lay);
        undoButton = (ImageView) findViewById(R.id.imageViewUndo);
        redoButton = (ImageView) findViewById(R.id.imageViewRedo);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        saveButton = (LinearLayout) findViewById(R.id.save_image_btn);
        backgroundLayout = (RelativeLayout) findViewById(R.id.relativeLayoutBackground);
        backgroundCover = (ImageView) findViewById(R.id.imageViewBackgroundCover);
        brushSizeText = (TextView) findViewById(R.id.textViewBrushSize);
        brushOffsetText = (TextView) findViewById(R.id.textViewBrushOffset);
         offsetText = (TextView) findViewById(R.id.textViewOffset);
       extractOffsetText = (TextView) findViewById(R.id.textViewExtractOffset);
        // This activity is the single click listener for every button; onClick dispatches on the
        // view id.
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        eraserLayout.setOnClickListener(this);
        autoLayout.setOnClickListener(this);
        extractLayout.setOnClickListener(this);
        zoomLayout.setOnClickListener(this);
        restoreLayout.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        brushOffsetBar = (SeekBar) findViewById(R.id.seekBarBrushOffset);
        offsetBar = (SeekBar) findViewById(R.id.seekBarOffset);
        extractOffsetBar = (SeekBar) findViewById(R.id.seekBarExtractOffset);
        // Each seek-bar listener receives this activity. brushOffsetBar serves the eraser and
        // restore tools, offsetBar the auto tool, and extractOffsetBar the extract tool, matching
        // the panels selectTool shows.
        brushOffsetBar.setOnSeekBarChangeListener(new StickerOffsetSeekListener(this));
        offsetBar.setOnSeekBarChangeListener(new StickerScaleSeekListener(this));
        extractOffsetBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));

        sizeBar = (SeekBar) findViewById(R.id.seekBarSize);
        // Brush size and threshold bars get their own listeners, also built with this activity.
        sizeBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));

        thresholdBar = (SeekBar) findViewById(R.id.seekBarThreshold);
        thresholdBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));
        this.firstLoad = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int extraHeight = 120;

        // For example, on a 1080×2340 display where dpToPx(120) returns 360, the canvas is
        // 1080×1980.
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        this.canvasWidth = width;
        this.canvasHeight = height - BitmapUtils.dpToPx(this, extraHeight);

        // Resets the static cycle so that on every new screen the first background tap shows tbg1.
        backgroundIndex = 1;
        importRunnable = new Runnable() {
            public final void run() {
                if (firstLoad) {
                    // Both branches draw tiled tbg2 as the initial backdrop, sized to the canvas,
                    // so backgroundIndex 1 and the visible tile do not match until the first tap.
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(StickerEraseActivity.this, R.drawable.tbg2, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(StickerEraseActivity.this, R.drawable.tbg2);
                    Bitmap bitmap = resultBitmap;
                } else {
                    backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(StickerEraseActivity.this, R.drawable.tbg2, canvasWidth, canvasHeight));
                    BitmapUtils.makeCircleThumbnail(StickerEraseActivity.this, R.drawable.tbg2);
                    Bitmap bitmap = resultBitmap;
                }
                busy = false;
                // The non-cancelable spinner stays up while BitmapPrepareTask runs on a worker
                // thread that is given a reference to it. StickerDismissListener is attached as
                // the dismiss listener so work can continue once the spinner closes.
                final ProgressDialog progressDialog = ProgressDialog.show(StickerEraseActivity.this, "", getResources().getString(R.string.importing_image), true);
                progressDialog.setCancelable(false);
                new Thread(new BitmapPrepareTask(StickerEraseActivity.this, progressDialog)).start();
                progressDialog.setOnDismissListener(new StickerDismissListener(StickerEraseActivity.this));

            }
        };
        // Runs on the UI thread about 1000 ms after onCreate. If the activity is destroyed first,
        // onDestroy removes this callback.
        mainLayout.postDelayed(importRunnable, 1000);


    }



    @Override
    public final void onDestroy() {
        // Drops the import if it has not run yet, so no spinner or worker thread starts for a
        // destroyed activity.
        if (mainLayout != null && importRunnable != null) {
            mainLayout.removeCallbacks(importRunnable);
        }
        // cachedBitmap is static, so it is freed and cleared here rather than left for the next
        // instance.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // The loading dialog is dismissed only when the activity is not finishing. If
            // editorView is still null, the resulting NullPointerException is caught and printed,
            // so super.onDestroy still runs.
            if (!isFinishing() && editorView.loadingDialog != null && editorView.loadingDialog.isShowing()) {
                editorView.loadingDialog.dismiss();
            }
        } catch (NullPointerException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        super.onDestroy();
    }


}
