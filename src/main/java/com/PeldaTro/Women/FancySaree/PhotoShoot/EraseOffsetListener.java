/*
 * Feeds every progress change of its seek bar into the shared canvas view's erase offset, in any
 * mode.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.widget.SeekBar;

public final class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener {

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SuitBlur.drawView.setEraseOffset(i);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
