package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * What the two eraser screens (BGRemoverActivity, SuitEraseActivity) share: the photo under the
 * brush, the brush bars, and the stroke history with redo (the redo button) and counts.
 */
public abstract class StrokeEditorActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TouchImageView.StrokeListener {
    public View undoButton, redoButton;
    public TextView undoCountText, redoCountText;
    public BrushView brushView;
    public TouchImageView touchImageView;
    public SeekBar sizeBar, offsetBar, thresholdBar;
    public Canvas canvas;

    /** One entry per stroke: its path, paint (null for an auto tap), size (the level of a tap) and tool. */
    public final ArrayList<Path> paths = new ArrayList<>(), redoPaths = new ArrayList<>();
    /**
     * All four lists, and all four redo lists, stay index-aligned: entry i of each describes the
     * same stroke.
     */
    public final ArrayList<Paint> paints = new ArrayList<>(), redoPaints = new ArrayList<>();
    public final ArrayList<Integer> widths = new ArrayList<>(), redoWidths = new ArrayList<>();
    public final ArrayList<Integer> modes = new ArrayList<>(), redoModes = new ArrayList<>();

    /** The tool a new stroke is drawn with. */
    abstract int tool();

    /** Shows photo under the brush, which draws on it; a repair stroke paints original back. */
    void bindPhoto(Bitmap photo, Bitmap original) {
        canvas = new Canvas(photo);
        touchImageView.setImageBitmap(photo);
        touchImageView.photo = photo;
        touchImageView.canvas = canvas;
        touchImageView.source = original;
        touchImageView.brush = brushView;
        touchImageView.strokeListener = this;
        // Only redo gets its click listener here; the undo button's listener is not set in this
        // class.
        redoButton.setOnClickListener(this);
        sizeBar.setOnSeekBarChangeListener(this);
        offsetBar.setOnSeekBarChangeListener(this);
        thresholdBar.setOnSeekBarChangeListener(this);
        updateHistoryButtons();
    }

    /** Redo: the last undone stroke goes back on the photo. */
    @Override
    public void onClick(View view) {
        int last = redoPaths.size() - 1;
        // With an empty redo stack, nothing happens.
        if (last < 0) return;
        // The four lists are moved together to keep them aligned.
        paths.add(redoPaths.remove(last));
        paints.add(redoPaints.remove(last));
        widths.add(redoWidths.remove(last));
        modes.add(redoModes.remove(last));
        updateHistoryButtons();
        // The whole history is replayed from the original, not only the restored stroke.
        replay();
    }

    @Override
    public void onStroke(Path path, Paint paint, int size) {
        paths.add(path);
        paints.add(paint);
        widths.add(size);
        modes.add(tool());
        // A new stroke empties the redo stack.
        redoPaths.clear();
        redoPaints.clear();
        redoWidths.clear();
        redoModes.clear();
        updateHistoryButtons();
    }

    private void updateHistoryButtons() {
        undoButton.setEnabled(!paths.isEmpty());
        undoButton.setAlpha(paths.isEmpty() ? 0.5f : 1.0f);
        redoButton.setEnabled(!redoPaths.isEmpty());
        redoButton.setAlpha(redoPaths.isEmpty() ? 0.5f : 1.0f);
        undoCountText.setText(Integer.toString(paths.size()));
        redoCountText.setText(Integer.toString(redoPaths.size()));
    }

    /** Forgets every stroke. */
    public void clearHistory() {
        paths.clear();
        paints.clear();
        widths.clear();
        modes.clear();
        redoPaths.clear();
        redoPaints.clear();
        redoWidths.clear();
        redoModes.clear();
    }

    /** Draws the photo again from the original and its strokes. */
    void replay() {
        TouchImageView.replay(canvas, touchImageView.photo, touchImageView.source, paths, paints, widths);
        touchImageView.invalidate();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes apply too. The radius is progress plus
        // 2, so a bar at 0 gives 2. Any bar other than size or offset is taken as the threshold
        // bar.
        if (seekBar == sizeBar) brushView.radius = progress + 2;
        else if (seekBar == offsetBar) brushView.offset = progress;
        else touchImageView.threshold = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
