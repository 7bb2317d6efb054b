/*
 * Shows every palette color as a swatch for choosing a brush color, marking the selected one. A
 * tap on a swatch stores its position and parses that color. It hands the color to the brush view
 * of the PhotoEditorActivity that the listener must be. Then it rebinds the list to move the mark.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import callbacks.ColorSelectListener;
import palette.ColorPalette;
import editor.tools.BrushDrawingView;
import editor.tools.EditorController;

import java.util.ArrayList;

public final class PhotoEditorAdapter extends RecyclerView.Adapter<PhotoEditorAdapter.ColorSwatchViewHolder> {
    public final Context context;
    public final ColorSelectListener listener;
    public final ArrayList<String> colors;
    /**
     * Starts at 0, so the first color is marked before any tap.
     */
    public int selectedIndex;

    public PhotoEditorAdapter(Context context, ColorSelectListener listener) {
        // All palette entries are used here, unlike the text, card and border lists, which drop
        // the last two.
        colors = ColorPalette.getColors();
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorSwatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorSwatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorSwatchViewHolder holder, int position) {
        // Color.parseColor runs on each bind and throws IllegalArgumentException on a string it
        // cannot parse.
        holder.swatch.setBackgroundColor(Color.parseColor(colors.get(position)));

        if (selectedIndex == position) {
            holder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectionMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final ImageView selectionMark;

        public ColorSwatchViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.square_view);
            this.selectionMark = (ImageView) view.findViewById(R.id.imageSelection);

            // Only the swatch listens for taps, not the whole row.
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = getLayoutPosition();
                    String color = colors.get(selectedIndex);
                    // This cast throws ClassCastException unless the listener is a
                    // PhotoEditorActivity.
                    EditorController editorController = ((PhotoEditorActivity) listener).photoEditor;
                    int parsedColor = Color.parseColor(color);
                    BrushDrawingView brushDrawingView = editorController.brushView;
                    // With no brush view yet, the color is not applied, but the selection still
                    // moves.
                    if (brushDrawingView != null) {
                        brushDrawingView.setBrushColor(parsedColor);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
