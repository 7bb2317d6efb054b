package app.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import app.clicks.BitmapUtils;
import inference.SegmentationModel;

/**
 * Cuts the person out of a screen's photo with the segmentation model and hands the cutout, at the
 * photo's size, to the screen's callback. The progress view shows meanwhile.
 */
public final class VisibilityHost extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final Bitmap source;
    public final BitmapCallback callback;
    public final View progressView;

    public VisibilityHost(Activity activity, Bitmap source, BitmapCallback callback, View progressView) {
        this.activity = activity;
        this.source = source;
        this.callback = callback;
        this.progressView = progressView;
    }

    @Override
    protected void onPreExecute() {
        // The progress view is shown before the background work starts.
        activity.runOnUiThread(new ViewVisibilityRunnable(this, true));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The model is loaded from assets again on every run.
        SemanticSegmenter segmenter = new SemanticSegmenter();
        segmenter.model = new SegmentationModel(activity.getAssets());
        int width = source.getWidth();
        int height = source.getHeight();
        // The segmenter takes at most 513 pixels per side.
        float scale = 513f / Math.max(width, height);
        // A 1026 x 2052 photo gets scale 0.25 and goes in as 257 x 513. Smaller photos are scaled
        // up.
        Bitmap mask = segmenter.segment(Bitmap.createScaledBitmap(source, Math.round(width * scale), Math.round(height * scale), true));
        // The mask is stretched back to the photo's size, so it lines up pixel for pixel with the
        // source.
        callback.onResult(BitmapUtils.maskBitmap(source, Bitmap.createScaledBitmap(mask, width, height, true)));
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // This runs after doInBackground returns, so the callback has finished before the progress
        // view hides.
        activity.runOnUiThread(new ViewVisibilityRunnable(this, false));
    }
}
