/*
 * Drives a color filter on the preview image from one seek bar. The first visible panel among
 * panelOne to panelFive picks the adjustment: a brightness offset, contrast, saturation, a scale
 * on the RGB channels, or hue rotation. Each progress change builds a new ColorMatrix from
 * progress minus 100 and sets it on the activity's previewImageView, replacing the previous
 * filter, so adjustments from different panels do not stack. Only the view's filter changes; the
 * bitmap itself is not touched.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BgChangeActivity;

import color.ContrastTable;

public final class ColorAdjustListener implements SeekBar.OnSeekBarChangeListener {
    public final BgChangeActivity activity;

    public ColorAdjustListener(BgChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Visibility 0 is View.VISIBLE. The panels are tested in order, so if several are visible
        // only the first one counts, and if none is visible the filter is left as it was.
        if (activity.panelOne.getVisibility() == 0) {
            // Progress 100 is the bar's neutral point; progress 130 gives an offset of 30, which
            // after clamping to ±100 is added to red, green and blue alike while alpha stays
            // unchanged (red 100 becomes 130).
            int offset = progress != 100 ? progress - 100 : 0;
            ColorMatrix matrix = new ColorMatrix();
            if ((float) offset > 100.0F) {
                offset = 100;
            } else if ((float) offset < -100.0F) {
                offset = -100;
            }
            // With a zero offset the matrix stays the identity, so the filter set below leaves
            // colors unchanged.
            if ((float) offset != 0.0F) {
                matrix.postConcat(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, offset, 0.0F, 1.0F, 0.0F, 0.0F, offset, 0.0F, 0.0F,
                        1.0F, 0.0F, (float) offset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
            }
            activity.previewImageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else if (activity.panelTwo.getVisibility() == 0) {
            // Contrast is clamped to ±90, so positive values index ContrastTable.values at 1 to
            // 90.
            int contrast = progress != 100 ? progress - 100 : 0;
            ColorMatrix contrastMatrix = new ColorMatrix();
            if ((float) contrast > 90.0F) {
                contrast = 90;
            } else if ((float) contrast < -90.0F) {
                contrast = -90;
            }

            float value = (float) contrast;
            if (value != 0.0F) {
                // Negative contrast uses value / 100 directly (−50 gives a factor of −0.5);
                // positive contrast reads the factor from the table.
                double[] table = ContrastTable.values;
                // Positive values are looked up in the table, interpolating between entries
                float factor = value < 0.0F ? value / 100.0F : (float) (value % 1.0F == 0.0F ? table[(int) value] : ((float) table[((int) value) + 0 + 1] * (value % 1.0F)) + (((float) table[(int) value + 0]) * (1.0F - (value % 1.0F))));
                // Each channel c becomes c × scale / 255 + shift, which leaves 127.5 fixed; factor
                // −0.5 gives scale 127.5, a multiplier of 0.5 and a shift of 63.75, so 255 maps to
                // 191.25 and 0 to 63.75.
                float scale = (factor * 255.0F) + 255.0F;
                float shift = (255 - scale) * 0.5F;
                contrastMatrix.postConcat(new ColorMatrix(new float[]{scale / 255.0F, 0.0F, 0.0F, 0.0F, shift, 0.0F, scale / 255.0F, 0.0F, 0.0F, shift, 0.0F, 0.0F, scale / 255.0F, 0.0F, shift, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
            }

            activity.previewImageView.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
        } else if (activity.panelThree.getVisibility() == 0) {
            // Saturation: the amount is clamped to ±100 and positive amounts are tripled, so scale
            // runs from 0 (at −100, pure luminance grey) up to 4 (at +100).
            int adjvalue = progress != 100 ? progress - 100 : 0;

            ColorMatrix cm = new ColorMatrix();
            float value;
            if ((float) adjvalue > 100.0f) {
                value = 100.0f;
            } else if ((float) adjvalue < -100.0f) {
                value = -100.0f;
            } else {
                value = (float) adjvalue;
            }

            if (value != 0) {
                if (value > 0) {
                    value *= 3;
                }

                float scale = 1.0f + value / 100.0f;
                float inverse = 1.0f - scale;

                // Each row's weights plus scale sum to 1, so greys keep their value. At −50, scale
                // 0.5 gives a red row of 0.6543, 0.3047 and 0.041.
                float redWeight = inverse * 0.3086f;
                float greenWeight = inverse * 0.6094f;
                float blueWeight = inverse * 0.0820f;

                cm.postConcat((new ColorMatrix(new float[]
                        {
                        redWeight + scale, greenWeight, blueWeight, 0, 0,
                        redWeight, greenWeight + scale, blueWeight, 0, 0,
                        redWeight, greenWeight, blueWeight + scale, 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                        })));
            }
            activity.previewImageView.setColorFilter(new ColorMatrixColorFilter(cm));

        } else if (activity.panelFour.getVisibility() == 0) {
            int x = 0;
            if (progress != 100) {
                x = progress - 100;
            }
            // Progress 100 gives a value of 120 and a scale of 1.2, so this panel's neutral bar
            // position already multiplies RGB by 1.2; progress 0 gives 0.2 and 200 gives 2.2.
            // There is no clamping here.
            float value = x;
            ColorMatrix cm = new ColorMatrix();
            Log.v("asd", "value: " + value);
            value = value + 120;
            Log.v("asd", "value: " + value);
            if (value != 0) {
                float scale = value / 100;
                // Only a 4×5 matrix is passed; red, green and blue are multiplied by scale and
                // alpha is kept.
                cm.postConcat((new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
            }

            activity.previewImageView.setColorFilter(new ColorMatrixColorFilter(cm));

        } else if (activity.panelFive.getVisibility() == 0) {
            int x = 0;
            if (progress != 100) {
                x = progress - 100;
            }
            float value = x;
            ColorMatrix cm = new ColorMatrix();
            if (value > 120.0f) {
                value = 120.0f;
            } else if (value < -120.0f) {
                value = -120.0f;
            }

            // The amount is clamped to ±120 and mapped to an angle in radians: progress 160 gives
            // 60, which is π/2, a 90° hue turn.
            value = (value / 120.0f) * 3.1415927f;
            if (value != 0.0f) {
                float cosVal = (float) Math.cos((double) value);
                float sinVal = (float) Math.sin((double) value);
                // These use the luminance weights 0.213, 0.715 and 0.072. Each row of the matrix
                // sums to 1, so greys are unchanged while the hue turns around them.
                float greenTerm = (cosVal * -0.715f) + 0.715f;
                float blueTerm = (-0.072f * cosVal) + 0.072f;
                float redTerm = (cosVal * -0.213f) + 0.213f;
                cm.postConcat((new ColorMatrix(new float[]{(-0.213f * sinVal) + ((0.787f * cosVal) + 0.213f), (-0.715f * sinVal) + greenTerm,
                        (sinVal * 0.928f) + blueTerm, 0.0f, 0.0f, (0.143f * sinVal) + redTerm, (0.14f * sinVal) + ((0.28500003f * cosVal) + 0.715f),
                        (-0.283f * sinVal) + blueTerm, 0.0f, 0.0f, (-0.787f * sinVal) + redTerm, (0.715f * sinVal) + greenTerm,
                        (sinVal * 0.072f) + ((cosVal * 0.928f) + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 1.0f})));
            }

            activity.previewImageView.setColorFilter(new ColorMatrixColorFilter(cm));
        }
    }

    /**
     * Nothing happens at the start or end of a drag, because the preview is updated on every
     * progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
