/*
 * Turns a tap in the landframes sticker picker into either a trip to GalleryActivity or a new
 * ImageSticker on the canvas. The tapped value is a drawable resource id. The getpic entry sets
 * both AppState counters to 3 and starts the gallery for a result with request code 9001. Any
 * other id becomes a full-size sticker that is tracked in landframes.frameViews and given the
 * opacity controls, and the picker dialog then closes.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RelativeLayout;

import app.clicks.AppState;
import app.clicks.StickerLayerListener;
import app.photo.crop.ImageSticker;

/**
 * Adds an ImageSticker to the landframes canvas when a picker entry is tapped.
 */
public final class StickerCategoryHandler implements GalleryAdapter3.OnItemClickListener {

    public StickerCategoryHandler(landframes landframes1) {
        this.activity = landframes1;
    }

    @Override
    public final void onItemClick(int i) {
        Log.d("Sticker catagiry:" + i, "Sticker catagiry: " + i);
        if (i == R.drawable.getpic) {
            AppState.frameCount = 3;
            AppState.loadCount = 3;
            this.activity.startActivityForResult(new Intent(this.activity, GalleryActivity.class), 9001);
            return;
        }
        ImageSticker mBitmapSticker = new ImageSticker(this.activity);
        BitmapFactory.decodeResource(this.activity.getResources(), i);
        mBitmapSticker.setImageResource(i);
        Log.d("mViews: " + landframes.frameViews, "mViews: " + landframes.frameViews);
        mBitmapSticker.setOperationListener(new StickerLayerListener(mBitmapSticker));
        this.activity.canvasLayout.addView(mBitmapSticker, new RelativeLayout.LayoutParams(-1, -1));
        landframes.frameViews.add(mBitmapSticker);
        landframes.showStickerOpacity(mBitmapSticker);
        this.activity.stickerDialog.cancel();
    }

    public final landframes activity;
}
