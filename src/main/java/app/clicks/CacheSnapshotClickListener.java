/*
 * Leaves the current edit in BGRemoverActivity, resets its panels, and selects tool 0 with brush
 * mode 0 and draw view mode 0. It then captures sourceView's drawing cache, passes it through
 * cropBitmap into maskedBitmap and calls updateDisplay.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class CacheSnapshotClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;

    @Override
    public void onClick(View view) {
        BGRemoverActivity activity = this.activity;
        activity.stopEditing();
        activity.resetPanels();
        activity.selectTool(0);
        activity.brushMode = 0;
        activity.drawView.setMode(0);
        activity.drawView.invalidate();
        // The drawing cache is built only for this one snapshot and is destroyed once cropBitmap
        // has returned.
        activity.sourceView.setDrawingCacheEnabled(true);
        activity.sourceView.buildDrawingCache();
        activity.maskedBitmap = BGRemoverActivity.cropBitmap(activity.sourceView.getDrawingCache());
        activity.sourceView.destroyDrawingCache();
        // updateDisplay runs after maskedBitmap is assigned, so it sees the new snapshot.
        activity.updateDisplay();
    }

    public CacheSnapshotClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }
}
