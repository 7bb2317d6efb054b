/*
 * Keeps a list of stickers, each placed by its own matrix, and draws them over the child views. A
 * touch is first hit-tested against the picked sticker's corner icons, then against the stickers
 * from the top down. Every move rebuilds the sticker's matrix from the copy saved at touch-down,
 * using the down point, the pivot, the start distance and the start angle. This covers one-finger
 * drags and two-finger pinch-and-turn. The listener hears touch, drag and tap events. Icon
 * positions are refreshed only when the view draws, and findIcon uses those positions.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.BubbleColorPickerListener;
import sticker.DrawableElement;

/**
 * A layout that draws stickers over its children and lets the user pick, move, pinch-zoom and
 * turn them. The picked sticker (handlingSticker) gets a border and its corner icons; a pressed
 * icon runs its listener. While locked, touches go to the children.
 */
public class BaseEditorLayout extends RelativeLayout {

    /**
     * Drawn in list order, so later stickers sit on top; findSticker walks the list backwards to
     * match that.
     */
    public final ArrayList<DrawableElement> stickers = new ArrayList<>();
    /**
     * Each icon's centre is set from the picked sticker's corners during dispatchDraw; findIcon
     * tests against those stored centres.
     */
    public List<CircleHandleDrawable> icons = new ArrayList<>();
    /**
     * The picked sticker: it gets the border and icons, and it is the one moved by gestures.
     */
    public DrawableElement handlingSticker;
    /**
     * The previous non-null pick, kept by setHandlingSticker.
     */
    public DrawableElement lastHandlingSticker;
    /**
     * The last sticker added or touched; cleared only when that same sticker is removed.
     */
    public DrawableElement currentSticker;
    /**
     * The icon pressed at touch-down; while set, it receives move and up events in place of the
     * sticker gestures.
     */
    public CircleHandleDrawable currentIcon;
    public BubbleColorPickerListener.ColorCallback onStickerOperationListener;
    /**
     * When true, no border is drawn and touches are neither intercepted nor handled here.
     */
    public boolean locked;
    /**
     * False by default, so icons are neither drawn nor hit-tested until this is set.
     */
    public boolean iconsVisible;
    /** The picked sticker's centre while it is moved, zoomed or flipped. */
    public final PointF midPoint = new PointF();
    /**
     * The sticker's matrix at gesture start; each move resets to it before applying the total
     * change, so changes never pile up between events.
     */
    public final Matrix downMatrix = new Matrix();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch-down point; a drag moves the sticker by the finger's offset from here.
     */
    public float downX;
    public float downY;
    /**
     * Distance from the pivot at gesture start; scale is the current distance divided by this.
     */
    public float oldDistance;
    /**
     * Angle in degrees from the pivot at gesture start; rotation is the current angle minus this.
     */
    public float oldRotation;
    public boolean dragging;
    /**
     * Set on a second finger and cleared only at the next ACTION_DOWN, so lifting one finger does
     * not start a drag.
     */
    public boolean twoFingers;
    /**
     * Time of the last up event that was not a drag, or 0 after a drag.
     */
    public long lastTapTime;

