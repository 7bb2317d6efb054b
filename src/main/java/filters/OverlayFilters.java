/*
 * Holds the overlays as a fixed array of OverlayItem, each wrapping one CGE @pixblend config
 * string. Index order is list order.
 */
package filters;

/**
 * The overlay list: one CGE config per overlay, each blending a colour over the photo; the
 * first leaves the photo as it is.
 */
public final class OverlayFilters {

    /**
     * Each config names a blend mode, a colour as four 0–1 components, and a strength out of 100.
     * For example, entry 1 overlays (1, 0.55, 0.2, 1) at 70. The modes cycle in an eight-step
     * order, and each mode always has the same strength (overlay 70, mix 35), while ten colours
     * cycle separately.
     */
    public static final OverlayItem[] items = {
            new OverlayItem(""),
            new OverlayItem("@pixblend overlay 1 0.55 0.2 1 70"),
            new OverlayItem("@pixblend softlight 0.3 0.9 0.4 1 60"),
            new OverlayItem("@pixblend screen 0.1 0.8 0.8 1 50"),
            new OverlayItem("@pixblend multiply 1 1 1 1 80"),
            new OverlayItem("@pixblend add 1 0.2 0.6 1 40"),
            new OverlayItem("@pixblend darken 0.6 0.3 0.9 1 55"),
            new OverlayItem("@pixblend lighten 0.5 0.35 0.2 1 65"),
            new OverlayItem("@pixblend mix 0.2 0.5 1 1 35"),
            new OverlayItem("@pixblend overlay 1 0.85 0.3 1 70"),
            new OverlayItem("@pixblend softlight 0.9 0.1 0.1 1 60"),
            new OverlayItem("@pixblend screen 1 0.55 0.2 1 50"),
            new OverlayItem("@pixblend multiply 0.3 0.9 0.4 1 80"),
            new OverlayItem("@pixblend add 0.1 0.8 0.8 1 40"),
            new OverlayItem("@pixblend darken 1 1 1 1 55"),
            new OverlayItem("@pixblend lighten 1 0.2 0.6 1 65"),
            new OverlayItem("@pixblend mix 0.6 0.3 0.9 1 35"),
            new OverlayItem("@pixblend overlay 0.5 0.35 0.2 1 70"),
            new OverlayItem("@pixblend softlight 0.2 0.5 1 1 60"),
            new OverlayItem("@pixblend screen 1 0.85 0.3 1 50"),
            new OverlayItem("@pixblend multiply 0.9 0.1 0.1 1 80"),
            new OverlayItem("@pixblend add 1 0.55 0.2 1 40"),
            new OverlayItem("@pixblend darken 0.3 0.9 0.4 1 55"),
            new OverlayItem("@pixblend lighten 0.1 0.8 0.8 1 65"),
            new OverlayItem("@pixblend mix 1 1 1 1 35"),
            new OverlayItem("@pixblend overlay 1 0.2 0.6 1 70"),
            new OverlayItem("@pixblend softlight 0.6 0.3 0.9 1 60"),
            new OverlayItem("@pixblend screen 0.5 0.35 0.2 1 50"),
            new OverlayItem("@pixblend multiply 0.2 0.5 1 1 80"),
            new OverlayItem("@pixblend add 1 0.85 0.3 1 40"),
            new OverlayItem("@pixblend darken 0.9 0.1 0.1 1 55")
    };

    /**
     * One overlay config per list entry; the strings are never changed once built.
     */
    public static final class OverlayItem {
        public final String config;

        public OverlayItem(String config) {
            this.config = config;
        }
    }
}
