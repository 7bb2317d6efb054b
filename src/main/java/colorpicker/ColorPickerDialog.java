/*
 * Builds a colour chooser from a preview swatch, a hue bar and a brightness bar. The current
 * colour lives in one HSV array: both bars write it, and the swatch and the OK button read it. OK
 * reports Color.HSVToColor of that array, while both Cancel and a back-cancel call onCancel. Call
 * show to display the dialog.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour chooser: a hue bar and a brightness bar under a swatch of the colour. OK hands the colour
 * to the listener; Cancel or back reports a cancel. Colours are always opaque.
 */
public final class ColorPickerDialog {
    public final AlertDialog alertDialog;
    public final OnColorPickedListener listener;
    public final float[] hsv = new float[3];
    public final View preview;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, OnColorPickedListener listener) {
        this.listener = listener;
        Color.colorToHSV(color, hsv);
        // Saturation is set to 1 and no bar changes it. A grey input, whose hue reads as 0,
        // therefore shows as a red of the same brightness.
        hsv[1] = 1f;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        // -1 is MATCH_PARENT for the width, and 150 is the swatch height in pixels.
        layout.addView(preview, new LinearLayout.LayoutParams(-1, 150));
        // The index passed to bar tells the shared listener which hsv slot to write. The hue
        // starts truncated to whole degrees.
        layout.addView(bar(context, 360, (int) hsv[0], 0));
        layout.addView(bar(context, 100, (int) (hsv[2] * 100), 2));
        alertDialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onColorPicked(Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .create();
    }

    // Bar 0 sets the hue in degrees, bar 2 the brightness in percent.
    private SeekBar bar(Context context, int max, int progress, final int index) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // The hue stores raw degrees, while brightness maps 0..100 to 0..1, so progress 40
                // becomes 0.4.
                hsv[index] = index == 0 ? value : value / 100f;
                preview.setBackgroundColor(Color.HSVToColor(hsv));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    public void show() {
        alertDialog.show();
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onCancel();
    }
}
