/*
 * Runs a blur-and-erase editor: the photo in AppState.editorBitmap is shown blurred beneath the
 * static DrawingCanvasView, whose mode the buttons set to 0, 1, 2 or 4. Undo, redo and reset
 * rewind that view's history list and index, and two helpers keep the undo and redo buttons in
 * step with the index. The smooth bar re-blurs the photo, and listener classes feed the other bars
 * to the view. Import and done flatten the layout into one bitmap: import passes it to the screen
 * picked by AppState.offset, while done and the back dialog's save store it in the gallery.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.clicks.AppState;
import app.clicks.DrawingCanvasView;
import app.clicks.ScanCompletedListener;
import app.clicks.SuitBlurLayoutListener;

public class SuitBlur extends AppCompatActivity {
    public LinearLayout importButton;
    public RelativeLayout mainLayout;
    public LinearLayout eraseButton;
    public LinearLayout magicButton;
    public LinearLayout repairButton;
    public LinearLayout undoButton;
    public LinearLayout redoButton;
    public LinearLayout resetButton;
    public LinearLayout barsLayout;
    public SeekBar eraseSizeBar;
    public SeekBar smoothBar;
    public SeekBar offsetBar;
    public SeekBar autoEraseBar;
    public int scratchIndex;
    public int scratchInt;
    public int scratchCountA = 0;
    public int scratchCountB = 0;
    public ImageView blurredImage;
    public LinearLayout mainOptionsPanel;
    public LinearLayout secondaryPanel;
    /**
     * Static and read as SuitBlur.drawView by both seek-bar listener classes and by the handlers
     * here; it is not assigned in this class, and the handlers dereference it without a null
     * check, so it must be set before any control is used.
     */
    public static DrawingCanvasView drawView;
    /**
     * Holds the bitmap last written by saveImage, taken by reference from AppState.previewBitmap.
     */
    public Bitmap savedBitmap;
    /**
     * Refers to AppState.editorBitmap as it was when the screen opened; import later replaces
     * AppState.editorBitmap but leaves this field pointing at the earlier bitmap.
     */
    public Bitmap baseBitmap;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur1);
        // Asks the VM to finalize and collect before the blur copies below are allocated; all
        // three calls are only hints.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Removes the cache directory's contents and then the directory itself; any exception
            // is swallowed so the screen still opens.
            deleteRecursively(getCacheDir());
        } catch (Exception localException) {
        }
        this.importButton = (LinearLayout) findViewById(R.id.imprt);
        this.eraseButton = (LinearLayout) findViewById(R.id.erase);
        // Erase starts highlighted, and each tool handler highlights its own button and clears the
        // backgrounds of the other three, so only one shows as selected.
        this.eraseButton.setBackgroundResource(R.drawable.blurstickerslc);
        this.blurredImage = (ImageView) findViewById(R.id.imageblur);
        this.eraseButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {

                        SuitBlur.this.eraseButton.setBackgroundResource(R.drawable.blurstickerslc);
                        SuitBlur.this.magicButton.setBackgroundResource(0);
                        SuitBlur.this.repairButton.setBackgroundResource(0);
                        SuitBlur.this.importButton.setBackgroundResource(0);
                        // Without a loaded photo only the highlight moves; the canvas mode and
                        // panels stay as they were.
                        if (AppState.editorBitmap != null) {
                            SuitBlur.drawView.setOnTouchListener(null);
                            // Modes 0 and 1 are the only ones in which CircleSpaceListener applies
                            // the offset bar, so erase and repair honour it while magic's mode 2
                            // ignores it.
                            SuitBlur.drawView.setMode(0);
                            SuitBlur.this.mainOptionsPanel.setVisibility(View.VISIBLE);
                            SuitBlur.this.barsLayout.setVisibility(View.VISIBLE);
                            SuitBlur.this.secondaryPanel.setVisibility(View.GONE);
                        }
                    }
                });
        this.magicButton = (LinearLayout) findViewById(R.id.magic);
        this.magicButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {

                        SuitBlur.this.magicButton.setBackgroundResource(R.drawable.blurstickers);
                        SuitBlur.this.eraseButton.setBackgroundResource(0);
                        SuitBlur.this.repairButton.setBackgroundResource(0);
                        SuitBlur.this.importButton.setBackgroundResource(0);
                        if (AppState.editorBitmap != null) {
                            SuitBlur.drawView.setOnTouchListener(null);
                            // Mode 2 shows the secondary panel instead of the main options, and
                            // undo and redo are greyed out with the same half alpha used for every
                            // disabled button here.
                            SuitBlur.drawView.setMode(2);

                            SuitBlur.this.secondaryPanel.setVisibility(View.VISIBLE);

                            SuitBlur.this.barsLayout.setVisibility(View.VISIBLE);
                            SuitBlur.this.mainOptionsPanel.setVisibility(View.GONE);
                            SuitBlur.this.undoButton.setEnabled(false);
                            SuitBlur.this.undoButton.setAlpha(0.5f);
                            SuitBlur.this.redoButton.setEnabled(false);
                            SuitBlur.this.redoButton.setAlpha(0.5f);
                        }
                    }
                });
        this.repairButton = (LinearLayout) findViewById(R.id.repair);
        this.repairButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {

                        SuitBlur.this.repairButton.setBackgroundResource(R.drawable.blurstickers);
                        SuitBlur.this.eraseButton.setBackgroundResource(0);
                        SuitBlur.this.magicButton.setBackgroundResource(0);
                        SuitBlur.this.importButton.setBackgroundResource(0);
                        if (AppState.editorBitmap != null) {
                            SuitBlur.drawView.setOnTouchListener(null);
                            // Repair uses mode 1 with the same panel layout as erase.
                            SuitBlur.drawView.setMode(1);
                            SuitBlur.this.mainOptionsPanel.setVisibility(View.VISIBLE);
                            SuitBlur.this.barsLayout.setVisibility(View.VISIBLE);
                            SuitBlur.this.secondaryPanel.setVisibility(View.GONE);
                        }
                    }
                });
        this.mainLayout = findViewById(R.id.mainLayout);
        Context appContext = getApplicationContext();
        ProgressDialog prodiag = new ProgressDialog(appContext);
        SharedPreferences sharedpreference = appContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        this.redoButton = (LinearLayout) findViewById(R.id.redo);
        this.undoButton = (LinearLayout) findViewById(R.id.undo);
        this.resetButton = (LinearLayout) findViewById(R.id.reset);
        // Nothing can be undone or redone yet; 0.5 alpha is the disabled look, always set together
        // with setEnabled(false).
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.5f);
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.5f);
        this.eraseSizeBar = (SeekBar) findViewById(R.id.sbEraseSize);
        this.smoothBar = (SeekBar) findViewById(R.id.sb_Smooth);
        this.offsetBar = (SeekBar) findViewById(R.id.sb_Offset);
        this.autoEraseBar = (SeekBar) findViewById(R.id.sb_AutoErasePortion);
        this.barsLayout = (LinearLayout) findViewById(R.id.bars);
        this.barsLayout.setOnClickListener(
                new BarsClickListener());
        if (AppState.editorBitmap != null) {
            // An initial blur of radius 10 is shown only when a photo exists; later radii come
            // from the smooth bar.
            Bitmap bmp = blurBitmap(this, AppState.editorBitmap, 10);
            this.blurredImage.setImageBitmap(bmp);
        }
        this.redoButton.setOnClickListener(
                new View.OnClickListener() {
                    // Steps one entry forward in the view's history: the index rises, the source
                    // is mirrored if that entry was recorded with a flip, and the entry's pixels
                    // are written into the edit bitmap.
                    public void onClick(View paramAnonymousView) {
                        Log.e("TAG", "onClickRedo");
                        DrawingCanvasView canvasView = SuitBlur.drawView;
                        Log.d(canvasView.logTag, "Redo: " + canvasView.sourcePixels);
                        DrawingCanvasView.beginHistoryChange();
                        // Redo needs a later entry: with 3 entries and index 1 it moves to 2,
                        // while at index 2, the last entry, nothing changes and only the buttons
                        // are refreshed.
                        if (canvasView.historyList != null && canvasView.historyList.size() > 0 && canvasView.historyIndex < canvasView.historyList.size() - 1) {
                            canvasView.historyIndex++;
                            // the step was recorded with a horizontal flip, so mirror the source again
                            if (canvasView.flipHistory.get(canvasView.historyIndex)) {
                                Matrix matrix = new Matrix();
                                matrix.preScale(-1.0F, 1.0F);
                                Bitmap source = canvasView.sourceBitmap;
                                // preScale(-1, 1) mirrors left to right; getPixels then refreshes
                                // sourcePixels so the array matches the mirrored source, which
                                // requires the array to hold at least width times height values.
                                Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), canvasView.sourceBitmap.getHeight(), matrix, true);
                                canvasView.sourceBitmap = flipped;
                                flipped.getPixels(canvasView.sourcePixels, 0, flipped.getWidth(), 0, 0, canvasView.sourceBitmap.getWidth(), canvasView.sourceBitmap.getHeight());
                            }
                            // Each history entry is a full pixel array of bitmapWidth by
                            // bitmapHeight with bitmapWidth as stride, written over the whole edit
                            // bitmap.
                            canvasView.editBitmap.setPixels(canvasView.historyList.get(canvasView.historyIndex), 0, canvasView.bitmapWidth, 0, 0, canvasView.bitmapWidth, canvasView.bitmapHeight);
                            canvasView.invalidate();
                        }
                        // Both buttons are recomputed from the new index; for example, reaching
                        // entry 2 of 3 disables redo and enables undo.
                        updateUndoButton();
                        updateRedoButton();
                    }
                });
        this.undoButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {
                        Log.e("TAG", "onClickUndo");

                        DrawingCanvasView canvasView = SuitBlur.drawView;
                        Log.d(canvasView.logTag, "Undo: " + canvasView.sourcePixels);
                        DrawingCanvasView.beginHistoryChange();
                        // Undo needs an earlier entry: from index 2 it moves to 1, and the flip
                        // check reads entry 2, the step being taken back, not the entry being
                        // restored.
                        if (canvasView.historyList != null && canvasView.historyList.size() > 0 && canvasView.historyIndex > 0) {
                            canvasView.historyIndex--;
                            // the undone step was recorded with a horizontal flip, so mirror the source back
                            if (canvasView.flipHistory.get(canvasView.historyIndex + 1)) {
                                Matrix matrix = new Matrix();
                                matrix.preScale(-1.0F, 1.0F);
                                Bitmap source = canvasView.sourceBitmap;
                                Bitmap flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), canvasView.sourceBitmap.getHeight(), matrix, true);
                                canvasView.sourceBitmap = flipped;
                                flipped.getPixels(canvasView.sourcePixels, 0, flipped.getWidth(), 0, 0, canvasView.sourceBitmap.getWidth(), canvasView.sourceBitmap.getHeight());
                            }
                            canvasView.editBitmap.setPixels(canvasView.historyList.get(canvasView.historyIndex), 0, canvasView.bitmapWidth, 0, 0, canvasView.bitmapWidth, canvasView.bitmapHeight);
                            canvasView.invalidate();
                        }
                        // Undo is turned off here once the index reaches 0, because
                        // updateUndoButton below only ever enables it.
                        if (SuitBlur.drawView.historyList == null || SuitBlur.drawView.historyList.size() <= 0 || SuitBlur.drawView.historyIndex <= 0) {
                            Log.e("TAG", "else");
                            SuitBlur.this.undoButton.setEnabled(false);
                            SuitBlur.this.undoButton.setAlpha(0.5f);
                        } else {
                            Log.e("TAG", "if");
                            SuitBlur.this.undoButton.setEnabled(true);
                            SuitBlur.this.undoButton.setAlpha(1.0F);
                        }
                        updateUndoButton();
                        updateRedoButton();
                    }
                });
        this.resetButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {
                        Log.e("TAG", "onClickRedo");
                        // Reset reads the current entry and entry 0 without bounds checks, so the
                        // history list must be non-null and non-empty whenever a photo is loaded.
                        if (AppState.editorBitmap != null) {
                            DrawingCanvasView canvasView = SuitBlur.drawView;
                            Log.d(canvasView.logTag, "reset: " + String.valueOf(canvasView.historyList.get(canvasView.historyIndex)));
                            Log.d(canvasView.logTag, "reset: " + canvasView.historyList.size());
                            DrawingCanvasView.beginHistoryChange();
                            // Only the index is rewound to the first snapshot; the list keeps its
                            // later entries.
                            canvasView.historyIndex = 0;
                            new Matrix().preScale(-1.0F, 1.0F);
                            // editBitmap now refers to originalBitmap, which then receives entry
                            // 0's pixels, so later reads of originalBitmap see that snapshot.
                            canvasView.editBitmap = canvasView.originalBitmap;
                            canvasView.editBitmap.setPixels(canvasView.historyList.get(0), 0, canvasView.bitmapWidth, 0, 0, canvasView.bitmapWidth, canvasView.bitmapHeight);
                            canvasView.invalidate();
                            SuitBlur.this.undoButton.setEnabled(false);
                            SuitBlur.this.undoButton.setAlpha(0.5f);
                            SuitBlur.this.redoButton.setEnabled(false);
                            SuitBlur.this.redoButton.setAlpha(0.5f);
                            // The bars return to their starting values: auto-erase 5, size 30,
                            // smooth 0 and offset 0.
                            SuitBlur.this.autoEraseBar.setProgress(5);
                            SuitBlur.this.eraseSizeBar.setProgress(30);
                            // The offset is set directly because setProgress does not call the
                            // listener when the bar already sits at 30, so EraseOffsetListener
                            // alone would not apply it.
                            SuitBlur.drawView.setEraseOffset(30);
                            // If the smooth bar was elsewhere, moving it to 0 triggers a re-blur
                            // at radius 1 through its listener.
                            SuitBlur.this.smoothBar.setProgress(0);
                            SuitBlur.this.offsetBar.setProgress(0);
                        }
                    }
                });
        // The PNG copy and the layout listener are set up only when a photo is loaded; the
        // listener runs once the main layout has been laid out.
        if (AppState.editorBitmap != null) {
            // The layout listener reads the photo back from imageDir/profile.png.
            try (FileOutputStream profile = new FileOutputStream(new File(getDir("imageDir", MODE_PRIVATE), "profile.png"))) {
                // Quality 100 has no effect for PNG, which is lossless.
                AppState.editorBitmap.compress(Bitmap.CompressFormat.PNG, 100, profile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewTreeObserver vto = this.mainLayout.getViewTreeObserver();
            // addOnGlobalLayoutListener throws on an observer that is no longer alive, so it is
            // only called after this check.
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new SuitBlurLayoutListener(this));
            }
        }
        this.baseBitmap = AppState.editorBitmap;
        ((LinearLayout) findViewById(R.id.imgback)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {
                        SuitBlur.this.onBackPressed();
                    }
                });
        this.importButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {

                        // Mode 4 is set before the layout is drawn and set back to 0 after the
                        // capture.
                        SuitBlur.drawView.setMode(4);
                        if (AppState.editorBitmap != null) {
                            Bitmap bmpCurrTemp = drawView.getCanvasBitmap();
                            Bitmap bmpCurr = Bitmap.createBitmap(bmpCurrTemp, 0, 0, bmpCurrTemp.getWidth(), bmpCurrTemp.getHeight());
                            SuitBlur.this.mainLayout.setDrawingCacheEnabled(true);
                            SuitBlur.this.mainLayout.buildDrawingCache();
                            SuitBlur.this.blurredImage.setDrawingCacheEnabled(true);
                            SuitBlur.this.blurredImage.buildDrawingCache();
                            Bitmap mainBmp = SuitBlur.this.mainLayout.getDrawingCache();
                            Bitmap blurBmp = SuitBlur.this.blurredImage.getDrawingCache();
                            // saveLayoutAsPng draws the main layout as it currently appears into a
                            // new bitmap, which becomes the result.
                            Bitmap newImage = saveLayoutAsPng(SuitBlur.this.mainLayout);
                            Bitmap finalBmp = Bitmap.createBitmap(mainBmp, 0, 0, mainBmp.getWidth(), mainBmp.getHeight());
                            blurredImage.destroyDrawingCache();

                            // The flattened image replaces the shared photo for whichever screen
                            // reads AppState.editorBitmap next.
                            AppState.editorBitmap = newImage;
                            Log.i("Ads not loaded", "Ads not loaded");
                            SuitBlur.drawView.setMode(0);

                            // AppState.offset selects which of four screens' background views
                            // receives the image, and is reset to 0 after use; for any other value
                            // no view is updated and the screen still finishes.
                            if (AppState.offset == 1) {
                                AppState.offset = 0;
                                ColorsView.backImage.setImageBitmap(AppState.editorBitmap);
                            } else if (AppState.offset == 2) {
                                AppState.offset = 0;
                                ColorsView1.backImageView.setImageBitmap(AppState.editorBitmap);
                            } else if (AppState.offset == 3) {
                                AppState.offset = 0;
                                landView.backgroundImage.setImageBitmap(AppState.editorBitmap);
                            } else if (AppState.offset == 4) {
                                AppState.offset = 0;
                                landframes.backgroundImage.setImageBitmap(AppState.editorBitmap);
                            }
                            SuitBlur.this.finish();
                        }
                    }
                });
        ((LinearLayout) findViewById(R.id.done)).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View paramAnonymousView) {

                        // Done makes the same capture as import, but it sends the result to
                        // AppState.previewBitmap and the gallery, and the screen stays open.
                        SuitBlur.drawView.setMode(4);
                        if (AppState.editorBitmap != null) {
                            Bitmap bmpCurrTemp = drawView.getCanvasBitmap();
                            Bitmap bmpCurr = Bitmap.createBitmap(bmpCurrTemp, 0, 0, bmpCurrTemp.getWidth(), bmpCurrTemp.getHeight());
                            SuitBlur.this.mainLayout.setDrawingCacheEnabled(true);
                            SuitBlur.this.mainLayout.buildDrawingCache();
                            SuitBlur.this.blurredImage.setDrawingCacheEnabled(true);
                            SuitBlur.this.blurredImage.buildDrawingCache();
                            Bitmap mainBmp = SuitBlur.this.mainLayout.getDrawingCache();
                            Bitmap blurBmp = SuitBlur.this.blurredImage.getDrawingCache();
                            Bitmap newImage = saveLayoutAsPng(SuitBlur.this.mainLayout);
                            Bitmap finalBmp = Bitmap.createBitmap(mainBmp, 0, 0, mainBmp.getWidth(), mainBmp.getHeight());
                            blurredImage.destroyDrawingCache();
                            // saveImage reads AppState.previewBitmap, so it must be assigned
                            // before the call; the returned path is not used here.
                            AppState.previewBitmap = newImage;
                            String shareBitmap = saveImage();
                            Log.i("Ads not loaded", "Ads not loaded");
                            SuitBlur.drawView.setMode(0);
                        }
                    }
                });
        this.mainOptionsPanel = (LinearLayout) findViewById(R.id.main1);
        this.secondaryPanel = (LinearLayout) findViewById(R.id.main2);
        // The size bar drives the erase offset and the offset bar drives the circle spacing,
        // through the two listener classes.
        this.eraseSizeBar.setOnSeekBarChangeListener(
                new EraseOffsetListener());
        this.offsetBar.setOnSeekBarChangeListener(
                new CircleSpaceListener());
        this.smoothBar.setOnSeekBarChangeListener(
                new android.widget.SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(android.widget.SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean) {
                        // Each change blurs the original photo again rather than the last result;
                        // progress 0 gives radius 1 and progress 9 gives radius 10, keeping the
                        // radius above zero as setRadius requires. AppState.editorBitmap must be
                        // non-null whenever this bar moves.
                        SuitBlur.this.blurredImage.setImageBitmap(SuitBlur.blurBitmap(SuitBlur.this.getBaseContext(), AppState.editorBitmap, paramAnonymousInt + 1));
                    }

                    public void onStartTrackingTouch(android.widget.SeekBar paramAnonymousSeekBar) {
                    }

                    public void onStopTrackingTouch(android.widget.SeekBar paramAnonymousSeekBar) {
                    }
                });

        this.autoEraseBar.setOnSeekBarChangeListener(
                new AutoEraseListener());
    }

    /**
     * Both input copies are new bitmaps, so the caller's bitmap is never changed. U8_4 expects
     * ARGB_8888 pixels, and radius must be in 1..25. A new RenderScript context is created and
     * destroyed on every call.
     */
    public static Bitmap blurBitmap(Context context, Bitmap paramBitmap, int radius) {
        Bitmap blurredBitmap = paramBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap outBitmap = blurredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);

        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, blurredBitmap);
        final Allocation tmoOut = Allocation.createFromBitmap(rs, outBitmap);
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        // forEach blurs tmpIn into tmoOut, then copyTo moves the result into outBitmap's pixels
        // before the context is destroyed.
        theIntrinsic.forEach(tmoOut);
        tmoOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    /**
     * Renders the layout into a new ARGB_8888 bitmap of its current size and also writes that
     * bitmap as a PNG to a fixed external path, ignoring any failure to open or write the file;
     * the bitmap is returned either way. The layout must already be measured, because createBitmap
     * rejects a zero width or height.
     */
    @SuppressLint("WrongThread")
    public static Bitmap saveLayoutAsPng(RelativeLayout layout) {

        Bitmap returnedBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        layout.draw(canvas);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream("/sdcard/screen_test.png");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // out stays null when the file cannot be opened, and then only the bitmap is returned.
        if (out != null) {
            try {
                returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {

            }
        }
        return returnedBitmap;
    }

    /**
     * Removes a file, or a directory depth first, and reports success. It stops at the first child
     * that cannot be removed, leaving the rest in place, and returns false for null or a path that
     * is neither a file nor a directory. Example: a dir holding a.png and sub/b.png loses a.png,
     * b.png and sub in list order, and dir itself last.
     */
    public final boolean deleteRecursively(File paramFile) {
        if ((paramFile != null) && (paramFile.isDirectory())) {
            String[] arrayOfString = paramFile.list();
            for (int i = 0; i < arrayOfString.length; i++) {
                if (!deleteRecursively(new File(paramFile, arrayOfString[i]))) {
                    return false;
                }
            }
            return paramFile.delete();
        } else if ((paramFile != null) && (paramFile.isFile())) {
            return paramFile.delete();
        }
        return false;
    }

    /**
     * Writes AppState.previewBitmap as a PNG named from the current time into a Benzyl folder:
     * through MediaStore under DCIM on API 29 and later, or as a plain file under external storage
     * before that. A toast is shown once compress returns without an exception, and write errors
     * are logged and swallowed.
     */
    public final String saveImage() {

        if (Build.VERSION.SDK_INT >= 29) {

            savedBitmap = AppState.previewBitmap;
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The yyyyMMdd_HHmmss pattern gives the name one-second resolution, the same as the
            // file name in the older branch.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator +
                    "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH places the entry in DCIM/Benzyl; the column exists only from API 29,
            // which this branch's version check guarantees.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Benzyl");
            try {
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Toast toast = Toast.makeText(SuitBlur.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Benzyl");
            // The folder is created when missing; if it neither exists nor can be made, nothing is
            // written and null is returned.
            if (!(file1.exists() || file1.mkdirs())) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name has second resolution, so two saves within the same second overwrite one
            // file.
            String file2 = file1.getPath() + File.separator + "IMG_" + timeStamp + ".png";
            File file = new File(file2);
            Log.e("PATH", file.getAbsolutePath());
            savedBitmap = AppState.previewBitmap;
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Toast toast = Toast.makeText(SuitBlur.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                Log.e("GREC", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("GREC", e.getMessage(), e);
            }
            // Asks the media scanner to index the new file so gallery apps can list it; the scan
            // result goes to ScanCompletedListener.
            MediaScannerConnection.scanFile(SuitBlur.this,
                    new String[]{file.getAbsolutePath()}, null,
                    new ScanCompletedListener());
            return file.getAbsolutePath();
        }
        // This line is reached only from the API 29+ branch, so that branch returns null even when
        // the write succeeded; only the older branch returns a path.
        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    /**
     * Redo is enabled only when an entry exists after the current index: with 3 entries, index 1
     * enables it and index 2 disables it.
     */
    public final void updateRedoButton() {
        // enable/disable redo button
        if (drawView.historyList != null && drawView.historyList.size() > 0 && drawView.historyIndex < drawView.historyList.size() - 1) {
            Log.e("TAG", "updateRedoButton if");
            redoButton.setEnabled(true);
            redoButton.setAlpha(1.0F);
        } else {
            Log.e("TAG", "updateRedoButton else");
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.5f);
        }
    }

    /**
     * This method only ever enables undo, when the index is above 0; turning it off is left to
     * callers such as the undo, magic and reset handlers.
     */
    public final void updateUndoButton() {
        // enable undo button when there is a step to go back to
        if (drawView.historyList != null && drawView.historyList.size() > 0 && drawView.historyIndex > 0) {
            Log.e("TAG", "updateUndoButton if");
            undoButton.setEnabled(true);
            undoButton.setAlpha(1.0F);
        } else {
            Log.e("TAG", "updateUndoButton else");

        }
    }

    /**
     * With a photo loaded, back opens a save, discard or cancel dialog instead of leaving; without
     * one the screen finishes at once.
     */
    @Override
    public final void onBackPressed() {
        final Dialog dialog;
        View btnsave, btndiscard, btncancel;
        if (AppState.editorBitmap != null) {
            // show save prompt dialog
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit);
            ((TextView) dialog.findViewById(R.id.textView)).setText("Save this image?".toUpperCase());
            ((TextView) dialog.findViewById(R.id.textView)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ((TextView) dialog.findViewById(R.id.textView)).setGravity(Gravity.CENTER);
            ((TextView) dialog.findViewById(R.id.textView)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The dialog is cancelable, so the back key closes it like the cancel button and
            // leaves the screen open.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnsave = (TextView) dialog.findViewById(R.id.button);
            btndiscard = (TextView) dialog.findViewById(R.id.button1);
            btncancel = (TextView) dialog.findViewById(R.id.button2);
            btnsave.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View paramAnonymousView) {

                            // Save repeats the done capture, writes the image through saveImage
                            // and then finishes the screen.
                            SuitBlur.drawView.setMode(4);
                            if (AppState.counter == 1) {
                            }

                            Bitmap bmpCurrTemp = drawView.getCanvasBitmap();
                            Bitmap bmpCurr = Bitmap.createBitmap(bmpCurrTemp, 0, 0, bmpCurrTemp.getWidth(), bmpCurrTemp.getHeight());
                            SuitBlur.this.mainLayout.setDrawingCacheEnabled(true);
                            SuitBlur.this.mainLayout.buildDrawingCache();
                            SuitBlur.this.blurredImage.setDrawingCacheEnabled(true);
                            SuitBlur.this.blurredImage.buildDrawingCache();
                            Bitmap mainBmp = SuitBlur.this.mainLayout.getDrawingCache();
                            Bitmap blurBmp = SuitBlur.this.blurredImage.getDrawingCache();
                            Bitmap newImage = saveLayoutAsPng(SuitBlur.this.mainLayout);
                            Bitmap finalBmp = Bitmap.createBitmap(mainBmp, 0, 0, mainBmp.getWidth(), mainBmp.getHeight());
                            blurredImage.destroyDrawingCache();

                            // previewBitmap has to be set before saveImage runs, since that is the
                            // bitmap it writes.
                            AppState.previewBitmap = newImage;
                            String shareBitmap = saveImage();

                            SuitBlur.drawView.setMode(0);
                            SuitBlur.this.finish();
                        }
                    });
            // Discard closes the dialog and finishes without writing anything.
            btndiscard.setOnClickListener(
                    view -> {
                        dialog.cancel();
                        SuitBlur.this.finish();
                    });
            btncancel.setOnClickListener(
                    view -> dialog.cancel());
            dialog.show();
        } else {
            // exit activity
            finish();
        }
    }

    /**
     * The bundle is cleared after the superclass fills it, so a recreated activity gets no saved
     * view or fragment state back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }
}
