/*
 * Shows a row of solid color squares, one per entry of the int array given at construction, and
 * marks the entry at selectedPosition with a check image. Each bind paints the square, shows or
 * hides the check, and attaches a fresh SelectionClickListener built from this adapter and the
 * bound position. Nothing in this class changes selectedPosition, so whatever changes it must also
 * ask the adapter to rebind before the check moves.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

/**
 * Color Beauty Option
 */


public final class ColorBeautyAdapter extends RecyclerView.Adapter {

    /**
     * Packed ARGB color ints in display order. getItemCount returns its length, so a null array
     * fails on the first layout pass.
     */
    public final int[] colors;
    public boolean tinted = false;
    /**
     * Index of the checked square. It starts at 0, so the first color is checked; a value outside
     * 0 to length-1 checks no square.
     */
    public int selectedPosition = 0;

    public ColorBeautyAdapter(int[] colors) {
        this.colors = colors;
        tinted = false;
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ColorBeautyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_beauty, null));

    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ColorBeautyViewHolder myViewHolder = (ColorBeautyViewHolder) holder;

        if (tinted) {
            myViewHolder.squareView.setBackgroundColor(Color.parseColor("#00ffffff"));
            myViewHolder.squareView.setBackgroundColor(colors[position]);
        } else {
            myViewHolder.squareView.setBackgroundColor(colors[position]);
        }

        myViewHolder.squareView.invalidate();

        // ✅ Update checkmark visibility
        if (position == selectedPosition) {
            myViewHolder.selectionImage.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectionImage.setVisibility(View.GONE);
        }

        // A new listener is built on every bind so it carries the position of this bind, which
        // stops a recycled holder from reporting the row it showed before.
        SelectionClickListener colorBeautyClickListener = new SelectionClickListener(this, position);
        myViewHolder.filterRoot.setOnClickListener(colorBeautyClickListener);
    }


    @Override
    public final int getItemCount() {
        return colors.length;
    }

    public static final class ColorBeautyViewHolder extends RecyclerView.ViewHolder {
        public final View squareView;
        public final ImageView selectionImage;
        public final RelativeLayout filterRoot;

        public ColorBeautyViewHolder(View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.square_view);
            selectionImage = itemView.findViewById(R.id.imageSelection);
            filterRoot = itemView.findViewById(R.id.filterRoot);
        }
    }
}
