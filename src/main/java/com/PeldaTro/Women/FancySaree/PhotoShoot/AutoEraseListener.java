package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.widget.SeekBar;

/** The magic tool's colour level: a tap clears the touching area whose colour is within it. */
public final class AutoEraseListener implements SeekBar.OnSeekBarChangeListener {
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Each move sets the level at once from the bar's progress. SuitBlur.drawView must already
        // exist.
        SuitBlur.drawView.setMagicThreshold(i);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
