/*
 * Reacts to taps in a sticker category list, where the value received is a drawable resource id.
 * The getpic entry opens GalleryActivity for a result. Any other id becomes a new StickerView that
 * is added to landView's sticker container, tracked in its views list and selected, and the picker
 * dialog is then closed.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RelativeLayout;

import app.clicks.AppState;
import app.photo.crop.StickerView;

public final class StickerCategoryClickHandler implements GalleryAdapter3.OnItemClickListener {
    public final landView landView;

    public StickerCategoryClickHandler(landView landView) {
        this.landView = landView;
    }

    @Override
    public final void onItemClick(int i) {
        Log.d("Sticker catagiry: " + i, "Sticker catagiry:" + i);
        // The getpic drawable is a picker entry, not a sticker.
        if (i == R.drawable.getpic) {
            AppState.frameCount=4;
            AppState.loadCount=4;
            // The result comes back to landView with request code 9000.
            this.landView.startActivityForResult(new Intent(this.landView, GalleryActivity.class), 9000);
        } else {
            StickerView stickerView = new StickerView(this.landView);
            BitmapFactory.decodeResource(this.landView.getResources(), i);
            stickerView.setImageResource(i);
            Log.d("mViews: " + landView.views, "StickerView2: " + landView.views);
            stickerView.setOperationListener(new StickerActionHandler(this.landView, stickerView));
            // -1 by -1 is MATCH_PARENT both ways, so the sticker view spans the whole container.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            this.landView.stickerContainer.addView(stickerView, params);
            landView.views.add(stickerView);
            landView.selectSticker(stickerView);
            // Resets the seek bar to 0 for the newly selected sticker.
            this.landView.seekBar.setProgress(0);
            this.landView.stickerDialog.cancel();
        }
    }
}
