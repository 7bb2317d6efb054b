/*
 * Handles a tap in the ColorsView sticker picker, where the tapped value is a drawable resource
 * id. The getpic entry sets both AppState counters to 1 and starts GalleryActivity without waiting
 * for a result. Any other id becomes a StickerView filling the canvas; it is appended to
 * ColorsView.stickerViews with a StickerOperationListener and given the opacity controls with the
 * seek bar reset to 0, and the picker closes.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RelativeLayout;

import app.clicks.AppState;
import app.photo.crop.StickerView;

public final class StickerCategoryListener implements GalleryAdapter2.GalleryClickListener {
    public StickerCategoryListener(ColorsView colorsView1) {
        this.colorsView = colorsView1;
    }

    @Override
    public final void onItemClick(int position) {
        Log.d("Sticker catagiry:" + position, "Sticker catagiry: " + position);
        if (position == R.drawable.getpic) {
            AppState.frameCount = 1;
            AppState.loadCount = 1;
            this.colorsView.startActivity(new Intent(this.colorsView, GalleryActivity.class));
            return;
        }
        StickerView stickerView = new StickerView(this.colorsView);
        BitmapFactory.decodeResource(this.colorsView.getResources(), position);
        stickerView.setImageResource(position);
        Log.d("mViews: " + ColorsView.stickerViews, "mViews: " + ColorsView.stickerViews);
        stickerView.setOperationListener(new StickerOperationListener(this.colorsView, stickerView));
        // A width and height of -1 mean MATCH_PARENT.
        this.colorsView.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));
        ColorsView.stickerViews.add(stickerView);
        ColorsView.showStickerOpacity(stickerView);
        this.colorsView.opacitySeekBar.setProgress(0);
        this.colorsView.stickerDialog.cancel();
    }

    public final ColorsView colorsView;
}
