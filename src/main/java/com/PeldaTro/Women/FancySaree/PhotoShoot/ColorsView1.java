/*
 * Runs the photo-editing screen. A photo taken from SharedBitmapHolder into AppState.editorBitmap
 * is shown under an effect layer. Stickers, made from CropDialogV2 cut-outs or by the text button,
 * are stacked in the effect layer's parent view. onCreate binds every view and handler, and most
 * tools first check AppState.editorBitmap; without it they blink the camera-photo panel instead of
 * acting. The tools clear edit mode on both active-sticker slots before acting, and each path that
 * adds a sticker marks only the new one as in edit. Output is the drawArea layout's drawing cache,
 * which can be cropped to its opaque pixels and passed back through SharedBitmapHolder, written as
 * a PNG, or set as the wallpaper.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.clicks.AppState;
import app.clicks.CancelClickListener2;
import app.clicks.ColorsTextListener;
import app.clicks.IntTuple;
import app.clicks.ScanCompletedListener;
import app.photo.crop.CropDialogV2;
import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;
import app.photo.crop.TextDialog;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import androidx.core.content.ContextCompat;
import shared.SharedBitmapHolder;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener,
        View.OnClickListener {
    /**
     * Static, so it stays reachable without an instance. onCreate points it at the effect overlay
     * image, and its parent view becomes overlayContainer, where every sticker is added.
     */
    public static ImageView effectImageView;
    public RecyclerView stickerRecycler;
    public GalleryAdapter2 stickerAdapter;
    public LinearLayout stickersLayout,backgroundsLayout, saveLayout, saveToGalleryLayout, closeLayout, adjustLayout;
    public RelativeLayout fabMenuLayout;
    public ImageView menuToggleButton, wallpaperButton, textButton, flipButton, galleryButton,blurButton,splashButton,bgRemoverButton;
    /**
     * Static panel that onCreate hides once SharedBitmapHolder supplies a photo. Each tool that
     * needs AppState.editorBitmap makes this panel blink when there is none.
     */
    public static RelativeLayout camPhotoLayout;
    /**
     * backImageView shows AppState.editorBitmap and is what the flip tool mirrors. pickImageView
     * starts hidden, and a click on it opens the system image picker with request code 1.
     */
    public static ImageView backImageView,pickImageView;
    /**
     * Built at the end of onCreate as a short shrink-and-return pulse; see the worked timing
     * there.
     */
    public ScaleAnimation pulseAnimation;
    public TextDialog stickerOverlay;
    public ViewGroup overlayContainer;
    /**
     * Static pixel size of the display, read from DisplayMetrics in onCreate.
     */
    public static int screenWidth, screenHeight;
    /**
     * Both hold the bitmap returned by drawArea's drawing cache: drawingBitmap for the wallpaper
     * tool and savedBitmap for the gallery save.
     */
    public Bitmap drawingBitmap,savedBitmap;
    public Dialog wallpaperDialog;
    public WallpaperManager wallpaperManager;
    /**
     * Layout whose drawing cache is the rendered result for wallpaper, save and save-to-gallery.
     * It is assigned near the end of onCreate, before any click can be delivered.
     */
    public RelativeLayout drawArea;


    /**
     * Static crop helper created in onCreate; its listener turns each finished cut-out into an
     * ImageSticker.
     */
    public static CropDialogV2 overlayManager;
    /**
     * Scale-then-translate matrix built once in onCreate so the background image's center lands on
     * (focusX, focusY).
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Starts at 1. ScaleListener multiplies it by each gesture step and keeps it between 0.1 and
     * 10.
     */
    public float scaleFactor = 1.0f;
    /**
     * Target center for the image. onCreate sets it to width / 2 and height / 2.4, so a 1080 x
     * 2400 screen gives (540, 1000).
     */
    public float focusX = 0;
    public float focusY = 0;
    /**
     * Intrinsic height of backImageView's drawable, or 0 when no editor bitmap is shown.
     */
    public int imageHeight;
    /**
     * Static list of every sticker view added to overlayContainer, from both the crop callback and
     * the text button. onCreate replaces it with a fresh list.
     */
    public static ArrayList<View> stickerViews;
    /**
     * 51 drawables: getpic first, then st01 to st50. The sticker picker pairs each index with its
     * id as an IntTuple.
     */
    public final int[] stickerResIds = new int[]{R.drawable.getpic, R.drawable.st01, R.drawable.st02, R.drawable.st03, R.drawable.st04, R.drawable.st05, R.drawable.st06, R.drawable.st07, R.drawable.st08, R.drawable.st09, R.drawable.st10, R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14, R.drawable.st15, R.drawable.st16, R.drawable.st17, R.drawable.st18, R.drawable.st19, R.drawable.st20, R.drawable.st21, R.drawable.st22, R.drawable.st23, R.drawable.st24, R.drawable.st25, R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29, R.drawable.st30, R.drawable.st31, R.drawable.st32, R.drawable.st33, R.drawable.st34, R.drawable.st35, R.drawable.st36, R.drawable.st37, R.drawable.st38, R.drawable.st39, R.drawable.st40, R.drawable.st41, R.drawable.st42, R.drawable.st43, R.drawable.st44, R.drawable.st45, R.drawable.st46, R.drawable.st47, R.drawable.st48, R.drawable.st49, R.drawable.st50,};
    /**
     * Raw list of IntTuple items handed to GalleryAdapter2. It is rebuilt to exactly 51 entries
     * each time the sticker picker opens.
     */
    public final ArrayList stickerItems = new ArrayList();
    public AdView adView;
    public Dialog stickerDialog;
    /**
     * Two separate edit slots: activeTextView holds the ImageSticker made from a crop, and
     * activeStickerView holds the EditableSticker made by the text button. Code that adds a
     * sticker turns both off, then marks the new one as in edit.
     */
    public static ImageSticker activeTextView;
    public static EditableSticker activeStickerView;

    /**
     * Receives the cut-out of CropDialogV2.
     */
    public interface CropListener extends CropDialogV2.ColorsListener {
        void onFinishCropImage(Bitmap bitmap);
    }

    public ColorsView1() {
        new ArrayList<>(Arrays.asList(new String[]{"Turbon", "Sun Glasses", "Men Hair", "Beard", "Love", "Plants", "Smiley", "Flowers", "Birds", "Butterfly"}));
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new PointF(0.0f, 0.0f);
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving the
     * rest on disk. A null file, or a path that is neither a file nor a directory (such as a
     * missing one), also gives false. For a directory holding a.txt and sub/b.txt, it removes each
     * child, including b.txt before sub, and only then the directory itself. The root is deleted
     * too, so onCreate's call removes the cache directory as well as its contents.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1888 || requestCode == 1) && resultCode == RESULT_OK) {
            Uri selectedImageUri = null;
            boolean fromCamera = false;
            // A result with no intent or no data URI is treated as coming from the camera.
            if (data == null || data.getData() == null) {
                fromCamera = true;
            } else {
                final String action = data.getAction();
                // With a data URI, only an intent whose action is ACTION_IMAGE_CAPTURE counts as a
                // camera result; a missing action means the picker.
                if (action == null) {
                    fromCamera = false;
                } else {
                    fromCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
            }
            if (fromCamera) {
                // For a camera result the URI comes from FileProvider for the named file in the
                // external cache directory; it stays null when external storage has no cache
                // directory.
                File externalCacheDir = this.getExternalCacheDir();
                String name = " img.jpg";
                if (externalCacheDir != null) {
                    File file = new File(externalCacheDir.getPath(), name);
                    selectedImageUri = FileProvider.getUriForFile(ColorsView1.this, "com.PeldaTro.Women.FancySaree.PhotoShoot", file);
                }
            } else {
                selectedImageUri = data.getData();
            }
            int counter = AppState.counter;
        }
        int counter = AppState.counter;
    }


    @Override
    public final void onBackPressed() {
        if (AppState.editorBitmap != null) {
            final Dialog dialog = new Dialog(ColorsView1.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit1);
            TextView textView1 = (TextView) dialog.findViewById(R.id.textView);
            textView1.setText("Do you want to exit this page?");
            textView1.setGravity(Gravity.CENTER);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView yes_btn = (TextView) dialog.findViewById(R.id.button);
            TextView no_btn = (TextView) dialog.findViewById(R.id.button1);
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing maskBitmap before finishing makes the next launch of this screen
                    // fall back to the R.drawable.f1 effect in onCreate.
                    AppState.maskBitmap = null;
                    dialog.cancel();
                    finish();
                }
            });

            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        }

    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                Display display = getWindowManager().getDefaultDisplay();
                // Height and width are read crosswise, so focusX comes from the display height and
                // focusY from its width. A landscape display reporting 2400 wide by 1080 high
                // gives focusX = 1080 / 2 = 540 and focusY = 2400 / 2.4 = 1000, the same point as
                // in portrait.
                float width = display.getHeight();
                float height = display.getWidth();
                focusX = width / 2f;
                focusY = height / 2.4f;
                Log.d("mFocusX:Landscape: " + focusX, "mFocusX: Landscape " + focusY);
                break;
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it throws away the saved view-hierarchy state
        // as well, so a recreated activity gets an empty bundle.
        outState.clear();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view1);

        // Loads a banner into the layout's AdView with a default request.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        getResources().getDisplayMetrics();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Any exception from the cache cleanup is swallowed, so a failed delete never stops
        // onCreate.
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {

        }
        // Created here, but its listener is only attached further down in onCreate.
        overlayManager = new CropDialogV2(this);
        // On API 23 and later, read-storage and camera are requested together, under request code
        // 112, if either is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            boolean hasPermissions = (hasReadPermission == PackageManager.PERMISSION_GRANTED &&
                    hasCameraPermission == PackageManager.PERMISSION_GRANTED);
            if (!hasPermissions) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 112);
            } else {
                Log.d("Permision granted", "permissioon granted");
            }
        }
        // A second check covers read and write storage and runs on every API level. It uses the
        // same request code 112, so both prompts report to one code.
        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) || !(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
        camPhotoLayout = (RelativeLayout) findViewById(R.id.camphoto);


        // A bitmap from SharedBitmapHolder becomes the editor bitmap and hides the camera-photo
        // panel. When it is null, AppState.editorBitmap keeps whatever it already held and the
        // panel stays visible.
        Bitmap mybitmap = SharedBitmapHolder.bitmap;
        if (mybitmap != null) {
            AppState.editorBitmap = mybitmap;
            camPhotoLayout.setVisibility(View.GONE);
        }


        int statusbarlayout = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusbarlayout > 0 ? getResources().getDimensionPixelSize(statusbarlayout) : 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel sizes from the default display; they feed focusX and focusY just below.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        Log.d("mLumorawidth" + screenWidth, "mLumoraheight" + screenHeight);

        ArrayList<Object> array = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<String>();
        ArrayList<String> mPhoneNumbers = new ArrayList<String>();
        ArrayList<String> mNames = new ArrayList<String>();
        ArrayList linkedHashSet = new ArrayList<Integer>();
        ArrayList<Integer> finalArrayList = new ArrayList<Integer>();

        Display display = getWindowManager().getDefaultDisplay();
        float width = screenWidth;
        float height = screenHeight;
        // Same rule as the landscape handler: a 1080 x 2400 screen gives focusX 540 and focusY
        // 2400 / 2.4 = 1000.
        focusX = width / 2f;
        focusY = height / 2.4f;
        Log.d("mFocusX:value: " + focusX, "mFocusX: mFocusY " + focusY);

        final RelativeLayout seekBarView = (RelativeLayout) findViewById(R.id.seekbarlayout);
        effectImageView = (ImageView) findViewById(R.id.iv_effect_img);
        effectImageView.setImageResource(R.drawable.f2);

        adjustLayout = (LinearLayout) findViewById(R.id.adjust);
        saveLayout = (LinearLayout) findViewById(R.id.save);
        saveToGalleryLayout = (LinearLayout) findViewById(R.id.save1);
        closeLayout = (LinearLayout) findViewById(R.id.close);
        stickersLayout = (LinearLayout) findViewById(R.id.stickers);
        backgroundsLayout = (LinearLayout) findViewById(R.id.backgrounds);
        fabMenuLayout = (RelativeLayout) findViewById(R.id.fabmenu);
        wallpaperButton = (ImageView) findViewById(R.id.b1);
        textButton =  (ImageView) findViewById(R.id.b2);
        flipButton =  (ImageView) findViewById(R.id.b3);
        galleryButton =  (ImageView) findViewById(R.id.b4);
        menuToggleButton =  (ImageView) findViewById(R.id.b5);
        blurButton =  (ImageView) findViewById(R.id.b6);
        splashButton =  (ImageView) findViewById(R.id.b7);
        bgRemoverButton=  (ImageView) findViewById(R.id.b8);

        // The callback uses overlayContainer and stickerViews, which are only assigned near the
        // end of onCreate, so a crop must not finish before onCreate returns. Each cut-out fills
        // its parent (-1 is MATCH_PARENT) and gets a StickerControlListener bound to this activity
        // and that sticker.
        overlayManager.listener = new CropListener() {
            @Override
            public void onFinishCropImage(Bitmap bitmap) {
                // The traced cut-out becomes a sticker, the only item in edit mode.
                if (bitmap != null) {
                    ImageSticker imageSticker = new ImageSticker(ColorsView1.this);
                    imageSticker.setBitmap(bitmap);
                    imageSticker.setOperationListener(new StickerControlListener(ColorsView1.this, imageSticker));
                    overlayContainer.addView(imageSticker, new RelativeLayout.LayoutParams(-1, -1));
                    stickerViews.add(imageSticker);
                    if (activeTextView != null) activeTextView.setInEdit(false);
                    if (activeStickerView != null) activeStickerView.setInEdit(false);
                    activeTextView = imageSticker;
                    activeTextView.setInEdit(true);
                }
            }
        };
        backImageView = (ImageView) findViewById(R.id.iv_back_img);
        pickImageView = (ImageView) findViewById(R.id.picimg);

        // AppState.editorBitmap may be null here; the view is then left empty, and the intrinsic
        // size read later comes out as 0.
        backImageView.setImageBitmap(AppState.editorBitmap);
        pickImageView.setVisibility(View.GONE);

        // Both branches replace the R.drawable.f2 image set above: the effect layer shows
        // AppState.maskBitmap when one is set, otherwise R.drawable.f1 decoded from resources.
        if (AppState.maskBitmap != null) {
            effectImageView.setImageBitmap(AppState.maskBitmap);
        } else {
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
            effectImageView.setImageBitmap(maskBitmap);
        }
        // Toggles seven tool buttons at once. wallpaperButton's visibility serves as the open or
        // closed state, so all seven must be shown and hidden together.
        menuToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation enter = AnimationUtils.loadAnimation(ColorsView1.this, R.anim.enter_from_bottom);
                Animation exit = AnimationUtils.loadAnimation(ColorsView1.this, R.anim.exit_from_top);
                if (wallpaperButton.getVisibility() == View.GONE) {
                    Transition transition = new AutoTransition();
                    transition.setDuration(250L);
                    TransitionManager.beginDelayedTransition(fabMenuLayout, transition);
                    wallpaperButton.startAnimation(enter);
                    textButton.startAnimation(enter);
                    flipButton.startAnimation(enter);
                    galleryButton.startAnimation(enter);
                    blurButton.startAnimation(enter);
                    splashButton.startAnimation(enter);
                    bgRemoverButton.startAnimation(enter);

                    wallpaperButton.setVisibility(View.VISIBLE);
                    textButton.setVisibility(View.VISIBLE);
                    flipButton.setVisibility(View.VISIBLE);
                    galleryButton.setVisibility(View.VISIBLE);
                    blurButton.setVisibility(View.VISIBLE);
                    splashButton.setVisibility(View.VISIBLE);
                    bgRemoverButton.setVisibility(View.VISIBLE);

                    // rotation() sets an absolute angle, so the button alternates between 180 and
                    // 90 degrees instead of turning further on each toggle.
                    menuToggleButton.animate().rotation(180).start();
                    menuToggleButton.setImageResource(R.drawable.minus);
                } else {
                    Transition transition = new AutoTransition();
                    transition.setDuration(250L);
                    TransitionManager.beginDelayedTransition(fabMenuLayout, transition);
                    wallpaperButton.startAnimation(exit);
                    textButton.startAnimation(exit);
                    flipButton.startAnimation(exit);
                    galleryButton.startAnimation(exit);
                    blurButton.startAnimation(exit);
                    splashButton.startAnimation(exit);
                    bgRemoverButton.startAnimation(exit);

                    wallpaperButton.setVisibility(View.GONE);
                    textButton.setVisibility(View.GONE);
                    flipButton.setVisibility(View.GONE);
                    galleryButton.setVisibility(View.GONE);
                    blurButton.setVisibility(View.GONE);
                    splashButton.setVisibility(View.GONE);
                    bgRemoverButton.setVisibility(View.GONE);

                    menuToggleButton.animate().rotation(90).start();
                    menuToggleButton.setImageResource(R.drawable.plus);
                }
            }
        });

        // frameCount is set to 2 before startActivity, so the value is already in AppState when
        // BGRemoverActivity is created.
        bgRemoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.editorBitmap != null ) {
                    AppState.frameCount = 2;
                    startActivity(new Intent(ColorsView1.this, BGRemoverActivity.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });

        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {

                    // Mirrors the shown bitmap horizontally with a -1 x-scale, with filtering on.
                    // The cast needs backImageView to hold a BitmapDrawable. Each tap flips what
                    // is currently displayed, so two taps restore the original, while
                    // AppState.editorBitmap itself is not changed.
                    Bitmap bitmap = ((BitmapDrawable) backImageView.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    backImageView.setImageBitmap(rotatedBitmap);

                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });

        textButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    if (activeTextView != null) {
                        activeTextView.setInEdit(false);
                    }

                    if (activeStickerView != null) {
                        activeStickerView.setInEdit(false);
                    }
                    System.out.println("textview sticker");
                    // The new text sticker starts from R.drawable.tr and gets a ColorsTextListener
                    // bound to this activity and the sticker.
                    EditableSticker stickerView = new EditableSticker(ColorsView1.this);

                    stickerView.setImageResource(R.drawable.tr);
                    stickerView.setOperationListener(new ColorsTextListener(ColorsView1.this, stickerView));
                    // stickerOverlay, the TextDialog built near the end of onCreate, is bound to
                    // the new sticker and shown. addView appends the sticker as the last child of
                    // overlayContainer, filling it, so it draws above the earlier stickers.
                    stickerOverlay.bindSticker(stickerView);
                    stickerOverlay.show();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT);
                    stickerViews.add(stickerView);
                    overlayContainer.addView(stickerView, params);

                    if (activeTextView != null) {
                        activeTextView.setInEdit(false);
                    }

                    if (activeStickerView != null) {
                        activeStickerView.setInEdit(false);
                    }

                    // The new EditableSticker is held in activeStickerView and becomes the only item
                    // in edit mode.
                    activeStickerView = stickerView;
                    activeStickerView.setInEdit(true);
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });

        blurButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    // offset is set to 2 before SuitBlur is launched, with the same fin/fout
                    // transition as the other tool screens.
                    AppState.offset = 2;
                    startActivity(new Intent(ColorsView1.this, SuitBlur.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });
        splashButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    // maxCount is set to 2 before SplashLayout is launched.
                    AppState.maxCount = 2;
                    startActivity(new Intent(ColorsView1.this, SplashLayout.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    // frameCount is set to 2 before GalleryActivity starts; this launch uses the
                    // default transition.
                    AppState.frameCount = 2;
                    startActivity(new Intent(ColorsView1.this, GalleryActivity.class));

                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.editorBitmap != null) {
                    if (activeTextView != null) {
                        activeTextView.setInEdit(false);
                    }

                    if (activeStickerView != null) {
                        activeStickerView.setInEdit(false);
                    }
                    wallpaperDialog = new Dialog(ColorsView1.this);
                    wallpaperDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Objects.requireNonNull(wallpaperDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setContentView(R.layout.setwall);
                    TextView textView1 = (TextView) wallpaperDialog.findViewById(R.id.textView);
                    textView1.setText("Do You Want to set Wallpaper?");
                    textView1.setGravity(Gravity.CENTER);
                    Objects.requireNonNull(wallpaperDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setCancelable(true);

                    TextView yes_btn = (TextView) wallpaperDialog.findViewById(R.id.button);
                    TextView no_btn = (TextView) wallpaperDialog.findViewById(R.id.button1);
                    yes_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning the drawing cache on and then reading it renders drawArea
                            // into a bitmap. The wallpaper manager is asked for a desired size
                            // equal to that bitmap, with offset steps of 1 on both axes. If
                            // setBitmap throws an IOException, the dialog stays open, no toast is
                            // shown, and the cache stays enabled.
                            if (drawingBitmap != null) drawingBitmap = null;
                            drawArea.setDrawingCacheEnabled(true);
                            drawingBitmap = drawArea.getDrawingCache();
                            Drawable drawable = new BitmapDrawable(drawingBitmap);
                            if (wallpaperManager != null) wallpaperManager = null;
                            wallpaperManager = WallpaperManager.getInstance(ColorsView1.this);
                            wallpaperManager.setWallpaperOffsetSteps(1, 1);
                            wallpaperManager.suggestDesiredDimensions(drawingBitmap.getWidth(), drawingBitmap.getHeight());
                            try {
                                wallpaperManager.setBitmap(drawingBitmap);
                                drawArea.setDrawingCacheEnabled(false);
                                Toast toast = Toast.makeText(ColorsView1.this, "Setwall Done .", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                wallpaperDialog.cancel();


                            } catch (IOException e) {
                            }
                        }
                    });

                    no_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wallpaperDialog.cancel();
                        }
                    });
                    wallpaperDialog.show();
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }

            }
        });

        stickersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.editorBitmap != null) {
                    if (activeTextView != null) {
                        activeTextView.setInEdit(false);
                    }

                    if (activeStickerView != null) {
                        activeStickerView.setInEdit(false);
                    }
                    // Clearing once the list holds 51 or more items keeps it from growing. On the
                    // first open 0 items become 51; on the second, 51 reaches the limit, is
                    // cleared, and is refilled to 51.
                    if (stickerItems.size() >= stickerResIds.length) {
                        stickerItems.clear();
                    }
                    for (int i = 0; i < stickerResIds.length; i++) {
                        final int k = stickerResIds[i];
                        Log.d("contdada " + i, "k:asasas " + k);
                        stickerItems.add(new IntTuple(i, k));

                    }
                    Log.d("First click " + stickerItems, "String item:  " + stickerItems.size());
                    // Full-screen picker: the window is sized -1 by -1 (MATCH_PARENT) on a white
                    // background and can be dismissed by touching outside it.
                    stickerDialog = new Dialog(ColorsView1.this, R.style.dialog_style);
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    stickerDialog.setContentView(R.layout.stick_search);

                    Window window = stickerDialog.getWindow();
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    stickerDialog.show();

                    stickerRecycler = (RecyclerView) stickerDialog.findViewById(R.id.recyclerView1);
                    stickerRecycler.setVisibility(View.VISIBLE);

                    LinearLayout back = (LinearLayout) stickerDialog.findViewById(R.id.imgBack);
                    TextView mTextView = (TextView) stickerDialog.findViewById(R.id.txtTitle);
                    mTextView.setText("Stickers");
                    // The back row is handled by a CancelClickListener2 constructed with this
                    // activity.
                    back.setOnClickListener(new CancelClickListener2(ColorsView1.this));

                    // Three columns in a vertical staggered grid. The adapter receives the same
                    // stickerItems list object that the clear-and-refill above reuses.
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    stickerRecycler.setLayoutManager(gridLayoutManager);
                    stickerRecycler.setHasFixedSize(true);
                    stickerAdapter = new GalleryAdapter2(ColorsView1.this, stickerItems);
                    stickerRecycler.setAdapter(stickerAdapter);

                    // Taps on grid items are routed to a CategoryClickListener built with this
                    // activity.
                    stickerAdapter.listener = new CategoryClickListener(ColorsView1.this);
                    stickerDialog.show();

                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }

            }
        });
        adjustLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.editorBitmap != null) {

                    // zoomLevel is set to 2 before Adjust is launched.
                    AppState.zoomLevel = 2;
                    startActivity(new Intent(ColorsView1.this, Adjust.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);

                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }

        });
        backgroundsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppState.editorBitmap != null) {
                    if (activeTextView != null) {
                        activeTextView.setInEdit(false);
                    }

                    if (activeStickerView != null) {
                        activeStickerView.setInEdit(false);
                    }
                    // Opens inneroffframeActivity with the default transition, after both sticker
                    // slots leave edit mode.
                    startActivity(new Intent(ColorsView1.this, inneroffframeActivity.class));
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }

            }

        });

        // Touch handling for the background image is delegated to a TouchTransformListener
        // instance.
        backImageView.setOnTouchListener(new TouchTransformListener());

        // Tapping the background ends editing on both sticker slots.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeTextView != null) {
                    activeTextView.setInEdit(false);
                }

                if (activeStickerView != null) {
                    activeStickerView.setInEdit(false);
                }
            }
        });
        pickImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeTextView != null) {
                    activeTextView.setInEdit(false);
                }

                if (activeStickerView != null) {
                    activeStickerView.setInEdit(false);
                }
                File externalCacheDir = ColorsView1.this.getExternalCacheDir();
                String name = " img.jpg";
                if (externalCacheDir != null) {
                    File file = new File(externalCacheDir.getPath(), name);
                    Uri outputFileUri = FileProvider.getUriForFile(ColorsView1.this, "com.PeldaTro.Women.FancySaree.PhotoShoot", file);
                }

                // Request code 1 is one of the two codes that onActivityResult accepts.
                startActivityForResult(new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeTextView != null) {
                    activeTextView.setInEdit(false);
                }

                if (activeStickerView != null) {
                    activeStickerView.setInEdit(false);
                }
                // Both sticker slots leave edit mode first, then the same exit confirmation as the
                // back key is shown.
                onBackPressed();

            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode is turned off before the capture, so the active sticker's editing
                // state is not rendered into the saved bitmap.
                if (activeTextView != null) {
                    activeTextView.setInEdit(false);
                }

                if (activeStickerView != null) {
                    activeStickerView.setInEdit(false);
                }
                if (AppState.editorBitmap != null) {
                    drawArea.setDrawingCacheEnabled(true);
                    drawArea.buildDrawingCache();
                    // Renders drawArea into its drawing cache, which is then cropped to its opaque
                    // pixels.
                    Bitmap bitmap = drawArea.getDrawingCache();

                    // bounds of the non-transparent pixels
                    int width = bitmap.getWidth();
                    // width and height start at the bitmap size and shrink to the smallest opaque
                    // column and row; wid and heig start at -1 and grow to the largest.
                    int height = bitmap.getHeight();
                    int heig = -1;
                    int wid = -1;
                    // x walks rows and y walks columns, which is why getPixel takes (y, x). Every
                    // pixel is read once, so the cost grows with width times height.
                    for (int x = 0; x < bitmap.getHeight(); x++) {
                        for (int y = 0; y < bitmap.getWidth(); y++) {
                            int color = bitmap.getPixel(y, x);
                            // The top byte of an ARGB color is alpha; any alpha above 0, even a
                            // nearly transparent pixel, extends the bounds.
                            if (((color >> 24) & 0xFF) > 0) {
                                if (y < width) {
                                    width = y;
                                }
                                if (y > wid) {
                                    wid = y;
                                }
                                if (x < height) {
                                    height = x;
                                }
                                if (x > heig) {
                                    heig = x;
                                }
                            }
                        }
                    }

                    // When no pixel is opaque, wid stays -1, below width, so no crop is made and
                    // previewBitmap becomes null.
                    if (wid >= width && heig >= height) {
                        // Inclusive bounds take +1. In a 100 x 80 capture with opaque columns 10
                        // to 19 and rows 5 to 24, the crop starts at (10, 5) and is 10 wide by 20
                        // high.
                        AppState.previewBitmap = Bitmap.createBitmap(bitmap, width, height, wid - width + 1, heig - height + 1);
                    } else {
                        AppState.previewBitmap = null;
                    }

                    // The cache is destroyed only after the crop, because the crop reads from the
                    // cached bitmap.
                    drawArea.destroyDrawingCache();
                    if (AppState.previewBitmap != null) {
                        // With no crop, SharedBitmapHolder keeps its earlier bitmap.
                        SharedBitmapHolder.bitmap = AppState.previewBitmap;
                    }
                    AppState.maskBitmap = null;
                    // Returns RESULT_OK with MESSAGE set to "done" to whichever activity started
                    // this one, then closes the screen.
                    Intent i = new Intent(ColorsView1.this, PhotoEditorActivity.class);
                    i.putExtra("MESSAGE", "done");
                    setResult(Activity.RESULT_OK, i);
                    finish();

                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }
        });
        saveToGalleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeTextView != null) {
                    activeTextView.setInEdit(false);
                }

                if (activeStickerView != null) {
                    activeStickerView.setInEdit(false);
                }
                if (AppState.editorBitmap != null) {
                    drawArea.setDrawingCacheEnabled(true);
                    // From API 29 onward the image goes through MediaStore; older versions write a
                    // file directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        drawArea.setDrawingCacheEnabled(true);
                        savedBitmap = drawArea.getDrawingCache();

                        ContentResolver resolver = ColorsView1.this.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The SimpleDateFormat pattern gives year, month and day, an underscore,
                        // then hours, minutes and seconds, so two saves in the same second get the
                        // same name.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,
                                File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        // RELATIVE_PATH puts the image in a named folder under DCIM in shared
                        // storage.
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Lumora");
                        try {

                            // insert creates the media row and returns its URI, and
                            // openOutputStream writes into it. PNG is lossless, so the quality
                            // value of 100 has no effect on the output.
                            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            OutputStream fos = resolver.openOutputStream(uri);
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            {
                                Toast toast = Toast.makeText(ColorsView1.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            // The drawing cache is switched off right after the bitmap is written,
                            // before the stream is flushed and closed.
                            drawArea.setDrawingCacheEnabled(false);
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Before API 29 the folder sits directly under the external storage root
                        // and is created when missing.
                        File mediaStorageDir = new File(
                                Environment.getExternalStorageDirectory().getAbsolutePath(),
                                "Lumora");
                        // The save only runs when the folder already exists or mkdirs succeeds.
                        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                            File myDir = new File(mediaStorageDir.getPath() + File.separator + "IMG_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                            Log.e("PATH", myDir.getAbsolutePath());
                            drawArea.setDrawingCacheEnabled(true);
                            savedBitmap = drawArea.getDrawingCache();


                            FileOutputStream fos = null;

                            try {
                                fos = new FileOutputStream(myDir);
                                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                drawArea.setDrawingCacheEnabled(false);

                                {
                                    Toast toast = Toast.makeText(ColorsView1.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                Log.e("GREC", e.getMessage(), e);
                            } catch (IOException e) {
                                Log.e("GREC", e.getMessage(), e);
                            }
                            // Asks the media scanner to index the new file so gallery apps can
                            // list it; ScanCompletedListener receives the result.
                            MediaScannerConnection.scanFile(ColorsView1.this, new String[]{myDir.getAbsolutePath()}, null,
                                    new ScanCompletedListener());
                            return;
                        }
                    }
                    Log.d("MyCameraApp", "failed to create directory");
                } else {
                    camPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
                }
            }

        });

        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // Built after the click handlers but still inside onCreate, before any click can be
        // delivered, so the text button finds it ready.
        stickerOverlay = new TextDialog(ColorsView1.this);
        // A fresh list on each onCreate; because the field is static, this replaces any list kept
        // from an earlier instance.
        stickerViews = new ArrayList<View>();
        stickerViews.clear();
        // Stickers are added to the effect image's parent, so they share its layout and draw after
        // it in child order.
        overlayContainer = (ViewGroup) effectImageView.getParent();
        AlertDialog.Builder builder = new AlertDialog.Builder(ColorsView1.this);
        // drawArea must be set before any save or wallpaper click, which holds because clicks are
        // only delivered after onCreate.
        drawArea = (RelativeLayout) this.findViewById(R.id.relAllDraw);

        Drawable d = backImageView.getDrawable();
        // With no editor bitmap, backImageView holds no drawable and the size counts as 0.
        imageHeight = d != null ? d.getIntrinsicHeight() : 0;
        int imageWidth = d != null ? d.getIntrinsicWidth() : 0;
        // center the image
        float redundantXSpace = (float) imageWidth * scaleFactor;
        float redundantYSpace = (float) imageHeight * scaleFactor;
        // These local focusX and focusY shadow the fields, which is why the translate below names
        // ColorsView1.this.focusX. They hold half of the scaled image size.
        float focusX = redundantXSpace / 2;
        float focusY = redundantYSpace / 2;
        // Scale is applied first and translation second, so the offset is not scaled. For a 1000 x
        // 800 image at scale 1 with a field focus of (540, 1000), the translation is (40, 600).
        // With no drawable the size is 0, and the image origin moves straight to the focus point.
        imageMatrix.postScale(scaleFactor, scaleFactor);
        imageMatrix.postTranslate(ColorsView1.this.focusX - focusX, ColorsView1.this.focusY - focusY);
        // The detector reports pinch steps to ScaleListener, which updates scaleFactor.
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(ColorsView1.this,
                new ScaleListener());
        // An anonymous DialogCallback that overrides nothing, so only the interface's default
        // behavior applies.
        stickerOverlay.listener = new TextDialog.DialogCallback() {};
        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/ABeeZee-Italic.ttf");
        RelativeLayout seekBarLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);

       // Scales from full size to 90% on both axes around the view's center.
       pulseAnimation = new ScaleAnimation(
                1f, 0.9f,
                1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        pulseAnimation.setDuration(150);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        // A repeat count of 3 in REVERSE mode gives four 150 ms passes (shrink, grow, shrink,
        // grow), 600 ms in total, ending back at full size.
        pulseAnimation.setRepeatCount(3);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Each pinch step multiplies scaleFactor, which is then clamped to the range 0.1 to 10. At
     * scale 8, a step of 1.5 gives 12, which is clamped to 10; at 0.2, a step of 0.4 gives 0.08,
     * which is raised to 0.1.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector scaleFactor) {
            // The parameter is named scaleFactor and shadows the field, so the field is reached
            // through ColorsView1.this.
            ColorsView1.this.scaleFactor *= scaleFactor.getScaleFactor();
            ColorsView1.this.scaleFactor = Math.max(0.1f,(Math.min(ColorsView1.this.scaleFactor, 10)));
            return true;
        }
    }



}
