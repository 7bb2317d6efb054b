/*
 * Opens the sticker erase screen for the neon cutout. The bitmap is passed through
 * StickerEraseActivity's static cachedBitmap field rather than the intent, and the launch is
 * tagged openFromNeon.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.NeonActivity;

public final class NeonStickerClickListener implements View.OnClickListener {
    public final NeonActivity activity;

    public NeonStickerClickListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public void onClick(View view) {
        // Set before the launch so the erase screen can read the bitmap when it starts.
        StickerEraseActivity.cachedBitmap = this.activity.cutoutBitmap;
        Intent intent = new Intent(this.activity, StickerEraseActivity.class);
        intent.putExtra("openFrom", "openFromNeon");
        // The result comes back to NeonActivity under request code 1024.
        this.activity.startActivityForResult(intent, 1024);
    }
}
