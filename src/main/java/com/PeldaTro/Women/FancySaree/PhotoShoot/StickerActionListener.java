package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.animation.AnimationUtils;

/** Once a lasso is drawn, pulses the inside and outside cut choices until one is picked. */
public final class StickerActionListener implements EraserCanvasView.ActionListener {
    public final StickerEraseActivity activity;

    public StickerActionListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionCompleted(int mode) {
        // Only mode 3 starts the pulse; other completed actions are ignored.
        if (mode == 3) {
            activity.insideCutLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_scale_anim));
            activity.outsideCutLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_scale_anim));
        }
    }
}
