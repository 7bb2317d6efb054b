/*
 * Feeds seek-bar progress into the shared canvas view's circle spacing, but only while the view's
 * mode is 0 or 1. In any other mode the change is dropped, and each value it applies is logged.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.util.Log;
import android.widget.SeekBar;

public final class CircleSpaceListener implements SeekBar.OnSeekBarChangeListener {

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (SuitBlur.drawView.getMode() != 0) {
            int mode = SuitBlur.drawView.getMode();
            if (1 != mode) {
                return;
            }
        }
        SuitBlur.drawView.setCircleSpace(i);
        Log.e("OFFSET", "" + i);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
