package app.clicks;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;

/**
 * mode 0 steps CamActivity back one suit and mode 1 cancels a Dialog. target must match the mode.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * @param listener  the listener target that should be notified of events
     * @param mode      the callback mode constant
     */
    public ClickDispatcher(Object listener,int mode) {
        this.mode=mode;
        this.target=listener;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode){
        case 0: CamActivity camActivity=(CamActivity)target;
        // Steps back to the previous suit, wrapping from the first to the last one.
        Integer suitIndex = camActivity.suitIndex;
        // Suit 1 wraps to 20. Any other index is decremented, so suit drawables are expected for
        // indexes 1 to 20.
        if (suitIndex == null || suitIndex.intValue() != 1) {
            Integer previous = camActivity.suitIndex.intValue() - 1;
            camActivity.suitIndex = previous;
            // Indexes below 10 are zero-padded: 7 loads "suit07", 12 loads "suit12".
            if (previous.intValue() < 10) {
                Resources resources = camActivity.getResources();
                Drawable drawable = ContextCompat.getDrawable(camActivity,
                        resources.getIdentifier("suit0" + camActivity.suitIndex, "drawable", camActivity.getPackageName()));
                CamActivity.suitImage.setImageDrawable(drawable);
            } else {
                Resources resources = camActivity.getResources();
                Drawable drawable = ContextCompat.getDrawable(camActivity,
                        resources.getIdentifier("suit" + camActivity.suitIndex, "drawable", camActivity.getPackageName()));
                CamActivity.suitImage.setImageDrawable(drawable);
            }
        } else {
            camActivity.suitIndex=20;
            Resources resources = camActivity.getResources();
            Drawable drawable = ContextCompat.getDrawable(camActivity,
                    resources.getIdentifier("suit" + camActivity.suitIndex, "drawable", camActivity.getPackageName()));
            CamActivity.suitImage.setImageDrawable(drawable);
        }
        return;

        case 1:Dialog dialog= (Dialog) target;
        // Same behaviour as DismissClickListener.
        Log.i("Ads not loaded","Ads not loaded");
        dialog.cancel();
        return;
        }
    }
}
