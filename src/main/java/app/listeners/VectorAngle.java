package app.listeners;

import android.graphics.PointF;

public final class VectorAngle extends PointF {
    // Normalizes both vectors in place and returns the angle from the first to the second in degrees.
    public static float angleBetween(VectorAngle first, VectorAngle second) {
        // A zero-length vector divides by zero here and yields NaN.
        float firstLength = (float) Math.sqrt((double) ((first.x * first.x) + (first.y * first.y)));
        first.x /= firstLength;
        first.y /= firstLength;
        float secondLength = (float) Math.sqrt((double) ((second.x * second.x) + (second.y * second.y)));
        second.x /= secondLength;
        second.y /= secondLength;
        // The result is not wrapped and lies between -360 and 360. For example, (1,0) to (0,1)
        // gives 90.
        return (float) ((Math.atan2((double) second.y, (double) second.x) - Math.atan2((double) first.y, (double) first.x)) * 57.29577951308232);
    }
}
