/*
 * Takes the editor photo from SharedBitmapHolder and the frame from AppState.maskBitmap, or the
 * f31 picture when none is kept. onClick first ends edit mode on both selections, then lets only
 * close through until AppState.editorBitmap exists; the other tools add text bubbles, flip the
 * shown photo, or set AppState fields and start other activities. The sticker grid and Done come
 * from landView's showStickers and returnComposed, Done drawing the R.id.relAllDraw view. A
 * picture returned for request 9001 becomes an ImageSticker and the selected item.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.LandframesCancelListener;
import app.clicks.StickerLayerListener;
import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;
import app.photo.crop.LandframesTextDialog;
import shared.SharedBitmapHolder;

/**
 * Landscape twin of ColorsView1: the editor photo (backgroundImage) under a frame (frameView), with
 * stickers and text bubbles over both. Done returns the composed canvas through
 * SharedBitmapHolder. The views are static so the listener classes can reach them.
 */
public class landframes extends AppCompatActivity implements View.OnClickListener {
    public static ImageView backgroundImage, frameView;
    public static View overlayView;
    /**
     * Each sticker and text bubble added here, in the order added.
     */
    public static ArrayList<View> frameViews;
    /**
     * selectedFrame is the image sticker in edit mode, selectedEditableFrame the text bubble.
     */
    public static ImageSticker selectedFrame;
    public static EditableSticker selectedEditableFrame;
    public ViewGroup canvasLayout;
    public Dialog stickerDialog;
    public LandframesTextDialog textDialog;

    /**
     * Makes sticker the only item in edit mode.
     */
    public static void showStickerOpacity(ImageSticker sticker) {
        // Both kinds are cleared so only the new sticker shows its edit frame.
        if (selectedEditableFrame != null) selectedEditableFrame.setInEdit(false);
        if (selectedFrame != null) selectedFrame.setInEdit(false);
        selectedFrame = sticker;
        sticker.setInEdit(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landframes);
        overlayView = findViewById(R.id.camphoto);
        // With a picture in the holder the camera prompt is hidden; without one it stays and
        // onClick blinks it.
        if (SharedBitmapHolder.bitmap != null) {
            AppState.editorBitmap = SharedBitmapHolder.bitmap;
            overlayView.setVisibility(View.GONE);
        }
        backgroundImage = findViewById(R.id.iv_back_img);
        backgroundImage.setImageBitmap(AppState.editorBitmap);
        backgroundImage.setOnTouchListener(new TouchTransformListener3());
        // A tap on the photo takes the stickers out of edit mode.
        backgroundImage.setOnClickListener(this);
        frameView = findViewById(R.id.iv_effect_img);
        // The frame last picked stays until Done or close clears it, as in ColorsView1.
        if (AppState.maskBitmap != null)
            frameView.setImageBitmap(AppState.maskBitmap);
        else
            frameView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.f31));
        // Stickers and bubbles go into the frame's parent, so returnComposed draws them with photo
        // and frame.
        canvasLayout = (ViewGroup) frameView.getParent();
        frameViews = new ArrayList<>();
        // Static fields outlive the activity, so the list and selections are reset on each create.
        selectedFrame = null;
        selectedEditableFrame = null;
        textDialog = new LandframesTextDialog(this);
        textDialog.listener = new LandframesTextDialog.LandframesTextListener() {
        };
        // The photo is not listed here; it got its click listener above.
        for (int id : new int[]{R.id.close, R.id.backgrounds, R.id.stickers, R.id.b2, R.id.b3, R.id.b4, R.id.b6, R.id.b8, R.id.save})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click, the photo tap included, first ends edit mode on both selections.
        if (selectedFrame != null) selectedFrame.setInEdit(false);
        if (selectedEditableFrame != null) selectedEditableFrame.setInEdit(false);
        if (id == R.id.close) {
            AppState.maskBitmap = null;
            finish();
            return;
        }
        // A photo tap does nothing beyond the deselect above.
        if (id == R.id.iv_back_img) return;
        if (AppState.editorBitmap == null) {
            overlayView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            return;
        }
        if (id == R.id.backgrounds) {
            startActivity(new Intent(this, landframeActivity.class));
        } else if (id == R.id.stickers) {
            stickerDialog = landView.showStickers(this, new LandframesCancelListener(this), new StickerCategoryHandler(this));
        } else if (id == R.id.b2) {
            // A new text bubble: the dialog fills it, and an empty close removes it again.
            EditableSticker bubble = new EditableSticker(this);
            bubble.setImageResource(R.drawable.tr);
            bubble.setOperationListener(new app.clicks.LandframeEditListener(this, bubble));
            textDialog.loadBubble(bubble);
            textDialog.show();
            // The bubble joins the list and layout and becomes the selected text bubble while the
            // dialog is still open.
            frameViews.add(bubble);
            canvasLayout.addView(bubble, new RelativeLayout.LayoutParams(-1, -1));
            selectedEditableFrame = bubble;
            bubble.setInEdit(true);
        } else if (id == R.id.b3) {
            // Mirrors the photo as shown; AppState.editorBitmap stays as it was.
            Bitmap bitmap = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();
            // Only the shown drawable is mirrored, so a second flip mirrors it back.
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            backgroundImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        } else if (id == R.id.b4) {
            // frameCount 3 here; landView sets 4 before starting the same activities.
            AppState.frameCount = 3;
            startActivity(new Intent(this, GalleryActivity.class));
        } else if (id == R.id.b6) {
            // offset 4 here; landView sets 3.
            AppState.offset = 4;
            startActivity(new Intent(this, SuitBlur.class));
        } else if (id == R.id.b8) {
            AppState.frameCount = 3;
            startActivity(new Intent(this, BGRemoverActivity.class));
        } else if (id == R.id.save) {
            // Cleared as on close, so the next landframes opens with f31.
            AppState.maskBitmap = null;
            landView.returnComposed(this, findViewById(R.id.relAllDraw));
        }
    }

    /**
     * Request 9001 is the sticker picker's own picture: GalleryActivity leaves it in
     * AppState.resultBitmap and it becomes a sticker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9001 here, 9000 in landView; other codes and cancelled results are ignored.
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            ImageSticker sticker = new ImageSticker(this);
            sticker.setBitmap(AppState.resultBitmap);
            sticker.setOperationListener(new StickerLayerListener(sticker));
            canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(-1, -1));
            frameViews.add(sticker);
            showStickerOpacity(sticker);
        }
    }
}
