/*
 * Offers a Blur entry followed by palette colors, and applies the pick to a RatioDialog's
 * wrapperLayout and blurView. The blur item is added first, so palette color i sits at position
 * i+1. A tap stores the position and casts the listener to RatioDialog. It then either sets a
 * solid background and hides blurView, or shows blurView, and finally rebinds every row so only
 * the selected one shows its check. Because selectedPosition starts at 0, the Blur entry is
 * checked before any tap.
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

import app.textedit.fragment.RatioDialog;
import palette.ColorPalette;

import java.util.ArrayList;

public final class ColorSelectorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<ColorItem> items = new ArrayList<>();
    public int selectedPosition = 0;
    public final SelectionListener listener;

    public interface SelectionListener {
    }

    public final class ColorItem {
        public final int colorValue;
        public final String label;
        /**
         * Left false by the blur constructor and set true by the color one. Binding and clicks
         * branch on it to treat colorValue as either a color int or a drawable resource id.
         */
        public boolean isColor;

        // For blur item
        public ColorItem() {
            this.colorValue = R.drawable.background_blur;
            // The click handler recognizes the blur entry by this exact label, so changing the
            // text breaks the blur toggle.
            this.label = "Blur";
        }

        // For solid colors
        public ColorItem(int colorValue) {
            this.colorValue = colorValue;
            this.label = "";
            this.isColor = true;
        }
    }

    public ColorSelectorAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // Added first so it takes position 0 and the colors start at 1.
        items.add(new ColorItem());  // Blur button
        ArrayList<String> colorlist = ColorPalette.getColors();
        // The last two palette strings are left out, so 10 strings give colors at positions 1 to
        // 8.
        for (int i = 0; i < colorlist.size() - 2; i++) {
            items.add(new ColorItem(Color.parseColor(colorlist.get(i))));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_radtio, parent, false);
        return new ColorSelectorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorSelectorViewHolder holder = (ColorSelectorViewHolder) viewHolder;
        ColorItem item = items.get(position);

        if (item.isColor) {
            holder.squareView.setBackgroundColor(item.colorValue);
        } else {
            holder.squareView.setBackgroundResource(item.colorValue); // Blur drawable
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

    public final class ColorSelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;

        public ColorSelectorViewHolder(View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.square_view);
            selectionImage = itemView.findViewById(R.id.imageSelection);
            itemView.findViewById(R.id.filterRoot);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            selectedPosition = position;

            ColorItem selected = items.get(position);

            // The listener must be the RatioDialog itself, because any other SelectionListener
            // throws ClassCastException here.
            RatioDialog dialog = (RatioDialog) listener;

            if (selected.isColor) {
                dialog.wrapperLayout.setBackgroundColor(selected.colorValue);
                dialog.blurView.setVisibility(View.GONE);
            } else if (selected.label.equals("Blur")) {
                // Choosing Blur only shows the overlay and keeps whatever background wrapperLayout
                // got from an earlier color pick.
                dialog.blurView.setVisibility(View.VISIBLE);
            } else {
                dialog.wrapperLayout.setBackgroundResource(selected.colorValue);
                dialog.blurView.setVisibility(View.GONE);
            }

            dialog.wrapperLayout.invalidate();
            notifyDataSetChanged(); // Update selection checkmark
        }
    }
}
