/*
 * Blurs the picture held in SharedBitmapHolder and hands the result back to the editor. onCreate
 * writes that picture to a PNG in the cache directory, keeps its Uri, and posts BlurImageLoader to
 * run after the container is laid out. Releasing the bar opens a confirm dialog, whose two buttons
 * go to BlurApplyClickListener and BlurProgressDismissListener. ApplyBlurTask blurs the static
 * originalBitmap off the main thread and stores the result in the static blurredBitmap, which Save
 * hands back. The static fields are how the listener classes reach this screen's views and
 * pictures.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitBlur;
import com.PeldaTro.Women.FancySaree.PhotoShoot.draw.BlurView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.BlurApplyClickListener;
import app.listeners.BlurImageLoader;
import app.listeners.BlurProgressDismissListener;
import imaging.BitmapLoader;
import shared.SharedBitmapHolder;

/**
 * Blurs the editor's picture: the bar sets the radius, Apply blurs with it, Save hands the blurred
 * picture back to the editor.
 */
public class BlurActivity extends AppCompatActivity {
    public static Bitmap originalBitmap;
    public static Bitmap blurredBitmap;
    public static BlurView blurView;
    public static SeekBar blurSeekBar;
    public Uri imageUri;
    public View imageContainer;
    /** The bar position of the blur shown, restored when a new one is cancelled. */
    public int blurProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        blurView = findViewById(R.id.blur_view);
        blurSeekBar = findViewById(R.id.blur_seekbar);
        imageContainer = findViewById(R.id.image_container);
        // The picture goes through a cache file so BlurImageLoader can load it at the container's size.
        File file = new File(getCacheDir(), "blur_source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // SharedBitmapHolder.bitmap must be set before this screen starts. If writing fails,
            // the trace is printed and imageUri still points at a file that may be empty or
            // partial.
            SharedBitmapHolder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(file);
        blurProgress = blurSeekBar.getProgress();
        // Bar position 0 gives radius 1. The radius is set here so a blur applied without moving
        // the bar still has one.
        blurView.blurRadius = blurProgress + 1;
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // RenderScript takes radii 1 to 25.
                blurView.blurRadius = progress + 1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dialog opens only when the finger lifts, not at each step of the drag, so
                // the radius tracked while dragging is applied only after confirmation.
                showApplyDialog();
            }
        });
        findViewById(R.id.blur_back).setOnClickListener(v -> finish());
        findViewById(R.id.blur_save).setOnClickListener(v -> {
            // Stores whatever blurredBitmap holds at the click, and ApplyBlurTask is the setter
            // shown here. A bar move that was never applied is not part of it.
            SharedBitmapHolder.bitmap = blurredBitmap;
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
            finish();
        });
        imageContainer.post(new BlurImageLoader(this));
    }

    public void showApplyDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appclose);
        ((TextView) dialog.findViewById(R.id.textView)).setText("Apply this blur?");
        dialog.findViewById(R.id.button).setOnClickListener(new BlurApplyClickListener(this, dialog));
        dialog.findViewById(R.id.button1).setOnClickListener(new BlurProgressDismissListener(this, dialog));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Tries SuitBlur first and falls back to a box blur when the returned bitmap has the same
     * pixels as the input. A one-colour picture also matches and takes the fallback, which gives
     * the same pixels back.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        Bitmap blurred = SuitBlur.blurBitmap(context, bitmap, radius);
        // Where RenderScript does not run, the intrinsic leaves its copy unchanged: blur it here.
        if (blurred.sameAs(bitmap)) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // Two passes of boxBlur over the w*h ARGB array, first with the flag true and then
            // with it false. The second pass takes the first pass's output.
            pixels = BitmapLoader.boxBlur(BitmapLoader.boxBlur(pixels, w, h, radius, true), w, h, radius, false);
            blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        return blurred;
    }

    public class ApplyBlurTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... args) {
            // Reads blurView.blurRadius when the task runs, not when it was created.
            return blurBitmap(getApplicationContext(), originalBitmap, blurView.blurRadius);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            blurredBitmap = bitmap;
            // The bar position is taken when the blur finishes, so it matches the radius the shown
            // blur was made with.
            blurProgress = blurSeekBar.getProgress();
            blurView.updateBlur();
            blurView.refreshView();
        }
    }
}
