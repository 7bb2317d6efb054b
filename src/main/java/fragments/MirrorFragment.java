/*
 * mirror copies the source, clips the canvas to the half being replaced, flips the canvas about
 * the picture's centre and draws the source again. The flipped copy is therefore seen only in that
 * half. The dialog builds mode 0 at once and rebuilds on each button. Save hands the latest result
 * to PhotoEditorActivity, and onStart stretches the window over a black background.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

/**
 * Full-screen dialog that mirrors one half of the picture onto the other (left, right, top or
 * bottom half), shown over the blurred picture. Saving hands the mirrored picture to the editor.
 */
public class MirrorFragment extends DialogFragment {
    public Bitmap sourceBitmap;
    public Bitmap effectBitmap;
    public Object listener;
    public Bitmap mirroredBitmap;
    public ImageView preview;

    /**
     * Mode 0 copies the left half over the right, 1 the right over the left, 2 the top over the
     * bottom and 3 the bottom over the top, each turned over at the middle line.
     */
    public static Bitmap mirror(Bitmap source, int mode) {
        // The copy keeps the unclipped half as the source had it and leaves the source unchanged.
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        float width = output.getWidth();
        float height = output.getHeight();
        Canvas canvas = new Canvas(output);
        if (mode == 0) {
            canvas.clipRect(width / 2, 0, width, height);
        } else if (mode == 1) {
            canvas.clipRect(0, 0, width / 2, height);
        } else if (mode == 2) {
            canvas.clipRect(0, height / 2, width, height);
        } else {
            // Any mode above 2 takes this branch and behaves as 3.
            canvas.clipRect(0, 0, width, height / 2);
        }
        if (mode < 2) {
            // The flip is about the centre. With width 100, a source pixel at x = 20 lands at x =
            // 80, inside the clip x >= 50, so the left half appears mirrored on the right.
            canvas.scale(-1, 1, width / 2, height / 2);
        } else {
            canvas.scale(1, -1, width / 2, height / 2);
        }
        canvas.drawBitmap(source, 0, 0, null);
        return output;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to come before the window gets content, which is why it comes before
        // inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_mirror, container, false);
        ((ImageView) view.findViewById(R.id.image_view_blur)).setImageBitmap(effectBitmap);
        preview = view.findViewById(R.id.image_view_preview);
        // The preview starts in mode 0, so saving without a button press saves a left-over-right
        // mirror.
        mirroredBitmap = mirror(sourceBitmap, 0);
        preview.setImageBitmap(mirroredBitmap);
        // Each button's position in this array is the mode it asks for.
        int[] buttons = {R.id.textViewMirrorLeft, R.id.textViewMirrorRight, R.id.textViewMirrorTop, R.id.textViewMirrorBottom};
        for (int i = 0; i < buttons.length; i++) {
            // The anonymous listener needs a final copy of the loop index.
            final int mode = i;
            view.findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mirroredBitmap = mirror(sourceBitmap, mode);
                    preview.setImageBitmap(mirroredBitmap);
                }
            });
        }
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoEditorActivity activity = (PhotoEditorActivity) listener;
                // mirroredBitmap always holds the last mirror built, so Save hands over exactly
                // what the preview shows.
                activity.photoEditorView.setImageSource(mirroredBitmap);
                activity.currentTool = 1;
                activity.refreshPhotoView();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the layout here, after the dialog exists, makes it fill the screen instead of
        // keeping the dialog's default size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
