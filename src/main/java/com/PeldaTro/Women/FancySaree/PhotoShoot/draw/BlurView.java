package com.PeldaTro.Women.FancySaree.PhotoShoot.draw;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BlurActivity;

/**
 * Shows BlurActivity's blurred picture fitted to the view and scaled by scaleFactor. blurRadius is
 * the radius the next blur uses.
 */
public class BlurView extends AppCompatImageView {
    /**
     * Starts at 1; this view only holds the value.
     */
    public int blurRadius = 1;
    public float scaleFactor = 1.0f;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView() {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void applyScale() {
        // Scales the view about its pivot. The bitmap itself is not resized.
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    public void updateBlur() {
        // Reads the static BlurActivity.blurredBitmap, so it shows whatever was blurred last.
        setImageBitmap(BlurActivity.blurredBitmap);
    }

    public void refreshView() {
        invalidate();
    }
}
