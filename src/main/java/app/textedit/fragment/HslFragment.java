/*
 * Shows the bitmap in a preview with hue, saturation and lightness seek bars. Each progress change
 * rebuilds the colour matrix from all three bars and sets it as the preview's filter, which leaves
 * the bitmap itself untouched. Save draws the bitmap through the same matrix into a new ARGB_8888
 * bitmap, casts listener to PhotoEditorActivity, sets the result as its image source, sets
 * currentTool to 1, refreshes and dismisses. bitmap and listener must be set before the view is
 * created.
 */
package app.textedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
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

/**
 * Full-screen dialog with hue, saturation and lightness bars. The preview shows the change live;
 * saving applies it to the picture and hands it to the editor.
 */
public class HslFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public Bitmap bitmap;
    public HslListener listener;
    public ImageView preview;
    public SeekBar hueSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar lightnessSeekBar;

    public interface HslListener {
    }

    /**
     * Hue turns the colours by the given degrees around the grey axis, saturation scales colour
     * (1 keeps it, 0 is grey) and lightness adds the given amount (-255 to 255) to each channel.
     */
    public static ColorMatrix hslMatrix(float hue, float saturation, float lightness) {
        float cos = (float) Math.cos(Math.toRadians(hue));
        float sin = (float) Math.sin(Math.toRadians(hue));
        // These weights add up to 1, and so does each row of the hue matrix below, so a pixel with
        // equal channels keeps its value at any hue angle.
        float lumR = 0.213F, lumG = 0.715F, lumB = 0.072F;
        ColorMatrix matrix = new ColorMatrix();
        // Each postConcat runs after what is already in the matrix, so saturation comes first,
        // then the hue turn, then the lightness offset.
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) - sin * lumR, lumG - cos * lumG - sin * lumG, lumB - cos * lumB + sin * (1 - lumB), 0, 0,
                lumR - cos * lumR + sin * 0.143F, lumG + cos * (1 - lumG) + sin * 0.140F, lumB - cos * lumB - sin * 0.283F, 0, 0,
                lumR - cos * lumR - sin * (1 - lumR), lumG - cos * lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0}));
        // The fifth column adds lightness to red, green and blue, and the last row leaves alpha
        // unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, lightness, 0, 1, 0, 0, lightness, 0, 0, 1, 0, lightness, 0, 0, 0, 1, 0}));
        return matrix;
    }

    /** Hue bar 0..360 is -180..180 degrees, saturation bar 0..200 is 0..2, lightness bar 0..200 is -100..100. */
    public ColorMatrix currentMatrix() {
        // Bars at 180, 100 and 100 give hue 0, saturation 1 and lightness 0, which makes the
        // identity matrix.
        return hslMatrix(hueSeekBar.getProgress() - 180, saturationSeekBar.getProgress() / 100F,
                lightnessSeekBar.getProgress() - 100);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_hsl, container, false);
        preview = view.findViewById(R.id.image_view_preview);
        preview.setImageBitmap(bitmap);
        hueSeekBar = view.findViewById(R.id.seekbar_hue);
        saturationSeekBar = view.findViewById(R.id.seekbar_saturation);
        lightnessSeekBar = view.findViewById(R.id.seekbar_lightness);
        // All three bars are looked up before any listener is attached, because every callback
        // reads all of them.
        hueSeekBar.setOnSeekBarChangeListener(this);
        saturationSeekBar.setOnSeekBarChangeListener(this);
        lightnessSeekBar.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes into a new bitmap, so the source bitmap is left as it was.
                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(currentMatrix()));
                new Canvas(output).drawBitmap(bitmap, 0, 0, paint);
                PhotoEditorActivity activity = (PhotoEditorActivity) listener;
                activity.photoEditorView.setImageSource(output);
                activity.currentTool = 1;
                activity.refreshPhotoView();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The matrix is rebuilt from all three bars, so it does not matter which bar changed.
        preview.setColorFilter(new ColorMatrixColorFilter(currentMatrix()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog window exists, so the dialog fills the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
