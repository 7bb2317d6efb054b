/*
 * Editing screen that puts a background (effectImage, from AppState.selectedBitmap or a bundled
 * default) under the editor photo (backImage, from AppState.editorBitmap), and lets the user stack
 * bitmap and text stickers over them inside backImage's parent layout. State is shared through
 * public static fields and flags on AppState. The static fields include activeSticker,
 * activeBitmapSticker and the slider panels, which the separate listener classes read and change.
 * onCreate must assign these views before any of those listeners fire. Most toolbar actions first
 * check that editorBitmap is set and otherwise blink cameraHint. Done captures canvasContainer,
 * trims its transparent border and hands the image back; Save writes it as a PNG.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.clicks.AppState;
import app.clicks.ColorsViewCancelListener;
import app.clicks.IntTuple;
import app.clicks.ScanCompletedListener;
import app.clicks.ColorPickerBinder;
import app.photo.crop.BubbleTextDialog;
import app.photo.crop.CropDialog;
import app.photo.crop.EditableSticker;
import app.photo.crop.StickerView;

import colorpicker.ColorPickerDialog;

import shared.SharedBitmapHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ColorsView extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Value written into several AppState fields before another screen is opened. It is also the
     * "on" value of the maxWidth and maxHeight lock flags, which other code compares against 1 and
     * resets to 0.
     */
    public static final int do_op = 1;
    /**
     * Sticker choices for the picker dialog: R.drawable.getpic followed by st01 to st50, 51
     * entries. The stickers button pairs each index k with its resource in an IntTuple, so grid
     * position 0 is getpic and position 1 is st01.
     */
    public final int[] stickerResources = {
            R.drawable.getpic,
            R.drawable.st01,
            R.drawable.st02,
            R.drawable.st03,
            R.drawable.st04,
            R.drawable.st05,
            R.drawable.st06,
            R.drawable.st07,
            R.drawable.st08,
            R.drawable.st09,
            R.drawable.st10,
            R.drawable.st11,
            R.drawable.st12,
            R.drawable.st13,
            R.drawable.st14,
            R.drawable.st15,
            R.drawable.st16,
            R.drawable.st17,
            R.drawable.st18,
            R.drawable.st19,
            R.drawable.st20,
            R.drawable.st21,
            R.drawable.st22,
            R.drawable.st23,
            R.drawable.st24,
            R.drawable.st25,
            R.drawable.st26,
            R.drawable.st27,
            R.drawable.st28,
            R.drawable.st29,
            R.drawable.st30,
            R.drawable.st31,
            R.drawable.st32,
            R.drawable.st33,
            R.drawable.st34,
            R.drawable.st35,
            R.drawable.st36,
            R.drawable.st37,
            R.drawable.st38,
            R.drawable.st39,
            R.drawable.st40,
            R.drawable.st41,
            R.drawable.st42,
            R.drawable.st43,
            R.drawable.st44,
            R.drawable.st45,
            R.drawable.st46,
            R.drawable.st47,
            R.drawable.st48,
            R.drawable.st49,
            R.drawable.st50,
    };
    /**
     * Stays -1 until the color picker reports a color. onColorPicked then stores the color and
     * paints it as effectImage's background behind a transparent overlay bitmap.
     */
    public int selectedColor = -1;
    public LinearLayout photoLockButton;
    public LinearLayout canvasContainer;
    /**
     * Both are filled from canvasContainer's drawing cache just before use: wallpaperBitmap by the
     * wallpaper action and exportBitmap by Save.
     */
    public Bitmap wallpaperBitmap, exportBitmap;
    /**
     * Recreated on each tap of the wallpaper button; both of its buttons end by cancelling it.
     */
    public Dialog wallpaperDialog;
    public WallpaperManager wallpaperManager;
    public LinearLayout eraseButton, adjustButton;
    public ArrayList itemList;
    public LinearLayout blockButton;
    public RecyclerView recyclerView;
    /**
     * Recreated each time the sticker dialog opens, over the sticker list, with a
     * StickerCategoryListener as its listener.
     */
    public GalleryAdapter2 stickerAdapter;
    public Dialog stickerDialog;
    public LinearLayout stickersButton;
    public LinearLayout backgroundsButton;
    public LinearLayout closeButton;
    public LinearLayout doneButton;
    public LinearLayout saveButton;
    /**
     * Intrinsic height of backImage's drawable, read at the end of onCreate for the centering
     * math.
     */
    public int imageHeight;
    public SeekBar opacitySeekBar;
    /**
     * Last progress read by whichever opacity slider moved most recently. Both listeners overwrite
     * it, and onCreate seeds it from opacitySeekBar.
     */
    public int seekProgress;
    public SeekBar imageOpacitySeekBar;
    /**
     * Tool buttons that expandButton shows and hides as a group; onCreate wires each one.
     */
    public ImageView toolButton1, toolButton2, toolButton4, toolButton6, toolButton7, toolButton8, toolButton9;
    public RelativeLayout fabMenu;
    public ImageView expandButton;
    /**
     * Built once at the end of onCreate. It is scaled by initialScale and then translated so the
     * photo's centre falls on (focusX, focusY).
     */
    public final Matrix imageMatrix = new Matrix();
    public final float initialScale = 1.f;
    public final int backgroundLockState = 1;
    /**
     * IntTuple list behind the sticker grid. Each tap on the stickers button appends one tuple per
     * resource; a list that already holds 51 or more is cleared first. So after the first open it
     * has 51 entries, and a second open rebuilds the same 51 instead of growing to 102.
     */
    public final ArrayList sticker = new ArrayList<>();

    /**
     * Fades the editor photo. Progress 0 leaves backImage fully opaque, and the maximum makes it
     * fully transparent.
     */
    public final SeekBar.OnSeekBarChangeListener imageOpacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            seekProgress = imageOpacitySeekBar.getProgress();
            // The scale comes from opacitySeekBar's maximum. With a maximum of 100, progress 25
            // gives alpha 1 - 0.25 = 0.75.
            float alpha = 1.0F - ((float) seekProgress / opacitySeekBar.getMax());
            System.out.println("alpha" + alpha);
            backImage.setAlpha(alpha);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Sets the opacity of the bitmap sticker held in activeBitmapSticker; showStickerOpacity
     * updates that field whenever a sticker is selected or added. The mapping is the same 1 -
     * progress/max as for the photo slider, so progress 0 means opaque.
     */
    public final SeekBar.OnSeekBarChangeListener opacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            seekProgress = opacitySeekBar.getProgress();
            float alpha = 1.0F - ((float) seekProgress / opacitySeekBar.getMax());
            System.out.println("alpha" + alpha);
            activeBitmapSticker.setAlpha(alpha);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Re-blurs the background on every progress change. Each run starts from
     * AppState.selectedBitmap rather than from what effectImage shows, so moving the slider back
     * lowers the blur instead of stacking blur on blur.
     */
    public final SeekBar.OnSeekBarChangeListener blurListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Bitmap lastBitmap = AppState.selectedBitmap;
            lastBitmap = ((BitmapDrawable) new BitmapDrawable(lastBitmap)).getBitmap();
            int radius = blurSeekBar.getProgress();
            try {
                // copyBitmap yields a fresh ARGB_8888 bitmap, which matches the four-byte U8_4
                // element used for the allocations below. If copying throws, the trace is printed
                // and the source bitmap is used as it is.
                lastBitmap = copyBitmap(lastBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ScriptIntrinsicBlur does not accept a radius of 0, so progress 0 is raised to 1, the
            // lightest blur.
            if (radius < 1) radius = 1;
            Bitmap result = Bitmap.createBitmap(lastBitmap.getWidth(), lastBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // A RenderScript context is created for each change and destroyed once the result has
            // been copied out, so no context is kept between slider moves.
            RenderScript rs = RenderScript.create(ColorsView.this);
            Allocation input = Allocation.createFromBitmap(rs, lastBitmap);
            Allocation output = Allocation.createFromBitmap(rs, result);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            // Copies the blurred pixels from the output allocation into result. This has to happen
            // before rs.destroy() releases the context.
            output.copyTo(result);
            rs.destroy();
            effectImage.setImageBitmap(result);
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Background layer and editor photo. Like the other static views below, they are static so the
     * separate listener classes can reach them; onCreate assigns each one, and it refers to the
     * most recently created ColorsView.
     */
    public static ImageView effectImage, backImage;
    public static RelativeLayout seekBarLayout;
    public static ImageView backgroundLockIcon;
    /**
     * Set when a color is picked and reset in onCreate. While it is true, the blur option shows no
     * panel.
     */
    public static boolean backgroundLocked;
    /**
     * Container of the slider panels. The blur and opacity actions make it visible, and
     * CloseMenuListener hides it.
     */
    public static LinearLayout seekBarContainer;

    /**
     * The texts of these labels also act as the panel mode. showStickerOpacity sets "Stick Lock"
     * and "Stick Opacity", and PhotoLockListener sets "Photo Lock" and "Foto Opacity".
     * photoLockButton and photoOptions compare the text to decide whether to act on stickers or on
     * the photo.
     */
    public static TextView lockLabel, opacityLabel;

    /**
     * Hint shown until a photo is present. onCreate hides it when SharedBitmapHolder supplies a
     * bitmap, and most actions blink it while AppState.editorBitmap is null.
     */
    public static RelativeLayout cameraHint;

    /**
     * flipButton is disabled and dimmed to 0.2 alpha once a solid color background is picked.
     * seekCloseButton closes the slider panel through CloseMenuListener.
     */
    public static ImageView flipButton, seekCloseButton;
    public static ImageView photoLockIcon;
    public static SeekBar blurSeekBar;
    /**
     * Alternative panels inside the slider area. blurOption shows secondaryScrollView;
     * photoOptions shows opacityScrollView in sticker mode and lockScrollView in photo mode,
     * hiding the others.
     */
    public static ScrollView secondaryScrollView;
    public static ScrollView opacityScrollView;
    public static ScrollView lockScrollView;
    /**
     * Disabled and faded to half alpha once a solid color background is picked.
     */
    public static LinearLayout blurOption;

    /**
     * Every sticker added on this screen, bitmap or text. It is recreated empty in each onCreate,
     * and in sticker mode the lock and opacity actions refuse to run while it is empty.
     */
    public static ArrayList<View> stickerViews;
    /**
     * The text sticker and the bitmap sticker currently in edit mode, or null. Before a new
     * sticker is selected, the handlers here take both current ones out of edit mode, which leaves
     * only the newly selected one editable.
     */
    public static EditableSticker activeSticker;
    public static StickerView activeBitmapSticker;
    /**
     * Display size in pixels, read from the default display's metrics in onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Created in onCreate with this activity. Its listener turns a finished cut-out into a new
     * bitmap sticker.
     */
    public static CropDialog editorHelper;
    public static LinearLayout photoOptions;

    /**
     * Built at the end of onCreate. It shrinks the view to 90% around its centre over 150 ms; with
     * three reverse repeats it plays four times, alternating direction, and ends at full size.
     */
    public ScaleAnimation pulseAnimation;

    /**
     * Bubble text dialog that receives each new text sticker from toolButton8 just before it is
     * shown.
     */
    public BubbleTextDialog stickerMenu;
    /**
     * backImage's parent. Stickers are added here so they share the photo's layout and, because
     * they are added later, are drawn above it.
     */
    public ViewGroup canvasLayout;
    public float focusX = 0;  // x-coordinate of the focus
    public float focusY = 0;


    public final int frameLock = 1;

    /**
     * Receives the cut-out of CropDialog.
     */
    public interface CropListener extends CropDialog.ColorsListener {
        void onFinishCropImage(Bitmap bitmap);
    }

    /**
     * Makes lastView the selected bitmap sticker and switches the slider panel to sticker mode. It
     * first clears edit mode on both current selections, then shows the opacity panel and hides
     * the other two. The locked icon appears only when AppState.maxWidth is 1. lastView must be
     * non-null, and onCreate must already have assigned the static views.
     */
    public static void showStickerOpacity(final StickerView lastView) {
        final StickerView cView = activeBitmapSticker;
        if (cView != null)
            cView.setInEdit(false);
        final EditableSticker lview = activeSticker;
        if (lview != null)
            lview.setInEdit(false);
        activeBitmapSticker = lastView;
        lastView.setInEdit(true);
        opacityLabel.setText("Stick Opacity");
        lockLabel.setText("Stick Lock");
        lockScrollView.setVisibility(View.GONE);
        opacityScrollView.setVisibility(View.VISIBLE);
        secondaryScrollView.setVisibility(View.GONE);
        if (AppState.maxWidth == 1)
            photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        else
            photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
    }

    /**
     * Copies the pixels through an int array into a new ARGB_8888 bitmap of the same size and
     * leaves the source untouched. A 1000 by 1000 source needs a 1,000,000-entry int array, 4 MB,
     * on top of the new bitmap.
     */
    public final Bitmap copyBitmap(Bitmap sourceBitmap) {
        int[] pixels = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
        sourceBitmap.getPixels(pixels, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pixels, 0, resultBitmap.getWidth(), 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight());
        return resultBitmap;
    }

    /**
     * Deletes a file, or a directory depth-first with everything in it, removing children before
     * their parent. It stops at the first entry it cannot delete, returns false and leaves the
     * remaining entries in place. A null argument, or a path that is neither a file nor a
     * directory, also gives false.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 1888 and 1 are handled.
        if ((requestCode == 1888 || requestCode == 1) && resultCode == RESULT_OK) {
            // A result counts as a camera capture when there is no intent, no data URI, or the
            // action is ACTION_IMAGE_CAPTURE. Otherwise the other branch reads the intent's data
            // URI.
            boolean isCamera = data == null ||
                    data.getData() == null ||
                    data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isCamera) {
                File path = getExternalCacheDir();
                if (path != null)
                    FileProvider.getUriForFile(this, "com.PeldaTro.Women.FancySaree.PhotoShoot", new File(path.getPath(), " img.jpg"));
            } else
                data.getData();
        }
    }

    /**
     * Asks before leaving, but only when an editor photo is loaded. With editorBitmap null the
     * press does nothing, because super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {
        if (AppState.editorBitmap != null) {
            final Dialog createName = new Dialog(this);
            createName.requestWindowFeature(Window.FEATURE_NO_TITLE);
            createName.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            createName.setContentView(R.layout.exit1);
            TextView tv = createName.findViewById(R.id.textView);
            tv.setText("Do you want to exit this page?");
            tv.setGravity(Gravity.CENTER);
            createName.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            createName.setCancelable(true);
            TextView btnn = createName.findViewById(R.id.button);
            TextView btnnn = createName.findViewById(R.id.button1);
            btnn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing selectedBitmap makes the next onCreate fall back to the bundled
                    // default background.
                    AppState.selectedBitmap = null;
                    createName.cancel();
                    finish();
                }
            });

            // The second button only dismisses the dialog, and the user stays on this screen.
            btnnn.setOnClickListener(new DialogCancelListener(createName));
            createName.show();
        }
    }

    /**
     * Recomputes the focus point for landscape, taking x from the display's height and y from its
     * width, with the same 2 and 2.4 divisors as onCreate. Android calls this only when the
     * activity handles the change itself; otherwise it recreates the activity and onCreate sets
     * the focus.
     */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final Display display = getWindowManager().getDefaultDisplay();
            focusX = display.getHeight() / 2.0f;
            focusY = display.getWidth() / 2.4f;
            Log.d("mFocusX:Landscape: " + focusX, "mFocusX: Landscape " + focusY);
        }
    }

    /**
     * Builds the whole screen in order: it takes the incoming photo, asks for permissions, finds
     * the views, wires every button, loads the background, and finally sets up the sliders and the
     * centering matrix. Some views the click handlers use are found only after the handlers are
     * registered, such as seekBarContainer, effectImage, backImage, canvasContainer and the
     * sliders. This works because the handlers run only on later clicks, after onCreate has
     * returned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view);
        // Asks the runtime to finalize objects and collect garbage before large bitmaps are
        // loaded; the runtime may treat these as hints only.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Empties the app cache directory and removes the directory itself; any failure or
            // exception is ignored.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
        }
        cameraHint = findViewById(R.id.camphoto);
        // A bitmap handed over through SharedBitmapHolder becomes the editor photo and hides the
        // hint. When it is null, AppState.editorBitmap keeps whatever it already held.
        if (SharedBitmapHolder.bitmap != null) {
            AppState.editorBitmap = SharedBitmapHolder.bitmap;
            cameraHint.setVisibility(View.GONE);
        }
        // From API level M, asks at runtime for storage read and camera access if either is
        // missing. requestPermissions returns at once, so onCreate carries on while the prompt is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final boolean hasReadExternalPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            final boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            if (hasReadExternalPermission && hasCameraPermission)
                Log.d("Permision granted", "permissioon granted");
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
        }
        // A second check covers read and write storage and asks for both if either is missing,
        // with the same request code as above.
        final boolean hasReadPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        final boolean hasWritePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if (!hasReadPermission || !hasWritePermission)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        editorHelper = new CropDialog(this);
        final DisplayMetrics dm = new DisplayMetrics();
        eraseButton = findViewById(R.id.erase);
        adjustButton = findViewById(R.id.adjust);
        int mStatusBarHeight = 0;
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            mStatusBarHeight = getResources().getDimensionPixelSize(resourceId);
        // screenWidth and screenHeight come from these metrics.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.d("mBenzwidth" + screenWidth, "mBenzheight" + screenHeight);

        itemList = new ArrayList<String>();
        Display display = getWindowManager().getDefaultDisplay();
        // Default focus is the horizontal centre and 1/2.4 of the height. For a 1080 by 1920
        // screen that is (540, 800).
        focusX = screenWidth / 2.f;
        focusY = screenHeight / 2.4f;
        Log.d("mFocusX:value: " + focusX, "mFocusX: mFocusY " + focusY);
        seekBarLayout = findViewById(R.id.seekbarlayout);
        backgroundLockIcon = findViewById(R.id.bglock);
        blockButton = findViewById(R.id.block);
        photoLockButton = findViewById(R.id.photolock);
        photoLockIcon = findViewById(R.id.plock);
        lockLabel = findViewById(R.id.lockname);
        opacityLabel = findViewById(R.id.opacityname);
        blurOption = findViewById(R.id.bgblur);
        photoOptions = findViewById(R.id.photoop);
        editorHelper.listener = new CropListener() {
            @Override
            public void onFinishCropImage(Bitmap bitmap) {
                // The traced cut-out becomes a sticker, as toolButton1 does with the photo.
                if (bitmap != null) {
                    final StickerView bitmapSticker = new StickerView(ColorsView.this);
                    bitmapSticker.setBitmap(bitmap);
                    bitmapSticker.setOperationListener(new StickerEditListener2(ColorsView.this, bitmapSticker));
                    canvasLayout.addView(bitmapSticker, new RelativeLayout.LayoutParams(-1, -1));
                    stickerViews.add(bitmapSticker);
                    showStickerOpacity(bitmapSticker);
                }
            }
        };
        seekCloseButton = findViewById(R.id.seekclose);

        fabMenu = findViewById(R.id.fabmenu);
        toolButton1 = findViewById(R.id.b1);
        toolButton2 = findViewById(R.id.b2);
        flipButton = findViewById(R.id.b3);
        toolButton4 = findViewById(R.id.b4);
        expandButton = findViewById(R.id.b5);
        toolButton6 = findViewById(R.id.b6);
        toolButton7 = findViewById(R.id.b7);
        toolButton8 = findViewById(R.id.b8);
        toolButton9 = findViewById(R.id.b9);
        // Each new screen starts with flip enabled and fully opaque and with backgroundLocked
        // false, undoing what a color pick sets.
        flipButton.setEnabled(true);
        flipButton.setAlpha(1.0f);
        backgroundLocked = false;

        // Toggles the tool menu, using toolButton1's visibility as the state. When the menu is
        // collapsed, it shows all eight tool buttons with the enter animation, turns expandButton
        // to 180 degrees and shows the minus icon. Otherwise it hides them with the exit
        // animation, turns expandButton to 90 degrees and shows the plus icon.
        expandButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Animation fadeIn = AnimationUtils.loadAnimation(ColorsView.this, R.anim.enter_from_bottom);
                final Animation fadeOut = AnimationUtils.loadAnimation(ColorsView.this, R.anim.exit_from_top);
                if (toolButton1.getVisibility() == View.GONE) {
                    final Transition simpleTransition = new AutoTransition();
                    simpleTransition.setDuration(250L);
                    // The delayed transition must start before the visibility changes, so that the
                    // resulting layout change in fabMenu is animated, over 250 ms here and 300 ms
                    // when collapsing.
                    TransitionManager.beginDelayedTransition(fabMenu, simpleTransition);
                    toolButton1.startAnimation(fadeIn);
                    toolButton2.startAnimation(fadeIn);
                    flipButton.startAnimation(fadeIn);
                    toolButton4.startAnimation(fadeIn);
                    toolButton6.startAnimation(fadeIn);
                    toolButton7.startAnimation(fadeIn);
                    toolButton8.startAnimation(fadeIn);
                    toolButton9.startAnimation(fadeIn);
                    toolButton1.setVisibility(View.VISIBLE);
                    toolButton2.setVisibility(View.VISIBLE);
                    flipButton.setVisibility(View.VISIBLE);
                    toolButton4.setVisibility(View.VISIBLE);
                    toolButton6.setVisibility(View.VISIBLE);
                    toolButton7.setVisibility(View.VISIBLE);
                    toolButton8.setVisibility(View.VISIBLE);
                    toolButton9.setVisibility(View.VISIBLE);
                    expandButton.animate().rotation(180).start();
                    expandButton.setImageResource(R.drawable.minus);
                } else {
                    final Transition simpleTransition = new AutoTransition();
                    simpleTransition.setDuration(300L);
                    TransitionManager.beginDelayedTransition(fabMenu, simpleTransition);
                    toolButton1.startAnimation(fadeOut);
                    toolButton2.startAnimation(fadeOut);
                    flipButton.startAnimation(fadeOut);
                    toolButton4.startAnimation(fadeOut);
                    toolButton6.startAnimation(fadeOut);
                    toolButton7.startAnimation(fadeOut);
                    toolButton8.startAnimation(fadeOut);
                    toolButton9.startAnimation(fadeOut);
                    toolButton1.setVisibility(View.GONE);
                    toolButton2.setVisibility(View.GONE);
                    flipButton.setVisibility(View.GONE);
                    toolButton4.setVisibility(View.GONE);
                    toolButton6.setVisibility(View.GONE);
                    toolButton7.setVisibility(View.GONE);
                    toolButton8.setVisibility(View.GONE);
                    toolButton9.setVisibility(View.GONE);
                    expandButton.animate().rotation(90).start();
                    expandButton.setImageResource(R.drawable.plus);
                }
            }
        });
        opacityScrollView = findViewById(R.id.horizontalScrollView2);
        secondaryScrollView = findViewById(R.id.horizontalScrollView3);
        lockScrollView = findViewById(R.id.horizontalScrollView4);

        // Adds a text sticker. It starts from the tr drawable and is loaded into stickerMenu,
        // which is then shown. It is added full size to canvasLayout and to stickerViews, then
        // becomes activeSticker in edit mode.
        toolButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    StickerView stickerView = activeBitmapSticker;
                    if (stickerView != null) stickerView.setInEdit(false);
                    EditableSticker editableSticker = activeSticker;
                    if (editableSticker != null) editableSticker.setInEdit(false);
                    System.out.println("textview sticker");
                    final EditableSticker textSticker = new EditableSticker(ColorsView.this);
                    textSticker.setImageResource(R.drawable.tr);
                    textSticker.setOperationListener(new ColorPickerBinder(ColorsView.this, textSticker));
                    stickerMenu.loadBubble(textSticker);
                    stickerMenu.show();
                    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                    stickerViews.add(textSticker);
                    canvasLayout.addView(textSticker, layout);
                    StickerView currentBitmapSticker = activeBitmapSticker;
                    if (currentBitmapSticker != null) currentBitmapSticker.setInEdit(false);
                    EditableSticker currentSticker = activeSticker;
                    if (currentSticker != null) currentSticker.setInEdit(false);
                    activeSticker = textSticker;
                    textSticker.setInEdit(true);
                } else
                    cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Asks for confirmation and then sets the current composition as the device wallpaper.
        toolButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View par1View) {

                if (AppState.editorBitmap != null) {
                    wallpaperDialog = new Dialog(ColorsView.this);
                    wallpaperDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setContentView(R.layout.setwall);
                    TextView tv = wallpaperDialog.findViewById(R.id.textView);
                    tv.setText("Do You Want to set Wallpaper?");
                    tv.setGravity(Gravity.CENTER);
                    wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setCancelable(true);
                    TextView btnn = wallpaperDialog.findViewById(R.id.button);
                    TextView btnnn = wallpaperDialog.findViewById(R.id.button1);
                    btnn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View par1) {
                                if (wallpaperBitmap != null)
                                    wallpaperBitmap = null;
                                // The picture that is set is canvasContainer's drawing cache, and
                                // the wallpaper manager is asked for exactly that size.
                                canvasContainer.setDrawingCacheEnabled(true);
                                wallpaperBitmap = canvasContainer.getDrawingCache();
                                final BitmapDrawable bd = new BitmapDrawable(wallpaperBitmap);
                                if (wallpaperManager != null)
                                    wallpaperManager = null;
                                wallpaperManager = WallpaperManager.getInstance(ColorsView.this);
                                wallpaperManager.setWallpaperOffsetSteps(1, 1);
                                wallpaperManager.suggestDesiredDimensions(wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight());
                                // If setBitmap throws IOException, no message is shown, the dialog
                                // stays open and the drawing cache stays enabled.
                                try {
                                    wallpaperManager.setBitmap(wallpaperBitmap);
                                    canvasContainer.setDrawingCacheEnabled(false);
                                    final Toast toast = Toast.makeText(ColorsView.this, "Setwall Done.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    wallpaperDialog.cancel();
                                } catch (final IOException e) {
                                }
                        }
                    });
                    btnnn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View par1) {
                            wallpaperDialog.cancel();
                        }
                    });
                    wallpaperDialog.show();
                } else
                    cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Mirrors the background horizontally. A matrix with x scale -1 sends column x to
        // width-1-x, so for an image 100 pixels wide column 0 ends up at 99.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.selectedBitmap != null) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(-1, 1);
                        BitmapDrawable drawable = (BitmapDrawable) effectImage.getDrawable();
                        Bitmap bitmap = drawable.getBitmap();
                        // The source is whatever effectImage shows, which may already be blurred.
                        // The flipped result replaces AppState.selectedBitmap, which later blurs
                        // start from, and a second flip restores the original orientation. The
                        // cast above needs effectImage to be showing a BitmapDrawable.
                        AppState.selectedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        effectImage.setImageBitmap(AppState.selectedBitmap);

                    } else {
                        Toast toast = Toast.makeText(ColorsView.this, "Add Background.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
            }
        });
        // Opens a color picker, starting at blue, for a solid color background.
        toolButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.editorBitmap != null) {
                        StickerView view = activeBitmapSticker;
                        if (view != null) view.setInEdit(false);
                        EditableSticker sticker = activeSticker;
                        if (sticker != null) sticker.setInEdit(false);
                        final ColorPickerDialog.OnColorPickedListener colorPickerListener = new ColorPickerDialog.OnColorPickedListener() {
                            @Override
                            public final void onColorPicked(int color) {
                                // A picked color replaces the background with the transclr bitmap
                                // over a solid fill of that color. It also sets backgroundLocked
                                // and disables flip and blur, while AppState.selectedBitmap is
                                // left unchanged.
                                selectedColor = color;
                                final Bitmap pBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
                                effectImage.setImageBitmap(pBitmap);
                                effectImage.setBackgroundColor(selectedColor);
                                backgroundLocked = true;
                                flipButton.setEnabled(false);
                                flipButton.setAlpha(0.2f);
                                blurOption.setEnabled(false);
                                blurOption.setAlpha(0.5f);
                            }

                            // Cancelling the picker keeps the current background.
                            @Override
                            public final void onCancel() {

                            }
                        };
                        ColorPickerDialog colorPicker = new ColorPickerDialog(ColorsView.this, Color.BLUE, false, colorPickerListener);
                        colorPicker.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
                        colorPicker.show();
                    } else {
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                    }


            }
        });
        // Sets AppState.frameCount to 1, clears edit mode on both stickers and opens
        // GalleryActivity.
        toolButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    AppState.frameCount = do_op;
                    StickerView editorBitmap = activeBitmapSticker;
                    if (editorBitmap != null) editorBitmap.setInEdit(false);
                    EditableSticker editableSticker = activeSticker;
                    if (editableSticker != null) editableSticker.setInEdit(false);
                    startActivity(new Intent(ColorsView.this, GalleryActivity.class));
                }else
                    cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Sets AppState.maxCount to 1 and opens SplashLayout with a custom transition.
        toolButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.editorBitmap != null) {
                        AppState.maxCount = do_op;
                        startActivity(new Intent(ColorsView.this, SplashLayout.class));
                        overridePendingTransition(R.anim.fin, R.anim.fout);
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Sets AppState.offset to 1 and opens SuitBlur with the same transition.
        toolButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                        if (AppState.editorBitmap != null) {
                            AppState.offset = do_op;
                            startActivity(new Intent(ColorsView.this, SuitBlur.class));
                            overridePendingTransition(R.anim.fin, R.anim.fout);
                        } else
                            cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Adds the editor photo itself as a new bitmap sticker, selects it through
        // showStickerOpacity and resets the opacity slider.
        toolButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View vaw) {
                            if (AppState.editorBitmap != null) {
                                final StickerView cView = activeBitmapSticker;
                                if (cView != null)
                                    cView.setInEdit(false);
                                final EditableSticker lview = activeSticker;
                                if (lview != null)
                                    lview.setInEdit(false);
                                final Bitmap bitmap = AppState.editorBitmap;
                                if (bitmap != null) {
                                    final StickerView bitmapSticker = new StickerView(ColorsView.this);
                                    bitmapSticker.setBitmap(bitmap);
                                    Log.d("mViews: " + stickerViews, "mViews: " + stickerViews);
                                    bitmapSticker.setOperationListener(new StickerEditListener2(ColorsView.this, bitmapSticker));
                                    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                                    canvasLayout.addView(bitmapSticker, layout);
                                    stickerViews.add(bitmapSticker);
                                    showStickerOpacity(bitmapSticker);
                                    // If the slider was not at 0, this change fires
                                    // opacityListener, which now targets the new sticker and sets
                                    // its alpha to 1. If it was already at 0, no callback fires.
                                    opacitySeekBar.setProgress(0);
                                } else
                                    cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                            } else
                                cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));

            }
        });
        // Sets AppState.zoomLevel to 1 and opens Adjust after clearing edit mode on both stickers.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    if (AppState.editorBitmap != null) {
                        StickerView stickerView = activeBitmapSticker;
                        if (stickerView != null)
                            stickerView.setInEdit(false);
                        EditableSticker editableSticker = activeSticker;
                        if (editableSticker != null) editableSticker.setInEdit(false);

                        AppState.zoomLevel = do_op;
                        Intent intent = new Intent(ColorsView.this, Adjust.class);
                        startActivity(intent);
                    } else {
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                    }
            }
        });
        // Sets AppState.frameCount to 1, as toolButton9 does, and opens BGRemoverActivity.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    if (AppState.editorBitmap != null) {
                        AppState.frameCount = do_op;
                        Intent intent = new Intent(ColorsView.this, BGRemoverActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fin, R.anim.fout);
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // LockToggleListener toggles the background lock, keeping its state in AppState.adShown.
        blockButton.setOnClickListener(new LockToggleListener());
        // Toggles a lock whose target depends on lockLabel. In sticker mode it needs at least one
        // sticker and flips AppState.maxWidth between 0 and 1 together with StickerView.locked. In
        // photo mode it flips AppState.maxHeight and removes or restores backImage's
        // ColorsTouchTransformListener, so a locked photo stops receiving those touch events.
        photoLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    if (AppState.editorBitmap != null) {
                        seekBarContainer.setVisibility(View.GONE);
                        if (lockLabel.getText().equals("Stick Lock")) {
                            if (stickerViews.size() != 0) {
                                // Any value other than 0 counts as locked here, and unlocking
                                // writes 0 back.
                                if (AppState.maxWidth == 0) {
                                    Log.d("lockked: 0", "lockked: 0");
                                    Log.d("framelock: " + frameLock, "bglockked: " + backgroundLockState);
                                    photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                                    StickerView.locked = true;
                                    AppState.maxWidth = do_op;
                                } else {
                                    AppState.maxWidth = 0;
                                    Log.d("lockked: 0", "lockked: 0");
                                    Log.d("framelock:... " + frameLock, "bglockked:... " + backgroundLockState);
                                    photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                                    StickerView.locked = false;
                                }
                            } else {
                                Toast toast = Toast.makeText(ColorsView.this, "Add Stickers First.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            if (AppState.editorBitmap != null) {
                                if (AppState.maxHeight == 0) {
                                    Log.d("lockked: 0", "lockked: 0");
                                    Log.d("framelock: " + frameLock, "bglockked: " + backgroundLockState);
                                    photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                                    // Removing the touch listener is the lock; unlocking attaches
                                    // a fresh ColorsTouchTransformListener.
                                    backImage.setOnTouchListener(null);
                                    AppState.maxHeight = do_op;
                                } else {
                                    AppState.maxHeight = 0;
                                    Log.d("lockked: 0", "lockked: 0");
                                    Log.d("framelock:... " + frameLock, "bglockked:... " + backgroundLockState);
                                    photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                                    backImage.setOnTouchListener(new ColorsTouchTransformListener());
                                }
                            } else {
                                cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                            }
                        }
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Opens the blur panel when both a photo and a background bitmap are present. The first
        // four visibility settings are applied in both cases, and the backgroundLocked branch then
        // overrides them, hiding every panel when a solid color was picked.
        blurOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                    if (AppState.editorBitmap != null) {
                        if (AppState.selectedBitmap != null) {
                            seekBarContainer.setVisibility(View.VISIBLE);
                            seekBarLayout.setVisibility(View.INVISIBLE);
                            secondaryScrollView.setVisibility(View.VISIBLE);
                            opacityScrollView.setVisibility(View.INVISIBLE);
                            if (!backgroundLocked) {
                                seekBarContainer.setVisibility(View.VISIBLE);
                                secondaryScrollView.setVisibility(View.VISIBLE);
                                opacityScrollView.setVisibility(View.INVISIBLE);
                                lockScrollView.setVisibility(View.INVISIBLE);
                                effectImage.setDrawingCacheEnabled(false);
                            } else {
                                seekBarContainer.setVisibility(View.INVISIBLE);
                                secondaryScrollView.setVisibility(View.INVISIBLE);
                                opacityScrollView.setVisibility(View.INVISIBLE);
                                lockScrollView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Toast toast = Toast.makeText(ColorsView.this, "Add Background.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Shows the opacity panel in sticker mode, which needs at least one sticker, or the lock
        // panel in photo mode; the mode is read from opacityLabel.
        photoOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.editorBitmap != null) {
                        seekBarContainer.setVisibility(View.VISIBLE);
                        if (opacityLabel.getText().equals("Stick Opacity")) {
                            if (stickerViews.size() != 0) {
                                seekBarContainer.setVisibility(View.VISIBLE);
                                seekBarLayout.setVisibility(View.INVISIBLE);
                                secondaryScrollView.setVisibility(View.INVISIBLE);
                                lockScrollView.setVisibility(View.INVISIBLE);
                                opacityScrollView.setVisibility(View.VISIBLE);
                            } else {
                                Toast toast = Toast.makeText(ColorsView.this, "Add Sticker First.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            seekBarLayout.setVisibility(View.INVISIBLE);
                            secondaryScrollView.setVisibility(View.INVISIBLE);
                            lockScrollView.setVisibility(View.VISIBLE);
                            opacityScrollView.setVisibility(View.INVISIBLE);
                        }
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        seekBarContainer = findViewById(R.id.seekb);
        effectImage = findViewById(R.id.iv_effect_img);
        // Without a selected background, the bundled walls61 image is loaded and stored in
        // AppState.selectedBitmap, so flip and blur have a source on this screen.
        if (AppState.selectedBitmap != null) {
            Log.d("Const.background_view: " + AppState.selectedBitmap.getWidth(), "Const.background_view: " + AppState.selectedBitmap.getHeight());
            effectImage.setImageBitmap(AppState.selectedBitmap);
        } else {
            AppState.selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.walls61);
            effectImage.setImageBitmap(AppState.selectedBitmap);
        }
        // The background starts without a touch listener, whatever AppState.adShown holds.
        // LockToggleListener attaches a LoggingTouchListener only when it switches to unlocked.
        effectImage.setOnTouchListener(null);
        seekCloseButton.setOnClickListener(new CloseMenuListener());
        // Tapping the background takes both stickers out of edit mode.
        effectImage.setOnClickListener(new ClearEditListener());
        stickerMenu = new BubbleTextDialog(this);
        // A fresh list for each screen, so stickers from an earlier ColorsView are not counted.
        stickerViews = new ArrayList<>();
        stickerViews.clear();
        backImage = findViewById(R.id.iv_back_img);
        canvasLayout = (ViewGroup) backImage.getParent();
        backImage.setImageBitmap(AppState.editorBitmap);
        doneButton = findViewById(R.id.save);
        saveButton = findViewById(R.id.save1);
        closeButton = findViewById(R.id.close);
        stickersButton = findViewById(R.id.stickers);
        backgroundsButton = findViewById(R.id.backgrounds);
        // Opens a full-screen sticker picker. It rebuilds the IntTuple list and shows a dialog
        // with a three-column vertical staggered grid backed by GalleryAdapter2. Picks go to
        // StickerCategoryListener, and the back area is handled by ColorsViewCancelListener.
        stickersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.editorBitmap != null) {
                        final StickerView cView = activeBitmapSticker;
                        if (cView != null)
                            cView.setInEdit(false);
                        final EditableSticker lview = activeSticker;
                        if (lview != null)
                            lview.setInEdit(false);
                        Log.d("start: " + "true", "start:; " + itemList.size());
                        if (sticker.size() >= stickerResources.length) {
                            sticker.clear();
                        }

                        for (int k = 0; k < stickerResources.length; k++) {
                            Log.d("contdada " + k, "k:asasas " + stickerResources[k]);
                            IntTuple tuple = new IntTuple(k, stickerResources[k]);
                            sticker.add(tuple);
                        }
                        Log.d("First click " + sticker, "String item:  " + sticker.size());
                        stickerDialog = new Dialog(ColorsView.this, R.style.dialog_style);
                        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        stickerDialog.setContentView(R.layout.stick_search);
                        stickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        // -1 is the color int 0xFFFFFFFF, opaque white.
                        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
                        stickerDialog.setCancelable(true);
                        stickerDialog.setCanceledOnTouchOutside(true);
                        stickerDialog.show();
                        recyclerView = stickerDialog.findViewById(R.id.recyclerView1);
                        recyclerView.setVisibility(View.VISIBLE);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setHasFixedSize(true);
                        LinearLayout linearLayout = stickerDialog.findViewById(R.id.imgBack);
                        TextView textView = stickerDialog.findViewById(R.id.txtTitle);
                        textView.setText("Stickers");
                        linearLayout.setOnClickListener(new ColorsViewCancelListener(ColorsView.this));
                        stickerAdapter = new GalleryAdapter2(ColorsView.this, sticker);
                        recyclerView.setAdapter(stickerAdapter);
                        stickerAdapter.listener = new StickerCategoryListener(ColorsView.this);
                        stickerDialog.show();
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Opens inneroffbgActivity for another background after clearing edit mode.
        backgroundsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                    if (AppState.editorBitmap != null) {
                        final StickerView cView = activeBitmapSticker;
                        if (cView != null)
                            cView.setInEdit(false);
                        final EditableSticker lview = activeSticker;
                        if (lview != null)
                            lview.setInEdit(false);
                        startActivity(new Intent(ColorsView.this, inneroffbgActivity.class));
                    } else
                        cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
            }
        });
        // Clears edit mode and then goes through onBackPressed, so the exit confirmation applies
        // here too.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final StickerView cView = activeBitmapSticker;
                if (cView != null)
                    cView.setInEdit(false);
                final EditableSticker lview = activeSticker;
                if (lview != null)
                    lview.setInEdit(false);
                onBackPressed();
            }
        });
        // Finishes editing. It captures canvasContainer, trims the transparent border, and
        // publishes the result through AppState.previewBitmap and SharedBitmapHolder. It then
        // clears selectedBitmap and returns RESULT_OK with MESSAGE set to done.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                final StickerView cView = activeBitmapSticker;
                {
                    if (cView != null)
                        cView.setInEdit(false);
                    final EditableSticker lview = activeSticker;
                    if (lview != null)
                        lview.setInEdit(false);
                    {
                            if (AppState.editorBitmap != null) {
                                canvasContainer.setDrawingCacheEnabled(true);
                                canvasContainer.buildDrawingCache();
                                Bitmap bitmap = canvasContainer.getDrawingCache();
                                // cropBitmap returns null for a fully transparent capture.
                                // previewBitmap is then null, and SharedBitmapHolder keeps its
                                // previous bitmap.
                                bitmap = cropBitmap(bitmap);
                                AppState.previewBitmap = bitmap;
                                canvasContainer.destroyDrawingCache();
                                if (AppState.previewBitmap != null)
                                    SharedBitmapHolder.bitmap = AppState.previewBitmap;
                                AppState.selectedBitmap = null;
                                // The intent only carries the result back to the caller;
                                // PhotoEditorActivity is not started here.
                                Intent intent1 = new Intent(ColorsView.this, PhotoEditorActivity.class);
                                intent1.putExtra("MESSAGE", "done");
                                setResult(RESULT_OK, intent1);
                                finish();
                            } else
                                cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                        }
                    }
                }
        });
        // Saves the composition as a PNG. From API level Q it inserts a MediaStore image under
        // DCIM/FancyPhotos. Below that it writes into FancyPhotos on external storage and then
        // asks the media scanner to index the file.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                final StickerView cView = activeBitmapSticker;
                {
                    if (cView != null)
                        cView.setInEdit(false);
                    final EditableSticker lview = activeSticker;
                    if (lview != null)
                        lview.setInEdit(false);
                    {
                        if (AppState.editorBitmap != null) {
                            canvasContainer.setDrawingCacheEnabled(true);
                            OutputStream fOut;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                canvasContainer.setDrawingCacheEnabled(true);
                                exportBitmap = canvasContainer.getDrawingCache();
                                ContentResolver resolver = getContentResolver();
                                ContentValues contentValues = new ContentValues();
                                final String n = File.separator;
                                // The name is IMG_ followed by a yyyyMMdd_HHmmss timestamp of the
                                // save moment.
                                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, n + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + n + "FancyPhotos");
                                try {
                                    // resolver.insert creates the image entry, and
                                    // openOutputStream opens it for writing. IOExceptions are
                                    // printed, and no success toast appears.
                                    fOut = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                                    // The quality argument of 100 has no effect on PNG, which is
                                    // lossless.
                                    exportBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                    final Toast toast = Toast.makeText(ColorsView.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    canvasContainer.setDrawingCacheEnabled(false);
                                    fOut.flush();
                                    fOut.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                OutputStream fout = null;
                                File filepath = Environment.getExternalStorageDirectory();
                                File dir = new File(filepath.getAbsolutePath(), "FancyPhotos");
                                // The file branch runs only when the directory already exists or
                                // can be created.
                                if (dir.exists() || dir.mkdirs()) {
                                    File file = new File(dir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                                    Log.e("PATH", file.getAbsolutePath());
                                    canvasContainer.setDrawingCacheEnabled(true);
                                    exportBitmap = canvasContainer.getDrawingCache();
                                    try {
                                        fout = new FileOutputStream(file);
                                        exportBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                                        canvasContainer.setDrawingCacheEnabled(false);
                                        final Toast toast = Toast.makeText(ColorsView.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();

                                        fout.flush();
                                        fout.close();
                                    } catch (FileNotFoundException e) {
                                        Log.e("GREC", e.getMessage(), e);
                                    } catch (IOException e) {
                                        Log.e("GREC", e.getMessage(), e);
                                    }
                                    // The media scanner is asked to index the new file so it shows
                                    // up in media queries, and ScanCompletedListener receives the
                                    // callback.
                                    MediaScannerConnection.scanFile(ColorsView.this, new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener());
                                    final String str = file.getAbsolutePath();
                                    return;
                                }
                            }
                            Log.d("MyCameraApp", "failed to create directory");
                        } else
                            cameraHint.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                    }
                }
            }
        });
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 50.f, getResources().getDisplayMetrics());
        int size = getResources().getDisplayMetrics().widthPixels;
        final int currentTheme = getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.alertDialogTheme}).getResourceId(0, 0);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, currentTheme);
        LayoutInflater inflater = (LayoutInflater) themedContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        backImage.setImageBitmap(AppState.editorBitmap);
        opacitySeekBar = findViewById(R.id.opacity);
        blurSeekBar = findViewById(R.id.blur);
        imageOpacitySeekBar = findViewById(R.id.imgopacity);
        // seekProgress starts from the opacity slider's initial position.
        seekProgress = opacitySeekBar.getProgress();
        blurSeekBar.getProgress();
        canvasContainer = findViewById(R.id.first);
        // The photo starts unlocked: it gets the transform touch listener, and a tap switches the
        // panels to photo mode through PhotoLockListener.
        backImage.setOnTouchListener(new ColorsTouchTransformListener());
        backImage.setOnClickListener(new PhotoLockListener());
        opacitySeekBar.setOnSeekBarChangeListener(opacityListener);
        imageOpacitySeekBar.setOnSeekBarChangeListener(imageOpacityListener);
        blurSeekBar.setOnSeekBarChangeListener(blurListener);
        final Drawable sourceDrawable = backImage.getDrawable();
        float sourceWidth;
        imageHeight = sourceDrawable.getIntrinsicHeight();
        sourceWidth = sourceDrawable.getIntrinsicWidth();
        // Center the image
        final float redundantXSpace = focusX - (initialScale * sourceWidth) / 2.0f;
        final float redundantYSpace = (focusY - (initialScale * imageHeight) / 2.0f) - 0;
        imageMatrix.postScale(initialScale, initialScale);
        imageMatrix.postTranslate(redundantXSpace, redundantYSpace);
        // stickerMenu gets a StickerMenuListener, which declares no methods of its own.
        stickerMenu.listener = new StickerMenuListener();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ABeeZee-Italic.ttf");
        pulseAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(150);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(3);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels, or returns null if there are none.
    private Bitmap cropBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // destX and destY start past the far edge and srcX and srcY at -1. The scan lowers destX
        // and destY to the smallest x and y of a counted pixel and raises srcX and srcY to the
        // largest.
        int destX = width;
        int destY = height;
        int srcX = -1;
        int srcY = -1;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The alpha is the top byte of the ARGB int: the shift sign-extends, and & 0xff
                // keeps only those eight bits. 0x80FF0000 gives 128 and counts, while 0x00FFFFFF
                // gives 0 and does not; any alpha above 0 counts, not only full opacity.
                if ((bitmap.getPixel(x, y) >> 24 & 0xff) > 0) {
                    if (x < destX) {
                        destX = x;
                    }
                    if (x > srcX) {
                        srcX = x;
                    }
                    if (y < destY) {
                        destY = y;
                    }
                    if (y > srcY) {
                        srcY = y;
                    }
                }
            }
        }

        // If no pixel counted, srcX is still -1 and destX still equals the width, so this returns
        // null.
        if (srcX < destX || srcY < destY) {
            return null;
        }

        // Both ends are inclusive, hence the + 1: counted columns 10 to 19 give a width of 10.
        return Bitmap.createBitmap(bitmap, destX, destY, srcX - destX + 1, srcY - destY + 1);
    }


    /**
     * Clearing the bundle after super drops everything just saved, view state included, so a
     * recreated screen is built from scratch out of AppState.
     */
    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
