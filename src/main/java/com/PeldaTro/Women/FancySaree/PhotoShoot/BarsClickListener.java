package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.View;

/** Takes the taps on SuitBlur's bars so they do not reach the photo under them. */
public final class BarsClickListener implements View.OnClickListener {
    /**
     * Empty on purpose. A view with a click listener is clickable, so taps on the bars stop here.
     */
    public void onClick(View view) {
    }
}
