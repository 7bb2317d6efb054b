/*
 * Takes the editor photo from SharedBitmapHolder in onCreate, falls back to the walls101 picture
 * when AppState.selectedBitmap is empty, and hands the static views to the listener classes. One
 * seek bar listener serves the photo opacity, sticker opacity and background blur bars, told apart
 * by id. onClick lets only close through until AppState.editorBitmap exists; the other tools
 * change AppState fields and start other activities, and Done draws the R.id.first view into a new
 * bitmap. A picture returned for request 9000 becomes a StickerView over the photo and the
 * selected sticker.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.IntTuple;
import app.clicks.LandCancelClickListener;
import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;
import app.photo.crop.StickerView;
import colorpicker.ColorPickerDialog;
import shared.SharedBitmapHolder;

/**
 * Landscape twin of ColorsView: the editor photo (backgroundImage) over a background picture
 * (effectImage), with stickers, opacity, blur, flip, colour and lock. Done returns the composed
 * canvas through SharedBitmapHolder. The views are static so the listener classes can reach them.
 */
public class landView extends AppCompatActivity implements View.OnClickListener {
    public static ImageView effectImage, backgroundImage, backgroundLockIcon;
    /**
     * photoScroll, stickerControls and opacityScroll are control strips shown one at a time:
     * selectSticker shows stickerControls and the blur button shows opacityScroll, hiding the
     * others.
     */
    public static View cameraLayout, flipLayout, backgroundBlurLayout, photoScroll, opacityScroll, stickerControls;
    public static TextView opacityLabel, modeTitle;
    /**
     * True while a plain colour stands in for the background picture; flip and blur are off then.
     */
    public static boolean colorApplied;
    /**
     * The sticker that the R.id.opacity bar acts on.
     */
    public static ImageSticker selectedSticker;
    public static EditableSticker selectedTextSticker;
    /**
     * Every sticker added here, in the order added.
     */
    public static ArrayList<View> views;
    public ViewGroup stickerContainer;
    public SeekBar seekBar;
    public Dialog stickerDialog;

    /**
     * Makes sticker the only one in edit mode and switches the panel to sticker mode.
     */
    public static void selectSticker(ImageSticker sticker) {
        // Both kinds are cleared so only the new sticker shows its edit frame.
        if (selectedTextSticker != null) selectedTextSticker.setInEdit(false);
        if (selectedSticker != null) selectedSticker.setInEdit(false);
        selectedSticker = sticker;
        sticker.setInEdit(true);
        modeTitle.setText("Sticker");
        opacityLabel.setText("Sticker Opacity");
        stickerControls.setVisibility(View.VISIBLE);
        photoScroll.setVisibility(View.GONE);
        opacityScroll.setVisibility(View.GONE);
        // The lock icon is shared with the photo lock, so it is set to the sticker lock state
        // whenever sticker mode opens.
        backgroundLockIcon.setImageResource(AppState.maxWidth == 1 ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
    }

    /** Shows the sticker grid (the own-picture tile, then st01 to st50) full screen; landframes uses it too. */
    static Dialog showStickers(Activity activity, View.OnClickListener back, GalleryAdapter3.OnItemClickListener onPick) {
        // Raw list of IntTuple(index, drawable id), index 0 being the own-picture tile.
        ArrayList items = new ArrayList();
        // String.format("st%02d") gives st01 to st50; getIdentifier returns 0 for a name with no
        // such drawable.
        for (int k = 0; k <= 50; k++)
            items.add(new IntTuple(k, activity.getResources().getIdentifier(k == 0 ? "getpic" : String.format("st%02d", k), "drawable", activity.getPackageName())));
        Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.stick_search);
        // -1 is MATCH_PARENT both ways, making the dialog fill the screen.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText("Stickers");
        dialog.findViewById(R.id.imgBack).setOnClickListener(back);
        RecyclerView recycler = dialog.findViewById(R.id.recyclerView1);
        // Three columns, each tile keeping its own height.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        GalleryAdapter3 adapter = new GalleryAdapter3(activity, items);
        adapter.itemClickListener = onPick;
        recycler.setAdapter(adapter);
        dialog.show();
        return dialog;
    }

