package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.listeners.DragTouchListener;
import app.listeners.NeonBackClickListener;
import app.listeners.NeonBitmapCallback;
import app.listeners.NeonProgressTimer;
import app.listeners.NeonSeekBarListener;
import app.listeners.NeonStickerClickListener;
import app.listeners.NeonUpdateRunnable;
import app.photo.VisibilityHost;

/**
 * Neon effect: the person cut out of the photo stands between a neon back layer and a neon front
 * layer. A drag on the front layer moves, scales and turns both; the bar sets their opacity.
 */
public class NeonActivity extends CutoutActivity {
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    public static ImageView neonImageView;
    public Bitmap cutoutBitmap;
    public ImageView cutoutImageView;
    public View neonFrontView;
    public int progressTicks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede the findViewById calls, since it sets the content view.
        setLayers(R.layout.activity_neon, sourceBitmap);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(sourceBitmap);
        cutoutImageView = findViewById(R.id.cutout);
        neonImageView = findViewById(R.id.neonBack);
        neonFrontView = findViewById(R.id.neonFront);
        findViewById(R.id.back).setOnClickListener(new NeonBackClickListener(this));
        findViewById(R.id.erase).setOnClickListener(new NeonStickerClickListener(this));
        findViewById(R.id.save).setOnClickListener(v -> save());
        ((SeekBar) findViewById(R.id.opacity)).setOnSeekBarChangeListener(new NeonSeekBarListener(this));
        // Posted so it runs after the cutout view is laid out.
        cutoutImageView.post(new NeonUpdateRunnable(this));
        ProgressBar progressBar = findViewById(R.id.progress);
        new NeonProgressTimer(this, progressBar).start();
        // The timer and the mask task share the progress bar.
        new VisibilityHost(this, sourceBitmap, new NeonBitmapCallback(this), progressBar).execute();
    }

    /**
     * Touching the front layer moves the back layer with it.
     */
    public static void updateLayers(NeonActivity activity) {
        // Replaces any touch listener the front layer had before.
        activity.neonFrontView.setOnTouchListener(new DragTouchListener(activity, Boolean.TRUE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            // A cancelled erase keeps the current cutout.
            cutoutBitmap = sharedBitmap;
            cutoutImageView.setImageBitmap(cutoutBitmap);
        }
    }
}
