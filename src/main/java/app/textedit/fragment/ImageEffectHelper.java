/*
 * Shows the four art effects in a titled dialog and, when one is tapped, runs the matching
 * BitmapLoader filter on the given bitmap and puts the result into the photo editor's view. The
 * tapped row's index in EFFECTS is passed straight to effect, so the array order and the switch
 * cases must stay in step.
 */
package app.textedit.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import imaging.BitmapLoader;

/**
 * Offers the art effects in a list; the picked one is applied to the bitmap and handed to the
 * editor. Dismissing the list changes nothing.
 */
public final class ImageEffectHelper {

    public interface ArtEffectListener {
    }

    public static final String[] EFFECTS = {"Sketch", "Mono", "Mosaic", "Blur"};

    /**
     * Maps a list index to a filter: 0 sketch, 1 desaturate and 2 mosaic. Any other value,
     * including 3 or a negative one, falls to blur.
     */
    public static Bitmap effect(Bitmap bitmap, int effect) {
        switch (effect) {
            case 0:
                return BitmapLoader.toSketch(bitmap);
            case 1:
                return BitmapLoader.desaturate(bitmap);
            case 2:
                return BitmapLoader.mosaic(bitmap);
            default:
                return BitmapLoader.blur(bitmap);
        }
    }

    public static AlertDialog show(Activity activity, final Bitmap bitmap, final ArtEffectListener listener) {
        return new AlertDialog.Builder(activity).setTitle("Art effect")
                .setItems(EFFECTS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener must be a PhotoEditorActivity, because it is cast here to
                        // reach the editor view and refresh it.
                        PhotoEditorActivity editor = (PhotoEditorActivity) listener;
                        editor.photoEditorView.setImageSource(effect(bitmap, which));
                        editor.refreshPhotoView();
                    }
                }).show();
    }
}