    /** Done: the composed canvas goes back to the editor through SharedBitmapHolder; landframes uses it too. */
    static void returnComposed(Activity activity, View canvasView) {
        // The bitmap takes the view's current size, and draw renders the view with all its
        // children, stickers included.
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(bitmap));
        SharedBitmapHolder.bitmap = bitmap;
        // The intent carries only the "done" message; the picture itself travels through the
        // static holder.
        activity.setResult(RESULT_OK, new Intent(activity, PhotoEditorActivity.class).putExtra("MESSAGE", "done"));
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_view);
        cameraLayout = findViewById(R.id.camphoto);
        // With a picture in the holder the camera prompt is hidden; without one it stays and
        // onClick blinks it.
        if (SharedBitmapHolder.bitmap != null) {
            AppState.editorBitmap = SharedBitmapHolder.bitmap;
            cameraLayout.setVisibility(View.GONE);
        }
        // Without a chosen background the first landscape one is used and stored, as ColorsView does.
        if (AppState.selectedBitmap == null)
            AppState.selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.walls101);
        effectImage = findViewById(R.id.iv_effect_img);
        effectImage.setImageBitmap(AppState.selectedBitmap);
        backgroundImage = findViewById(R.id.iv_back_img);
        backgroundImage.setImageBitmap(AppState.editorBitmap);
        backgroundImage.setOnTouchListener(new TouchTransformListener2());
        // Stickers go into the photo's parent so they layer over both images and are drawn by
        // returnComposed.
        stickerContainer = (ViewGroup) backgroundImage.getParent();
        views = new ArrayList<>();
        // Static fields outlive the activity, so selection, sticker list and colour flag are reset
        // on each create.
        selectedSticker = null;
        selectedTextSticker = null;
        colorApplied = false;
        photoScroll = findViewById(R.id.horizontalScrollView4);
        stickerControls = findViewById(R.id.horizontalScrollView2);
        opacityScroll = findViewById(R.id.horizontalScrollView3);
        opacityLabel = findViewById(R.id.opacityname);
        modeTitle = findViewById(R.id.lockname);
        backgroundLockIcon = findViewById(R.id.plock);
        flipLayout = findViewById(R.id.b3);
        backgroundBlurLayout = findViewById(R.id.bgblur);
        seekBar = findViewById(R.id.opacity);
        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Opacity bars map progress p of max to alpha 1 - p / max; the blur bar shrinks
                // the background by progress + 1 and scales it back up.
                float alpha = 1f - (float) progress / bar.getMax();
                // Example: with max 100, progress 25 gives alpha 0.75.
                if (bar.getId() == R.id.imgopacity) {
                    backgroundImage.setAlpha(alpha);
                } else if (bar.getId() == R.id.opacity) {
                    selectedSticker.setAlpha(alpha);
                } else {
                    Bitmap source = AppState.selectedBitmap;
                    // Example: progress 3 on a 1200x800 picture shrinks it to 300x200 and scales
                    // it back to 1200x800, losing detail; Math.max keeps each side at least 1
                    // pixel. Each change starts again from selectedBitmap, so moving the bar back
                    // undoes the blur.
                    Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / (progress + 1)), Math.max(1, source.getHeight() / (progress + 1)), true);
                    effectImage.setImageBitmap(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        // The same listener goes on all three bars.
        seekBar.setOnSeekBarChangeListener(barListener);
        ((SeekBar) findViewById(R.id.imgopacity)).setOnSeekBarChangeListener(barListener);
        ((SeekBar) findViewById(R.id.blur)).setOnSeekBarChangeListener(barListener);
        // Each listed button goes through onClick.
        for (int id : new int[]{R.id.close, R.id.backgrounds, R.id.stickers, R.id.b3, R.id.b4, R.id.bgblur, R.id.photolock, R.id.b9, R.id.erase, R.id.b2, R.id.save})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            // Leaving clears the background so the next landView starts from the default one.
            AppState.selectedBitmap = null;
            finish();
            return;
        }
        // Every button but close needs a photo first; without one the camera prompt blinks.
        if (AppState.editorBitmap == null) {
            cameraLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            return;
        }
        // Any tool click ends sticker edit mode.
        if (selectedSticker != null) selectedSticker.setInEdit(false);
        if (id == R.id.backgrounds) {
            startActivity(new Intent(this, landoffbgActivity.class));
        } else if (id == R.id.stickers) {
            stickerDialog = showStickers(this, new LandCancelClickListener(this), new StickerCategoryClickHandler(this));
        } else if (id == R.id.b3) {
            // Mirrors the background picture and keeps the mirrored one for later blurs.
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            Bitmap bitmap = AppState.selectedBitmap;
            // The (-1, 1) scale mirrors left to right at the same size; storing the result makes
            // later blurs start from the mirrored picture.
            AppState.selectedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            effectImage.setImageBitmap(AppState.selectedBitmap);
        } else if (id == R.id.b4) {
            // Color.BLUE is the colour the picker starts on.
            ColorPickerDialog colorPicker = new ColorPickerDialog(this, Color.BLUE, false, new ColorPickerDialog.OnColorPickedListener() {
                @Override
                public void onColorPicked(int color) {
                    // The transclr image goes on top of the chosen background colour; flip and
                    // blur are dimmed and disabled because they work on selectedBitmap, which is
                    // no longer shown.
                    effectImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.transclr));
                    effectImage.setBackgroundColor(color);
                    colorApplied = true;
                    flipLayout.setEnabled(false);
                    flipLayout.setAlpha(0.2f);
                    backgroundBlurLayout.setEnabled(false);
                    backgroundBlurLayout.setAlpha(0.5f);
                }

                @Override
                public void onCancel() {
                }
            });
            colorPicker.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
            colorPicker.show();
        } else if (id == R.id.bgblur) {
            // While a colour stands in, the blur panel stays hidden.
            if (!colorApplied) {
                opacityScroll.setVisibility(View.VISIBLE);
                photoScroll.setVisibility(View.GONE);
                stickerControls.setVisibility(View.GONE);
            }
        } else if (id == R.id.photolock) {
            // In sticker mode the lock freezes every sticker (StickerView.locked, kept in
            // AppState.maxWidth); otherwise it freezes the photo (AppState.maxHeight).
            if (modeTitle.getText().equals("Sticker")) {
                // Toggles between 0 and 1.
                AppState.maxWidth = AppState.maxWidth == 1 ? 0 : 1;
                StickerView.locked = AppState.maxWidth == 1;
                backgroundLockIcon.setImageResource(AppState.maxWidth == 1 ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
            } else {
                AppState.maxHeight = AppState.maxHeight == 1 ? 0 : 1;
                // Locking removes the touch listener so the photo no longer moves; unlocking
                // attaches a new one.
                backgroundImage.setOnTouchListener(AppState.maxHeight == 1 ? null : new TouchTransformListener2());
                backgroundLockIcon.setImageResource(AppState.maxHeight == 1 ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
            }
        } else if (id == R.id.b9) {
            // GalleryActivity and BGRemoverActivity get frameCount 4 here; landframes sets 3
            // before starting them.
            AppState.frameCount = 4;
            startActivity(new Intent(this, GalleryActivity.class));
        } else if (id == R.id.erase) {
            AppState.frameCount = 4;
            startActivity(new Intent(this, BGRemoverActivity.class));
        } else if (id == R.id.b2) {
            // offset 3 here; landframes sets 4 before starting SuitBlur.
            AppState.offset = 3;
            startActivity(new Intent(this, SuitBlur.class));
        } else if (id == R.id.save) {
            // Cleared as on close, so the next landView starts from walls101 again.
            AppState.selectedBitmap = null;
            returnComposed(this, findViewById(R.id.first));
        }
    }

    /**
     * Request 9000 is the sticker picker's own picture: GalleryActivity leaves it in
     * AppState.resultBitmap and it becomes a sticker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (requestCode == 9000 && resultCode == RESULT_OK) {
            StickerView sticker = new StickerView(this);
            sticker.setBitmap(AppState.resultBitmap);
            sticker.setOperationListener(new StickerActionHandler(this, sticker));
            stickerContainer.addView(sticker, new RelativeLayout.LayoutParams(-1, -1));
            views.add(sticker);
            // Selecting it makes the opacity bar act on the new sticker and opens sticker mode.
            selectSticker(sticker);
        }
    }
}
