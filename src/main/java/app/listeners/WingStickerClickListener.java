/*
 * Opens the sticker erase screen for the wing cutout. The bitmap is passed through
 * StickerEraseActivity's static cachedBitmap field rather than the intent, and the launch is
 * tagged openFromWing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.WingActivity;

public final class WingStickerClickListener implements View.OnClickListener {
    public final WingActivity activity;

    public WingStickerClickListener(WingActivity wingActivity) {
        this.activity = wingActivity;
    }

    @Override
    public void onClick(View view) {
        // Set before the launch so the erase screen can read the bitmap when it starts.
        StickerEraseActivity.cachedBitmap = this.activity.cutoutBitmap;
        Intent intent = new Intent(this.activity, StickerEraseActivity.class);
        intent.putExtra("openFrom", "openFromWing");
        // The result comes back to WingActivity under request code 1024.
        this.activity.startActivityForResult(intent, 1024);
    }
}
