/*
 * Item-click callback for WallpaperAdapter2 that only keeps a reference to its
 * LandscapeBgFragment.
 */
package app.clicks;

public final class AdDialogHolder implements WallpaperAdapter2.ItemClickListener {

    public final LandscapeBgFragment host;

    public AdDialogHolder(LandscapeBgFragment fragment) {
        super();
        this.host = fragment;
    }

}
