/*
 * Handles a pick from the sticker picker, where the value is a drawable resource id. The getpic
 * entry sends the user to GalleryActivity. Any other id becomes a new ImageSticker on the editor
 * overlay, and that sticker is made the only one in edit mode before the picker dialog closes.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clicks.AppState;
import app.clicks.StickerOperationListener;
import app.photo.crop.ImageSticker;

public final class CategoryClickListener implements GalleryAdapter2.GalleryClickListener {
    public final ColorsView1 colorsView;

    public CategoryClickListener(ColorsView1 colorsView) {
        this.colorsView = colorsView;
    }

    @Override
    public final void onItemClick(int catagiry) {
        Log.d("Sticker catagiry:", "Sticker catagiry: " + catagiry);
        if (catagiry == R.drawable.getpic) {
            // Both AppState counters are set to 2 before GalleryActivity starts; the return skips
            // the sticker creation below.
            AppState.frameCount = 2;
            AppState.loadCount = 2;
            this.colorsView.startActivity(new Intent(this.colorsView, GalleryActivity.class));
            return;
        }
        ImageView preview = ColorsView1.effectImageView;
        ImageSticker imageSticker = new ImageSticker(this.colorsView);
        Bitmap bmAdorImage = BitmapFactory.decodeResource(this.colorsView.getResources(), catagiry);
        imageSticker.setImageResource(catagiry);
        Log.d("mViews: " + ColorsView1.stickerViews, "mViews: " + ColorsView1.stickerViews);
        imageSticker.setOperationListener(new StickerOperationListener(imageSticker));
        // -1 by -1 is MATCH_PARENT in both directions, so the sticker view spans the whole
        // overlay.
        this.colorsView.overlayContainer.addView(imageSticker,
                new RelativeLayout.LayoutParams(-1, -1));
        ColorsView1.stickerViews.add(imageSticker);
        // Both previously active views leave edit mode first so only the new sticker shows its
        // edit frame.
        if (ColorsView1.activeTextView != null) {
            ColorsView1.activeTextView.setInEdit(false);
        }
        if (ColorsView1.activeStickerView != null) {
            ColorsView1.activeStickerView.setInEdit(false);
        }
        ColorsView1.activeTextView = imageSticker;
        ColorsView1.activeTextView.setInEdit(true);
        this.colorsView.stickerDialog.cancel();
    }
}
