package app.clicks;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final BGRemoverActivity bgRemoverActivity;

    public CancelClickListener(BGRemoverActivity bgRemoverActivity) {
        this.bgRemoverActivity = bgRemoverActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the warning closes; the canvas, mask and history are left as they are.
        bgRemoverActivity.warningDialog.cancel();
    }
}
