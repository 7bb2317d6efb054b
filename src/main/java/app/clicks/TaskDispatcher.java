package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;

/**
 * Runs one of several deferred tasks on the payload, chosen by taskId.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run. Only 0 has a case; any other value does nothing.
     */
    public final int taskId;
    /**
     * Must match the type the chosen case casts to. A mismatch throws ClassCastException when run
     * executes, not at construction.
     */
    public final Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override 
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Binds the first tab layout of this Getphoto to its first pager.
                Getphoto getphoto = (Getphoto) obj;
                getphoto.onTabLayout.setViewPager(getphoto.onPager);
                return;
        }
    }
}
