/*
 * Sets up the art screen. It passes the layout and sourceBitmap to the inherited setLayers, finds
 * the photo, cutout and two art layer views, and puts "art1" first in the selection. A timer
 * drives the progress bar while a VisibilityHost task runs with sourceBitmap and
 * ArtBitmapCallback. The erase button hands the current cutout to the inherited erase, and
 * onActivityResult takes the returned bitmap from sharedBitmap.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.listeners.ArtBitmapCallback;
import app.listeners.ArtProgressTimer;
import app.photo.VisibilityHost;

/**
 * Art effect: the person cut out of the photo between an art back layer and an art front layer
 * (assets art/back/NAME_back.webp and art/front/NAME_front.webp).
 */
public class ArtActivity extends CutoutActivity {
    /**
     * Static and read in onCreate, so it must be set before this screen starts.
     */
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

    /**
     * The art names in order of choice; the first is shown.
     */
    public static final class ArtSelection {
        public final ArrayList<String> names = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayers(R.layout.activity_art, sourceBitmap);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(sourceBitmap);
        cutoutImageView = findViewById(R.id.cutout);
        backImageView = findViewById(R.id.artBack);
        frontImageView = findViewById(R.id.artFront);
        // The only name added here, so it is the art that is shown.
        artSelection.names.add("art1");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The lambda reads cutoutBitmap when tapped, so it passes whatever the field holds at that
        // moment.
        findViewById(R.id.erase).setOnClickListener(v -> erase(cutoutBitmap, "openFromART"));
        findViewById(R.id.save).setOnClickListener(v -> save());
        ProgressBar progressBar = findViewById(R.id.progress);
        new ArtProgressTimer(this, progressBar).start();
        new VisibilityHost(this, sourceBitmap, new ArtBitmapCallback(this), progressBar).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold. On cancel, another request code or a null sharedBitmap, the cutout
        // shown stays as it was.
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            cutoutBitmap = sharedBitmap;
            cutoutImageView.setImageBitmap(cutoutBitmap);
        }
    }
}