    /**
     * The border is a white 2-pixel line at alpha 160.
     */
    public BaseEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setAlpha(160);
    }

    public List<DrawableElement> getStickers() {
        return stickers;
    }

    /** Adds the sticker in the middle at half the view's size, and picks it. */
    public void addSticker(DrawableElement sticker) {
        // Before layout, or with a zero-width sticker, the sticker keeps its current matrix.
        // Example: a 200x200 sticker in a 1000x800 view gives min(5, 4) / 2 = 2, so it becomes
        // 400x400 and centred.
        if (getWidth() > 0 && sticker.getWidth() > 0) {
            // The smaller fit ratio keeps the whole sticker inside the view; halving it leaves the
            // sticker at half the fitting size.
            float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f;
            // First centres the sticker at its own size; the scale then grows or shrinks it about
            // the view's centre, so it stays centred.
            sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        setHandlingSticker(sticker);
    }

    /**
     * Picking null keeps the previous sticker in lastHandlingSticker, so it survives repeated
     * unpicks.
     */
    public void setHandlingSticker(DrawableElement sticker) {
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = sticker;
        invalidate();
    }

    public DrawableElement getCurrentSticker() {
        return currentSticker;
    }

    public DrawableElement getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<CircleHandleDrawable> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Removes the picked sticker, not necessarily currentSticker, and leaves nothing picked.
     */
    public void removeCurrentSticker() {
        stickers.remove(handlingSticker);
        if (currentSticker == handlingSticker) {
            currentSticker = null;
        }
        setHandlingSticker(null);
    }

    /** Scales and turns the picked sticker about its centre by how far the touch is from it. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // A zero start distance, from a touch right on the centre, would make the scale divide by
        // zero, so nothing changes.
        if (handlingSticker == null || oldDistance == 0f) {
            return;
        }
        // Example: a touch that starts 100 px from the centre and is now 150 px away gives a scale
        // of 1.5.
        float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        handlingSticker.matrix.postRotate(rotation(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation,
                midPoint.x, midPoint.y);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the stickers and border always cover them.
        super.dispatchDraw(canvas);
        for (DrawableElement sticker : stickers) {
            sticker.draw(canvas);
        }
        DrawableElement sticker = handlingSticker;
        if (sticker == null || locked || !sticker.showBorder) {
            return;
        }
        // The points come back in the order left-top, right-top, left-bottom, right-bottom, so the
        // four lines trace the outline as LT to RT to RB to LB and back to LT.
        float[] corners = corners(sticker);
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        if (!iconsVisible) {
            return;
        }
        for (CircleHandleDrawable icon : icons) {
            // icon.index picks a corner from 0 to 3; its x, y pair sits at index*2 and index*2+1,
            // for example index 3 uses corners[6] and corners[7].
            icon.centerX = corners[icon.index * 2];
            icon.centerY = corners[icon.index * 2 + 1];
            icon.matrix.setTranslate(icon.centerX - icon.getWidth() / 2f, icon.centerY - icon.getHeight() / 2f);
            icon.drawHandle(canvas, borderPaint);
        }
    }

    /** Left-top, right-top, left-bottom and right-bottom corners on screen, as x, y pairs. */
    public float[] corners(DrawableElement sticker) {
        // The sticker's local corners are mapped through its matrix, so the outline follows any
        // scale or rotation.
        float[] points = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.matrix.mapPoints(points);
        return points;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down press is ever intercepted; once taken, the rest of that gesture comes to
        // onTouchEvent. A press away from every icon and sticker stays with the children.
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                twoFingers = false;
                // An icon press keeps the current pick; only a press away from the icons re-picks
                // by hit-test.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    // A press on empty space picks null, which removes the border.
                    setHandlingSticker(findSticker(x, y));
                }
                if (handlingSticker == null) {
                    invalidate();
                    // Returning false gives up the rest of this gesture.
                    return false;
                }
                currentSticker = handlingSticker;
                // Saves the start state that both the sticker's own centre and an icon pivot use;
                // for example, zoomAndRotateCurrentSticker reads midPoint, oldDistance and
                // oldRotation.
                downMatrix.set(handlingSticker.matrix);
                float[] center = {handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f};
                handlingSticker.matrix.mapPoints(center);
                midPoint.set(center[0], center[1]);
                oldDistance = distance(midPoint.x, midPoint.y, x, y);
                oldRotation = rotation(midPoint.x, midPoint.y, x, y);
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onTouchDown();
                    onStickerOperationListener.onStickerSelected(handlingSticker);
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() > 1) {
                    twoFingers = true;
                    downMatrix.set(handlingSticker.matrix);
                    // With two fingers, the pivot moves from the sticker's centre to the midpoint
                    // of pointers 0 and 1.
                    midPoint.set((x + event.getX(1)) / 2f, (y + event.getY(1)) / 2f);
                    oldDistance = distance(x, y, event.getX(1), event.getY(1));
                    oldRotation = rotation(x, y, event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (handlingSticker != null && twoFingers && event.getPointerCount() > 1) {
                    // Scale and angle are measured between the two fingers against their start
                    // values, then applied about the finger midpoint.
                    float scale = distance(x, y, event.getX(1), event.getY(1)) / oldDistance;
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    handlingSticker.matrix.postRotate(rotation(x, y, event.getX(1), event.getY(1)) - oldRotation,
                            midPoint.x, midPoint.y);
                } else if (handlingSticker != null && !twoFingers) {
                    if (!dragging && onStickerOperationListener != null) {
                        onStickerOperationListener.onDragStart();
                    }
                    dragging = true;
                    // The drag is the finger's offset from the down point; for example, 30 right
                    // and 10 up translates downMatrix by (30, -10).
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(x - downX, y - downY);
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onScroll(x - downX, y - downY);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                    currentIcon = null;
                }
                if (onStickerOperationListener != null && handlingSticker != null) {
                    onStickerOperationListener.onTouchUp();
                    if (dragging) {
                        onStickerOperationListener.onDragEnd();
                    } else if (event.getEventTime() - lastTapTime < 300) {
                        onStickerOperationListener.onDoubleTap(handlingSticker);
                    } else {
                        onStickerOperationListener.onSingleTap();
                    }
                }
                // A drag resets the tap time to 0, so a tap right after a drag counts as a single
                // tap.
                lastTapTime = dragging ? 0 : event.getEventTime();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The sticker keeps whatever matrix the gesture gave it; nothing is rolled back.
                currentIcon = null;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onTouchCancel();
                    if (dragging) {
                        onStickerOperationListener.onDragCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The icon of the picked sticker under the point, if icons show. */
    public CircleHandleDrawable findIcon(float x, float y) {
        if (handlingSticker == null || !iconsVisible) {
            return null;
        }
        for (CircleHandleDrawable icon : icons) {
            // An icon is hit when the point lies within its radius of the icon's last drawn
            // centre.
            if (distance(icon.centerX, icon.centerY, x, y) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    /** The top-most sticker under the point. */
    public DrawableElement findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            DrawableElement sticker = stickers.get(i);
            float[] point = {x, y};
            // The inverse matrix maps the screen point into the sticker's own coordinates. A
            // matrix that can't be inverted, such as one scaled to 0, is skipped.
            if (sticker.matrix.invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float rotation(float x1, float y1, float x2, float y2) {
        // Gives degrees in the range -180 to 180; for example, (0,0) to (0,10) gives 90.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
