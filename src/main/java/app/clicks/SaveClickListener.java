/*
 * Ends background removal in BGRemoverActivity. It stops editing, resets the tool to mode 0,
 * captures resultLayout through its drawing cache, crops the capture and stores it in
 * AppState.editorBitmap. AppState.frameCount then picks which screen's static image view gets the
 * result: 1 ColorsView, 2 ColorsView1, 3 landframes, 4 landView. Each of those branches resets the
 * counter, hides that screen's hint or overlay view and finishes the activity.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.landframes;

public final class SaveClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    public SaveClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BGRemoverActivity activity = this.activity;
        activity.stopEditing();
        activity.resetPanels();
        activity.selectTool(0);
        activity.mode = 0;
        activity.drawingView.setMode(0);
        activity.drawingView.invalidate();
        // The cache is built only for this capture and destroyed as soon as cropBitmap has read
        // it.
        activity.resultLayout.setDrawingCacheEnabled(true);
        activity.resultLayout.buildDrawingCache();
        Bitmap bitmap = BGRemoverActivity.cropBitmap(activity.resultLayout.getDrawingCache());
        activity.resultLayout.destroyDrawingCache();
        AppState.editorBitmap = bitmap;
        int frameCount = AppState.frameCount;
        // Each branch resets frameCount to 0, so the next save is routed by whatever value the
        // next caller sets.
        if (frameCount == 1) {
            AppState.frameCount = 0;
            AppState.editorBitmap = bitmap;
            ColorsView.backImage.setImageBitmap(AppState.editorBitmap);
            ColorsView.cameraHint.setVisibility(View.GONE);
            activity.finish();
        } else if (frameCount == 2) {
            AppState.frameCount = 0;
            AppState.editorBitmap = bitmap;
            ColorsView1.backImageView.setImageBitmap(AppState.editorBitmap);
            ColorsView1.camPhotoLayout.setVisibility(View.GONE);
            activity.finish();
        } else if (frameCount == 3) {
            AppState.editorBitmap = bitmap;
            AppState.frameCount = 0;
            landframes.overlayView.setVisibility(View.GONE);
            landframes.backgroundImage.setImageBitmap(AppState.editorBitmap);
            activity.finish();
        } else if (frameCount == 4) {
            AppState.frameCount = 0;
            AppState.editorBitmap = bitmap;
            landView.backgroundImage.setImageBitmap(AppState.editorBitmap);
            landView.cameraLayout.setVisibility(View.GONE);
            activity.finish();
        } else if (AppState.totalCount == 1) {
            AppState.totalCount = 0;
            AppState.editorBitmap = bitmap;
            activity.finish();
        }
    }
}
