/*
 * Runnable whose integer kind picks one action on an untyped target: kind 5 destroys a WebView,
 * and kind 0 attaches the Getphoto tab layout to its pager.
 */
package app.clicks;

import android.webkit.WebView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type its kind expects, or run throws a ClassCastException.
     */
    public DispatchRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        // Kinds 0 and 5 each map to one action; any other value does nothing.
        switch (n) {
            case 5: {
                ((WebView)object).destroy();
                return;
            }
            case 0: {
                ((Getphoto)object).tabLayout.setViewPager(((Getphoto)object).pager);
                return;
            }
        }
    }
}
