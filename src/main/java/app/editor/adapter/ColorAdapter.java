/*
 * Shows a grid of colour swatches for the drip screen and applies the tapped colour to that
 * screen. The constructor turns the strings from ColorPalette into ColorItem entries.
 * onBindViewHolder paints each swatch and shows a check mark only on the row matching
 * selectedPosition. A tap updates selectedPosition, pushes the colour straight into the
 * DripActivity's background and image views, and rebinds every row so the check mark moves.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.DripActivity;

import java.util.ArrayList;

import palette.ColorPalette;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Marker interface with no methods: the click handler's only use of the listener is a cast to
     * DripActivity, so the object passed to the constructor must be that activity.
     */
    public interface ColorSelectListener {
    }

    public final Context context;
    public final ColorSelectListener listener;
    public final ArrayList colors;
    /**
     * Index of the checked swatch; it starts at 0, so the first swatch shows the check before any
     * tap.
     */
    public int selectedPosition;

    public ColorAdapter(Context context, ColorSelectListener listener) {
        this.colors = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        ArrayList colors1 = ColorPalette.getColors();
        // The bound stops two short of the palette size, so the last two palette strings never
        // become swatches: with 20 strings, indices 0 to 17 are added, and with fewer than three
        // strings nothing is. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse, which aborts construction.
        for (int i = 0; i < colors1.size() - 2; i++) {
            colors.add(new ColorItem(Color.parseColor((String) colors1.get(i))));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_radtio, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorItem colorItem = (ColorItem) colors.get(position);
        boolean isColor = colorItem.isColor;
        int color = colorItem.color;
        // Every ColorItem built here has isColor true, so the int is drawn as an ARGB colour; the
        // resource branch would read the same int as a drawable id.
        if (isColor) {
            colorViewHolder.swatch.setBackgroundColor(color);
        } else {
            colorViewHolder.swatch.setBackgroundResource(color);
        }
        // Rows other than the selected one are set to GONE explicitly because a recycled holder
        // keeps whatever visibility its last binding gave it.
        if (selectedPosition == position) {
            colorViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final View swatch;
        public final ImageView checkView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.square_view);
            this.swatch = view;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageSelection);
            this.checkView = imageView;
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.filterRoot);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Checked first because -1 is not a valid index into colors.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            ColorItem colorItem = (ColorItem) colors.get(position);
            ColorSelectListener listener = ColorAdapter.this.listener;
            // Throws ClassCastException unless the listener given to the constructor is a
            // DripActivity.
            DripActivity dripActivity = (DripActivity) listener;
            int color = colorItem.color;
            // Both branches apply the colour the same way: as dripBackground's background and as a
            // colour filter that tints dripImage.
            if (colorItem.isColor) {
                dripActivity.dripBackground.setBackgroundColor(color);
                dripActivity.dripImage.setColorFilter(color);
            } else {
                dripActivity.dripBackground.setBackgroundColor(color);
                dripActivity.dripImage.setColorFilter(color);
            }
            // The full rebind moves the check mark: the old row hides it and the tapped row shows
            // it, since binding compares against the updated selectedPosition.
            notifyDataSetChanged();
        }
    }

    public final class ColorItem {

        public final int color;
        public final boolean isColor;

        public ColorItem(int color) {
            this.color = color;
            this.isColor = true;
        }
    }
}
