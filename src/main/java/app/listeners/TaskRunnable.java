package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.k0_2$c;
import com.inmobi.media.y7_2;
import com.vungle.ads.h_2$a;
import com.vungle.ads.o_2$a;

import editor.tools.BrushDrawingView;

import java.lang.ref.WeakReference;

// Runs the action selected by taskId on the given target
public final class TaskRunnable implements Runnable {
	/**
	 * The target must be the type the chosen case casts to, or run() throws ClassCastException.
	 * Ids outside 0 to 13 all fall to the default case.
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
			activity.paintManager.setBrushDrawingMode(false);
			activity.slideDown(activity.loadInterstitialAd);
			activity.slideUp(activity.toolsRecycler);
			activity.resetPhotoConstraints();
			PhotoEditorView photoView = activity.photoEditor;
			BrushDrawingView brushView = activity.paintManager.brushDrawingView;
			Bitmap sourceImage = photoView.getCurrentBitmap();
			int width = brushView.getWidth();
			int height = brushView.getHeight();
			// The result is sized to the brush view, not the source image, so the current bitmap
			// is stretched to fill it. A zero width or height makes createBitmap throw.
			Bitmap eraseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(eraseBitmap);
			canvas.drawBitmap(sourceImage, null, new RectF(0, 0, width, height), null);

			// Paint every recorded brush stroke on top of the current image
			for (BrushDrawingView.BrushStroke stroke : brushView.strokes) {
				BrushDrawingView.BrushPath brushPath = stroke.brushPath;
				// Strokes without a path are skipped rather than drawn.
				if (brushPath != null)
					canvas.drawPath(brushPath.path, brushPath.paint);
			}

			photoView.setImageSource(eraseBitmap);
			// Strokes are cleared only after they are painted into the new image, since clearing
			// first would drop them.
			activity.paintManager.clearBrushDrawing();
			activity.setLoading(false);
			activity.refreshPhotoView();
			break;
		}
		case 1:
			com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
			break;
		case 2:
			com.applovin.impl.a.a.a_2.d((com.applovin.impl.a.a.a_2) target);
			break;
		case 3:
			((com.applovin.impl.adview.activity.b.e_2) target).te();
			break;
		case 4:
			com.applovin.impl.adview.activity.b.g_2.k((com.applovin.impl.adview.activity.b.g_2) target);
			break;
		case 5:
			com.applovin.impl.sdk.a.b_2.d((com.applovin.impl.sdk.a.b_2) target);
			break;
		case 6:
			com.applovin.impl.sdk.a.g_2.n((com.applovin.impl.sdk.a.g_2) target);
			break;
		case 7:
			com.applovin.impl.sdk.e.f.a((com.applovin.impl.sdk.e.f) target);
			break;
		case 8:
			f2_2.a((d2_2) target);
			break;
		case 9:
			// Unlike the other cases, this target is a WeakReference rather than the object
			// itself.
			i7_2.b((WeakReference) target);
			break;
		case 10:
			k0_2$c.a((com.inmobi.media.k0_2) target);
			break;
		case 11:
			com.inmobi.media.x0_2.b((com.inmobi.media.f) target);
			break;
		case 12:
			y7_2.D((y7_2) target);
			break;
		case 13:
			h_2$a.f((com.vungle.ads.h_2) target);
			break;
		default:
			o_2$a.b((com.vungle.ads.o_2) target);
			break;
		}
	}
}
