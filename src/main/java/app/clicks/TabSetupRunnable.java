/*
 * Runnable that, for kind 0, binds a PhotoShareActivity's background tab strip to its view pager.
 * Other kinds do nothing, and target must be that activity.
 */
package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.PhotoShareActivity;

public class TabSetupRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TabSetupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                PhotoShareActivity photoShareActivity = (PhotoShareActivity) this.target;

                photoShareActivity.bgTabLayout.setViewPager(photoShareActivity.bgPager);
                return;
        }
    }
}
