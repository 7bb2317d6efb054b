/*
 * Builds ten fixed AspectRatio presets in the constructor and binds each to a row labelled with
 * its width and height, giving the row at selectedPosition a black border and the others the plain
 * one. A tap stores the row's position, passes that row's ratio to listener.onRatioSelected and
 * then rebinds all rows so the border moves. The listener is a public field that the caller
 * assigns; onClick calls it without a null check, so it has to be set before any row is tapped.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;

import ratio.AspectRatio;

/**
 * The aspect ratios RatioDialog offers, shown as "w:h". A tap marks the row and hands its ratio
 * to the listener.
 */
public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    public interface RatioSelectionListener {
        void onRatioSelected(AspectRatio aspectRatio);
    }

    public final ArrayList<AspectRatio> ratios = new ArrayList<>();
    public RatioSelectionListener listener;
    /**
     * Index into ratios of the highlighted row; the caller gives the first value, e.g. 0
     * highlights 1:1.
     */
    public int selectedPosition;

    public RatioAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The order here is the row order: index 0 is 1:1, index 4 is 9:16 and index 9 is 2:1.
        int[][] presets = {{1, 1}, {4, 5}, {3, 4}, {2, 3}, {9, 16}, {4, 3}, {3, 2}, {16, 9}, {5, 4}, {2, 1}};
        for (int[] preset : presets) {
            ratios.add(new AspectRatio(preset[0], preset[1]));
        }
    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The rows reuse the font item layout, so the label and wrapper are looked up by that
        // layout's ids.
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, int position) {
        AspectRatio ratio = ratios.get(position);
        // AspectRatio(16, 9), for example, is shown as "16:9".
        holder.label.setText(ratio.width + ":" + ratio.height);
        // Both drawables are chosen on every bind, so a recycled row never keeps a stale black
        // border.
        holder.wrapper.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                selectedPosition == position ? R.drawable.border_black_view : R.drawable.border_view));
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public final class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;
        public final ConstraintLayout wrapper;

        public RatioViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_view_font_item);
            wrapper = itemView.findViewById(R.id.constraint_layout_wrapper_font_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            // The listener gets the ratio before the rows are redrawn.
            listener.onRatioSelected(ratios.get(selectedPosition));
            notifyDataSetChanged();
        }
    }
}
