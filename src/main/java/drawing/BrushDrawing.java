package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Brush strokes as the mosaic brush keeps them.
 */
public class BrushDrawing {

    /** One finished stroke and the paint it was drawn with. */
    public static class LinePath {
        public final Path path;
        /**
         * The paint travels with its path, so the stroke can be redrawn exactly as first drawn.
         */
        public final Paint paint;

        public LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
