/*
 * Touch handler for the splash view that either paints a brush stroke or pans the image. It keeps
 * all its state in public fields of that view. Each event first feeds the gesture detector and
 * maps the touch point into bitmap coordinates through the view's cached matrix values. A down
 * event sets up the brush and starts the paths. Moves either extend the stroke and refresh a
 * magnifier, or translate the matrix. An up event paints the stroke into the bitmap canvas and
 * records its points in SplashLayout's shared history. The image matrix is reapplied and the view
 * redrawn after every event.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashLayout;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashView;

import java.util.ArrayList;

import drawing.TouchPath;

public final class SplashTouchListener implements View.OnTouchListener {
    public final SplashView view;

    public SplashTouchListener(SplashView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.view.gestureDetector.onTouchEvent(event);
        this.view.pointerCount = event.getPointerCount();
        this.view.touchPoint = new PointF(event.getX(), event.getY());
        // Inverts scale and translation only: indices 2 and 5 hold the x and y translation, and 0
        // and 4 hold the scales. For example, touch x 300 with translation 100 and scale 2 gives
        // bitmap x 100. The values are the ones cached at the last getValues call.
        this.view.bitmapX = (this.view.touchPoint.x - this.view.matrixValues[2]) / this.view.matrixValues[0];
        this.view.bitmapY = (this.view.touchPoint.y - this.view.matrixValues[5]) / this.view.matrixValues[4];
        int action = event.getAction();
        // Raw action codes: 6 is ACTION_POINTER_UP, 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
        // ACTION_MOVE.
        if (action != 6) {
            if (action == 0) {
                // Stroke width and blur radius are multiplied by the current zoom so the live
                // stroke matches the brush size on screen, and the shader's local matrix is set to
                // the view matrix to match screen coordinates.
                this.view.brushPaint.setStrokeWidth((float) this.view.brushSize * SplashView.currentScale);
                this.view.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f * SplashView.currentScale, BlurMaskFilter.Blur.NORMAL));
                this.view.brushPaint.getShader().setLocalMatrix(this.view.viewMatrix);
                this.view.lastPoint.set(this.view.touchPoint);
                this.view.downPoint.set(this.view.lastPoint);
                // Modes 1 and 3 never arm drawing, so in those modes moves pan the image instead.
                if (!(this.view.touchMode == 1 || this.view.touchMode == 3)) {
                    this.view.isDrawing = true;
                }
                this.view.cursorPath.reset();
                this.view.cursorPath.moveTo(this.view.touchPoint.x, this.view.touchPoint.y);
                this.view.cursorPath.addCircle(this.view.touchPoint.x, this.view.touchPoint.y, (((float) this.view.brushSize) * SplashView.currentScale) / 2.0f, Path.Direction.CW);
                // A new list per stroke means the history entry added on up holds only this
                // stroke's bitmap points.
                this.view.pathPoints = new ArrayList();
                this.view.pathPoints.add(new PointF(this.view.bitmapX, this.view.bitmapY));
                // bitmapPath is kept in bitmap coordinates for the final paint into the bitmap;
                // screenPath is kept in screen coordinates.
                this.view.bitmapPath.moveTo(this.view.bitmapX, this.view.bitmapY);
                this.view.screenPath.moveTo(this.view.touchPoint.x, this.view.touchPoint.y);
            } else if (action != 1) {
                if (action == 2) {
                    if (this.view.touchMode != 1 && this.view.touchMode != 3 && this.view.isDrawing) {
                        this.view.cursorPath.reset();
                        this.view.cursorPath.moveTo(this.view.touchPoint.x, this.view.touchPoint.y);
                        this.view.cursorPath.addCircle(this.view.touchPoint.x, this.view.touchPoint.y, (((float) this.view.brushSize) * SplashView.currentScale) / 2.0f, Path.Direction.CW);
                        this.view.pathPoints.add(new PointF(this.view.bitmapX, this.view.bitmapY));
                        this.view.bitmapPath.lineTo(this.view.bitmapX, this.view.bitmapY);
                        this.view.screenPath.lineTo(this.view.touchPoint.x, this.view.touchPoint.y);
                        // Snapshots the rendered view and scales the 200 by 200 square centred on
                        // the finger into the magnifier rectangle.
                        this.view.buildDrawingCache();
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(this.view.getDrawingCache());
                            this.view.magnifierCanvas.drawRect(this.view.magnifierRect, this.view.magnifierBackgroundPaint);
                            this.view.magnifierCanvas.drawBitmap(bitmap, new Rect(((int) this.view.touchPoint.x) - 100, ((int) this.view.touchPoint.y) - 100, ((int) this.view.touchPoint.x) + 100, ((int) this.view.touchPoint.y) + 100), this.view.magnifierRect, this.view.magnifierPaint);
                            this.view.destroyDrawingCache();
                        } catch (NullPointerException nullPointerException) {
                            nullPointerException.printStackTrace();
                        }
                        // magnifierSwapped becomes true only when x is at most 0, y is at least
                        // magnifierThreshold and the flag was false; every other case clears it.
                        if ((this.view.touchPoint.x > 0.0f || this.view.touchPoint.y > 0.0f) || !this.view.magnifierSwapped) {
                            if (this.view.touchPoint.x <= 0.0f && this.view.touchPoint.y >= this.view.magnifierThreshold && !this.view.magnifierSwapped) {
                                this.view.magnifierSwapped = true;
                            } else {
                                this.view.magnifierSwapped = false;
                            }
                        } else {
                            this.view.magnifierSwapped = false;
                        }
                    } else {
                        // The matrix is translated only when this event and the previous one both
                        // had a single pointer; on the first move after the pointer count changes,
                        // only lastPoint is reset.
                        if (this.view.lastPointerCount == 1 && this.view.pointerCount == 1) {
                            this.view.viewMatrix.postTranslate(this.view.touchPoint.x - this.view.lastPoint.x, this.view.touchPoint.y - this.view.lastPoint.y);
                        }
                        this.view.lastPoint.set(this.view.touchPoint.x, this.view.touchPoint.y);
                    }
                }
            } else {
                if (this.view.touchMode == 1) {
                    // In mode 1 the panned matrix is cached into matrixValues, so later coordinate
                    // mapping uses the new position.
                    this.view.viewMatrix.getValues(this.view.matrixValues);
                }
                // Movement under 3 pixels on both axes from the down point counts as a tap; for
                // example, down at (10,10) and up at (12,11) fires performClick.
                if (((int) Math.abs(this.view.touchPoint.y - this.view.downPoint.y)) < 3 && ((int) Math.abs(this.view.touchPoint.x - this.view.downPoint.x)) < 3) {
                    this.view.performClick();
                }
                if (this.view.isDrawing) {
                    // Width, blur and shader matrix go back to unscaled values because bitmapPath
                    // is in bitmap coordinates; the stroke is then painted into the bitmap.
                    this.view.brushPaint.setStrokeWidth(this.view.brushSize);
                    this.view.brushPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                    this.view.brushPaint.getShader().setLocalMatrix(new Matrix());
                    this.view.bitmapCanvas.drawPath(this.view.bitmapPath, this.view.brushPaint);
                }
                // A history entry is added on every up, including pan modes, where the list holds
                // only the down point.
                SplashLayout.drawHistory.add(new TouchPath(this.view.pathPoints));
                this.view.cursorPath.reset();
                this.view.bitmapPath.reset();
                this.view.screenPath.reset();
                this.view.isDrawing = false;
            }
        } else if (this.view.touchMode == 2) {
            this.view.touchMode = 0;
        }
        // Saved for the next move's single-pointer check.
        this.view.lastPointerCount = this.view.pointerCount;
        this.view.setImageMatrix(this.view.viewMatrix);
        this.view.invalidate();
        return true;
    }
}
