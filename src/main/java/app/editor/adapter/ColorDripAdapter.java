/*
 * Lists palette colors as squares, lets the user pick one, and reports each pick to a
 * ColorDripListener. The constructor turns the strings from ColorPalette.getColors into
 * ColorDripItems. A tap in a ViewHolder stores the row in selectedPosition, passes that item to
 * the listener, and then rebinds every row so the check image follows the new pick. The listener
 * is stored as given and is called on every tap, so it must not be null once items can be tapped.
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

import palette.ColorPalette;

public final class ColorDripAdapter extends RecyclerView.Adapter {

    /**
     * Only the constructor adds to this list here, so positions match the palette order from the
     * first bind on.
     */
    public final ArrayList<ColorDripItem> items = new ArrayList<>();
    public final Context context;
    public final ColorDripListener listener;
    public int selectedPosition = 0;

    public interface ColorDripListener {
        void onSelected(ColorDripItem item);
    }

    public final class ColorDripItem {
        public final int colorValue;
        public final boolean isColor;


        public ColorDripItem(int colorValue) {
            this.colorValue = colorValue;
            this.isColor = true;
        }
    }

    public ColorDripAdapter(Context context, ColorDripListener listener) {
        this.context = context;
        this.listener = listener;
        ArrayList<String> colorlist = ColorPalette.getColors();
        // The bound stops two short of the list size, so the last two palette strings are skipped:
        // with 12 strings, indices 0 to 9 become items, and with two or fewer none are added.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // stops construction.
        for (int i = 0; i < colorlist.size() - 2; i++) {
            items.add(new ColorDripItem(Color.parseColor(colorlist.get(i))));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item's XML layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_drip, parent, false);
        return new ColorDripViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorDripViewHolder holder = (ColorDripViewHolder) viewHolder;
        ColorDripItem item = items.get(position);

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

    public final class ColorDripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;

        public ColorDripViewHolder(View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.square_view);
            selectionImage = itemView.findViewById(R.id.view_selected);
            itemView.findViewById(R.id.constraint_layout_wrapper_square_view);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the holder is removed or the data is being laid out
            // again, so the tap is dropped instead of indexing items with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;

            ColorDripItem selected = items.get(position);
            listener.onSelected(selected);
            // A full refresh is needed because the row that held the old check must hide it, and
            // the old index is not kept anywhere.
            notifyDataSetChanged(); // Update selection checkmark
        }
    }
}
