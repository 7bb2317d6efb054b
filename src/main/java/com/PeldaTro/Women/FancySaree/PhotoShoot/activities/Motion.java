/*
 * Makes a motion trail behind the person in sourceBitmap. After the first layout,
 * MotionLayoutListener starts PhotoMaskTask, which returns through MotionHolder. Once cutoutReady
 * is true, showCutout reveals the bars and updateMotion repaints the photo with fading copies of
 * the cutout placed by angleRadians, distance and opacity. The three seek listeners set those
 * fields. Save hands motionBitmap to the editor, and the erase round trip swaps the cutout through
 * static fields under request 1024.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.StickerEraseActivity;

import app.listeners.MotionAngleSeekListener;
import app.listeners.MotionDistanceSeekListener;
import app.listeners.MotionOpacitySeekListener;
import app.photo.PhotoMaskTask;
import callback.MotionHolder;
import shared.SharedBitmapHolder;

/**
 * Motion effect: the person cut out of the photo leaves a trail of fading copies behind, set by
 * the angle, distance and opacity bars.
 */
public class Motion extends AppCompatActivity {
    /**
     * Each copy sits at distance * copy / 10 from the cutout, so 10 copies spread evenly up to the
     * full distance.
     */
    private static final int TRAIL_COPIES = 10;
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    public TextView angleText;
    public TextView distanceText;
    public TextView opacityText;
    public double angleRadians;
    public int distance;
    public int opacity;
    public Bitmap cutout;
    public int cutoutX;
    public int cutoutY;
    public boolean cutoutReady;
    public ImageView motionImageView;
    public View controls;
    public Bitmap motionBitmap;

    /**
     * Starts cutting the person out once the screen is laid out; the mask task hands the cutout
     * back through it.
     */
    public static final class MotionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final Motion motion;

        public MotionLayoutListener(Motion motion) {
            this.motion = motion;
        }

        @Override
        public void onGlobalLayout() {
            // Global layout fires again on later layouts, so removing the listener first means the
            // mask task starts only once.
            motion.motionImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            new PhotoMaskTask(new MotionHolder(this), motion, motion.findViewById(R.id.progress)).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion);
        motionImageView = findViewById(R.id.motion);
        motionImageView.setImageBitmap(sourceBitmap);
        controls = findViewById(R.id.controls);
        angleText = findViewById(R.id.angleText);
        distanceText = findViewById(R.id.distanceText);
        opacityText = findViewById(R.id.opacityText);
        ((SeekBar) findViewById(R.id.angle)).setOnSeekBarChangeListener(new MotionAngleSeekListener(this));
        SeekBar distanceBar = findViewById(R.id.distance);
        distanceBar.setOnSeekBarChangeListener(new MotionDistanceSeekListener(this));
        // Set after the listener is attached, so the listener receives the starting value whenever
        // it differs from the layout's value.
        distanceBar.setProgress(40);
        SeekBar opacityBar = findViewById(R.id.opacity);
        opacityBar.setOnSeekBarChangeListener(new MotionOpacitySeekListener(this));
        // Same order as the distance bar: listener first, then the starting value.
        opacityBar.setProgress(50);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.erase).setOnClickListener(v -> {
            // cutout is still null if the mask task has not delivered yet.
            StickerEraseActivity.cachedBitmap = cutout;
            startActivityForResult(new Intent(this, StickerEraseActivity.class).putExtra("openFrom", "openFromMotion"), 1024);
        });
        findViewById(R.id.save).setOnClickListener(v -> {
            // motionBitmap stays null until updateMotion has run with a ready cutout.
            SharedBitmapHolder.bitmap = motionBitmap;
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
            finish();
        });
        motionImageView.getViewTreeObserver().addOnGlobalLayoutListener(new MotionLayoutListener(this));
    }

    public void showCutout() {
        controls.setVisibility(View.VISIBLE);
        updateMotion();
    }

    /**
     * Draws the photo, then copies of the cutout along the angle up to the distance at the set
     * opacity, farthest first, then the cutout itself.
     */
    public void updateMotion() {
        // Until the cutout is ready, bar changes that reach here draw nothing.
        if (!cutoutReady) {
            return;
        }
        // A fresh mutable copy on every call, so trails from earlier settings do not pile up.
        motionBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(motionBitmap);
        Paint paint = new Paint();
        // Paint alpha runs from 0 to 255. Every copy in the trail shares this value.
        paint.setAlpha(opacity);
        for (int copy = TRAIL_COPIES; copy > 0; copy--) {
            // The product is computed in int before the float division. With distance 40, copy 10
            // gives offset 40, copy 3 gives 40*3/10f = 12.0, and copy 1 gives 4.0.
            float offset = distance * copy / (float) TRAIL_COPIES;
            // Angle 0 runs the trail toward +x. Canvas y grows downward, so a positive angle runs
            // it down.
            canvas.drawBitmap(cutout, cutoutX + offset * (float) Math.cos(angleRadians), cutoutY + offset * (float) Math.sin(angleRadians), paint);
        }
        // A null paint draws the cutout at full opacity over all the copies.
        canvas.drawBitmap(cutout, cutoutX, cutoutY, null);
        motionImageView.setImageBitmap(motionBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            // The edited cutout replaces the old one and keeps cutoutX and cutoutY.
            cutout = sharedBitmap;
            updateMotion();
        }
    }
}
