/*
 * Runs the central photo editing screen: it obtains a starting bitmap, shows it in a
 * PhotoEditorView, and lets the user switch between tool panels for paint, text, stickers,
 * filters, overlays and adjustments. Opening a panel hides the tool strip, slides the panel in and
 * re-anchors the bottom of the photo wrapper above that panel; saving or backing out reverses this
 * and usually sets currentTool back to 1. During onCreate the value left in AppState.imageQuality
 * picks one tool to open straight away. It does this either through an AsyncTask that prepares
 * bitmaps and shows a dialog fragment, or by handing the bitmap through static fields to another
 * activity started with request code 900, whose result returns in onActivityResult. Finished
 * images are written through SaveHelper and then copied into the device gallery, and every
 * background task turns on the touch-blocking loading overlay in onPreExecute.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoShareActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.adapters.RecyclerTabLayout;
import com.PeldaTro.Women.FancySaree.PhotoShoot.adapters.StickerTabAdapter;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import imaging.BitmapLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.clicks.ActionClickListener;
import app.clicks.ActionClickListener2;
import app.clicks.AppState;
import app.clicks.CircleHandleDrawable;
import app.clicks.BackClickListener2;
import app.clicks.MultiCallback;
import app.clicks.DeleteClickListener;
import clicks.DialogClickListener;
import app.clicks.FrameClickListener;
import app.clicks.ModeClickListener;
import app.clicks.ShareClickListener;
import app.clicks.ViewTaskDispatcher;

import app.listeners.BitmapArrayCallback;
import app.listeners.BrushSizeSeekListener;
import app.listeners.EraserSizeSeekListener;
import app.listeners.ExitDialogClickListener;
import app.listeners.FilterIntensitySeekListener;
import app.listeners.IntensitySeekListener;
import app.listeners.IntensitySeekListenerAlt;
import app.listeners.PermissionResultActivity;
import app.listeners.PhotoEditorKeyboardListener;
import app.listeners.PhotoEditorTouchListener;
import app.listeners.StickerAlphaSeekListener;
import app.listeners.StickerPagerAdapter;
import app.listeners.TaskRunnable;

import app.editor.adapter.FilterAdapter;
import app.editor.adapter.FilterAdapter2;
import app.editor.adapter.FilterAdapter3;
import app.editor.adapter.PhotoEditorAdapter;
import app.editor.adapter.StickerAdapter;
import app.editor.adapter.ToolsAdapter;

import app.textedit.fragment.CropFragment;
import app.textedit.fragment.FrameFragment;
import app.textedit.fragment.HslFragment;
import app.textedit.fragment.ImageEffectHelper;
import fragments.MirrorFragment;
import app.textedit.fragment.MosaicDialog;
import app.textedit.fragment.RatioDialog;
import fragments.SaturationSquareBackgroundFragment;
import fragments.SaturationSquareFragment;
import fragments.SketchFragment;
import fragments.SketchSquareBackgroundFragment;
import fragments.SplashFragment;
import app.textedit.fragment.TextEditDialog;

import editor.tools.BitmapCallbackAdapter;
import editor.tools.BrushDrawingView;
import editor.tools.BrushViewChangeListener;
import editor.tools.EditorController;
import editor.tools.EditorListener;
import text.TextSticker;
import model.TextStyle;

import callbacks.ColorListener;
import callbacks.ColorSelectListener;
import callbacks.EditorHostCallback;

import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.exifinterface.media.ExifInterface;
import filters.FilterPresets;
import filters.OverlayFilters;
import gl.GlFilterView;
import gl.QueuedBitmapRunnable;
import gles.GlContext;
import keyboard.KeyboardHeightWatcher;
import keyboard.KeyboardLayoutListener;
import keyboard.KeyboardStartRunnable;
import logging.Logger;
import mapping.EyeToolMapper;
import saving.SaveHelper;
import shared.SharedBitmapHolder;
import storage.PhotoStorage;
import app.clicks.BitmapUtils;

import align.AlignIconEvent;
import edit.EditIconEvent;
import jsonutil.SharedHelpers;
import remove.DeleteIconEvent;
import zoom.ZoomIconEvent;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * Implements the listener interfaces of the dialogs, fragments and adapters it opens, so each of
 * them is handed this activity as its listener and reports back to it directly. The inner
 * AsyncTask classes are non-static, so they read and change the activity's view fields from both
 * their background and UI-thread methods.
 */
