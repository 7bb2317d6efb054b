/*
 * Tunes the brightness, contrast and saturation of AppState.editorBitmap on a GL preview, one
 * adjustment at a time, through a single seek bar. values holds all three settings. select maps
 * the chosen setting onto the bar, and each bar move maps back into values and sends a filter
 * config built from all three. Done starts ApplyTask, which renders the full photo with the same
 * config off the main thread, stores it back in AppState and closes the screen.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.wysaid.nativePort.CGEImageHandler;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;

import app.clicks.AppState;
import app.clicks.TouchAlphaListener;
import gles.GlContext;

/**
 * Brightness, contrast and saturation of the composer's photo (AppState.editorBitmap) on the GL
 * view; holding Compare shows the photo as it was. Done hands the adjusted photo to the screen
 * AppState.zoomLevel names.
 */
public class Adjust extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** The adjustment the bar changes: 0 brightness, 1 contrast, 2 saturation. */
    public static int selection;
    public PhotoEditorView gpuImageView;
    private SeekBar seekBar;
    private static final String[] NAMES = {"brightness", "contrast", "saturation"};
    /**
     * These are per-adjustment ranges, indexed like NAMES. values starts at the neutral 0, 1 and
     * 1.
     */
    private static final float[] MIN = {-0.5f, 0.5f, 0f}, MAX = {0.5f, 1.5f, 2f};
    private final float[] values = {0f, 1f, 1f};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        gpuImageView = findViewById(R.id.adjust_view);
        gpuImageView.setImageSource(AppState.editorBitmap);
        seekBar = findViewById(R.id.adjust_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.adjust_compare).setOnTouchListener(new TouchAlphaListener(this, 0));
        for (int id : new int[]{R.id.adjust_brightness, R.id.adjust_contrast, R.id.adjust_saturation, R.id.adjust_back, R.id.adjust_done}) {
            findViewById(id).setOnClickListener(this);
        }
        select(0);
    }

    private void select(int index) {
        // selection must be set before the progress changes, because the progress callback writes
        // into values[selection].
        selection = index;
        // Maps the stored value back to bar progress so that switching adjustments keeps earlier
        // settings. For example, contrast 1 with max 100 gives (1 - 0.5) / 1 * 100 = 50.
        seekBar.setProgress(Math.round((values[index] - MIN[index]) / (MAX[index] - MIN[index]) * seekBar.getMax()));
    }

    private String config() {
        StringBuilder config = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            // Yields "@adjust brightness 0.0 @adjust contrast 1.0 @adjust saturation 1.0" at the
            // start. trim drops the last space.
            config.append("@adjust ").append(NAMES[i]).append(' ').append(values[i]).append(' ');
        }
        return config.toString().trim();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.adjust_back) {
            finish();
        } else if (id == R.id.adjust_done) {
            new ApplyTask().execute();
        } else {
            // Among the buttons wired to this listener, only the saturation button reaches this
            // branch with index 2.
            select(id == R.id.adjust_brightness ? 0 : id == R.id.adjust_contrast ? 1 : 2);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // This is the inverse of select. Saturation at progress 25 of 100 gives 0 + 2 * 25 / 100 =
        // 0.5. The float range makes the whole expression float, so no integer division happens.
        values[selection] = MIN[selection] + (MAX[selection] - MIN[selection]) * progress / bar.getMax();
        // The whole config is sent each time so the other two adjustments stay applied.
        gpuImageView.setFilterEffect(config());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** Applies the adjustments to the whole photo off the main thread, then hands it back. */
    public final class ApplyTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voids) {
            // The worker thread has no GL context of its own. One is created and made current
            // before the native handler is used, and released once the result has been read.
            GlContext glContext = GlContext.create();
            glContext.makeCurrent();
            CGEImageHandler handler = new CGEImageHandler();
            handler.initWithBitmap(AppState.editorBitmap);
            handler.setFilterWithConfig(config());
            handler.processFilters();
            Bitmap result = handler.getResultBitmap();
            glContext.release();
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            AppState.editorBitmap = bitmap;
            // zoomLevel 1 or 2 picks which composer view shows the new photo. Any other value only
            // updates AppState.
            if (AppState.zoomLevel == 1) {
                ColorsView.backImage.setImageBitmap(bitmap);
            } else if (AppState.zoomLevel == 2) {
                ColorsView1.backImageView.setImageBitmap(bitmap);
            }
            finish();
        }
    }
}
