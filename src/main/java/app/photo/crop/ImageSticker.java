/*
 * Shows a bitmap as a sticker and turns touches into matrix edits: dragging the body moves it,
 * dragging the bottom-right handle rotates and resizes it, two fingers resize it, and taps on
 * corner handles remove or mirror it. setBitmap must run first, since it loads the image and
 * handle icons, sets the size limits and centers the image. Moves, rotations and resizes are
 * applied alike to baseMatrix, which onDraw paints the bitmap with, and to displayMatrix, whose
 * values give the corner points that place the outline and handles. Touch modes live in the
 * rotating, scaling and translating flags and the last-seen positions, which ACTION_DOWN or
 * ACTION_POINTER_DOWN set and ACTION_MOVE uses, and each accepted event is reported to the
 * OperationListener.
 */
package app.photo.crop;

import android.util.Log;

import com.PeldaTro.Women.FancySaree.PhotoShoot.ColorsView1;

public class ImageSticker extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Gets the same move, rotate and scale steps as baseMatrix but not the mirror; the corner,
     * center and angle math reads its values.
     */
    public final android.graphics.Matrix displayMatrix;
    public final android.graphics.Matrix baseMatrix;
    /**
     * Pivot for rotating and resizing, set by updateCenter when a rotate or pinch starts.
     */
    public final android.graphics.PointF center;
    /**
     * Corner points computed in onDraw: 1 maps bitmap point (1,1), 2 maps (width,1), 3 maps
     * (1,height), 4 maps (width,height); touch code reads the values left by the last draw.
     */
    public float corner1X;
    public float corner1Y;
    public float corner2X;
    public float corner2Y;
    public float corner3X;
    public float corner3Y;
    public float corner4X;
    public float corner4Y;
    public android.graphics.Bitmap deleteBitmap;
    public int deleteHeight;
    public android.graphics.Rect deleteRect;
    public int deleteWidth;
    /**
     * Reference length for the rotate-handle size limits: the bitmap diagonal divided by 1.5, set
     * in setBitmap.
     */
    public double diagonal;
    public android.graphics.Bitmap flipBitmap;
    public int flipHeight;
    public android.graphics.Rect flipRect;
    public int flipWidth;
    /**
     * When true, onDraw adds the outline and the delete, scale and flip icons.
     */
    public boolean inEdit;
    /**
     * Finger spacing when the second pointer went down; pinch factors are measured against it for
     * the whole gesture.
     */
    public float initialDistance;
    /**
     * Pointer angle at the previous rotate step; lastDistance is the pointer-to-center distance at
     * the previous accepted resize, lastX and lastY the previous drag position.
     */
    public float lastAngle;
    public float lastDistance;
    public float lastX;
    public float lastY;
    /**
     * Size limits; setBitmap replaces them from the bitmap's longer side, and these defaults hold
     * until then.
     */
    public float minScale;
    public float maxScale;
    /**
     * Bitmap width, the reference for the pinch size ratio.
     */
    public float baseWidth;
    public android.graphics.Paint paint;
    public boolean rotating;
    public boolean scaling;
    public boolean translating;
    public app.photo.crop.ImageSticker.OperationListener listener;
    public android.graphics.Bitmap mBitmap;
    /**
     * Static, so each new sticker overwrites the screen size for every instance.
     */
    public static int mScreenwidth;
    public static int mScreenHeight;
    public android.graphics.Bitmap scaleBitmap;
    public int scaleHeight;
    public android.graphics.Rect scaleRect;
    public int scaleWidth;
    public int action;
    /**
     * Cleared when a first touch misses the sticker; onTouchEvent returns it, so false lets the
     * gesture go to views beneath.
     */
    public boolean allow;
    public static int action1;
    public android.graphics.Bitmap topBitmap;
    public int topHeight;
    public android.graphics.Rect topRect;
    public int topWidth;

    /**
     * Creates empty matrices and handle rects, default limits and the outline paint, and records
     * the screen size; there is no bitmap until setBitmap.
     */
    public ImageSticker(android.content.Context context) {

        super(context);
        center = new android.graphics.PointF();

        scaling = false;
        rotating = false;

        baseMatrix = new android.graphics.Matrix();
        displayMatrix = new android.graphics.Matrix();

        deleteRect = new android.graphics.Rect();
        scaleRect = new android.graphics.Rect();
        flipRect = new android.graphics.Rect();
        topRect = new android.graphics.Rect();

        inEdit = true;

        minScale = 0.05f;
        maxScale = 4.2f;
        baseWidth = 0;


        paint = new android.graphics.Paint();
        paint.setColor(getResources().getColor(com.PeldaTro.Women.FancySaree.PhotoShoot.R.color.mcolor));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(2f);


        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenwidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        System.out.println("a mScreenwidth" + mScreenwidth + "b mScreenHeight" + mScreenHeight);

    }

    /**
     * Tests the first pointer against the rectangle, edges included.
     */
    public final boolean checkRect(android.view.MotionEvent me, android.graphics.Rect rf) {
        int left = rf.left;
        int right = rf.right;
        int top = rf.top;
        int bottom = rf.bottom;
        return (me.getX(0) >= left && me.getX(0) <= right && me.getY(0) >= top && me.getY(0) <= bottom);
    }

    /**
     * Like checkRect on scaleRect, but with a 20-pixel margin on each side; the same margin
     * decides whether rotation continues in onTouchEvent.
     */
    public final boolean checkscaleRect(android.view.MotionEvent me) {
        int left = scaleRect.left - 20;
        int right = scaleRect.right + 20;
        int top = scaleRect.top - 20;
        int bottom = scaleRect.bottom + 20;

        return (me.getX(0) >= left && me.getX(0) <= right && me.getY(0) >= top && me.getY(0) <= bottom);
    }

    /**
     * Sets center to the midpoint between the first pointer and where bitmap point (0,0) lands.
     * Example: touch (300,500) with translation (100,100) gives center (200,300).
     */
    public final void updateCenter(android.view.MotionEvent event) {
        float[] new_pos = new float[9];
        baseMatrix.getValues(new_pos);
        // The array ends up with displayMatrix's values, because this call overwrites what the
        // baseMatrix call wrote.
        displayMatrix.getValues(new_pos);
        // Multiplying by zero maps bitmap point (0,0), which leaves only the translation.
        float display_x = (new_pos[0] * 0) + (new_pos[1] * 0) + new_pos[2];
        float display_y = (new_pos[3] * 0) + (new_pos[4] * 0) + new_pos[5];

        float centerx2 = event.getX(0) + display_x;
        float centery2 = event.getY(0) + display_y;


        center.set(centerx2 / 2, centery2 / 2);
    }

    /**
     * Direction in degrees, -180 to 180 from atan2, from the mapped bitmap origin to the first
     * pointer; with y growing downward, a rising angle means clockwise on screen.
     */
    public final float angle(android.view.MotionEvent event) {
        float display_x;
        float display_y;

        float[] new_pos = new float[9];
        baseMatrix.getValues(new_pos);
        displayMatrix.getValues(new_pos);
        display_x = (new_pos[0] * 0) + (new_pos[1] * 0) + new_pos[2];
        display_y = (new_pos[3] * 0) + (new_pos[4] * 0) + new_pos[5];

        float x = event.getX(0) - display_x;
        float y = event.getY(0) - display_y;

        return (float) Math.toDegrees(Math.atan2(y, x));


    }

    public final float distanceToCenter(android.view.MotionEvent event) {
        final float x = event.getX(0) - center.x;
        final float y = event.getY(0) - center.y;
        return (float) Math.hypot(x, y);
    }

    /**
     * Returns 0 unless exactly two pointers are down, which callers treat as no pinch.
     */
    public final float spacing(android.view.MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * Does nothing until setBitmap has stored a bitmap, which also loads the handle icons used
     * below.
     */
    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        if (mBitmap != null) {

            float[] new_pos = new float[9];
            baseMatrix.getValues(new_pos);
            displayMatrix.getValues(new_pos);

            // Matrix values map a point as x' = v0*x + v1*y + v2 and y' = v3*x + v4*y + v5; here
            // the point is (1,1).
            corner1X = new_pos[0] + new_pos[1] + new_pos[2];
            corner1Y = new_pos[3] + new_pos[4] + new_pos[5];


            corner2X = new_pos[0] * mBitmap.getWidth() + new_pos[1] + new_pos[2];
            corner2Y = new_pos[3] * mBitmap.getWidth() + new_pos[4] + new_pos[5];

            corner3X = new_pos[0] + new_pos[1] * mBitmap.getHeight() + new_pos[2];
            corner3Y = new_pos[3] + new_pos[4] * mBitmap.getHeight() + new_pos[5];

            corner4X = new_pos[0] * mBitmap.getWidth() + new_pos[1] * mBitmap.getHeight() + new_pos[2];
            corner4Y = new_pos[3] * mBitmap.getWidth() + new_pos[4] * mBitmap.getHeight() + new_pos[5];


            canvas.save();
            Log.d("canvas width: " + canvas.getWidth(), "canvasheight: " + canvas.getHeight());
            canvas.drawBitmap(mBitmap, baseMatrix, null);
            Log.d("matrix width: " + baseMatrix, "matrix: " + baseMatrix);

            // Each handle rect is centered on a corner at its scaled icon size: delete at corner2,
            // scale at corner4, top at corner1, flip at corner3. onTouchEvent hit-tests these, so
            // they reflect the last draw.
            deleteRect.left = (int) (corner2X - deleteWidth / 2);
            deleteRect.right = (int) (corner2X + deleteWidth / 2);
            deleteRect.top = (int) (corner2Y - deleteHeight / 2);
            deleteRect.bottom = (int) (corner2Y + deleteHeight / 2);

            scaleRect.left = (int) (corner4X - scaleWidth / 2);
            scaleRect.right = (int) (corner4X + scaleWidth / 2);
            scaleRect.top = (int) (corner4Y - scaleHeight / 2);
            scaleRect.bottom = (int) (corner4Y + scaleHeight / 2);

            topRect.left = (int) (corner1X - topWidth / 2);
            topRect.right = (int) (corner1X + topWidth / 2);
            topRect.top = (int) (corner1Y - topHeight / 2);
            topRect.bottom = (int) (corner1Y + topHeight / 2);

            flipRect.left = (int) (corner3X - flipWidth / 2);
            flipRect.right = (int) (corner3X + flipWidth / 2);
            flipRect.top = (int) (corner3Y - flipHeight / 2);
            flipRect.bottom = (int) (corner3Y + flipHeight / 2);

            // Only the delete, scale and flip icons are drawn; topRect gets a position but no
            // icon.
            if (inEdit) {
                canvas.drawLine(corner1X, corner1Y, corner2X, corner2Y, paint);
                canvas.drawLine(corner2X, corner2Y, corner4X, corner4Y, paint);
                canvas.drawLine(corner3X, corner3Y, corner4X, corner4Y, paint);
                canvas.drawLine(corner3X, corner3Y, corner1X, corner1Y, paint);
                canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
                canvas.drawBitmap(scaleBitmap, null, scaleRect, null);
                canvas.drawBitmap(flipBitmap, null, flipRect, null);
            }
            canvas.restore();
        }
    }

    /**
     * ACTION_DOWN picks a mode from what was hit, ACTION_POINTER_DOWN switches to pinch,
     * ACTION_MOVE applies the active mode to both matrices, and UP or CANCEL clears the modes.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {

        action = event.getAction();
        action1 = androidx.core.view.MotionEventCompat.getActionMasked(event);
        allow = true;

        Log.d("sticker action: " + action, "action1 photo " + action);
        Log.d("sticker action1: " + action1, "action1 photo1: " + action1);

        // ANDing the raw action with its masked form leaves the masked action: a second finger
        // down gives 0x0105 & 0x05 = 0x05, ACTION_POINTER_DOWN.
        switch (action & action1) {
            case android.view.MotionEvent.ACTION_DOWN:

                // Tested in this order, so where areas overlap delete wins, then scale, flip and
                // top; only a touch on none of them is tested against the body.
                if (checkRect(event, deleteRect)) {
                    if (listener != null) {
                        listener.onRemove();
                    }

                } else if (checkscaleRect(event)) {
                    // Records angle, pivot and pointer distance so ACTION_MOVE can compare against
                    // them.
                    rotating = true;

                    lastAngle = angle(event);
                    updateCenter(event);
                    lastDistance = distanceToCenter(event);
                } else if (checkRect(event, flipRect)) {

                    android.graphics.PointF mid = new android.graphics.PointF();

                    float[] new_pos = new float[9];
                    baseMatrix.getValues(new_pos);
                    displayMatrix.getValues(new_pos);

                    float corner1X = new_pos[0] * 0 + new_pos[1] * 0 + new_pos[2];
                    float corner1Y = new_pos[3] * 0 + new_pos[4] * 0 + new_pos[5];

                    float corner4X = new_pos[0] * mBitmap.getWidth() + new_pos[1] * mBitmap.getHeight() + new_pos[2];
                    float corner4Y = new_pos[3] * mBitmap.getWidth() + new_pos[4] * mBitmap.getHeight() + new_pos[5];

                    mid.set((corner1X + corner4X) / 2, (corner1Y + corner4Y) / 2);

                    // Mirrors horizontally about the bitmap's vertical center line; only
                    // baseMatrix changes, so the corners read from displayMatrix stay put.
                    baseMatrix.preScale(-1, 1, mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
                    invalidate();

                } else if (checkRect(event, topRect)) {

                    // the top handle has no action

                } else {

                    float[] new_pos = new float[9];
                    baseMatrix.getValues(new_pos);
                    displayMatrix.getValues(new_pos);


                    float corner1X = new_pos[0] * 0 + new_pos[1] * 0 + new_pos[2];
                    float corner1Y = new_pos[3] * 0 + new_pos[4] * 0 + new_pos[5];


                    float corner2X = new_pos[0] * mBitmap.getWidth() + new_pos[1] * 0 + new_pos[2];
                    float corner2Y = new_pos[3] * mBitmap.getWidth() + new_pos[4] * 0 + new_pos[5];

                    float corner3X = new_pos[0] * 0 + new_pos[1] * mBitmap.getHeight() + new_pos[2];
                    float corner3Y = new_pos[3] * 0 + new_pos[4] * mBitmap.getHeight() + new_pos[5];

                    float corner4X = new_pos[0] * mBitmap.getWidth() + new_pos[1] * mBitmap.getHeight() + new_pos[2];
                    float corner4Y = new_pos[3] * mBitmap.getWidth() + new_pos[4] * mBitmap.getHeight() + new_pos[5];


                    // Corners in order around the edge, so a to d below are consecutive sides.
                    float[] calX = {corner1X, corner2X, corner4X, corner3X};
                    float[] calY = {corner1Y, corner2Y, corner4Y, corner3Y};

                    float actualX;
                    float actualY;

                    actualX = event.getX(0);
                    actualY = event.getY(0);

                    double areaOfRectangle;


                    double a = Math.hypot(calX[0] - calX[1], calY[0] - calY[1]);
                    double b = Math.hypot(calX[1] - calX[2], calY[1] - calY[2]);
                    double c = Math.hypot(calX[3] - calX[2], calY[3] - calY[2]);
                    double d = Math.hypot(calX[0] - calX[3], calY[0] - calY[3]);

                    double l1 = Math.hypot(actualX - calX[0], actualY - calY[0]);
                    double l2 = Math.hypot(actualX - calX[1], actualY - calY[1]);
                    double l3 = Math.hypot(actualX - calX[2], actualY - calY[2]);
                    double l4 = Math.hypot(actualX - calX[3], actualY - calY[3]);

                    // Heron's formula for the four triangles between the touch point and the sides
                    double s1 = (a + l1 + l2) / 2;
                    double area1 = Math.sqrt((s1) * (s1 - a) * (s1 - l1) * (s1 - l2));

                    double s2 = (b + l2 + l3) / 2;
                    double area2 = Math.sqrt((s2) * (s2 - b) * (s2 - l2) * (s2 - l3));

                    double s3 = (c + l3 + l4) / 2;
                    double area3 = Math.sqrt((s3) * (s3 - c) * (s3 - l3) * (s3 - l4));

                    double s4 = (d + l4 + l1) / 2;
                    double area4 = Math.sqrt((s4) * (s4 - d) * (s4 - l4) * (s4 - l1));

                    // For a point inside, the four triangles tile the sticker exactly; outside,
                    // they overlap and sum to more. Example: a 100 by 50 sticker touched at its
                    // center gives four triangles of 1250, summing to 5000 = a*b.
                    areaOfRectangle = area1 + area2 + area3 + area4;

                    // the point is inside when the triangle areas add up to the sticker's area
                    double actualRectangle = a * b;
                    // The tolerance is 0.5 square pixels, absolute, whatever the sticker size.
                    boolean accurate = Math.abs(actualRectangle - areaOfRectangle) < 0.5;

                    if (accurate) {
                        translating = true;
                        lastX = event.getX(0);
                        lastY = event.getY(0);

                        // Raises this view above its siblings in the parent.
                        bringToFront();

                        if (listener != null) {
                            listener.onSelected(this);
                        }
                    } else {

                        // Returning false on ACTION_DOWN means this view gets no more events of
                        // this gesture, and the listener is not told.
                        allow = false;
                        // not in image area

                    }


                }
                break;
            case android.view.MotionEvent.ACTION_POINTER_DOWN:
                // Spacing of 2 pixels or less, or other than two pointers, leaves scaling off;
                // either way the one-finger modes stop.
                if (spacing(event) > 2f) {
                    initialDistance = spacing(event);
                    scaling = true;
                    updateCenter(event);
                } else {
                    scaling = false;
                }
                translating = false;
                rotating = false;
                break;


            case android.view.MotionEvent.ACTION_MOVE:
                if (scaling) {

                    float scale = 1f;


                    float span = spacing(event);
                    if (span != 0 && !(span < 2)) {
                        // Damped factor: spacing 300 against an initial 200 gives 1 + 0.09 * 0.5 =
                        // 1.045. initialDistance stays fixed, so each move event applies the
                        // factor again while the fingers stay apart.
                        scale = 1 + 0.09f * ((span / initialDistance) - 1);
                    }
                    // Approximates the current width relative to the bitmap, taken as the
                    // distance between the flip and scale handle corners. Shrinking stops at
                    // minScale and growing stops at maxScale.
                    float scaleRatio = ((float) Math.hypot(corner4X - corner3X, corner4Y - corner3Y) * scale) / baseWidth;
                    // Example: bottom edge 200, baseWidth 400 and scale 1.045 give a ratio of
                    // 0.5225, inside the default limits, so the step applies.
                    if (!(scaleRatio <= minScale && scale < 1) &&
                            !(scaleRatio >= maxScale && scale > 1)) {
                        lastDistance = distanceToCenter(event);
                    } else {
                        scale = 1;
                    }

                    // The same scale about center goes to both matrices so drawing and handle math
                    // stay in step.
                    baseMatrix.postScale(scale, scale, center.x, center.y);
                    displayMatrix.postScale(scale, scale, center.x, center.y);


                    invalidate();


                } else if (rotating) {

                    float scale = 1f;


                    // The angle change is doubled, so the sticker turns twice as far as the finger
                    // sweeps around the mapped origin.
                    baseMatrix.postRotate((angle(event) - lastAngle) * 2, center.x, center.y);
                    displayMatrix.postRotate((angle(event) - lastAngle) * 2, center.x, center.y);
                    lastAngle = angle(event);
                    // Ratio of the pointer's distance to center now against the previous accepted
                    // step: going from 100 to 110 pixels gives 1.1.
                    scale = distanceToCenter(event) / lastDistance;
                    // Here the limits compare that distance with diagonal, not the sticker's drawn
                    // width.
                    double scaleRatio = distanceToCenter(event) / diagonal;
                    if (!(scaleRatio <= minScale && scale < 1) &&
                            !(scaleRatio >= maxScale && scale > 1)) {
                        lastDistance = distanceToCenter(event);

                    } else {
                        scale = 1;
                        // At a limit the size is held, and rotation ends once the pointer leaves
                        // the scale handle's widened area.
                        if (!checkscaleRect(event)) {
                            rotating = false;
                        }

                    }

                    baseMatrix.postScale(scale, scale, center.x, center.y);
                    displayMatrix.postScale(scale, scale, center.x, center.y);


                    invalidate();


                } else if (translating) {

                    final float x = event.getX(0);
                    final float y = event.getY(0);

                    // Moves by the pointer delta since the last move event.
                    baseMatrix.postTranslate(x - lastX, y - lastY);
                    displayMatrix.postTranslate(x - lastX, y - lastY);

                    lastX = x;
                    lastY = y;

                    invalidate();
                }
                break;
            // Ending a gesture clears every mode, so the next ACTION_DOWN must choose again.
            case android.view.MotionEvent.ACTION_CANCEL:
                rotating = false;
                translating = false;
                scaling = false;
                break;

            case android.view.MotionEvent.ACTION_UP:
                rotating = false;
                translating = false;
                scaling = false;

                break;
        }

        // Each accepted event, including every move, is reported whether or not anything changed.
        if (allow && listener != null)
            listener.onStickerChanged(this);


        return allow;

    }

    /**
     * Resets both matrices, then derives size limits and handle sizes and places the bitmap scaled
     * midway between its limits at the screen center. Touch and drawing both read what this sets.
     */
    public void setBitmap(android.graphics.Bitmap bitmap) {

        baseMatrix.reset();
        displayMatrix.reset();

        mBitmap = bitmap;
        // Example: a 300 by 400 bitmap gives 500 / 1.5, about 333.3.
        diagonal = Math.hypot(mBitmap.getWidth(), mBitmap.getHeight()) / 1.5;
        Log.d("screenwidth is: " + mScreenwidth, "screen height is: " + mScreenHeight);

        Log.d("mBitmapwidth is: " + mBitmap.getWidth(), "mBitmap height is: " + mBitmap.getHeight());


        // Limits compare the longer side with screen width: smallest is an eighth of the width,
        // largest the full width, each set to 1 when the bitmap is already below or above it.
        // Example: 1080-wide screen, 600 by 400 bitmap: minScale 135/600 = 0.225, maxScale
        // 1080/600 = 1.8.
        int maxo = mScreenwidth / 8;


        if (mBitmap.getWidth() >= mBitmap.getHeight()) {

            if (mBitmap.getWidth() < maxo) {
                minScale = 1;
            } else {
                minScale = (float) maxo / (float) mBitmap.getWidth();
            }
            if (mBitmap.getWidth() > mScreenwidth) {
                maxScale = 1;
            } else {
                maxScale = (1 * (float) mScreenwidth) / (float) mBitmap.getWidth();
            }
        } else {

            if (mBitmap.getHeight() < maxo) {
                minScale = 1;
            } else {
                minScale = (float) maxo / (float) mBitmap.getHeight();
            }
            if (mBitmap.getHeight() > mScreenwidth) {
                maxScale = 1;
            } else {
                maxScale = (1 * (float) mScreenwidth) / (float) mBitmap.getHeight();
            }
        }

        flipBitmap = android.graphics.BitmapFactory.decodeResource(getResources(), com.PeldaTro.Women.FancySaree.PhotoShoot.R.drawable.sticker_flip);

        deleteBitmap = android.graphics.BitmapFactory.decodeResource(getResources(), com.PeldaTro.Women.FancySaree.PhotoShoot.R.drawable.remove);

        topBitmap = android.graphics.BitmapFactory.decodeResource(getResources(), com.PeldaTro.Women.FancySaree.PhotoShoot.R.drawable.icon_top_enable);

        scaleBitmap = android.graphics.BitmapFactory.decodeResource(getResources(), com.PeldaTro.Women.FancySaree.PhotoShoot.R.drawable.scale);

        // Handles are drawn at 60% of the decoded icon size.
        float ratioo = 0.6f;

        deleteWidth = (int) (deleteBitmap.getWidth() * ratioo);
        deleteHeight = (int) (deleteBitmap.getHeight() * ratioo);
        scaleWidth = (int) (scaleBitmap.getWidth() * ratioo);
        scaleHeight = (int) (scaleBitmap.getHeight() * ratioo);
        topWidth = (int) (topBitmap.getWidth() * ratioo);
        topHeight = (int) (topBitmap.getHeight() * ratioo);
        flipWidth = (int) (flipBitmap.getWidth() * ratioo);
        flipHeight = (int) (flipBitmap.getHeight() * ratioo);


        int dx = mBitmap.getWidth();
        int dy = mBitmap.getHeight();

        baseWidth = dx;

        int screen_width = mScreenwidth;
        int screen_height = mScreenHeight;

        // Both orientation branches scale and translate the same way and differ only in logging.
        if(mScreenwidth > mScreenHeight){
            Log.d("screen width:landscape " + screen_width,"mScreenHeight:landscape " + screen_height);

            System.out.println("mScreen h "+ dy + "screen w "+ dx);

            float ratiofinal;



            // Midpoint of the limits: 1.0125 in the 600 by 400 example.
            ratiofinal = (minScale + maxScale) / 2;



            baseMatrix.postScale(ratiofinal,
                    ratiofinal, (dx / 2), (dy / 2));


            displayMatrix.postScale(ratiofinal,
                    ratiofinal, (dx / 2), (dy / 2));




            // As in portrait, this translation puts the bitmap center at the screen center.
            baseMatrix.postTranslate(
                    (screen_width / 2) - (dx / 2), (screen_height / 2) - (dy / 2));
            Log.d("screen width / 2 " + (screen_height / 2),"mScreen (height) / 2 " + (screen_width / 2));


            displayMatrix.postTranslate((screen_width / 2) - (dx / 2), (screen_height / 2) - (dy / 2));
        }else {
            Log.d("screen width: " + mScreenwidth,"mScreenHeight: " + mScreenHeight);

            float ratiofinal;



            ratiofinal = (minScale + maxScale) / 2;



            baseMatrix.postScale(ratiofinal,
                    ratiofinal, (dx / 2), (dy / 2));


            displayMatrix.postScale(ratiofinal,
                    ratiofinal, (dx / 2), (dy / 2));



            // Example: 1080 by 1920 screen, 600 by 400 bitmap: translation (240, 760) moves the
            // bitmap center (300, 200) to (540, 960).
            baseMatrix.postTranslate(
                    (screen_width / 2) - (dx / 2), (screen_height / 2) - (dy / 2));

            displayMatrix.postTranslate((mScreenwidth / 2) - (dx / 2), (mScreenHeight / 2) - (dy / 2));
        }

        invalidate();
    }

    /**
     * Shows or hides outline and handles; touch handling ignores this flag, so hidden handles
     * still respond.
     */
    public void setInEdit(boolean isCus) {
        inEdit = isCus;
        invalidate();
    }


    /**
     * Goes through setBitmap, so the sticker is reset and recentered.
     */
    @Override
    public void setImageResource(int drawableId) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(getResources(), drawableId);
        setBitmap(bitmap);
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * onRemove fires on a delete-handle tap, onSelected on a body touch, onStickerChanged after
     * each accepted event. The sticker never removes itself; that is left to onRemove.
     */
    public interface OperationListener {
        void onRemove();

        void onSelected(ImageSticker sticker);

        void onStickerChanged(ImageSticker sticker);
    }
}
