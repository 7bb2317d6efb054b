/*
 * Runs when a dialog shown by StickerEraseActivity1 is dismissed, and either aborts or sets up the
 * erase editor. If the activity flagged an import failure, it shows an error toast and finishes.
 * Otherwise it builds a new EraserCanvasView and preview ImageView and renders a padded,
 * green-tinted copy of sourceBitmap as the preview. It then resets the three seek bars, puts both
 * views into mainLayout and turns erasing on. The static cachedBitmap is handed to the editor and
 * its config read before it is recycled.
 */
package app.clicks;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraseActionListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.EraseUndoRedoListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity1;

public final class EraseDialogDismissListener implements DialogInterface.OnDismissListener {
    public final StickerEraseActivity1 activity;

    public EraseDialogDismissListener(StickerEraseActivity1 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public final void onDismiss(DialogInterface dialog) {
        StickerEraseActivity1 activity = this.activity;
        // The return skips all setup below, so no editor or preview view is created after a failed
        // import.
        if (activity.isImporting) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        activity.editorView = new EraserCanvasView(activity);
        activity.previewImageView = new ImageView(activity);
        activity.editorView.setImageBitmap(StickerEraseActivity1.cachedBitmap);
        ImageView imageView = activity.previewImageView;
        Bitmap bitmap2 = StickerEraseActivity1.cachedBitmap;

        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        // Transparent margin on every side; for example, if 42 dp comes to 84 px, a 500x700 target
        // gives a 668x868 bitmap.
        int padding = BitmapUtils.dpToPx(activity, 42.0f);
        Bitmap borderBitmap = Bitmap.createBitmap(StickerEraseActivity1.targetWidth + padding + padding, StickerEraseActivity1.targetHeight + padding + padding, bitmap2.getConfig());
        Canvas canvas = new Canvas(borderBitmap);
        canvas.drawColor(0);
        // The source is drawn at the padding offset, and the rectangle below covers exactly the
        // target area with green at alpha 80, so the margin stays clear.
        float offset = (float) padding;
        canvas.drawBitmap(activity.sourceBitmap, offset, offset, null);
        canvas.drawRect(offset, offset, StickerEraseActivity1.targetWidth + padding, StickerEraseActivity1.targetHeight + padding, paint);

        Bitmap cachedBackgroundBitmap = Bitmap.createBitmap(StickerEraseActivity1.targetWidth + padding + padding, StickerEraseActivity1.targetHeight + padding + padding, bitmap2.getConfig());
        Canvas canvas2 = new Canvas(cachedBackgroundBitmap);
        canvas2.drawColor(0);
        canvas2.drawBitmap(activity.sourceBitmap, offset, offset, null);
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        new BitmapShader(BitmapUtils.scaleToFit(cachedBackgroundBitmap, activity.screenWidth, activity.maxImageHeight), tileMode, tileMode);
        // The preview gets the tinted bitmap scaled to the screen width and maxImageHeight, though
        // the view is hidden further down.
        imageView.setImageBitmap(BitmapUtils.scaleToFit(borderBitmap, activity.screenWidth, activity.maxImageHeight));
        // Touch stays off and mode 0 is set while the layout is rebuilt; touch returns with mode 1
        // at the end.
        activity.editorView.setTouchEnabled(false);
        activity.editorView.setMODE(0);
        activity.editorView.invalidate();
        // Fixed starting values for the offset, brush size and threshold bars; setProgress calls
        // any attached change listener, and editorView is already set at this point.
        activity.brushOffsetSeekBar.setProgress(225);
        activity.brushSizeSeekBar.setProgress(18);
        activity.thresholdSeekBar.setProgress(20);
        // mainLayout is emptied and its scale reset, then the preview is added first and the
        // editor second, so the editor draws above it.
        activity.mainLayout.removeAllViews();
        activity.mainLayout.setScaleX(1.0f);
        activity.mainLayout.setScaleY(1.0f);
        activity.mainLayout.addView(activity.previewImageView);
        activity.mainLayout.addView(activity.editorView);
        activity.editorView.invalidate();
        activity.previewImageView.setVisibility(View.GONE);
        activity.editorView.setUndoRedoListener(new EraseUndoRedoListener(activity));
        // After this, any read of the static cachedBitmap gets a recycled bitmap.
        StickerEraseActivity1.cachedBitmap.recycle();
        activity.editorView.setActionListener(new EraseActionListener(activity));
        activity.selectTool(R.id.relativeLayoutEraser);
        activity.editorView.setTouchEnabled(true);
        // Clears any touch listener on mainLayout so the layout no longer handles touches itself.
        activity.mainLayout.setOnTouchListener(null);
        activity.editorView.setMODE(1);
        activity.editorView.invalidate();
    }
}
