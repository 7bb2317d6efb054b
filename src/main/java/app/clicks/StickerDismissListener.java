/*
 * Reads the state that BitmapPrepareTask leaves on StickerEraseActivity: the busy flag, the padded
 * cachedBitmap, the sourceBitmap copy and the unpadded outputWidth and outputHeight. On success it
 * builds an EraserCanvasView over a preview ImageView. It also makes a repeating brush shader and
 * a tinted preview from padded copies of sourceBitmap. It then resets the three seek bars and
 * attaches undo/redo and action listeners. The editor starts inactive in mode 0 while the layout
 * is rebuilt, and becomes active in mode 1 only as the last step.
 */
package app.clicks;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.EraserCanvasView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerActionListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerUndoRedoListener;

/**
 * Sets up the eraser views once the bitmap has been prepared, or leaves on an import error.
 */
public final class StickerDismissListener implements DialogInterface.OnDismissListener {
    public final StickerEraseActivity stickerActivity;

    public StickerDismissListener(StickerEraseActivity activity) {
        stickerActivity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        final StickerEraseActivity stickerActivity = this.stickerActivity;
        // busy is true when the cache was null or preparation threw. The user then sees the import
        // error toast and the activity closes without building any views.
        if (stickerActivity.busy) {
            Toast.makeText(stickerActivity, stickerActivity.getResources().getString(R.string.import_error),
                    Toast.LENGTH_SHORT).show();
            stickerActivity.finish();
        } else {
            stickerActivity.editorView = new EraserCanvasView(stickerActivity);
            stickerActivity.previewImage = new ImageView(stickerActivity);
            stickerActivity.editorView.setImageBitmap(StickerEraseActivity.cachedBitmap);
            final ImageView imageView = stickerActivity.previewImage;
            final Bitmap cachedBitmap = StickerEraseActivity.cachedBitmap;
            final Paint paint = new Paint();
            paint.setColor(-16711936);
            // The tint is drawn at alpha 80 of 255, about 31% opaque, so the image shows through
            // it.
            paint.setAlpha(80);
            final int b = BitmapUtils.dpToPx(stickerActivity, 42.0f);
            // This uses the same 42 dp border as BitmapPrepareTask, but it is sized from the
            // unpadded output dimensions and drawn from sourceBitmap rather than from the possibly
            // scaled cache.
            final Bitmap bitmap = Bitmap.createBitmap(b + (b + StickerEraseActivity.outputWidth), b + (b + StickerEraseActivity.outputHeight), cachedBitmap.getConfig());
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0);
            canvas.drawBitmap(stickerActivity.sourceBitmap, (float) b, (float) b, (Paint) null);
            // The tinted rectangle covers exactly the image area inside the border, and the border
            // stays transparent.
            canvas.drawRect((float) b, (float) b, (float) (b + StickerEraseActivity.outputWidth), (float) (b + StickerEraseActivity.outputHeight), paint);
            // A second, untinted padded copy, used only as the source of the brush shader.
            final Bitmap bitmap2 = Bitmap.createBitmap(b + (b + StickerEraseActivity.outputWidth), b + (b + StickerEraseActivity.outputHeight), cachedBitmap.getConfig());
            final Canvas canvas2 = new Canvas(bitmap2);
            canvas2.drawColor(0);
            canvas2.drawBitmap(stickerActivity.sourceBitmap, (float) b, (float) b, (Paint) null);
            final StickerEraseActivity stickerActivity2 = this.stickerActivity;
            // The shader and the preview are both scaled to the canvas with scaleToFit. REPEAT
            // tiling makes reads outside the bitmap wrap around instead of stretching its edge
            // pixels.
            StickerEraseActivity.brushShader = new BitmapShader(BitmapUtils.scaleToFit(bitmap2, stickerActivity2.canvasWidth, stickerActivity2.canvasHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            imageView.setImageBitmap(BitmapUtils.scaleToFit(bitmap, stickerActivity2.canvasWidth, stickerActivity2.canvasHeight));
            final EraserCanvasView editorView = stickerActivity2.editorView;
            editorView.setToolActive(false);
            editorView.setMODE(0);
            editorView.invalidate();
            stickerActivity2.brushOffsetBar.setProgress(225);
            stickerActivity2.sizeBar.setProgress(18);
            stickerActivity2.thresholdBar.setProgress(20);
            // The layout is emptied and its scale reset to 1 before views are added. The preview
            // is added first, so the editor view is drawn on top of it.
            stickerActivity2.mainLayout.removeAllViews();
            stickerActivity2.mainLayout.setScaleX((float) (int) 1);
            stickerActivity2.mainLayout.setScaleY((float) (int) 1);
            stickerActivity2.mainLayout.addView(stickerActivity2.previewImage);
            stickerActivity2.mainLayout.addView(stickerActivity2.editorView);
            stickerActivity2.editorView.invalidate();
            stickerActivity2.previewImage.setVisibility(View.GONE);
            stickerActivity2.editorView.setUndoRedoListener(new StickerUndoRedoListener(stickerActivity2));
            // cachedBitmap is recycled only after the editor view has been given it and after both
            // padded copies were built from sourceBitmap.
            StickerEraseActivity.cachedBitmap.recycle();
            stickerActivity2.editorView.setActionListener(new StickerActionListener(stickerActivity2));
            stickerActivity2.selectTool(R.id.relativeLayoutEraser);
            final EraserCanvasView activeEditorView = stickerActivity2.editorView;
            activeEditorView.setToolActive(true);
            // The touch listener on mainLayout is cleared before the editor is switched on in mode
            // 1.
            stickerActivity2.mainLayout.setOnTouchListener((View.OnTouchListener) null);
            activeEditorView.setMODE(1);
            activeEditorView.invalidate();
        }
    }
}
