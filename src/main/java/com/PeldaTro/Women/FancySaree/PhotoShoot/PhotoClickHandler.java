package com.PeldaTro.Women.FancySaree.PhotoShoot;

/**
 * Holds the frame picker so PhotoAdapter's clicks, reward dialog and ad timer can reach it.
 */
public final class PhotoClickHandler implements PhotoAdapter.OnItemClickListener {
    /**
     * The picker that the adapter clicks, reward dialog and ad timer act on.
     */
    public final inneroffframeActivity activity;

    public PhotoClickHandler(inneroffframeActivity activity) {
        this.activity = activity;
    }
}
