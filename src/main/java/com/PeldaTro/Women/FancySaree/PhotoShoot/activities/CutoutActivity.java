package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

import shared.SharedBitmapHolder;

/**
 * What the cut-out screens share: the layers shaped like the photo, the erase round trip (request
 * 1024) and the save that hands the layers, as shown, back to the editor.
 */
public abstract class CutoutActivity extends AppCompatActivity {
    public View layers;

    /**
     * Subclasses call this in place of setContentView. The layers view must sit in a
     * ConstraintLayout; a 1080×1920 photo gives the ratio "1080:1920".
     */
    public void setLayers(int layout, Bitmap photo) {
        setContentView(layout);
        layers = findViewById(R.id.layers);
        ((ConstraintLayout.LayoutParams) layers.getLayoutParams()).dimensionRatio = photo.getWidth() + ":" + photo.getHeight();
    }

    /**
     * The bitmap travels through a static field, the intent carries only the caller tag.
     */
    public void erase(Bitmap cutout, String openFrom) {
        StickerEraseActivity.cachedBitmap = cutout;
        // Every subclass checks request code 1024 in onActivityResult.
        startActivityForResult(new Intent(this, StickerEraseActivity.class).putExtra("openFrom", openFrom), 1024);
    }

    public void save() {
        // Uses the view's size, not the photo's, so the result is at screen resolution. Before
        // layout the width is 0 and createBitmap throws.
        Bitmap result = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888);
        layers.draw(new Canvas(result));
        SharedBitmapHolder.bitmap = result;
        setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        finish();
    }
}
