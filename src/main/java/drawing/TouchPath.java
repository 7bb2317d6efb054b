package drawing;

import android.graphics.PointF;

import java.util.List;

/** One stroke of the splash brush, as the points it passed in bitmap coordinates. */
public class TouchPath {
    public final List<PointF> points;

    public TouchPath(List<PointF> points) {
        // The list is kept as given, not copied.
        this.points = points;
    }
}
