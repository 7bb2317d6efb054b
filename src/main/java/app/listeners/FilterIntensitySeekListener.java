/*
 * Seek bar listener that turns the slider position into an intensity for the selected adjustment
 * item and queues it on the GL filter view. The item's minValue, originValue and maxValue set the
 * range, with origin at mid-slider. A counter on the view, guarded by intensityLock, limits how
 * many updates can be pending.
 */
package app.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.editor.adapter.FilterAdapter3;
import editor.tools.EditorController;
import glfilter.FilterIntensityTask;
import gl.GlFilterView;

public final class FilterIntensitySeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Reads the selected adjust entry, so selectedIndex must be within adjustItems.
        FilterAdapter3.AdjustItem item = (FilterAdapter3.AdjustItem) activity.adjustAdapter.adjustItems.get(activity.adjustAdapter.selectedIndex);
        EditorController paintManager = activity.photoEditor;
        // Normalises the position to 0..1; e.g. 30 of a maximum of 100 gives 0.3.
        float progress = ((float) value) / ((float) seekBar.getMax());
        if (paintManager != null) {
            // The item stores the normalised position, not the mapped intensity.
            item.intensity = progress;
            // Map progress onto min..origin for the first half and origin..max for the second
            float intensity = item.minValue;
            // The ends are pinned: 0 or less gives minValue, 1 or more gives maxValue.
            if (!(progress <= 0.0f)) {
                float maxValue = item.maxValue;
                if (progress >= 1.0f) {
                    intensity = maxValue;
                } else {
                    float originValue = item.originValue;
                    // Worked example with min -1, origin 0, max 1: progress 0.25 gives -1 +
                    // 1·0.25·2 = -0.5, progress 0.5 gives 0, and progress 0.75 gives 0.25·(0-1)·2
                    // + 1 = 0.5.
                    intensity = progress <= 0.5f ? intensity + (originValue - intensity) * progress * 2.0f : ((1.0f - progress) * (originValue - maxValue) * 2.0f) + maxValue;
                }
            }
            int filterIndex = item.index;
            GlFilterView glFilterView = paintManager.glView;
            // No update is stored or queued while the view has no image handler.
            if (glFilterView.imageHandler == null) {
                return;
            }
            // Set before the throttle check, so a skipped update still leaves the newest intensity
            // on the view.
            glFilterView.filterIntensity = intensity;
            // intensityCount counts free slots; each queued task takes one, and at zero the change
            // is logged and dropped.
            synchronized (glFilterView.intensityLock) {
                int pendingCount = glFilterView.intensityCount;
                if (pendingCount > 0) {
                    glFilterView.intensityCount = pendingCount - 1;
                } else {
                    Log.i("libCGE_java", "Too fast, skipping...");
                    return;
                }
            }
            // The queued task carries the item's filter index so the matching filter gets the new
            // intensity.
            glFilterView.queueEvent(new FilterIntensityTask(glFilterView, filterIndex));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FilterIntensitySeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
