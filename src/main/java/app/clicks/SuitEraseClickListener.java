/*
 * Handles two buttons of the suit-erase screen, chosen by action. Action 0 swaps the workspace
 * background for a pattern drawable. Any other value ends editing: pending changes are committed,
 * ProcessTask starts when processingState is 0, and the tools reset to mode 0. The workspace view
 * is then snapshotted and cropped to its visible pixels. The crop is stored in
 * AppState.galleryBitmap and shown in the Getphoto image view. Finally, CamActivity's current
 * instance and this activity are finished.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

public final class SuitEraseClickListener implements View.OnClickListener {
    public final int action;
    public final SuitEraseActivity activity;

    public SuitEraseClickListener(SuitEraseActivity suitEraseActivity, int i) {
        this.action = i;
        this.activity = suitEraseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.workspaceView.setBackgroundResource(R.drawable.pattern);
                return;
            default:
                if (activity.processingState == 0) {
                    // In mode 2 the edit canvas is repainted in layers: the original image first,
                    // then a translucent green wash (alpha 150 of 255), then the edited pixels on
                    // top.
                    if (activity.currentMode == 2) {
                        activity.setProcessing(true);
                        activity.commitChanges();
                        // The copy is taken before the canvas is overdrawn, so the edited pixels
                        // can be laid back over the wash.
                        Bitmap edited = activity.editBitmap.copy(activity.editBitmap.getConfig(), false);
                        activity.editCanvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
                        activity.editCanvas.drawColor(Color.argb(150, 0, 255, 20));
                        activity.editCanvas.drawBitmap(edited, 0.0f, 0.0f, null);
                    } else {
                        activity.commitChanges();
                    }
                    activity.new ProcessTask().execute(new String[0]);
                }
                // The tool reset runs whether or not processing was started above.
                activity.resetControls();
                activity.selectTool(0);
                activity.currentMode = 0;
                activity.brushView.setMode(0);
                activity.brushView.invalidate();

                // Renders the workspace view into its drawing cache so its current appearance can
                // be read as a bitmap.
                activity.workspaceView.setDrawingCacheEnabled(true);
                activity.workspaceView.buildDrawingCache();
                Bitmap drawingCache = activity.workspaceView.getDrawingCache();
                Bitmap captured = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                activity.workspaceView.destroyDrawingCache();

                // Crop the captured image to the bounds of its non-transparent pixels.
                int minX = captured.getWidth();
                int minY = captured.getHeight();
                int height = captured.getHeight();
                int maxX = -1;
                int maxY = -1;
                for (int y = 0; y < height; y = y + 1) {
                    int width = captured.getWidth();
                    for (int x = 0; x < width; x = x + 1) {
                        // Bits 24 to 31 hold the alpha, so any pixel with alpha above 0 counts as
                        // visible.
                        if (((captured.getPixel(x, y) >> 24) & 255) > 0) {
                            if (x < minX) {
                                minX = x;
                            }
                            if (x > maxX) {
                                maxX = x;
                            }
                            if (y < minY) {
                                minY = y;
                            }
                            if (y > maxY) {
                                maxY = y;
                            }
                        }
                    }
                }
                // For example, visible pixels spanning x 10..19 and y 5..7 give a 10 by 3 crop at
                // (10, 5). A fully transparent capture gives null.
                AppState.galleryBitmap = maxX >= minX && maxY >= minY
                        ? Bitmap.createBitmap(captured, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1) : null;
                // The editor's bitmap is cleared once the result has been moved to galleryBitmap.
                AppState.editorBitmap = null;

                Getphoto.imageView.setImageBitmap(AppState.galleryBitmap);
                CamActivity.currentActivity.finish();
                activity.finish();
                return;
        }
    }
}
