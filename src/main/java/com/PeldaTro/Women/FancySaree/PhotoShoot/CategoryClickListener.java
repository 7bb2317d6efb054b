package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import clicks.SharedState;
import app.clicks.StickerOperationListener;
import app.photo.crop.ImageSticker;

public final class CategoryClickListener implements StickerAdapter.CategoryListener {
    public final ColorsView1 colorsView;

    public CategoryClickListener(ColorsView1 colorsView) {
        this.colorsView = colorsView;
    }

    @Override
    public final void onCategorySelected(int catagiry) {
        androidx.fragment.app.z_2.j("Sticker catagiry:", catagiry,
                androidx.fragment.app.z_2.f("Sticker catagiry: ", catagiry));
        if (catagiry == R.drawable.getpic) {
            // The pick mode and target are set before the gallery starts, since the result is read
            // from shared state.
            SharedState.pickMode = 2;
            SharedState.pickTarget = 2;
            this.colorsView.startActivity(new Intent(this.colorsView, GalleryActivity.class));
            return;
        }
        ImageView preview = ColorsView1.previewImage;
        ImageSticker imageSticker = new ImageSticker(this.colorsView);
        // The decoded bitmap is not used; the sticker loads the resource itself.
        Bitmap bmAdorImage = BitmapFactory.decodeResource(this.colorsView.getResources(), catagiry);
        imageSticker.setImageResource(catagiry);
        Log.d("mViews: " + ColorsView1.stickerViews, "mViews: " + ColorsView1.stickerViews);
        imageSticker.setOperationListener(new StickerOperationListener(imageSticker));
        this.colorsView.stickerLayout.addView(imageSticker,
                new RelativeLayout.LayoutParams(-1, -1));
        ColorsView1.stickerViews.add(imageSticker);
        // Previous sticker and text are taken out of edit so only the new sticker is editable.
        if (ColorsView1.currentSticker != null) {
            ColorsView1.currentSticker.setInEdit(false);
        }
        if (ColorsView1.currentText != null) {
            ColorsView1.currentText.setInEdit(false);
        }
        ColorsView1.currentSticker = imageSticker;
        ColorsView1.currentSticker.setInEdit(true);
        // The chooser dialog is closed only once the sticker has been added.
        this.colorsView.stickerDialog.cancel();
    }
}
