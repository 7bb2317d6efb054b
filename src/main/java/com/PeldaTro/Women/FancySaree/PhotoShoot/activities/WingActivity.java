/*
 * Wings screen on the CutoutActivity layers, which are sized to sourceBitmap's aspect ratio. The
 * wing list is filled with wing1 to wing4, and VisibilityHost with WingBitmapCallback produces the
 * cutout while WingProgressTimer shows progress. A pick in the list reaches onSelected, and
 * updateLayers then loads the wings at the adapter's selected position. Erase and its result swap
 * the cutout through the static sharedBitmap under request 1024. Save goes through
 * WingStartClickListener, and WingTask calls save from onPostExecute.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.clicks.BitmapUtils;
import app.editor.adapter.WingAdapter;
import app.listeners.WingBackClickListener;
import app.listeners.WingBitmapCallback;
import app.listeners.WingProgressTimer;
import app.listeners.WingSeekBarListener;
import app.listeners.WingStickerClickListener;
import app.listeners.WingUpdateRunnable;
import app.photo.VisibilityHost;
import callbacks.BackgroundSelectListener;

/**
 * Wings effect: the chosen wings (assets wings/) stand behind the person cut out of the photo; the
 * bar sets their opacity.
 */
public class WingActivity extends CutoutActivity implements BackgroundSelectListener {
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    public Bitmap cutoutBitmap;
    public ImageView cutoutImageView;
    public ImageView wingView;
    public int progressTicks;
    public WingAdapter wingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayers(R.layout.activity_wing, sourceBitmap);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(sourceBitmap);
        cutoutImageView = findViewById(R.id.cutout);
        wingView = findViewById(R.id.wing);
        wingAdapter = new WingAdapter(this);
        // Lets the adapter's selections reach onSelected.
        wingAdapter.listener = this;
        // Gives wing1 to wing4 at list positions 0 to 3.
        for (int i = 1; i <= 4; i++) {
            wingAdapter.items.add("wing" + i);
        }
        ((RecyclerView) findViewById(R.id.list)).setAdapter(wingAdapter);
        findViewById(R.id.back).setOnClickListener(new WingBackClickListener(this));
        findViewById(R.id.erase).setOnClickListener(new WingStickerClickListener(this));
        findViewById(R.id.save).setOnClickListener(new WingStartClickListener(this));
        ((SeekBar) findViewById(R.id.opacity)).setOnSeekBarChangeListener(new WingSeekBarListener(this));
        // Posted, so it runs after the cutout view is laid out.
        cutoutImageView.post(new WingUpdateRunnable(this));
        ProgressBar progressBar = findViewById(R.id.progress);
        new WingProgressTimer(this, progressBar).start();
        new VisibilityHost(this, sourceBitmap, new WingBitmapCallback(this), progressBar).execute();
    }

    /**
     * Shows the wings picked in the list.
     */
    public static void updateLayers(WingActivity activity) {
        // Reads the adapter's selectedPosition rather than a passed position. The adapter must
        // update selectedPosition before calling onSelected, or the earlier wings stay shown. For
        // example, position 2 loads wings/wing3.webp.
        String name = activity.wingAdapter.items.get(activity.wingAdapter.selectedPosition);
        activity.wingView.setImageBitmap(BitmapUtils.loadBitmap(activity, "wings/" + name + ".webp"));
    }

    @Override
    public void onSelected(int position) {
        // Delegates to updateLayers, which reads the selection from the adapter.
        updateLayers(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK that arrives without a bitmap leaves the current cutout in place.
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            cutoutBitmap = sharedBitmap;
            cutoutImageView.setImageBitmap(cutoutBitmap);
        }
    }

    /**
     * Hands the layers, as shown, back to the editor.
     */
    public final class WingTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The background step does nothing. The work is in onPostExecute, which runs on the
            // main thread, where save reads and draws the views.
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Draws the layers into a bitmap, hands it to the editor and finishes the screen.
            save();
        }
    }
}
