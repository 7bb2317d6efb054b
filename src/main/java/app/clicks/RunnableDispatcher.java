/*
 * Runnable whose kind selects an action on an untyped target. Kind 4 commits a
 * SharedPreferences.Editor synchronously on whatever thread runs it. Kind 0 attaches Getphoto's
 * second tab layout to its second pager.
 */
package app.clicks;

import android.content.SharedPreferences;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

public final class RunnableDispatcher
        implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        // Kinds 0 and 4 are handled below; any other value does nothing.
        switch (n) {
            case 4: {
                ((SharedPreferences.Editor)object).commit();
                return;
            }
            case 0: {
                ((Getphoto)object).tabLayout1.setViewPager(((Getphoto)object).pager1);
                return;
            }
        }
    }
}
