package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import editor.tools.BrushDrawingView;


// Runs the action selected by taskId on the given target
public final class TaskRunnable implements Runnable {
	/**
	 * The target must be the type the chosen case casts to, or run() throws ClassCastException.
	 */
	public final int taskId;
	public final Object target;

	public TaskRunnable(Object obj, int id) {
		taskId = id;
		target = obj;
	}

	@Override
	public final void run() {
		switch (taskId) {
		case 0: { // PhotoEditorActivity
			PhotoEditorActivity activity = (PhotoEditorActivity) target;
			activity.photoEditor.setBrushDrawingMode(false);
			activity.slideDown(activity.paintLayout);
			activity.slideUp(activity.toolsRecycler);
			activity.resetPhotoConstraints();
			PhotoEditorView photoView = activity.photoEditorView;
			BrushDrawingView brushView = activity.photoEditor.brushView;
			Bitmap sourceImage = photoView.getCurrentBitmap();
			int width = brushView.getWidth();
			int height = brushView.getHeight();
			// The result is sized to the brush view, not the source image, so the current bitmap
			// is stretched to fill it. A zero width or height makes createBitmap throw.
			Bitmap eraseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(eraseBitmap);
			canvas.drawBitmap(sourceImage, null, new RectF(0, 0, width, height), null);

			// Paint every recorded brush stroke on top of the current image
			for (BrushDrawingView.LinePath stroke : brushView.drawnPaths) {
				BrushDrawingView.BrushPath brushPath = stroke.brushPath;
				// Strokes without a path are skipped rather than drawn.
				if (brushPath != null)
					canvas.drawPath(brushPath.path, brushPath.paint);
			}

			photoView.setImageSource(eraseBitmap);
			// Strokes are cleared only after they are painted into the new image, since clearing
			// first would drop them.
			activity.photoEditor.clearAll();
			activity.setLoading(false);
			activity.refreshPhotoView();
			break;
		}
		}
	}
}
