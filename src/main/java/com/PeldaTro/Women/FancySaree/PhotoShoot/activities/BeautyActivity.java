/*
 * Edits the eyes in sourceBitmap with one of four EyeTask subclasses, chosen by eyeMode. Each
 * slider release or colour pick starts a new task on the thread pool. The task finds a face,
 * rewrites a disc of pixels around each eye with its shade rule, and shows the result. currentTask
 * holds the newest task, so results from older runs are dropped. closeTool either makes
 * resultBitmap the new sourceBitmap or drops it, and Save puts sourceBitmap into
 * SharedBitmapHolder before returning RESULT_OK.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.editor.adapter.BeautyToolAdapter;
import detection.FaceDetection;
import palette.ColorPalette;
import shared.SharedBitmapHolder;

/**
 * Eye tools on the editor's picture: colour, enlarge, brighten and dark circles, each worked on
 * the eyes of the face FaceDetection finds. Apply keeps a tool's result, Save hands it back.
 */
public class BeautyActivity extends AppCompatActivity implements BeautyToolAdapter.ToolListener {
    /**
     * Static and read in onCreate, so it must be set before start. Apply replaces it with the
     * tool's result.
     */
    public static Bitmap sourceBitmap;
    public View toolOptionsLayout, secondaryLayout, menuLayout, adjustLayout;
    public TextView toolNameText;
    public SeekBar intensitySeekBar;
    public RecyclerView colorRecyclerView;
    public Animation showAnimation;
    /** 1 colour, 2 enlarge, 3 brighten, 4 dark circles. */
    public int eyeMode;
    /**
     * An index into ColorPalette.eyeColors, so it must stay within that array.
     */
    public int colorIndex;
    public ImageView imageView;
    public Bitmap resultBitmap;
    /**
     * The EyeTask constructor sets it and closeTool clears it. onPostExecute compares against it.
     */
    private EyeTask currentTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        imageView = findViewById(R.id.beauty_image);
        toolOptionsLayout = findViewById(R.id.tool_options);
        secondaryLayout = findViewById(R.id.beauty_top);
        adjustLayout = findViewById(R.id.adjust_layout);
        toolNameText = findViewById(R.id.tool_name);
        intensitySeekBar = findViewById(R.id.intensity_seekbar);
        colorRecyclerView = findViewById(R.id.color_recycler);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView tools = findViewById(R.id.beauty_tools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(new BeautyToolAdapter(this));
        menuLayout = tools;
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
        imageView.setImageBitmap(sourceBitmap);
        // Only the end of a drag runs the tool, so moving the slider does not start a task for
        // every step.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                runTool();
            }
        });
        findViewById(R.id.adjust_apply).setOnClickListener(v -> closeTool(true));
        findViewById(R.id.adjust_cancel).setOnClickListener(v -> closeTool(false));
        findViewById(R.id.beauty_back).setOnClickListener(v -> finish());
        findViewById(R.id.beauty_save).setOnClickListener(v -> {
            // Hands back sourceBitmap, which holds only applied results. A preview that was not
            // applied is left out.
            SharedBitmapHolder.bitmap = sourceBitmap;
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
            finish();
        });
    }

    /** Runs the open tool again on the picture, as the colour or intensity changed. */
    public void runTool() {
        // Any eyeMode other than 1, 2 or 3, including 0, runs DarkCircleTask.
        EyeTask task = eyeMode == 1 ? new ColorEyesTask(sourceBitmap) : eyeMode == 2 ? new EnlargeEyesTask(sourceBitmap)
                : eyeMode == 3 ? new BrightenEyesTask(sourceBitmap) : new DarkCircleTask(sourceBitmap);
        // Tasks on the thread pool can finish out of order, which is why each result is checked
        // against currentTask.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void pickColor(int position) {
        colorIndex = position;
        runTool();
    }

    public void closeTool(boolean apply) {
        // Apply with no result, for example after no face was found, keeps sourceBitmap unchanged.
        if (apply && resultBitmap != null) {
            sourceBitmap = resultBitmap;
        }
        resultBitmap = null;
        // With currentTask null, a task still running drops its result when it finishes.
        currentTask = null;
        imageView.setImageBitmap(sourceBitmap);
        adjustLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
        secondaryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Works on a circle of each eye of the face found (centre dy eye radii below the eye, radius
     * size eye radii, an eye radius being a quarter of the eye distance); without a face it says so.
     */
    public abstract class EyeTask extends AsyncTask<Void, Void, Bitmap> {
        public final Bitmap bitmap;
        public final float size, dy;
        public float strength;

        public EyeTask(Bitmap bitmap, float size, float dy) {
            this.bitmap = bitmap;
            this.size = size;
            this.dy = dy;
            // Tasks are built on the main thread in runTool, so the most recently created task is
            // always the current one.
            currentTask = this;
        }

        /** The new colour of pixel (x, y), weight 1 at the centre falling to 0 at the edge. */
        public abstract int shade(int[] src, int w, int x, int y, float cx, float cy, float weight);

        @Override
        protected void onPreExecute() {
            // Read on the main thread before the work starts. Example: progress 50 gives a
            // strength of 0.5.
            strength = intensitySeekBar.getProgress() / 100.0f;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            FaceDetection.Face face = new FaceDetection.FaceDetectorBuilder(bitmap).build().face;
            if (face == null) {
                return null;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] src = new int[w * h];
            bitmap.getPixels(src, 0, w, 0, 0, w, h);
            // shade reads from src and writes to out, so pixels changed earlier in the loop never
            // feed later ones. EnlargeEyesTask depends on this because it reads neighbouring
            // pixels.
            int[] out = src.clone();
            // Example: an eye distance of 80 gives an eye radius of 20. EnlargeEyesTask (size 1.6)
            // then works on a disc of radius 32.
            float eye = face.eyesDistance / 4, radius = eye * size;
            for (int side = -1; side <= 1; side += 2) {
                // side -1 is the eye at midPoint.x minus half the distance, and side +1 the other.
                // Example: midpoint (300, 400), distance 80 gives cx 260 and 340. DarkCircleTask's
                // dy of 1.5 moves cy 30 pixels down, to 430.
                float cx = face.midPoint.x + side * face.eyesDistance / 2, cy = face.midPoint.y + eye * dy;
                // The square around each eye is clipped to the bitmap. Corners farther than radius
                // get weight 0 or less and are skipped.
                for (int y = Math.max(0, (int) (cy - radius)); y < Math.min(h, cy + radius); y++) {
                    for (int x = Math.max(0, (int) (cx - radius)); x < Math.min(w, cx + radius); x++) {
                        // Weight falls off linearly: 1 at the centre, 0.5 at half the radius, 0 at
                        // the edge.
                        float weight = 1 - (float) Math.hypot(x - cx, y - cy) / radius;
                        if (weight > 0) {
                            out[y * w + x] = shade(src, w, x, y, cx, cy, weight);
                        }
                    }
                }
            }
            // A new bitmap, so sourceBitmap is never changed until Apply.
            return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (currentTask != this) {
                return;
            }
            if (result == null) {
                Toast.makeText(BeautyActivity.this, R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
                return;
            }
            resultBitmap = result;
            imageView.setImageBitmap(result);
        }
    }

    /** Mixes colour c into pixel p by amount (0 to 1). */
    public static int blend(int p, int c, float amount) {
        // Mixes each colour channel linearly and keeps p's alpha. Example: a red of 200 mixed with
        // 255 at 0.2 gives 200 * 0.8 + 255 * 0.2 = 211.
        int r = (int) (((p >> 16) & 0xFF) * (1 - amount) + ((c >> 16) & 0xFF) * amount);
        int g = (int) (((p >> 8) & 0xFF) * (1 - amount) + ((c >> 8) & 0xFF) * amount);
        int b = (int) ((p & 0xFF) * (1 - amount) + (c & 0xFF) * amount);
        return (p & 0xFF000000) | r << 16 | g << 8 | b;
    }

    public class ColorEyesTask extends EyeTask {
        public ColorEyesTask(Bitmap bitmap) {
            super(bitmap, 0.6f, 0);
        }

        @Override
        public int shade(int[] src, int w, int x, int y, float cx, float cy, float weight) {
            // Strength is doubled and the amount capped at 1. Example: weight 0.8 and strength
            // 0.75 give 1.2, which is held to 1.
            return blend(src[y * w + x], ColorPalette.eyeColors[colorIndex], Math.min(1, weight * strength * 2));
        }
    }

    public class EnlargeEyesTask extends EyeTask {
        public EnlargeEyesTask(Bitmap bitmap) {
            super(bitmap, 1.6f, 0);
        }

        /** Reads each pixel from nearer the centre, so the eye grows. */
        @Override
        public int shade(int[] src, int w, int x, int y, float cx, float cy, float weight) {
            // Example: strength 0.5 at the centre gives a pull of 0.5, so a pixel 10 away reads
            // from 5 away and the middle doubles in size. At the edge the pull is 1, so the eye
            // joins its surroundings without a seam.
            float pull = 1 - strength * weight;
            return src[(int) (cy + (y - cy) * pull) * w + (int) (cx + (x - cx) * pull)];
        }
    }

    public class BrightenEyesTask extends EyeTask {
        public BrightenEyesTask(Bitmap bitmap) {
            super(bitmap, 1.2f, 0);
        }

        @Override
        public int shade(int[] src, int w, int x, int y, float cx, float cy, float weight) {
            // Mixes toward opaque white, by weight times strength.
            return blend(src[y * w + x], 0xFFFFFFFF, weight * strength);
        }
    }

    /** Lightens the skin under each eye. */
    public class DarkCircleTask extends EyeTask {
        public DarkCircleTask(Bitmap bitmap) {
            super(bitmap, 1.0f, 1.5f);
        }

        @Override
        public int shade(int[] src, int w, int x, int y, float cx, float cy, float weight) {
            // Uses half the strength of BrightenEyesTask. The disc centre sits 1.5 eye radii below
            // the eye line.
            return blend(src[y * w + x], 0xFFFFFFFF, weight * strength / 2);
        }
    }
}
