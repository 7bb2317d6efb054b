package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.views.MosaicView;

import drawing.BrushDrawing;

/**
 * Full-screen dialog that lays the effect layer (blur, grey or sketch) over the picture; the
 * brush wipes the effect away so the picture shows where brushed. Saving hands the blend to the
 * editor; closing leaves the editor's picture as it was. In square mode the brush has square ends.
 */
public class EffectBrushFragment extends DialogFragment {
    public Bitmap sourceBitmap;
    public Bitmap effectBitmap;
    public Object listener;
    public boolean squareMode;
    public MosaicView brushView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature must be requested before the dialog's content is set, or the window throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_brush, container, false);
        ((ImageView) view.findViewById(R.id.image_view_source)).setImageBitmap(sourceBitmap);
        brushView = view.findViewById(R.id.brush_view);
        brushView.setImageBitmap(effectBitmap);
        if (squareMode) {
            // Only erasePaint changes. Strokes made with drawPaint keep round ends.
            brushView.erasePaint.setStrokeCap(Paint.Cap.SQUARE);
        }
        ((SeekBar) view.findViewById(R.id.seekbar_brush)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress 0 gives a 10 dp brush, and 40 gives 50 dp.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brush never gets thinner than 10 dp.
                brushView.setBrushBitmapSize(progress + 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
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
                activity.photoEditorView.setImageSource(blend());
                activity.currentTool = 1;
                activity.refreshPhotoView();
                dismiss();
            }
        });
        return view;
    }

    /**
     * The effect layer with the strokes cut out, drawn at the brush view's size (the strokes are
     * in its coordinates) and laid over the picture at the picture's size.
     */
    public Bitmap blend() {
        // Needs the brush view laid out. A zero width or height makes createBitmap throw.
        int width = brushView.getWidth();
        int height = brushView.getHeight();
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        // The effect is stretched to the view's size just as MosaicView draws it, so the stroke
        // coordinates line up.
        canvas.drawBitmap(effectBitmap, null, new RectF(0, 0, width, height), null);
        for (BrushDrawing.LinePath linePath : brushView.drawnPaths) {
            // The erase strokes cut holes in the effect layer, and the picture shows through them
            // below.
            canvas.drawPath(linePath.path, linePath.paint);
        }
        // A mutable copy, so the canvas can draw into it while sourceBitmap stays as it was.
        Bitmap output = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Stretched back to the picture's size. MosaicView kept the aspect ratio, so both axes
        // scale alike: a 2000x1000 picture shown at 800x400 scales by 2.5.
        new Canvas(output).drawBitmap(layer, null, new RectF(0, 0, output.getWidth(), output.getHeight()), null);
        return output;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized here, once the dialog is showing, so it fills the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
