/*
 * A RecyclerView that starts a MarqueeRefreshThread when it is attached to a window and resets its
 * marquee state when it is detached. The thread and a MarqueeScrollHandler are both built from
 * this view, so they can reach its public running flag, step size and delay. The running flag is
 * an AtomicBoolean so that it can be read across threads. The step defaults to 2 pixels and the
 * delay to 100 ms, and resetMarquee restores both defaults.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MarqueeRefreshThread;
import app.clicks.MarqueeScrollHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class MarqueeRecyclerView extends RecyclerView
{
    public Handler scrollHandler;
    public final AtomicBoolean running;
    public MarqueeRefreshThread scrollThread;
    public long delayMillis;
    public int stepPixels;

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, 0);
        scrollThread = null;
        running = new AtomicBoolean(false);
        stepPixels = 2;
        delayMillis = 100L;
    }

    public final void resetMarquee()
    {
        // Clearing the flag and dropping the thread reference means the next attach builds a new
        // thread rather than restarting this instance.
        running.set(false);
        scrollThread = null;
        stepPixels = 2;
        delayMillis = 100L;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        running.set(true);
        // A fresh handler bound to this view is created on every attach.
        scrollHandler = new MarqueeScrollHandler(this);
        // After a detach the reference is null, so each attach normally constructs and starts a
        // new thread.
        if (scrollThread == null)
        {
            scrollThread = new MarqueeRefreshThread(this);
        }
        scrollThread.start();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        resetMarquee();
    }
}
