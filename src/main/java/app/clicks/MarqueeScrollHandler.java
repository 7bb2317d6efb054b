/*
 * Handler that scrolls the marquee view by its stepPixels on both axes for each message it
 * receives, ignoring the message's contents. The implicit Handler constructor binds it to the
 * creating thread's Looper.
 */
package app.clicks;

import android.os.Handler;
import android.os.Message;

import com.PeldaTro.Women.FancySaree.PhotoShoot.MarqueeRecyclerView;

public final class MarqueeScrollHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.view.scrollBy(this.view.stepPixels, this.view.stepPixels);
    }

    public final MarqueeRecyclerView view;

    public MarqueeScrollHandler(MarqueeRecyclerView view) {
        this.view = view;
    }
}
