package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RelativeLayout;

import app.clicks.AppState;
import app.clicks.StickerLayerListener;
import app.photo.crop.LandframeView;

/**
 * Adds a LandframeView sticker to the landframes canvas when a picker entry is tapped.
 */
public final class StickerCategoryHandler implements StickerAdapter2.ImageCategoryCallback {

    public StickerCategoryHandler(landframes landframes1) {
        this.activity = landframes1;
    }

    @Override
    public final void onItemClick(int i) {
        androidx.fragment.app.z_2.j("Sticker catagiry:", i, androidx.fragment.app.z_2.f("Sticker catagiry: ", i));
        // i is a drawable resource id. The getpic entry opens GalleryActivity instead, with both
        // counts set to 3, and the result comes back through onActivityResult under request code
        // 9001.
        if (i == R.drawable.getpic) {
            AppState.frameCount = 3;
            AppState.loadCount = 3;
            this.activity.startActivityForResult(new Intent(this.activity, GalleryActivity.class), 9001);
            return;
        }
        LandframeView mBitmapSticker = new LandframeView(this.activity);
        BitmapFactory.decodeResource(this.activity.getResources(), i);
        mBitmapSticker.setImageResource(i);
        Log.d("mViews: " + landframes.stickerViews, "mViews: " + landframes.stickerViews);
        mBitmapSticker.setOperationListener(new StickerLayerListener(mBitmapSticker));
        // MATCH_PARENT both ways, so the sticker covers the canvas. It is registered in the shared
        // stickerViews list before the picker closes.
        this.activity.canvasLayout.addView(mBitmapSticker, new RelativeLayout.LayoutParams(-1, -1));
        landframes.stickerViews.add(mBitmapSticker);
        landframes.showStickerOpacity(mBitmapSticker);
        this.activity.stickerDialog.cancel();
    }

    public final landframes activity;
}
