/*
 * Builds the drip screen on the CutoutActivity layers, which are sized to sourceBitmap's aspect
 * ratio, so sourceBitmap must be set before launch. The style and background adapters are filled
 * with asset names. VisibilityHost with DripBitmapCallback produces the cutout while
 * DripProgressTimer drives the progress bar. selectStyle loads a style image by list position.
 * Erase sends resultBitmap to the erase screen, and onActivityResult takes the edited cutout back
 * from the static sharedBitmap. Save draws the layers as shown.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.clicks.BitmapUtils;
import app.editor.adapter.ColorAdapter;
import app.editor.adapter.DripBackgroundAdapter;
import app.editor.adapter.DripStyleAdapter;
import app.listeners.DripBitmapCallback;
import app.listeners.DripProgressTimer;
import app.photo.VisibilityHost;

/**
 * Drip effect: the person cut out of the photo over a drip style (assets drip/style) tinted with
 * the chosen colour, on a background of that colour or of a picture (assets drip/background) that
 * moves by touch.
 */
public class DripActivity extends CutoutActivity implements ColorAdapter.ColorSelectListener {
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    public Bitmap resultBitmap;
    public ImageView resultImageView;
    public DripStyleAdapter styleAdapter;
    public DripBackgroundAdapter backgroundAdapter;
    public ImageView backgroundView;
    public View dripBackground;
    public ImageView dripImage;
    public int progressCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because it sets the content view that every later findViewById
        // searches.
        setLayers(R.layout.activity_drip, sourceBitmap);
        resultImageView = findViewById(R.id.cutout);
        backgroundView = findViewById(R.id.background);
        dripBackground = findViewById(R.id.dripBackground);
        dripImage = findViewById(R.id.drip);
        styleAdapter = new DripStyleAdapter(this);
        styleAdapter.activity = this;
        backgroundAdapter = new DripBackgroundAdapter(this);
        backgroundAdapter.activity = this;
        // Added before the loop, so the background list reads none, bg1, bg2, bg3 at positions 0
        // to 3.
        backgroundAdapter.backgroundFiles.add("none");
        // Fills style1 to style3 at positions 0 to 2 and appends bg1 to bg3.
        for (int i = 1; i <= 3; i++) {
            styleAdapter.styleFiles.add("style" + i);
            backgroundAdapter.backgroundFiles.add("bg" + i);
        }
        ((RecyclerView) findViewById(R.id.styles)).setAdapter(styleAdapter);
        ((RecyclerView) findViewById(R.id.backgrounds)).setAdapter(backgroundAdapter);
        ((RecyclerView) findViewById(R.id.colors)).setAdapter(new ColorAdapter(this, this));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Passes resultBitmap as it is at the moment of the click.
        findViewById(R.id.erase).setOnClickListener(v -> erase(resultBitmap, "openFromDrip"));
        findViewById(R.id.save).setOnClickListener(v -> save());
        ProgressBar progressBar = findViewById(R.id.progress);
        new DripProgressTimer(this, progressBar).start();
        new VisibilityHost(this, sourceBitmap, new DripBitmapCallback(this), progressBar).execute();
    }

    public void selectStyle(int position) {
        // For example, position 0 loads drip/style/style1.webp.
        dripImage.setImageBitmap(BitmapUtils.loadBitmap(this, "drip/style/" + styleAdapter.styleFiles.get(position) + ".webp"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK that arrives without a bitmap leaves the current cutout in place.
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            resultBitmap = sharedBitmap;
            resultImageView.setImageBitmap(resultBitmap);
        }
    }
}
