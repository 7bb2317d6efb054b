/*
 * A PointF used as a 2D vector, with static helpers for the difference of two points and the
 * signed angle between two vectors.
 */
package app.clicks;

import android.graphics.PointF;

public final class FloatMatrix extends PointF {
    /**
     * Set to 0 by the no-argument constructor and to 1 by the int constructor, whose argument is
     * never read. Both values normalize the same way.
     */
    public final int mode;

    public static final int defaultMode = 0;

    public FloatMatrix() {
        mode = defaultMode;
    }

    public FloatMatrix(int i) {
        super(0.0f, 0.0f);
        mode = 1;
    }

    /**
     * Angle in degrees from the first vector to the second; both are normalized in place.
     */
    public static float angleBetween(FloatMatrix vector1, FloatMatrix vector2) {
        // Both arguments are changed in place. Normalizing keeps each vector's direction, so the
        // angle is the same as for the raw vectors.
        vector1.normalize();
        vector2.normalize();
        // Each atan2 lies in (-180, 180] degrees, so the difference ranges over (-360, 360). For
        // example, (1,0) to (0,1) gives 90, and the reverse gives -90.
        return (float) (Math.toDegrees(Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x)));
    }

    /**
     * The vector from the second point to the first, as a new FloatMatrix.
     */
    public static FloatMatrix difference(FloatMatrix vector1, FloatMatrix vector2) {
        FloatMatrix result = new FloatMatrix();
        result.set(vector1.x - vector2.x, vector1.y - vector2.y);
        return result;
    }

    public final void normalize() {
        switch (mode) {
            case defaultMode:
                float x = this.x;
                float y = this.y;
                // The vector is divided by its Euclidean length, so (3,4) has length 5 and becomes
                // (0.6,0.8). A zero vector gives 0/0 and leaves NaN in x and y.
                float length = (float) Math.sqrt((y * y) + (x * x));
                this.x /= length;
                this.y /= length;
                return;
            default:
                float otherX = this.x;
                float otherY = this.y;
                float otherLength = (float) Math.sqrt((otherY * otherY) + (otherX * otherX));
                this.x /= otherLength;
                this.y /= otherLength;
                return;
        }
    }

}
