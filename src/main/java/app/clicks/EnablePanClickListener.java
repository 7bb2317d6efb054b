/*
 * Click handler that puts a BGRemoverActivity into pan mode. It hides the eraser panel, enables
 * panning on the image view and sets panEnabled, then selects tool 5 and sets the brush view to
 * mode 0.
 */
package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class EnablePanClickListener implements View.OnClickListener {
    public final BGRemoverActivity bgRemoverActivity;

    public EnablePanClickListener(BGRemoverActivity activity) {
        bgRemoverActivity = activity;
    }

    @Override
    public void onClick(View view) {
        BGRemoverActivity bgRemoverActivity = this.bgRemoverActivity;
        bgRemoverActivity.eraserPanel.setVisibility(View.INVISIBLE);
        bgRemoverActivity.touchImageView.setPan(true);
        bgRemoverActivity.panEnabled = true;
        bgRemoverActivity.selectTool(5);
        bgRemoverActivity.brushView.setMode(0);
        // The invalidate follows setMode so the brush view redraws in its new mode.
        bgRemoverActivity.brushView.invalidate();
    }
}