@SuppressLint("StaticFieldLeak")
public class PhotoEditorActivity extends PermissionResultActivity implements EditorListener,
        MosaicDialog.MosaicListener, FrameFragment.EditorHost,
        SketchFragment.SketchListener,
        SaturationSquareFragment.SaturationListener, View.OnClickListener,
        HslFragment.HslListener,
        StickerAdapter.StickerListener,
        CropFragment.CropListener,
        ColorSelectListener,
        SketchSquareBackgroundFragment.SketchSquareBackgroundListener,
        RatioDialog.RatioCallback,
        SplashFragment.SplashListener,
        ImageEffectHelper.ArtEffectListener,
        ToolsAdapter.ToolListener, EditorHostCallback, ColorListener,
        SaturationSquareBackgroundFragment.SaturationSquareBackgroundListener {

    /**
     * Given its value of 0 in the static initializer below rather than at the declaration.
     */
    public static final int DEFAULT_STATE;

    /**
     * Built in onCreate from a builder that wraps photoEditorView; other code reaches the brush
     * view, the GL view, the added-view list and the photo view through it, so it must exist
     * before any tool panel is used.
     */
    public EditorController photoEditor;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout rootLayout;

    //    recyclerView
    public RecyclerView adjustRecycler;
    /**
     * Gets its adapter only when FilterLoadTask finishes, so it is empty until the filter panel is
     * first opened.
     */
    public RecyclerView filterRecycler;
    /**
     * Gets its adapter only when LoadOverlayTask finishes, in the same way as the filter list.
     */
    public RecyclerView overlayRecycler;
    public RecyclerView toolsRecycler;

    public ImageView paintButton;
    public ImageView neonButton;
    /**
     * Stays null until the asynchronous load in loadInterstitialAd succeeds, and is set back to
     * null if a load fails, so any code that shows it has to check for null first.
     */
    public InterstitialAd interstitialAd;
    public SeekBar overlaySeekBar;
    public ConstraintLayout overlayLayout;
    public ConstraintLayout saveControlLayout;
    public SeekBar stickerAlphaSeekBar;
    //     stickerLayout
    public ConstraintLayout stickerLayout;
    public TextEditDialog textEditDialog;
    public RelativeLayout saveTextLayout;
    //  PhotoLayout
    public RelativeLayout photoWrapperLayout;
    public LinearLayout stickerListWrapper;
    /**
     * Shown and hidden only through setLoading, which also blocks or restores touch input on the
     * whole window.
     */
    public RelativeLayout loadingLayout;
    public Guideline paintGuideline;
    public Guideline defaultGuideline;
    public Animation slideAnimation;
    public InterstitialCountdownTimer interstitialTimer;
    public ImageView addStickerButton;
    /**
     * Like interstitialAd, this holds a loaded ad only after the load callback succeeds and is
     * null before that or after a failed load.
     */
    public RewardedAd rewardedAd;
    public TextView addTextButton;
    public TextView sizeValueText;
    public TextView eraserValueText;
    public RelativeLayout textPanel;
    public RelativeLayout saveStickerLayout;
    public RelativeLayout recyclerLayout;
    public LinearLayout sizeLayout;
    public LinearLayout eraserLayout;
    public ConstraintLayout adjustLayout;
    public SeekBar adjustSeekBar;
    //    BrushColor
    public ConstraintLayout paintLayout;
    public SeekBar brushSizeSeekBar;
    public ImageView compareAdjustButton;
    public ImageView compareFilterButton;
    public ImageView compareOverlayButton;
    public SeekBar eraserSizeSeekBar;
    public SeekBar filterSeekBar;
    //    filter view
    public ConstraintLayout filterLayout;
    /**
     * Created in onCreate; onResume starts it once the content view has been laid out and onPause
     * dismisses it, so the two lifecycle methods must stay paired.
     */
    public KeyboardHeightWatcher keyboardWatcher;
    /**
     * Replaced with a fresh adapter when request 20 opens the adjust panel; that delayed runnable
     * reads its first item to set the adjust seek bar and the GL filter configuration.
     */
    public FilterAdapter3 adjustAdapter;
    public RecyclerView brushColorRecycler;

    /**
     * Tracks which tool panel is open. Back does nothing while it is 0, onFilter chooses a filter
     * intensity from the values 11 and 17, and each save button puts it back to 1 when its panel
     * closes.
     */
    public int currentTool = 1;

    /**
     * Filled on a background thread by FilterLoadTask with 36 preview thumbnails and passed to
     * FilterAdapter; going back out of the filter panel clears it and notifies the adapter so the
     * list empties.
     */
    public final ArrayList filterBitmaps = new ArrayList<Bitmap>();
    /**
     * Filled by LoadOverlayTask with 31 preview thumbnails for FilterAdapter2, and cleared when
     * the overlay panel is left through back.
     */
    public final ArrayList overlayBitmaps = new ArrayList<Bitmap>();
    /**
     * Constructed with this activity, which implements ToolsAdapter.ToolListener, so taps on the
     * tool strip call back into it.
     */
    public final ToolsAdapter toolsAdapter = new ToolsAdapter(this);

    @SuppressLint("ClickableViewAccessibility")
    public final PhotoEditorTouchListener compareTouchListener;
    public final long animationDuration;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * registerForActivityResult has to be called before the activity is created, which is why it
     * sits here in the constructor. Its callback is empty; the flows this class starts use
     * startActivityForResult and are handled in onActivityResult instead.
     */
    public PhotoEditorActivity() {
        new RefreshFilterRunnable();
        compareTouchListener = new PhotoEditorTouchListener(this);
        animationDuration = 1000L;
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    /**
     * Puts the paint panel into its starting state: the first brush colour selected, the size
     * controls shown and the eraser controls hidden, the paint button highlighted, and the brush
     * view set to draw mode 1 with brush drawing switched on.
     */
    public final void setupPaintMode() {
        this.brushColorRecycler.setVisibility(View.VISIBLE);
        this.brushColorRecycler.scrollToPosition(0);
        PhotoEditorAdapter adapter = (PhotoEditorAdapter) this.brushColorRecycler.getAdapter();
        // Setting selectedIndex to 0 marks the first colour as chosen, and notifyDataSetChanged
        // then redraws every row so the old highlight disappears.
        if (adapter != null) {
            adapter.selectedIndex = 0;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.recyclerLayout.setVisibility(View.VISIBLE);
        this.sizeLayout.setVisibility(View.VISIBLE);
        this.eraserLayout.setVisibility(View.GONE);
        this.neonButton.setBackgroundResource(R.drawable.background_unslelected);
        this.paintButton.setBackgroundResource(R.drawable.background_selected_color);
        this.neonButton.setColorFilter(ContextCompat.getColor(this, R.color.text_color));
        this.paintButton.setColorFilter(ContextCompat.getColor(this, R.color.text_color));
        this.photoEditor.brushView.setDrawMode(1);
        this.photoEditor.setBrushDrawingMode(true);
        // A seek bar only calls its listener when the progress really changes, so
        // BrushSizeSeekListener is notified here only if the bar was not already at 20.
        this.brushSizeSeekBar.setProgress(20);
    }

    /**
     * Writes AppState.previewBitmap as a full-quality PNG into a PhotoAlbum folder. That field
     * must already be set, as SaveAndShareTask and SaveTask do before they call here. Only the
     * branch for releases below API 29 returns a path; the API 29 branch always falls through to
     * the final log line and returns null, and the callers shown ignore the result.
     */
    public final String saveToGallery() {
        // From API 29 on the file goes through MediaStore, with a relative path under DCIM, so no
        // direct file path or storage permission is used.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            String separator = File.separator;
            // The pattern yyyyMMdd_HHmmss always gives 15 characters: eight date digits, an
            // underscore and six time digits. Two saves within the same second therefore get the
            // same name.
            contentValues.put("_display_name", separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path",
                    Environment.DIRECTORY_DCIM + separator + "PhotoAlbum");
            // Only FileNotFoundException and IOException are caught and printed here; any other
            // exception goes back to the caller.
            try {
                OutputStream fos = resolver.openOutputStream(
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                AppState.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Below API 29 the folder is created directly under the external storage root. When it
            // neither exists nor can be made, the code skips to the log line and returns null.
            File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "PhotoAlbum");
            if (direct.exists() || direct.mkdirs()) {
                File file = new File(direct.getPath() + File.separator + "IMG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                Log.e("PATH", file.getAbsolutePath());
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    AppState.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }
                // Asks the media scanner to index the new file so gallery apps can list it; the
                // listener passed in does nothing when the scan finishes.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                        new ScanCompletedListener());
                return file.getAbsolutePath();
            }
        }
        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    /**
     * Starts an asynchronous rewarded ad load. The callback keeps the ad in rewardedAd on success
     * and clears the field on failure, so until one of them runs the field keeps its earlier
     * value.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(PhotoEditorActivity.this, getString(R.string.rewardin), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        PhotoEditorActivity.this.rewardedAd = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        PhotoEditorActivity.this.rewardedAd = null;
                    }
                });
    }

    /**
     * Starts an asynchronous interstitial load that fills or clears interstitialAd when it
     * completes, in the same way as the rewarded ad.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.inter_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                PhotoEditorActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                PhotoEditorActivity.this.interstitialAd = null;
            }
        });
    }

    /**
     * With true, the window gets FLAG_NOT_TOUCHABLE, so it ignores every touch while the overlay
     * is visible. Each task calls this with true in onPreExecute, and the window stays
     * unresponsive until some later code calls it with false.
     */
    public final void setLoading(boolean display) {
        if (display) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Turns an adjust item's intensity into a seek-bar position by multiplying it by the bar's
     * maximum and cutting off the fraction; for example, intensity 0.5 on a bar with maximum 100
     * gives progress 50. The new progress reaches FilterIntensitySeekListener only if it differs
     * from the old one.
     */
    public final void updateAdjustProgress(FilterAdapter3.AdjustItem item) {
        Log.d("XXXXXXXX", "onAdjustSelected " + item.intensity + " " + this.adjustSeekBar.getMax());
        ProgressBar seekBar = this.adjustSeekBar;
        seekBar.setProgress((int) (item.intensity * seekBar.getMax()));
    }

    /**
     * Handles two request codes. For 123, an OK result makes the chosen image the new source after
     * resizing and rotation, and any other result closes the editor. For 900, the bitmap left in
     * SharedBitmapHolder is taken back in, but only when the returned intent carries MESSAGE equal
     * to "done".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                try {
                    // A null intent or a stream that cannot be decoded throws here and lands in
                    // the catch below, which shows the error toast instead of loading anything.
                    InputStream imageStream = getContentResolver().openInputStream(intent.getData());
                    Bitmap imageData = BitmapFactory.decodeStream(imageStream);

                    // Caps the longer side at 1280 pixels while keeping the aspect ratio. For a
                    // 4000x3000 image, w = 3.125 and h = 2.34, so the scale is 3.125 and the
                    // result is 1280x960; an image whose sides are both 1280 or less keeps its
                    // size.
                    float w = (float) imageData.getWidth() / 1280.f;
                    float h = (float) imageData.getHeight() / 1280.f;
                    float scale = Math.max(w, h);
                    if (scale > 1) {
                        imageData = Bitmap.createScaledBitmap(imageData, (int) (imageData.getWidth() / scale), (int) (imageData.getHeight() / scale), false);
                    }

                    // The input stream is opened a second time because decodeStream has already
                    // used up the first one. When the orientation tag is missing,
                    // ORIENTATION_NORMAL is used.
                    Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(imageData, new ExifInterface(getContentResolver().openInputStream(intent.getData()))
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                    // rotateBitmap may return the same instance, so the old bitmap is recycled
                    // only when a new one was made; recycling the shared instance would destroy
                    // the bitmap about to be displayed.
                    if (rotatedBitmap != imageData) {
                        imageData.recycle();
                        imageData = rotatedBitmap;
                    }
                    photoEditorView.setImageSource(imageData);
                    refreshPhotoView();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reuses one shared toast, recreated when the activity changed
                    Reference contextRef = EditIconEvent.contextRef;
                    // The toast and its context are kept in static fields of EditIconEvent; the
                    // WeakReference keeps that static field from holding the activity in memory
                    // once it is gone.
                    if (contextRef == null || contextRef.get() != this) {
                        (EditIconEvent.toast = Toast.makeText((Context) (EditIconEvent.contextRef = new WeakReference(this)).get(), "", Toast.LENGTH_LONG))
                                .setDuration(Toast.LENGTH_LONG);
                    }
                    // The toast is shown only while the weakly held context is still alive and a
                    // toast exists.
                    if (EditIconEvent.contextRef.get() != null) {
                        Toast toast = EditIconEvent.toast;
                        if (toast != null) {
                            toast.setText("Error: Can not open image");
                            EditIconEvent.toast.show();
                        }
                    }
                }
            } else {
                // Leaving the image picker without a result closes the editor, since there is no
                // photo to work on.
                finish();
            }
        } else if (requestCode == 900 && intent != null && "done".equals(intent.getStringExtra("MESSAGE")) && SharedBitmapHolder.bitmap != null) {
            // ScaleBitmapTask applies the same 1280-pixel cap to the bitmap handed back through
            // SharedBitmapHolder before making it the source.
            new ScaleBitmapTask().execute(new Bitmap[]{SharedBitmapHolder.bitmap});
        }
    }

    /**
     * Back closes the open tool panel and discards its unsaved work; it does not leave the screen
     * directly. The cases listed first open the exit dialog instead, and only a tool type outside
     * every listed case falls through to the default system back.
     */
    @Override
    public final void onBackPressed() {
        // Tool 0 ignores back altogether. Any other value is mapped by EyeToolMapper.getToolType to a
        // case, and any exception on the way is logged and swallowed, so back then does nothing.
        int tool = this.currentTool;
        if (tool != 0) {
            try {
                switch (EyeToolMapper.getToolType(tool)) {
                    // For these tool types back asks for confirmation in the exit dialog instead
                    // of closing a panel.
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                        this.showExitDialog();
                        return;
                    // Back out of painting turns brush drawing off, calls clearAll on the
                    // controller, restores the tool strip and the default photo constraints, and
                    // posts a view refresh. Unlike the paint save button, it posts no
                    // TaskRunnable.
                    case 1:
                        // paint
                        this.slideDown(this.paintLayout);
                        this.slideUp(toolsRecycler);
                        this.saveControlLayout.setVisibility(View.VISIBLE);
                        this.photoEditor.setBrushDrawingMode(false);
                        this.resetPhotoConstraints();
                        photoEditor.clearAll();
                        showSaveControls();
                        this.currentTool = 1;
                        refreshPhotoView();
                        return;
                    // Text stickers that were not saved are dropped from the view's sticker list,
                    // and the view is locked again. The save button instead turns them into pixels
                    // through StickerSaveTask.
                    case 8:
                        // text
                        if (!photoEditorView.getStickers().isEmpty()) {
                            photoEditorView.getStickers().clear();
                            photoEditorView.setHandlingSticker(null);
                        }
                        slideDown(saveTextLayout);
                        textPanel.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(toolsRecycler);
                        photoEditorView.setLocked(true);
                        showSaveControls();
                        this.resetPhotoConstraints();
                        this.currentTool = 1;
                        refreshPhotoView();
                        return;
                    // Clearing the filter effect with an empty string removes the live preview.
                    // The thumbnails are cleared and the adapter notified so the list is empty
                    // until FilterLoadTask fills it again.
                    case 10: {
                        // filter
                        slideDown(filterLayout);
                        slideUp(toolsRecycler);
                        showSaveControls();
                        photoEditor.photoEditorView.setFilterEffect("");
                        this.compareFilterButton.setVisibility(View.GONE);
                        filterBitmaps.clear();
                        if (filterRecycler.getAdapter() != null) {
                            filterRecycler.getAdapter().notifyDataSetChanged();
                        }
                        this.resetPhotoConstraints();
                        this.currentTool = 1;
                        refreshPhotoView();
                        return;
                    }
                    // Sticker back has three outcomes. With no stickers, the panel closes. With
                    // stickers while the add button is visible, all stickers are dropped and the
                    // panel closes. With stickers while the add button is hidden, back only swaps
                    // the sticker list for the add button, and currentTool stays as it was.
                    case 14: {
                        // sticker
                        if (photoEditorView.getStickers().size() <= 0) {
                            this.stickerListWrapper.setVisibility(View.VISIBLE);
                            this.slideUp(toolsRecycler);
                            this.slideDown(stickerLayout);
                            this.addStickerButton.setVisibility(View.GONE);
                            this.photoEditorView.setHandlingSticker(null);
                            this.photoEditorView.setLocked(true);
                            this.saveStickerLayout.setVisibility(View.GONE);
                            showSaveControls();
                            this.currentTool = 1;
                        } else if (addStickerButton.getVisibility() == View.VISIBLE) {
                            this.photoEditorView.getStickers().clear();
                            this.addStickerButton.setVisibility(View.GONE);
                            slideUp(toolsRecycler);
                            slideDown(stickerLayout);
                            this.photoEditorView.setHandlingSticker(null);
                            this.stickerListWrapper.setVisibility(View.VISIBLE);
                            this.saveStickerLayout.setVisibility(View.GONE);
                            showSaveControls();
                            this.currentTool = 1;
                        } else {
                            this.stickerListWrapper.setVisibility(View.GONE);
                            this.addStickerButton.setVisibility(View.VISIBLE);
                        }
                        this.resetPhotoConstraints();
                        this.refreshPhotoView();
                        return;
                    }
                    // Leaving adjust through back clears the GL effect without running
                    // ApplyFilterTask, so any adjustment is not written into the source bitmap.
                    case 15: {
                        // adjust
                        this.photoEditor.photoEditorView.setFilterEffect("");
                        compareAdjustButton.setVisibility(View.GONE);
                        slideDown(adjustLayout);
                        slideUp(toolsRecycler);
                        showSaveControls();
                        this.resetPhotoConstraints();
                        currentTool = 1;
                        refreshPhotoView();
                        return;
                    }
                    // The overlay thumbnails are cleared before notifyDataSetChanged, so the list
                    // redraws empty.
                    case 16: {
                        // overlay
                        photoEditor.photoEditorView.setFilterEffect("");
                        compareOverlayButton.setVisibility(View.GONE);
                        overlayBitmaps.clear();
                        slideUp(toolsRecycler);
                        slideDown(overlayLayout);
                        showSaveControls();
                        this.resetPhotoConstraints();
                        overlayRecycler.getAdapter().notifyDataSetChanged();
                        currentTool = 1;
                        refreshPhotoView();
                        return;
                    }
                    // Only tool types that match no listed case reach the system back behaviour,
                    // which finishes the activity as usual.
                    default:
                        super.onBackPressed();
                        break;
                }
            } catch (Exception e) {
                // Any exception while switching panels is only printed, so a failure here leaves
                // the screen in whatever state it had reached.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the close, undo, redo and save buttons of the tool panels. Every save path ends with
     * the tool strip shown, the save controls visible and currentTool set to 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close buttons show the save controls and then run the same code as the system back
            // button, so closing and going back always behave alike.
            case R.id.closeSticker:
            case R.id.imageViewClosePaint:
            case R.id.image_view_close_adjust:
            case R.id.image_view_close_filter:
            case R.id.image_view_close_overlay:
            case R.id.image_view_close_text:
                showSaveControls();
                onBackPressed();
                return;
            // Redo for painting pops the most recently undone group of strokes. Each path in it
            // goes back into drawnPaths and the whole group goes onto undoStack, so one redo
            // reverses exactly one undo. For example, a group of three paths adds three entries to
            // drawnPaths and moves one entry from redoStack to undoStack.
            case R.id.imageViewPaintRedo: {
                BrushDrawingView brushDrawingViewPaint = this.photoEditor.brushView;
                if (brushDrawingViewPaint != null) {
                    Stack<List<BrushDrawingView.LinePath>> redoStack = brushDrawingViewPaint.redoStack;
                    if (!redoStack.empty()) {
                        List<BrushDrawingView.LinePath> paths = redoStack.pop();
                        for (BrushDrawingView.LinePath path : paths) {
                            brushDrawingViewPaint.drawnPaths.push(path);
                        }
                        brushDrawingViewPaint.undoStack.push(paths);
                        brushDrawingViewPaint.invalidate();
                    }
                    // onViewAdded re-registers the drawing view with the controller, matching the
                    // entry that undo removed from addedViews.
                    BrushViewChangeListener viewChangeListener = brushDrawingViewPaint.changeListener;
                    if (viewChangeListener != null) {
                        ((EditorController) viewChangeListener).onViewAdded(brushDrawingViewPaint);
                    }
                    redoStack.empty();
                }
                return;
            }
            // Undo for painting moves the latest group of strokes from undoStack to redoStack and
            // removes those paths from drawnPaths; invalidate then redraws the view without them.
            case R.id.imageViewPaintUndo: {
                BrushDrawingView brushDrawingViewUndoPaint = this.photoEditor.brushView;
                if (brushDrawingViewUndoPaint != null) {
                    Stack<List<BrushDrawingView.LinePath>> undoStack = brushDrawingViewUndoPaint.undoStack;
                    if (!undoStack.empty()) {
                        List<BrushDrawingView.LinePath> paths = undoStack.pop();
                        brushDrawingViewUndoPaint.redoStack.push(paths);
                        brushDrawingViewUndoPaint.drawnPaths.removeAll(paths);
                        brushDrawingViewUndoPaint.invalidate();
                    }
                    BrushViewChangeListener viewChangeListener = brushDrawingViewUndoPaint.changeListener;
                    if (viewChangeListener != null) {
                        EditorController editorController = (EditorController) viewChangeListener;
                        // The controller's own history is rolled back as well. Its last added view
                        // moves to redoViews, and only a view that is not the drawing surface is
                        // detached from the photo view, since the brush view has to stay in place
                        // to keep drawing.
                        ArrayList addedViews = editorController.addedViews;
                        if (addedViews.size() > 0) {
                            View removedView = (View) addedViews.remove(addedViews.size() - 1);
                            if (!(removedView instanceof BrushDrawingView)) {
                                editorController.photoEditorView.removeView(removedView);
                            }
                            editorController.redoViews.add(removedView);
                        }
                        // Both log lines report the number of added views left after the removal,
                        // and they are written only when the controller has a listener.
                        if (editorController.listener != null) {
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: numberOfAddedViews = [" + addedViews.size() + "]");
                            int size = addedViews.size();
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: viewType = [BRUSH_DRAWING], numberOfAddedViews = [" + size + "]");
                        }
                    }
                    undoStack.empty();
                }
                return;
            }
            // historyIndex points at the bitmap shown in bitmapHistory. Redo moves it forward only
            // when a later entry exists: with three entries and index 1, entry 2 is shown; at
            // index 2 nothing happens.
            case R.id.imageViewRedo: {
                PhotoEditorView editorView = this.photoEditorView;
                Log.d("TAG", "redo: " + editorView.historyIndex);
                int nextIndex = editorView.historyIndex + 1;
                ArrayList history = editorView.bitmapHistory;
                if (nextIndex < history.size()) {
                    editorView.setImageSourceUndoRedo((Bitmap) history.get(++editorView.historyIndex));
                }
                return;
            }
            // The loading overlay is turned on before TaskRunnable in mode 0 is posted to the UI
            // thread, and that runnable does the saving work for paint.
            case R.id.imageViewSavePaint:
                setLoading(true);
                runOnUiThread(new TaskRunnable(this, 0));
                showSaveControls();
                this.currentTool = 1;
                return;
            // Undo never goes below entry 0, so the first bitmap in the history can always be
            // restored. With historyIndex 2, the index becomes 1 and entry 1 is shown.
            case R.id.imageViewUndo: {
                PhotoEditorView editorView = this.photoEditorView;
                Log.d("TAG", "undo: " + editorView.historyIndex);
                int index = editorView.historyIndex;
                if (index > 0) {
                    ArrayList history = editorView.bitmapHistory;
                    index--;
                    editorView.historyIndex = index;
                    editorView.setImageSourceUndoRedo((Bitmap) history.get(index));
                }
                return;
            }
            // ApplyFilterTask reads the filtered image from the GL view and makes it the new
            // source. The panel is closed right away while the task runs, and the task's loading
            // overlay blocks touches until it finishes.
            case R.id.image_view_save_adjust: {
                new ApplyFilterTask().execute();
                this.compareAdjustButton.setVisibility(View.GONE);
                slideDown(this.adjustLayout);
                slideUp(toolsRecycler);
                showSaveControls();
                resetPhotoConstraints();
                refreshPhotoView();
                currentTool = 1;
                return;
            }
            // The filter is saved in the same way as an adjustment: the GL output is captured in
            // the background and the panel closes at once.
            case R.id.image_view_save_filter: {
                new ApplyFilterTask().execute();
                this.compareFilterButton.setVisibility(View.GONE);
                slideDown(this.filterLayout);
                slideUp(toolsRecycler);
                showSaveControls();
                resetPhotoConstraints();
                refreshPhotoView();
                currentTool = 1;
                return;
            }
            // The overlay is saved through the same GL capture as filters and adjustments.
            case R.id.image_view_save_overlay: {
                new ApplyFilterTask().execute();
                slideDown(this.overlayLayout);
                slideUp(toolsRecycler);
                this.compareOverlayButton.setVisibility(View.GONE);
                showSaveControls();
                resetPhotoConstraints();
                refreshPhotoView();
                currentTool = 1;
                return;
            }
            // Deselects and locks the stickers before anything else. StickerSaveTask runs only
            // when at least one sticker exists; with none, the panel simply closes.
            case R.id.image_view_save_text:
                this.photoEditorView.setHandlingSticker(null);
                this.photoEditorView.setLocked(true);
                this.saveTextLayout.setVisibility(View.GONE);
                if (!this.photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                resetPhotoConstraints();
                slideDown(this.textPanel);
                slideUp(toolsRecycler);
                showSaveControls();
                refreshPhotoView();
                currentTool = 1;
                return;
            // Sticker save follows the same rule as text: StickerSaveTask runs only when stickers
            // exist, and the sticker list, the panel and the save bar are then all hidden.
            case R.id.saveSticker:
                this.photoEditorView.setHandlingSticker(null);
                this.photoEditorView.setLocked(true);
                this.saveStickerLayout.setVisibility(View.GONE);
                this.addStickerButton.setVisibility(View.GONE);
                if (!this.photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                refreshPhotoView();
                resetPhotoConstraints();
                slideDown(this.stickerListWrapper);
                slideDown(this.stickerLayout);
                slideDown(this.saveStickerLayout);
                slideUp(toolsRecycler);
                showSaveControls();
                currentTool = 1;
                return;
            default:
                return;
        }
    }

    /**
     * Finds and wires every view, starts both ad loads, builds the controller and keyboard
     * watcher, then loads the starting bitmap and opens the tool chosen in AppState.imageQuality.
     * The loading overlay is visible and the photo view invisible from the start.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; calling it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photo_editor);

        loadRewardedAd();

        this.loadingLayout = findViewById(R.id.relative_layout_loading);
        this.loadingLayout.setVisibility(View.VISIBLE);

        this.stickerListWrapper = findViewById(R.id.linear_layout_wrapper_sticker_list);
        this.photoEditorView = findViewById(R.id.photo_editor_view);
        // INVISIBLE keeps the photo view's layout space, so the constraints around it do not shift
        // once the image appears.
        this.photoEditorView.setVisibility(View.INVISIBLE);

        this.toolsRecycler = findViewById(R.id.recycler_view_tools);

        this.eraserLayout = findViewById(R.id.linearLayoutEraser);
        this.sizeLayout = findViewById(R.id.linearLayoutSize);

        this.paintGuideline = findViewById(R.id.guidelinePaint);

        this.sizeValueText = findViewById(R.id.textViewSizeValue);
        this.eraserValueText = findViewById(R.id.textViewEraserValue);
        this.recyclerLayout = findViewById(R.id.linearLayoutRecycler);

        this.defaultGuideline = findViewById(R.id.guideline);
        this.filterRecycler = findViewById(R.id.recycler_view_filter);
        this.overlayRecycler = findViewById(R.id.recycler_view_overlay);
        this.adjustRecycler = findViewById(R.id.recycler_view_adjust);

        this.rootLayout = findViewById(R.id.constraint_layout_root_view);

        this.filterLayout = findViewById(R.id.constraint_layout_filter);

        this.overlayLayout = findViewById(R.id.constraint_layout_overlay);

        this.adjustLayout = findViewById(R.id.constraint_layout_adjust);

        this.stickerLayout = findViewById(R.id.constraint_layout_sticker);
        this.saveStickerLayout = findViewById(R.id.relativeLayoutSaveSticker);
        this.saveTextLayout = findViewById(R.id.relativeLayoutSaveText);
        ViewPager viewPager = findViewById(R.id.sticker_viewpaper);

        this.filterSeekBar = findViewById(R.id.seekbar_filter);
        this.overlaySeekBar = findViewById(R.id.seekbar_overlay);
        this.stickerAlphaSeekBar = findViewById(R.id.seekbarStickerAlpha);
        this.stickerAlphaSeekBar.setVisibility(View.GONE);

        this.paintLayout = findViewById(R.id.constraintLayoutPaint);
        this.brushColorRecycler = findViewById(R.id.recycler_view_brush_color);
        this.photoWrapperLayout = findViewById(R.id.relative_layout_wrapper_photo);
        this.paintButton = findViewById(R.id.imageViewPaint);
        this.neonButton = findViewById(R.id.imageViewNeon);
        this.brushSizeSeekBar = findViewById(R.id.seekbarBrushSize);
        this.eraserSizeSeekBar = findViewById(R.id.seekbarEraserSize);

        ImageView saveFinalView = findViewById(R.id.imageViewSaveFinal);
        ImageView saveView = findViewById(R.id.imageViewSave);
        this.saveControlLayout = findViewById(R.id.constraint_save_control);

        saveView.setOnClickListener(new ShareClickListener(this, 1));
        saveFinalView.setOnClickListener(new DeleteClickListener(this, 2));

        this.compareAdjustButton = findViewById(R.id.image_view_compare_adjust);
        // One touch listener serves all three compare buttons, and each button stays hidden until
        // its panel opens.
        this.compareAdjustButton.setOnTouchListener(this.compareTouchListener);
        this.compareAdjustButton.setVisibility(View.GONE);

        this.compareFilterButton = findViewById(R.id.image_view_compare_filter);
        this.compareFilterButton.setOnTouchListener(this.compareTouchListener);
        this.compareFilterButton.setVisibility(View.GONE);

        this.compareOverlayButton = findViewById(R.id.image_view_compare_overlay);
        this.compareOverlayButton.setOnTouchListener(this.compareTouchListener);
        this.compareOverlayButton.setVisibility(View.GONE);

        findViewById(R.id.image_view_exit).setOnClickListener(new BackClickListener2(this, 3));

        this.paintButton.setOnClickListener(new FrameClickListener(this, 3));

        this.neonButton.setOnClickListener(new ActionClickListener(this, 1));

        this.eraserSizeSeekBar.setOnSeekBarChangeListener(new EraserSizeSeekListener(this));
        this.brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        this.stickerAlphaSeekBar.setOnSeekBarChangeListener(new StickerAlphaSeekListener(this));

        this.addStickerButton = findViewById(R.id.imageViewAddSticker);
        this.addStickerButton.setVisibility(View.GONE);
        this.addStickerButton.setOnClickListener(new ModeClickListener(this, 1));

        this.addTextButton = findViewById(R.id.addNewText);
        this.textPanel = findViewById(R.id.relativeLayoutText);
        this.addTextButton.setOnClickListener(new ActionClickListener2(this, 3));

        this.adjustSeekBar = findViewById(R.id.seekbar_adjust);
        this.adjustSeekBar.setOnSeekBarChangeListener(new FilterIntensitySeekListener(this));

        Context context = this;
        Drawable IC_CLOSE = ContextCompat.getDrawable(context, R.drawable.ic_outline_close);
        Drawable IC_SCALE = ContextCompat.getDrawable(context, R.drawable.ic_outline_scale);
        Drawable IC_FLIP = ContextCompat.getDrawable(context, R.drawable.ic_outline_flip);
        Drawable IC_ROTATE = ContextCompat.getDrawable(context, R.drawable.ic_outline_rotate);
        Drawable IC_EDIT = ContextCompat.getDrawable(context, R.drawable.ic_outline_edit);
        Drawable IC_ALIGN = ContextCompat.getDrawable(context, R.drawable.ic_outline_center);

        // Each handle pairs an icon with the event listener that acts on it; scale and rotate both
        // use a ZoomIconEvent.
        CircleHandleDrawable iconDelete = new CircleHandleDrawable(IC_CLOSE, 0, "REMOVE");
        iconDelete.listener = new DeleteIconEvent();
        CircleHandleDrawable iconScale = new CircleHandleDrawable(IC_SCALE, 3, "ZOOM");
        iconScale.listener = new ZoomIconEvent();
        CircleHandleDrawable iconFlip = new CircleHandleDrawable(IC_FLIP, 1, "FLIP");
        iconFlip.listener = new SharedHelpers();
        CircleHandleDrawable iconRotate = new CircleHandleDrawable(IC_ROTATE, 3, "ROTATE");
        iconRotate.listener = new ZoomIconEvent();
        CircleHandleDrawable iconEdit = new CircleHandleDrawable(IC_EDIT, 1, "EDIT");
        iconEdit.listener = new EditIconEvent();
        CircleHandleDrawable iconAlign = new CircleHandleDrawable(IC_ALIGN, 2, "ALIGN_HORIZONTALLY");
        iconAlign.listener = new AlignIconEvent();

        // The order of this list sets the order in which the sticker icons are handled. Each icon
        // gets its action through listener.
        this.photoEditorView.setIcons(Arrays.asList(iconDelete, iconScale, iconFlip, iconEdit, iconRotate, iconAlign));
        // The view starts unlocked with its handles visible, and postInvalidate asks for a redraw
        // from the message queue. Sticker operations are then reported to a TextStickerListener.
        this.photoEditorView.setBackgroundColor(Color.BLACK);
        this.photoEditorView.setLocked(false);
        this.photoEditorView.iconsVisible = true;
        this.photoEditorView.postInvalidate();
        this.photoEditorView.onStickerOperationListener = new TextStickerListener(this);

        // The filter and overlay seek bars have separate listeners, even though onFilter sets both
        // bars together.
        this.filterSeekBar.setOnSeekBarChangeListener(new IntensitySeekListener(this));
        this.overlaySeekBar.setOnSeekBarChangeListener(new IntensitySeekListenerAlt(this));

        getWindowManager().getDefaultDisplay().getSize(new Point());
        // The sticker pages and their tab strip share one ViewPager. A threshold of 0.5 makes the
        // selected tab change once a swipe is halfway through.
        viewPager.setAdapter(new StickerPagerAdapter(this));
        RecyclerTabLayout tabLayout = findViewById(R.id.recycler_tab_layout);
        tabLayout.setUpWithAdapter(new StickerTabAdapter(viewPager, this.getApplicationContext()));
        tabLayout.setPositionThreshold(0.5F);
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.mcolor));

        loadInterstitialAd();

        if (Build.VERSION.SDK_INT < 26) {
            PhotoEditorActivity.this.getWindow().setSoftInputMode(48);
        }

        this.toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolsRecycler.setAdapter(toolsAdapter);
        this.toolsRecycler.setHasFixedSize(true);

        // The filter and overlay lists get only their layout managers here; their adapters are set
        // when the preview thumbnails have been made.
        this.filterRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.filterRecycler.setHasFixedSize(true);

        this.overlayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.overlayRecycler.setHasFixedSize(true);

        new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // The adjust and brush colour lists get their adapters at once, because they need no
        // rendered previews.
        this.adjustRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.adjustRecycler.setHasFixedSize(true);
        this.adjustAdapter = new FilterAdapter3(getApplicationContext(), PhotoEditorActivity.this);
        this.adjustRecycler.setAdapter(adjustAdapter);

        this.brushColorRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.brushColorRecycler.setHasFixedSize(true);
        this.brushColorRecycler.setAdapter(new PhotoEditorAdapter(getApplicationContext(), PhotoEditorActivity.this));

        // Making this activity the controller's listener sends editor events to its EditorListener
        // methods.
        this.photoEditor = new EditorController(new EditorController.Builder(this, this.photoEditorView));
        this.photoEditor.listener = this;
        // The stored keyboard height is reset to 0 each time the screen is created, so a value
        // from an earlier session does not carry over.
        SharedPreferences.Editor editor1 = getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
        editor1.putInt("height_of_keyboard", 0);
        editor1.apply();
        this.keyboardWatcher = new KeyboardHeightWatcher(this);
        this.keyboardWatcher.listeners.add(new PhotoEditorKeyboardListener(this));

        // The starting bitmap comes from AppState.editorBitmap when set; otherwise LoadBitmapTask
        // loads the file path in the SELECTED_PHOTOS extra. With neither, no image is loaded.
        Bitmap editorBitmap = AppState.editorBitmap;
        if (editorBitmap == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                LoadBitmapTask loadBitmapTask = new LoadBitmapTask();
                loadBitmapTask.execute(extras.getString("SELECTED_PHOTOS"));
            }
        } else {
            this.photoEditorView.setImageSource(editorBitmap);
            refreshPhotoView();
        }

        // Opens the tool that was requested before this screen was started
        int requestedEffect = AppState.imageQuality;
        // Each branch resets AppState.imageQuality to 0 so the request is not repeated; branch 20
        // does so only inside its delayed runnable. Values outside 1 to 30 open nothing.
        if (requestedEffect == 1) {
            AppState.imageQuality = 0;
            new MirrorTask().execute();
        } else if (requestedEffect == 2) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            // The bitmap travels through SharedBitmapHolder, and the activity's result arrives in
            // onActivityResult under request code 900.
            startActivityForResult(new Intent(this, BlurActivity.class), 900);
        } else if (requestedEffect == 3) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, SplashActivity.class), 900);
        } else if (requestedEffect == 4) {
            AppState.imageQuality = 0;
            ProfileTask profileTask = new ProfileTask();
            profileTask.execute();
        } else if (requestedEffect == 5) {
            AppState.imageQuality = 0;
            // Requests 5 and 19 both open ImageEffectHelper with the current bitmap and this
            // activity as the ArtEffectListener.
            ImageEffectHelper.show(this, photoEditorView.getCurrentBitmap(), this);
        } else if (requestedEffect == 6) {
            AppState.imageQuality = 0;
            NeonTask neonTask = new NeonTask();
            neonTask.execute();
        } else if (requestedEffect == 7) {
            AppState.imageQuality = 0;
            DripTask dripTask = new DripTask();
            dripTask.execute();
        } else if (requestedEffect == 8) {
            AppState.imageQuality = 0;
            PixlabTask pixlabTask = new PixlabTask();
            pixlabTask.execute();
        } else if (requestedEffect == 9) {
            AppState.imageQuality = 0;
            SplashTask splashTask = new SplashTask();
            splashTask.execute();
        } else if (requestedEffect == 10) {
            AppState.imageQuality = 0;
            BgChangeTask bgChangeTask = new BgChangeTask();
            bgChangeTask.execute();
        } else if (requestedEffect == 11) {
            AppState.imageQuality = 0;
            WingTask wingTask = new WingTask();
            wingTask.execute();
        } else if (requestedEffect == 12) {
            AppState.imageQuality = 0;
            // ArtActivity receives the bitmap in its own static sourceBitmap field instead of
            // SharedBitmapHolder.
            ArtActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, ArtActivity.class), 900);
        } else if (requestedEffect == 13) {
            AppState.imageQuality = 0;
            SaturationSquareBackgroundTask saturationSquareTask = new SaturationSquareBackgroundTask();
            saturationSquareTask.execute();
        } else if (requestedEffect == 14) {
            AppState.imageQuality = 0;
            MotionTask motionTask = new MotionTask();
            motionTask.execute();
        } else if (requestedEffect == 15) {
            AppState.imageQuality = 0;
            SketchTask sketchTask = new SketchTask();
            sketchTask.execute();
        } else if (requestedEffect == 16) {
            AppState.imageQuality = 0;
            BeautyActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, BeautyActivity.class), 900);
        } else if (requestedEffect == 17) {
            AppState.imageQuality = 0;
            FrameTask frameTask = new FrameTask();
            frameTask.execute();
        } else if (requestedEffect == 18) {
            AppState.imageQuality = 0;
            // Requests 18 and 22 do the same thing: hide the save controls and build the overlay
            // previews.
            hideSaveControls();
            LoadOverlayTask loadOverlayTask = new LoadOverlayTask();
            loadOverlayTask.execute();
        } else if (requestedEffect == 19) {
            AppState.imageQuality = 0;
            ImageEffectHelper.show(this, photoEditorView.getCurrentBitmap(), this);
        } else if (requestedEffect == 20) {
            // Request 20 opens the adjust panel after a 2000 ms delay. It installs a new
            // FilterAdapter3, sets the seek bar from its first item, applies the adapter's filter
            // config to the GL view, and anchors the photo's bottom to the top of the adjust
            // panel.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AppState.imageQuality = 0;
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    activity.hideSaveControls();
                    activity.refreshPhotoView();
                    activity.compareAdjustButton.setVisibility(View.VISIBLE);
                    FilterAdapter3 newAdapter = activity.adjustAdapter = new FilterAdapter3(activity.getApplicationContext(), activity);
                    activity.adjustRecycler.setAdapter(newAdapter);
                    FilterAdapter3 adapter = activity.adjustAdapter;
                    FilterAdapter3.AdjustItem firstItem = (FilterAdapter3.AdjustItem) adapter.adjustItems.get(0);
                    ((PhotoEditorActivity) adapter.adjustListener).updateAdjustProgress(firstItem);
                    activity.photoEditor.glView.setFilterWithConfig(activity.adjustAdapter.getFilterConfig());
                    ConstraintSet constraintSet3 = new ConstraintSet();
                    constraintSet3.clone(activity.rootLayout);
                    constraintSet3.connect(activity.photoWrapperLayout.getId(), 1, activity.rootLayout.getId(), 1);
                    constraintSet3.connect(activity.photoWrapperLayout.getId(), 4, activity.adjustLayout.getId(), 3);
                    constraintSet3.connect(activity.photoWrapperLayout.getId(), 2, activity.rootLayout.getId(), 2);
                    constraintSet3.applyTo(activity.rootLayout);
                    activity.slideUp(activity.adjustLayout);
                    activity.slideDown(activity.toolsRecycler);
                }
            }, 2000L);
        } else if (requestedEffect == 21) {
            AppState.imageQuality = 0;
            FilterLoadTask filterLoadTask = new FilterLoadTask();
            filterLoadTask.execute();
        } else if (requestedEffect == 22) {
            AppState.imageQuality = 0;
            hideSaveControls();
            LoadOverlayTask loadOverlayTask = new LoadOverlayTask();
            loadOverlayTask.execute();
        } else if (requestedEffect == 23) {
            AppState.imageQuality = 0;
            // Opens painting directly. setupPaintMode has already reset the colour and size, and
            // setPaintConstraints keeps the photo above the paint guideline.
            setupPaintMode();

            refreshPhotoView();

            this.photoEditor.setBrushDrawingMode(true);

            slideDown(this.toolsRecycler);
            slideUp(paintLayout);

            this.saveControlLayout.setVisibility(View.GONE);
            setPaintConstraints();

            this.photoEditor.brushView.setDrawMode(1);
        } else if (requestedEffect == 24) {
            AppState.imageQuality = 0;
            MosaicTask mosaicTask = new MosaicTask();
            mosaicTask.execute();
        } else if (requestedEffect == 25) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            // Requests 25 to 28 all hand the bitmap through SharedBitmapHolder to another activity
            // and come back under request code 900.
            startActivityForResult(new Intent(this, ColorsView.class), 900);
        } else if (requestedEffect == 26) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, landView.class), 900);
        } else if (requestedEffect == 27) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, ColorsView1.class), 900);
        } else if (requestedEffect == 28) {
            AppState.imageQuality = 0;
            SharedBitmapHolder.bitmap = photoEditorView.getCurrentBitmap();
            startActivityForResult(new Intent(this, landframes.class), 900);
        } else if (requestedEffect == 29) {
            AppState.imageQuality = 0;
            SketchSquareBackgroundTask sketchSquareFrameTask = new SketchSquareBackgroundTask();
            sketchSquareFrameTask.execute();
        } else if (requestedEffect == 30) {
            AppState.imageQuality = 0;
            SaturationSquareTask saturationSquareTask = new SaturationSquareTask();
            saturationSquareTask.execute();
        }
    }

    /**
     * Pairs with onResume: while the activity is paused, the keyboard watcher is dismissed and its
     * layout listener removal is requested.
     */
    @Override
    public final void onPause() {
        super.onPause();
        KeyboardHeightWatcher watcher = this.keyboardWatcher;
        Object[] args = new Object[0];
        Logger.tree.debug("onPause", args);
        watcher.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(new KeyboardLayoutListener(watcher));
        watcher.dismiss();
    }

    /**
     * The watcher's parent is the content view, and starting it is posted to that view's queue so
     * it runs after the view is attached; with no content view, nothing is started.
     */
    @Override
    public final void onResume() {
        super.onResume();
        KeyboardHeightWatcher watcher = this.keyboardWatcher;
        Object[] args = new Object[0];
        Logger.tree.debug("onResume", args);
        View contentView = watcher.activity.findViewById(android.R.id.content);
        watcher.parentView = contentView;
        if (contentView != null) {
            contentView.post(new KeyboardStartRunnable(watcher));
        }
    }

    /**
     * Sets the effect string on the photo view and resets the filter bar to 50 and the overlay bar
     * to 70. The GL intensity is then set to match, 0.50 for tool 11 and 0.70 for tool 17, and
     * left unchanged for any other tool.
     */
    public final void onFilter(String filter) {
        this.photoEditor.photoEditorView.setFilterEffect(filter);
        this.filterSeekBar.setProgress(50);
        this.overlaySeekBar.setProgress(70);
        int tool = this.currentTool;
        if (tool == 17) {
            this.photoEditorView.getGLSurfaceView().setFilterIntensity(0.70f);
        } else if (tool == 11) {
            this.photoEditorView.getGLSurfaceView().setFilterIntensity(0.50f);
        }
    }

    /**
     * Opens the text dialog with white placeholder text. The callback is attached after show,
     * which is enough because it is only called when the user acts.
     */
    public final void showTextDialog() {
        int textColor = ContextCompat.getColor(this, R.color.white);
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", "Test");
        bundle.putInt("extra_color_code", textColor);
        TextEditDialog fragment = new TextEditDialog();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "TextFragment");
        textEditDialog = fragment;
        fragment.callback = new TextEditDialog.TextEditCallback() {
            @Override
            public final void onRemove() {
                PhotoEditorActivity photoEditorActivity = PhotoEditorActivity.this;
                if (photoEditorActivity.photoEditorView.getStickers().isEmpty()) {
                    photoEditorActivity.onBackPressed();
                }
            }

            @Override
            public final void onSave(TextStyle textStyle) {
                PhotoEditorActivity photoEditorActivity = PhotoEditorActivity.this;
                photoEditorActivity.photoEditorView.addSticker(new TextSticker(
                        photoEditorActivity.getApplicationContext(), textStyle));
            }
        };
    }

    /**
     * ConstraintSet sides 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM. This ties the photo
     * wrapper to both sides of the root and its bottom to the top of the default guideline; each
     * panel-opening path uses the same three connects with a different bottom anchor.
     */
    public final void resetPhotoConstraints() {
        ConstraintSet constraintSet3 = new ConstraintSet();
        constraintSet3.clone(this.rootLayout);
        constraintSet3.connect(this.photoWrapperLayout.getId(), 1, this.rootLayout.getId(), 1);
        constraintSet3.connect(this.photoWrapperLayout.getId(), 4, this.defaultGuideline.getId(), 3);
        constraintSet3.connect(this.photoWrapperLayout.getId(), 2, this.rootLayout.getId(), 2);
        constraintSet3.applyTo(this.rootLayout);
    }

    /**
     * Same as resetPhotoConstraints, except the bottom goes to the paint guideline so the photo
     * stays clear of the paint panel.
     */
    public final void setPaintConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.rootLayout);
        constraintSet.connect(this.photoWrapperLayout.getId(), 1, this.rootLayout.getId(), 1);
        constraintSet.connect(this.photoWrapperLayout.getId(), 4, paintGuideline.getId(), 3);
        constraintSet.connect(this.photoWrapperLayout.getId(), 2, this.rootLayout.getId(), 2);
        constraintSet.applyTo(this.rootLayout);
    }

    /**
     * The view is made visible before the animation starts so the slide can be seen. The listener,
     * attached after the start, has empty methods.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(this.slideAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up));
        this.slideAnimation.setAnimationListener(new SlideAnimationListener());
    }

    /**
     * The dialog cannot be cancelled, so the user must choose cancel or discard. The activity's
     * own window is set to match its parent, and the dialog window is centred.
     */
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // A transparent window background lets the dialog layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setLayout(-1, -1);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancelView = dialog.findViewById(R.id.textViewCancel);
        TextView discardView = dialog.findViewById(R.id.textViewDiscard);
        cancelView.setOnClickListener(new DialogClickListener(dialog, 4));
        discardView.setOnClickListener(new ExitDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Saving and sharing start only when the permission was granted; a denial does nothing.
     */
    @Override
    public final void onPermissionResult(boolean granted) {
        if (granted) {
            new SaveAndShareTask().execute();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hides the view at once with no animation, unlike slideUp.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
    }

    public final void showSaveControls() {
        this.saveControlLayout.setVisibility(View.VISIBLE);
    }

    public final void hideSaveControls() {
        this.saveControlLayout.setVisibility(View.GONE);
    }

    /**
     * Posts ViewTaskDispatcher in mode 1 to the photo view's queue with a 300 ms delay, so it runs
     * after the layout changes made just before the call.
     */
    public final void refreshPhotoView() {
        this.photoEditorView.postDelayed(new ViewTaskDispatcher(
                this,
                1), 300L);
    }

    /**
     * Every method is empty, so attaching it to an animation has no effect.
     */
    public class SlideAnimationListener implements Animation.AnimationListener {
        SlideAnimationListener() {
        }

        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    private static final class RefreshFilterRunnable implements Runnable {
        RefreshFilterRunnable() {
        }

        @Override
        public final void run() {
        }
    }

    private static final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        ScanCompletedListener() {
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
        }
    }

    /**
     * Loads the photo from a file path, caps its longer side at 1280 pixels, and rotates it by its
     * EXIF orientation. Any failure returns null, and onPostExecute passes that null on to
     * setImageSource.
     */
    public final class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... bitmapPath) {
            Context context = PhotoEditorActivity.this;
            Bitmap bitmap;
            try {
                // The argument must be a filesystem path, since it is wrapped in a file Uri.
                Uri selectedPhotoUri = Uri.fromFile(new File(bitmapPath[0]));
                Bitmap loadedBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedPhotoUri);
                float w = (float) loadedBitmap.getWidth() / 1280.f;
                float h = (float) loadedBitmap.getHeight() / 1280.f;
                float scale = Math.max(w, h);
                if (scale > 1) {
                    loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, (int) (loadedBitmap.getWidth() / scale), (int) (loadedBitmap.getHeight() / scale), false);
                }

                InputStream inputStream = context.getContentResolver().openInputStream(selectedPhotoUri);
                ExifInterface exifReader = new ExifInterface(inputStream);
                int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                bitmap = BitmapUtils.rotateBitmap(loadedBitmap, orientation);
                // The pre-rotation bitmap is recycled only when rotation made a new one, as in
                // onActivityResult.
                if (bitmap != loadedBitmap) {
                    loadedBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            photoEditorView.setImageSource(bitmap);
            refreshPhotoView();
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class MirrorTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * A blur with radius 5 gives MirrorFragment a second bitmap next to the original.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            return BitmapLoader.blur(photoEditorView.getCurrentBitmap(), 5.0F);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap3) {
            setLoading(false);
            Bitmap copy_bmp = photoEditorView.getCurrentBitmap();
            MirrorFragment mirrorFragment = new MirrorFragment();
            mirrorFragment.sourceBitmap = copy_bmp;
            mirrorFragment.effectBitmap = bitmap3;
            mirrorFragment.listener = PhotoEditorActivity.this;
            mirrorFragment.show(getSupportFragmentManager(), "MirrorFragment");
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * doInBackground does nothing, so all the work happens on the UI thread after the loading
     * overlay is shown. Stored cutout and background bitmaps are cleared, and the current bitmap
     * is passed both through ProfileActivity's static field and PhotoStorage before the activity
     * starts under request code 900.
     */
    public final class ProfileTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void unused) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            ProfileActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, ProfileActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for NeonActivity.
     */
    public final class NeonTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            NeonActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, NeonActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for DripActivity.
     */
    public final class DripTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void unused) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            DripActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, DripActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for PixlabActivity.
     */
    public final class PixlabTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void unused) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            PixlabActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, PixlabActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * enabled is always true, so the list always holds two bitmaps, the original and a blur with
     * radius 2.5, and onPostExecute can read index 1 safely.
     */
    public final class SplashTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final boolean enabled;

        public SplashTask() {
            enabled = true;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap1 = photoEditorView.getCurrentBitmap();
            List<Bitmap> dataList = new ArrayList<>();
            dataList.add(bitmap1);
            if (enabled) {
                dataList.add(BitmapLoader.blur(bitmap1, 2.5F));
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            if (enabled) {
                Bitmap srcBitmap = dataList.get(0);
                Bitmap sketchBitmap = dataList.get(1);

                SplashFragment splashFragment = new SplashFragment();
                splashFragment.sourceBitmap = srcBitmap;
                splashFragment.effectBitmap = sketchBitmap;
                splashFragment.listener = PhotoEditorActivity.this;
                splashFragment.squareMode = true;
                splashFragment.show(getSupportFragmentManager(), "SplashFragment");
            }
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for BgChangeActivity.
     */
    public final class BgChangeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            BgChangeActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, BgChangeActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for WingActivity.
     */
    public final class WingTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            WingActivity.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, WingActivity.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Pairs the original with a desaturated copy for the background fragment; enabled is always
     * true, so both list entries are present.
     */
    public final class SaturationSquareBackgroundTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final boolean enabled;

        public SaturationSquareBackgroundTask() {
            enabled = true;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap1 = photoEditorView.getCurrentBitmap();
            List<Bitmap> dataList = new ArrayList<>();
            dataList.add(bitmap1);
            if (enabled) {
                dataList.add(BitmapLoader.desaturate(bitmap1));
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            if (enabled) {
                Bitmap srcBitmap = dataList.get(0);
                Bitmap sketchBitmap = dataList.get(1);

                SaturationSquareBackgroundFragment sketchSquareFragment = new SaturationSquareBackgroundFragment();
                sketchSquareFragment.sourceBitmap = srcBitmap;
                sketchSquareFragment.effectBitmap = sketchBitmap;
                sketchSquareFragment.listener = PhotoEditorActivity.this;
                sketchSquareFragment.squareMode = true;
                sketchSquareFragment.show(getSupportFragmentManager(), "SaturationSquareBackgroundFragment");
            }
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Uses the same hand-off as ProfileTask, for Motion.
     */
    public final class MotionTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            PhotoStorage.setCutoutBitmap(PhotoEditorActivity.this, null);
            PhotoStorage.setBackgroundBitmap(PhotoEditorActivity.this, null);
            Motion.sourceBitmap = photoEditorView.getCurrentBitmap();
            PhotoStorage.setSourceBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            startActivityForResult(new Intent(PhotoEditorActivity.this, Motion.class), 900);
            setLoading(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Pairs the original with a sketch version; the fragment is shown under the tag
     * SketchSquareFragment.
     */
    public final class SketchTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final boolean enabled;

        public SketchTask() {
            enabled = true;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap1 = photoEditorView.getCurrentBitmap();
            List<Bitmap> dataList = new ArrayList<>();
            dataList.add(bitmap1);
            if (enabled) {
                dataList.add(BitmapLoader.toSketch(bitmap1));
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            if (enabled) {
                Bitmap srcBitmap = dataList.get(0);
                Bitmap sketchBitmap = dataList.get(1);

                SketchFragment sketchFragment = new SketchFragment();
                sketchFragment.sourceBitmap = srcBitmap;
                sketchFragment.effectBitmap = sketchBitmap;
                sketchFragment.listener = PhotoEditorActivity.this;
                sketchFragment.squareMode = true;
                sketchFragment.show(getSupportFragmentManager(), "SketchSquareFragment");
            }
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * A blur with radius 5 becomes FrameFragment's preview bitmap, with the unblurred current
     * bitmap as its source.
     */
    public final class FrameTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return BitmapLoader.blur(photoEditorView.getCurrentBitmap(), 5.0F);
        }

        @Override
        protected void onPostExecute(Bitmap newBitmap) {
            Bitmap src = photoEditorView.getCurrentBitmap();
            FrameFragment frameFragment = new FrameFragment();
            frameFragment.sourceBitmap = src;
            frameFragment.previewBitmap = newBitmap;
            frameFragment.host = PhotoEditorActivity.this;
            frameFragment.show(getSupportFragmentManager(), "FrameFragment");
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class LoadOverlayTask extends AsyncTask<Void, Void, Void> {

        /**
         * CGEImageHandler needs a current OpenGL ES context, so a context is created and made
         * current on this background thread and released after the last preview. Each overlay
         * config is applied to the same 100x100 centre-cropped thumbnail.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            overlayBitmaps.clear();
            ArrayList targetList = overlayBitmaps;
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 100, 100);
            ArrayList previews = new ArrayList<Bitmap>();
            GlContext glContext = GlContext.create();
            glContext.makeCurrent();
            CGEImageHandler handler = new CGEImageHandler();
            handler.initWithBitmap(thumbnail);
            OverlayFilters.OverlayItem[] items = OverlayFilters.items;
            // Renders one preview thumbnail per overlay
            for (int index = 0; index < 31; index++) {
                handler.setFilterWithConfig(items[index].config);
                handler.processFilters();
                previews.add(handler.getResultBitmap());
            }
            glContext.release();
            // The previews are collected in a local list and added in one step.
            targetList.addAll(previews);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter pairs each preview with its item in OverlayFilters.items, so both lists
            // must keep the same order. The overlay bar starts at 100 and the photo's bottom is
            // anchored to the top of the overlay panel.
            overlayRecycler.setAdapter(new FilterAdapter2(overlayBitmaps, PhotoEditorActivity.this, getApplicationContext(), Arrays.asList(OverlayFilters.items)));
            slideDown(toolsRecycler);
            slideUp(overlayLayout);
            compareOverlayButton.setVisibility(View.VISIBLE);
            overlaySeekBar.setProgress(100);
            setLoading(false);
            ConstraintSet constraintSet3 = new ConstraintSet();
            constraintSet3.clone(rootLayout);
            constraintSet3.connect(photoWrapperLayout.getId(), 1, rootLayout.getId(), 1);
            constraintSet3.connect(photoWrapperLayout.getId(), 4, overlayLayout.getId(), 3);
            constraintSet3.connect(photoWrapperLayout.getId(), 2, rootLayout.getId(), 2);
            constraintSet3.applyTo(rootLayout);
            refreshPhotoView();
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class FilterLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Builds 36 filter previews under its own OpenGL ES context, in the same way as
         * LoadOverlayTask.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            filterBitmaps.clear();
            ArrayList targetList = filterBitmaps;
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 100, 100);
            ArrayList previews = new ArrayList<Bitmap>();
            GlContext glContext = GlContext.create();
            glContext.makeCurrent();
            CGEImageHandler handler = new CGEImageHandler();
            handler.initWithBitmap(thumbnail);
            FilterPresets.FilterItem[] items = FilterPresets.items;
            // Renders one preview thumbnail per filter
            for (int index = 0; index < 36; index++) {
                handler.setFilterWithConfig(items[index].config);
                handler.processFilters();
                previews.add(handler.getResultBitmap());
            }
            glContext.release();
            targetList.addAll(previews);
            Log.d("XXXXXXXX", "LoadFilterBitmap " + targetList.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The previews and FilterPresets.items are paired by index. The filter bar starts at
            // 100 and the photo is anchored above the filter panel.
            filterRecycler.setAdapter(new FilterAdapter(filterBitmaps, PhotoEditorActivity.this, getApplicationContext(), Arrays.asList(FilterPresets.items)));
            slideDown(toolsRecycler);
            slideUp(filterLayout);
            compareFilterButton.setVisibility(View.VISIBLE);
            filterSeekBar.setProgress(100);
            ConstraintSet constraintSet3 = new ConstraintSet();
            constraintSet3.clone(rootLayout);
            constraintSet3.connect(photoWrapperLayout.getId(), 1, rootLayout.getId(), 1);
            constraintSet3.connect(photoWrapperLayout.getId(), 4, filterLayout.getId(), 3);
            constraintSet3.connect(photoWrapperLayout.getId(), 2, rootLayout.getId(), 2);
            constraintSet3.applyTo(rootLayout);
            setLoading(false);
            refreshPhotoView();
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Index 0 holds a copy of the current bitmap (the dialog brushes over it and recycles it) and
     * index 1 a blur with radius 8.
     */
    public final class MosaicTask extends AsyncTask<Void, Void, List<Bitmap>> {

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> dataList = new ArrayList<>();
            // The copy is mutable ARGB_8888, so the dialog can draw on it without changing the
            // view's bitmap, and the blur is taken from the original.
            dataList.add(photoEditorView.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true));
            dataList.add(BitmapLoader.blur(photoEditorView.getCurrentBitmap(), 8.0F));
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            Bitmap bitmap1 = dataList.get(0);
            Bitmap bitmap3 = dataList.get(1);

            MosaicDialog mosaicDialog = new MosaicDialog();
            mosaicDialog.sourceBitmap = bitmap1;
            mosaicDialog.blurredBitmap = bitmap3;
            mosaicDialog.listener = PhotoEditorActivity.this;
            mosaicDialog.show(getSupportFragmentManager(), "MosaicFragment");
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Pairs the original with a sketch version for the square background fragment.
     */
    public final class SketchSquareBackgroundTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final boolean enabled;

        public SketchSquareBackgroundTask() {
            enabled = true;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap1 = photoEditorView.getCurrentBitmap();
            List<Bitmap> dataList = new ArrayList<>();
            dataList.add(bitmap1);
            if (enabled) {
                dataList.add(BitmapLoader.toSketch(bitmap1));
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            if (enabled) {
                Bitmap srcBitmap = dataList.get(0);
                Bitmap sketchBitmap = dataList.get(1);

                SketchSquareBackgroundFragment sketchSquareBackgroundFragment = new SketchSquareBackgroundFragment();
                sketchSquareBackgroundFragment.sourceBitmap = srcBitmap;
                sketchSquareBackgroundFragment.effectBitmap = sketchBitmap;
                sketchSquareBackgroundFragment.listener = PhotoEditorActivity.this;
                sketchSquareBackgroundFragment.squareMode = true;
                sketchSquareBackgroundFragment.show(getSupportFragmentManager(), "SketchSquareBackgroundFragment");
            }
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    /**
     * Pairs the original with a desaturated copy for SaturationSquareFragment.
     */
    public final class SaturationSquareTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public final boolean enabled;

        public SaturationSquareTask() {
            enabled = true;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            Bitmap bitmap1 = photoEditorView.getCurrentBitmap();
            List<Bitmap> dataList = new ArrayList<>();
            dataList.add(bitmap1);
            if (enabled) {
                dataList.add(BitmapLoader.desaturate(bitmap1));
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<Bitmap> dataList) {
            if (enabled) {
                Bitmap srcBitmap = dataList.get(0);
                Bitmap sketchBitmap = dataList.get(1);

                SaturationSquareFragment sketchSquareFragment = new SaturationSquareFragment();
                sketchSquareFragment.sourceBitmap = srcBitmap;
                sketchSquareFragment.effectBitmap = sketchBitmap;
                sketchSquareFragment.listener = PhotoEditorActivity.this;
                sketchSquareFragment.squareMode = true;
                sketchSquareFragment.show(getSupportFragmentManager(), "SaturationSquareFragment");
            }
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap[] bitmapsResult = {null};
            PhotoEditorView editorView = photoEditorView;
            BitmapArrayCallback callback = new BitmapArrayCallback(bitmapsResult);
            if (editorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                GlFilterView surfaceView = editorView.glSurfaceView;
                BitmapCallbackAdapter adapter = new BitmapCallbackAdapter(callback);
                surfaceView.queueEvent(new QueuedBitmapRunnable(surfaceView, adapter));
            }
            // Waits until the GL thread delivers the filtered bitmap
            while (true) {
                Bitmap bitmap = bitmapsResult[0];
                if (bitmap != null) {
                    return bitmap;
                }
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The captured bitmap becomes the new source, and the effect is cleared so the same
            // filter is not shown again on top of it.
            photoEditorView.setImageSource(bitmap);
            photoEditorView.setFilterEffect("");
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class StickerSaveTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // cropToContent is called with a MultiCallback that fills bitmapsResult[0]; an
            // exception from it is ignored and the outer loop calls it again.
            Bitmap[] bitmapsResult = {null};
            while (true) {
                Bitmap bitmap = bitmapsResult[0];
                if (bitmap != null) {
                    return bitmap;
                }
                try {
                    // cropToContent fills bitmapsResult[0] through the adapter. The inner loop
                    // waits in 100 ms steps until it does, and the outer loop returns the bitmap.
                    photoEditor.cropToContent(new MultiCallback(bitmapsResult));
                    while (bitmapsResult[0] == null) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception exception) {
                    // retried on the next loop pass
                }
            }
        }

        /**
         * After the captured bitmap replaces the source, the sticker list is cleared and the GL
         * surface made opaque again.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            photoEditorView.setImageSource(bitmap);
            photoEditorView.getStickers().clear();
            photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            setLoading(false);
            refreshPhotoView();
        }

        @Override
        protected void onPreExecute() {
            // The GL surface is made fully transparent while the capture runs; onPostExecute
            // restores it.
            photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            setLoading(true);
        }
    }

    public final class RatioTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * A blur with radius 5 gives RatioDialog its second bitmap next to the current one.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            return BitmapLoader.blur(photoEditorView.getCurrentBitmap(), 5.0F);
        }

        @Override
        protected void onPostExecute(Bitmap blurredBitmap) {
            setLoading(false);
            Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
            RatioDialog ratioDialog = new RatioDialog();
            ratioDialog.ratioBitmap = currentBitmap;
            ratioDialog.blurBitmap = blurredBitmap;
            ratioDialog.callback = PhotoEditorActivity.this;
            ratioDialog.show(getSupportFragmentManager(), "RatioFragment");
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class ScaleBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {

        /**
         * Applies the 1280-pixel cap to the bitmap returned from another activity; a 2560x1440
         * bitmap gets scale 2 and becomes 1280x720.
         */
        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap;
            try {
                Bitmap scaledBitmap = bitmaps[0];

                float w = (float) scaledBitmap.getWidth() / 1280.f;
                float h = (float) scaledBitmap.getHeight() / 1280.f;
                float scale = Math.max(w, h);
                if (scale > 1) {
                    scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int) (scaledBitmap.getWidth() / scale), (int) (scaledBitmap.getHeight() / scale), false);
                }
                bitmap = scaledBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            photoEditorView.setImageSource(bitmap);
            refreshPhotoView();
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class SaveAndShareTask extends AsyncTask<Void, Void, String> {

        /**
         * Sets AppState.previewBitmap first, because saveToGallery writes that field later. The
         * English locale keeps the timestamp digits in plain form whatever the device language;
         * only an IOException is turned into a null path.
         */
        @Override
        protected String doInBackground(Void... voids) {
            String filePath;
            try {
                AppState.previewBitmap = photoEditorView.getCurrentBitmap();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File file = SaveHelper.saveBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap(), timeStamp);
                filePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                filePath = null;
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String path) {
            // A null path shows the error toast. Otherwise a gallery copy is written on the UI
            // thread and the share screen opens with the file path.
            setLoading(false);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {
                saveToGallery();
                Intent shareIntent = new Intent(PhotoEditorActivity.this, PhotoShareActivity.class);
                shareIntent.putExtra("imagePath", path);
                startActivity(shareIntent);
            }
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }

    public final class SaveTask extends AsyncTask<Void, Void, String> {

        /**
         * Saves in the same way as SaveAndShareTask, but ends with a success toast instead of
         * opening the share screen.
         */
        @Override
        protected String doInBackground(Void... voids) {
            String filePath;
            try {
                AppState.previewBitmap = photoEditorView.getCurrentBitmap();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                File file = SaveHelper.saveBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap(), timeStamp);
                filePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                filePath = null;
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String path) {
            setLoading(false);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {
                saveToGallery();
                Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }
    }
}
