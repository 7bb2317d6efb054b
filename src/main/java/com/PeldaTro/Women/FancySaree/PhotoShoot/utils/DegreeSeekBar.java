/*
 * Holds one value, currentDegrees, which setCurrentDegrees and dragging keep within 0 to
 * maxDegrees. A drag is turned into whole steps of spacing, the unused remainder staying in lastX,
 * and the listener hears onScrollStart on down, onScroll only when the value changes, and
 * onScrollEnd on up or cancel. onDraw lays the points out around the centre from currentDegrees,
 * so each change only needs an invalidate.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of points from 0 to maxDegrees, dragged sideways to pick a value; the value
 * shows in the middle, above the point under the centre line.
 */
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    public final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels between neighbouring values; it is both the drag step and the drawing gap.
     */
    public final float spacing;
    public int maxDegrees = 100;
    public int currentDegrees;
    /**
     * Where the not yet used part of the drag begins.
     */
    public float lastX;
    public ScrollingListener scrollingListener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Example: density 2 gives 16 pixels.
        spacing = 8 * density;
        pointPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.WHITE);
        centerTextPaint.setTextSize(14 * density);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        setMinimumHeight((int) (44 * density));
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setMaxDegrees(int maxDegrees) {
        // currentDegrees is not clamped here; the next drag or setCurrentDegrees clamps it against
        // the new maximum.
        this.maxDegrees = maxDegrees;
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        // Example: with max 100, 130 becomes 100 and -5 becomes 0.
        currentDegrees = Math.max(0, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                // Returning true on down makes the view receive the moves and the up.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The ruler follows the finger: dragging left brings higher values under the centre.
                int steps = (int) ((lastX - event.getX()) / spacing);
                if (steps != 0) {
                    lastX -= steps * spacing;
                    // At either end the clamped value stays the same, so no onScroll is sent.
                    int degrees = Math.max(0, Math.min(maxDegrees, currentDegrees + steps));
                    if (degrees != currentDegrees) {
                        currentDegrees = degrees;
                        invalidate();
                        if (scrollingListener != null) {
                            scrollingListener.onScroll(currentDegrees);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
        }
        // Other actions go to View's own handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float lineY = getHeight() * 0.7f;
        // Points that fit on each side of the centre. Example: width 320 and spacing 16 give
        // centerX 160 and half 10, so values from currentDegrees - 10 to currentDegrees + 10.
        int half = (int) (centerX / spacing);
        for (int i = -half; i <= half; i++) {
            int value = currentDegrees + i;
            // Values outside 0 to maxDegrees leave empty space at the ends.
            if (value < 0 || value > maxDegrees) {
                continue;
            }
            float x = centerX + i * spacing;
            // Multiples of 10 get a larger dot, spacing / 3 against spacing / 6.
            canvas.drawCircle(x, lineY, value % 10 == 0 ? spacing / 3 : spacing / 6, pointPaint);
            // The centre point gets no small label because the large centre text takes its place.
            if (value % 10 == 0 && i != 0) {
                canvas.drawText(String.valueOf(value), x, lineY - spacing, textPaint);
            }
        }
        canvas.drawText(String.valueOf(currentDegrees), centerX, lineY - spacing, centerTextPaint);
    }
}
