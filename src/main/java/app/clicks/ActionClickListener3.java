/*
 * Handles taps for two unrelated screens, chosen by the kind passed at construction. For kind 0 it
 * snapshots two views of a CamActivity into the shared AppState bitmaps and then opens
 * SuitEraseActivity. For kind 1 it resets a SplashActivity's tab row, item list and static
 * SplashView to their first-tab state. Any other kind falls through the switch and does nothing.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.SplashActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.draw.SplashView;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    /**
     * The screen the chosen branch acts on, cast to the type its kind expects; a mismatched pair
     * fails with ClassCastException on the first tap.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        // kind 0 expects a CamActivity and 1 a SplashActivity.
        switch (kind) {
            // Each view is captured in the same order: enable its drawing cache, derive a
            // full-size bitmap, store it, then disable the cache. picsLayout goes to
            // backgroundBitmap and designView to stickerBitmap, and both are set before
            // SuitEraseActivity starts.
            case 0:
                CamActivity camActivity = (CamActivity) target;
                Activity instance = CamActivity.currentActivity;
                View pics = camActivity.picsLayout;
                // getDrawingCache only rebuilds the cache while caching is enabled, so this call
                // must come before the read below.
                pics.setDrawingCacheEnabled(true);
                View pics2 = camActivity.picsLayout;
                Bitmap drawingCache = Bitmap.createBitmap(pics2.getDrawingCache());
                // The crop spans the whole source, from (0, 0) to its own width and height, so the
                // stored bitmap keeps the view's full size.
                Bitmap result = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                AppState.backgroundBitmap = result;
                View pics3 = camActivity.picsLayout;
                // Turning caching off again releases the cache once the bitmap has been taken from
                // it.
                pics3.setDrawingCacheEnabled(false);
                View design = camActivity.designView;
                design.setDrawingCacheEnabled(true);
                View design1 = camActivity.designView;
                Bitmap drawingCache1 = Bitmap.createBitmap(design1.getDrawingCache());
                Bitmap result1 = Bitmap.createBitmap(drawingCache1, 0, 0, drawingCache1.getWidth(), drawingCache1.getHeight());
                AppState.stickerBitmap = result1;
                View design2 = camActivity.designView;
                design2.setDrawingCacheEnabled(false);
                // Started only after both AppState bitmaps are assigned, so the next screen can
                // read them.
                Intent intent = new Intent(camActivity.getApplicationContext(), SuitEraseActivity.class);
                camActivity.startActivity(intent);
return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) target;
                // Marks the first tab selected and the other three unselected, and gives all four
                // the same text color.
                splashActivity.firstTab.setBackgroundResource(R.drawable.background_selected_color);
                splashActivity.secondTab.setBackgroundResource(R.drawable.background_unslelected);
                splashActivity.thirdTab.setBackgroundResource(R.drawable.background_unslelected);
                splashActivity.fourthTab.setBackgroundResource(R.drawable.background_unslelected);
                splashActivity.firstTab.setTextColor(ContextCompat.getColor(splashActivity, R.color.text_color));
                splashActivity.secondTab.setTextColor(ContextCompat.getColor(splashActivity, R.color.text_color));
                splashActivity.thirdTab.setTextColor(ContextCompat.getColor(splashActivity, R.color.text_color));
                splashActivity.fourthTab.setTextColor(ContextCompat.getColor(splashActivity, R.color.text_color));
                splashActivity.headerView.setVisibility(View.GONE);
                SplashActivity.loadedItems = splashActivity.buildItems(SplashActivity.pendingItems);
                SplashActivity.splashView.reset();
                SplashView splashView = SplashActivity.splashView;
                // Scale goes back to 1.0 and is applied before the frame state is zeroed and the
                // view is paused and released.
                splashView.scale = 1.0f;
                splashView.applyScale();
                SplashView splashView2 = SplashActivity.splashView;
                splashView2.frameState = 0;
                splashView2.pause();
                SplashActivity.splashView.release();
                SplashActivity.savedItems.clear();
return;
        }
    }

    public ActionClickListener3(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
