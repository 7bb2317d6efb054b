/*
 * Receives the bitmap Glide loads for the gallery picker and routes it by the shared AppState
 * counters. frameCount names the requesting frame screen, 1 to 4. When loadCount equals it, the
 * load is an overlay rather than a background, and both counters are reset to 0 once used. Any
 * other frameCount stores the bitmap for PhotoEditorActivity and opens that editor. Every path
 * ends by finishing the gallery activity.
 */
package app.clicks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;
import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

import app.photo.crop.CropDialog;
import app.photo.crop.CropDialogV2;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GalleryBitmapTarget extends CustomTarget<Bitmap> {
    public final GalleryActivity activity;

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap loadedBitmap, @Nullable Transition<? super Bitmap> transition) {
        // Stored first, so every branch below reads the loaded image from AppState.resultBitmap.
        AppState.resultBitmap = loadedBitmap;
        int frameCount = AppState.frameCount;
        GalleryActivity activity = this.activity;
        if (frameCount == 1) {
            // Example: frameCount 1 with loadCount 1 sends the image to the crop dialog as an
            // overlay. frameCount 1 with loadCount 0 makes it the background of ColorsView and
            // hides the camera hint.
            if (AppState.loadCount == 1) {
                Bitmap bitmap = AppState.resultBitmap;
                ImageView imageView = ColorsView.effectImage;
                AppState.overlayBitmap = bitmap;
                CropDialog cropDialog = ColorsView.editorHelper;
                // The dialog's source bitmap is assigned before setup() and show() run.
                cropDialog.sourceBitmap = bitmap;
                cropDialog.setup();
                ColorsView.editorHelper.show();
                AppState.loadCount = 0;
                AppState.frameCount = 0;
            } else {
                AppState.frameCount = 0;
                AppState.editorBitmap = AppState.resultBitmap;
                ColorsView.backImage.setImageBitmap(AppState.editorBitmap);
                ColorsView.cameraHint.setVisibility(View.GONE);
            }
            activity.finish();
        } else if (frameCount == 2) {
            if (AppState.loadCount == 2) {
                Bitmap bitmap2 = AppState.resultBitmap;
                ImageView imageView2 = ColorsView1.effectImageView;
                AppState.overlayBitmap = bitmap2;
                // In this variant the source bitmap is a static field of CropDialogV2, and setup
                // and show go through ColorsView1.overlayManager.
                CropDialogV2.sourceBitmap = bitmap2;
                ColorsView1.overlayManager.setup();
                ColorsView1.overlayManager.show();
                AppState.loadCount = 0;
                AppState.frameCount = 0;
            } else {
                AppState.frameCount = 0;
                AppState.editorBitmap = AppState.resultBitmap;
                ColorsView1.backImageView.setImageBitmap(AppState.editorBitmap);
                ColorsView1.camPhotoLayout.setVisibility(View.GONE);
            }
            activity.finish();
        } else if (frameCount == 3) {
            if (AppState.loadCount == 3) {
                // The overlay branches for 3 and 4 touch no views. They return a result intent
                // with the extra MESSAGE set to "done" and leave the image in
                // AppState.resultBitmap.
                Intent intent = new Intent(activity, landframes.class);
                intent.putExtra("MESSAGE", "done");
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
                AppState.loadCount = 0;
                AppState.frameCount = 0;
            } else {
                AppState.editorBitmap = AppState.resultBitmap;
                AppState.frameCount = 0;
                landframes.overlayView.setVisibility(View.GONE);
                landframes.backgroundImage.setImageBitmap(AppState.editorBitmap);
            }
            activity.finish();
        } else if (frameCount == 4) {
            if (AppState.loadCount == 4) {
                Intent intent2 = new Intent(activity, landView.class);
                intent2.putExtra("MESSAGE", "done");
                activity.setResult(-1, intent2);
                AppState.loadCount = 0;
                AppState.frameCount = 0;
            } else {
                AppState.frameCount = 0;
                AppState.editorBitmap = AppState.resultBitmap;
                landView.backgroundImage.setImageBitmap(AppState.editorBitmap);
                landView.cameraLayout.setVisibility(View.GONE);
            }
            activity.finish();
        } else {
            AppState.editorBitmap = AppState.resultBitmap;
            activity.startActivity(new Intent(activity.getApplicationContext(), PhotoEditorActivity.class));
        }
        // For the editor branch this is the only finish call; each frame branch has already called
        // finish above.
        activity.finish();
    }

    public GalleryBitmapTarget(GalleryActivity activity) {
        this.activity = activity;
    }
}
