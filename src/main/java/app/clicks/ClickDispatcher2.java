/*
 * One click listener whose action is chosen by the kind passed to the constructor. Kind 0 treats
 * target as a CamActivity and opens inneroffsuitActivity with fixed background extras. Kind 1
 * treats target as a SuitEraseActivity and toggles a lock on its touch area. Any other kind does
 * nothing.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.GestureTouchListener;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.inneroffsuitActivity;

public class ClickDispatcher2 implements View.OnClickListener {


    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The target is cast without a check, so kind and object type must match or a
                // ClassCastException is thrown.
                CamActivity el = (CamActivity) this.target;
                Activity activity = CamActivity.currentActivity;
                // Stored in the static AppState, so the value outlives this click and this
                // activity.
                AppState.frameIndex = 1;
                Intent intent = new Intent(el.getApplicationContext(), inneroffsuitActivity.class);
                intent.putExtra("bgid", 100);
                intent.putExtra("bgcatId", 0);
                el.startActivity(intent);
                break;
            case 1:
                SuitEraseActivity el2 = (SuitEraseActivity) this.target;
                Bitmap bitmap = SuitEraseActivity.eraseBitmap;
                // Tool 9 is selected on every toggle, whether locking or unlocking.
                el2.selectTool(9);
               
                // Toggles the lock on the touch area.
                if (AppState.retryCount == 1) {
                    // AppState.retryCount is the lock flag, and 1 means locked. Because it is
                    // static, every screen sees the same state. Unlocking restores a
                    // GestureTouchListener and shows the open icon.
                    AppState.retryCount=0;
                   
                    View touchView = el2.touchArea;
                    touchView.setOnTouchListener(new GestureTouchListener());
                    ImageView imageView = el2.lockButton;
                    imageView.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    return;
                } else {
                    // Any value other than 1 counts as unlocked. For example, 0 becomes 1 here,
                    // the touch listener is removed and the closed icon is shown. The next click
                    // sees 1, resets it to 0 and restores the gesture listener.
                    AppState.retryCount=1;
                }

                View touchView = el2.touchArea;

                // Without a touch listener, the touch area stops reacting to gestures while it is
                // locked.
                touchView.setOnTouchListener(null);
                ImageView imageView = el2.lockButton;
                imageView.setImageResource(R.drawable.ic_lock_white_24dp);
                break;
        }
    }

    /**
     * i selects the branch in onClick, and obj must be the activity type that branch casts to.
     */
    public ClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;
    public final Object target;

}
