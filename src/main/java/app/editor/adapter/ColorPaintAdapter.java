/*
 * Lists palette colors as squares and paints the chosen one onto a FrameFragment's frameWrapper.
 * The constructor builds ColorPaintItems from ColorPalette.getColors. A tap records the row in
 * selectedPosition, casts the listener to FrameFragment, sets frameWrapper's background to the
 * item's color, and rebinds the whole list to move the check. PaintSelectionListener declares no
 * methods, so it only serves to pass the fragment in. A listener that is not a FrameFragment makes
 * the first tap throw ClassCastException.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import app.textedit.fragment.FrameFragment;
import palette.ColorPalette;

public final class ColorPaintAdapter extends RecyclerView.Adapter {

    public final ArrayList<ColorPaintItem> items = new ArrayList<>();
    public final Context context;
    /**
     * Typed as the empty interface but used as a FrameFragment. If it is null, the cast yields
     * null and reading frameWrapper on a tap throws NullPointerException.
     */
    public final PaintSelectionListener listener;
    public int selectedPosition = 0;

    public interface PaintSelectionListener {
    }

    public final class ColorPaintItem {
        public final int colorValue;
        public final boolean isColor;


        public ColorPaintItem(int colorValue) {
            this.colorValue = colorValue;
            this.isColor = true;
        }
    }

    public ColorPaintAdapter(Context context, PaintSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        ArrayList<String> colorlist = ColorPalette.getColors();
        // Skips the last two palette strings, so 10 strings give 8 items at indices 0 to 7. A
        // string Color.parseColor cannot read throws and stops construction.
        for (int i = 0; i < colorlist.size() - 2; i++) {
            items.add(new ColorPaintItem(Color.parseColor(colorlist.get(i))));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false);
        return new ColorPaintViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorPaintViewHolder holder = (ColorPaintViewHolder) viewHolder;
        ColorPaintItem item = items.get(position);

        if (item.isColor) {
            holder.squareView.setBackgroundColor(item.colorValue);
        } else {
            holder.squareView.setBackgroundResource(item.colorValue);
        }

        // ✅ Update checkmark visibility
        if (selectedPosition == position) {
            holder.selectionImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class ColorPaintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;

        public ColorPaintViewHolder(View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.square_view);
            selectionImage = itemView.findViewById(R.id.view_selected);
            itemView.findViewById(R.id.constraint_layout_wrapper_square_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            selectedPosition = position;

            ColorPaintItem selected = items.get(position);

            FrameFragment frameFragment = (FrameFragment) listener;

            if (selected.isColor) {
                frameFragment.frameWrapper.setBackgroundColor(selected.colorValue);
            } else {
                frameFragment.frameWrapper.setBackgroundResource(selected.colorValue);
            }
            // Asks the fragment's wrapper to redraw with its new background.
            frameFragment.frameWrapper.invalidate();

            // Every row rebinds because the previously checked row is not tracked separately.
            notifyDataSetChanged(); // Update selection checkmark
        }
    }
}
