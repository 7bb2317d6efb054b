package gl;

/**
 * Runs on the GL thread and hands the handler's current result to the listener.
 */
public final class QueuedBitmapRunnable implements Runnable {
    public final GlFilterView view;
    public final GlFilterView.OnBitmapReadyListener listener;

    public QueuedBitmapRunnable(GlFilterView view, GlFilterView.OnBitmapReadyListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Must run on the GL thread through queueEvent, and the listener is called on that thread.
        listener.onBitmapReady(view.imageHandler.getResultBitmap());
    }
}
