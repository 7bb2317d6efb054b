/*
 * Runs a background loop while the view's running flag stays true: it sleeps delayMillis, then
 * sends an empty message to the view's scrollHandler. Once the flag is cleared, it sets
 * scrollHandler to null.
 */
package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.MarqueeRecyclerView;

public final class MarqueeRefreshThread extends Thread {
    public final MarqueeRecyclerView view;

    @Override
    public final void run() {
        MarqueeRecyclerView view;
        while (true) {
            view = this.view;
            if (!view.running.get()) {
                break;
            }
            try {
                Thread.sleep(view.delayMillis);
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; the message is still sent, and only clearing
                // running stops the thread.
                e.printStackTrace();
            }
            view.scrollHandler.obtainMessage().sendToTarget();
        }
        view.scrollHandler = null;
    }

    public MarqueeRefreshThread(MarqueeRecyclerView view) {
        super();
        this.view = view;
    }
}
