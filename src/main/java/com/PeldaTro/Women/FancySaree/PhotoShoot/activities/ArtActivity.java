package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

import java.util.ArrayList;

import app.listeners.ArtBitmapCallback;
import app.listeners.ArtProgressTimer;
import app.photo.VisibilityHost;
import shared.SharedBitmapHolder;

/**
 * Art effect: the person cut out of the photo between an art back layer and an art front layer
 * (assets art/back/NAME_back.webp and art/front/NAME_front.webp).
 */
public class ArtActivity extends AppCompatActivity {
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    public Bitmap cutoutBitmap;
    public Bitmap backBitmap;
    public ImageView cutoutImageView;
    public ImageView backImageView;
    public ImageView frontImageView;
    public int progressTicks;
    public final ArtSelection artSelection = new ArtSelection();
    public View layers;

    /**
     * The art names in order of choice; the first is shown.
     */
    public static final class ArtSelection {
        public final ArrayList<String> names = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art);
        layers = findViewById(R.id.layers);
        ((ConstraintLayout.LayoutParams) layers.getLayoutParams()).dimensionRatio = sourceBitmap.getWidth() + ":" + sourceBitmap.getHeight();
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(sourceBitmap);
        cutoutImageView = findViewById(R.id.cutout);
        backImageView = findViewById(R.id.artBack);
        frontImageView = findViewById(R.id.artFront);
        artSelection.names.add("art1");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.erase).setOnClickListener(v -> {
            StickerEraseActivity.cachedBitmap = cutoutBitmap;
            startActivityForResult(new Intent(this, StickerEraseActivity.class).putExtra("openFrom", "openFromART"), 1024);
        });
        findViewById(R.id.save).setOnClickListener(v -> save());
        ProgressBar progressBar = findViewById(R.id.progress);
        new ArtProgressTimer(this, progressBar).start();
        new VisibilityHost(this, sourceBitmap, new ArtBitmapCallback(this), progressBar).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            cutoutBitmap = sharedBitmap;
            cutoutImageView.setImageBitmap(cutoutBitmap);
        }
    }

    /**
     * Hands the layers, as shown, back to the editor.
     */
    public void save() {
        Bitmap result = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888);
        layers.draw(new Canvas(result));
        SharedBitmapHolder.bitmap = result;
        setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        finish();
    }
}
