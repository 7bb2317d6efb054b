package glfilter;

import gl.GlFilterView;

/**
 * Runs on the GL thread: gives the filter at index the view's filterIntensity, then frees the
 * intensityCount slot its caller took.
 */
public final class FilterIntensityTask implements Runnable {
    public final GlFilterView view;
    public final int index;

    public FilterIntensityTask(GlFilterView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        // Reads filterIntensity at run time, so when several tasks are queued each applies the
        // newest value.
        view.imageHandler.setFilterIntensityAtIndex(view.filterIntensity, index, true);
        view.requestRender();
        // Takes the same lock callers hold when they take a slot.
        synchronized (view.intensityLock) {
            view.intensityCount++;
        }
    }
}
