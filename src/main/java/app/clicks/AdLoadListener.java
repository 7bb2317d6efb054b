/*
 * Holds the PortraitBgFragment whose ad and wallpaper calls AdCountDownTimer2 reaches through
 * owner.
 */
package app.clicks;

public final class AdLoadListener implements WallpaperAdapter.ItemSelectListener {
    public final PortraitBgFragment owner;

    public AdLoadListener(PortraitBgFragment owner) {
        this.owner = owner;
    }
}
