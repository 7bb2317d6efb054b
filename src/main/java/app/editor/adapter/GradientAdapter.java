/*
 * Fills a list of twelve swatches from GRADIENTS, each drawn as a top-left to bottom-right
 * two-stop gradient, and shows a mark on the swatch at selectedPosition. A tap records the tapped
 * position, paints the same gradient onto the listener's backdrop and rebinds every row so the
 * mark moves. The backdrop is FrameFragment's frameWrapper when the listener is a FrameFragment;
 * otherwise it is RatioDialog's wrapperLayout, and the blur view is hidden.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.textedit.fragment.FrameFragment;
import app.textedit.fragment.RatioDialog;

/**
 * Two-colour gradients for the backdrop of FrameFragment's frame or RatioDialog's canvas. The
 * listener is the dialog whose backdrop a tap paints.
 */
public final class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {

    /**
     * Declares no methods; the click handler only uses the listener through casts to FrameFragment
     * or RatioDialog.
     */
    public interface GradientSelectionListener {
    }

    /**
     * Each row holds a start and an end colour string for Color.parseColor, and a row's index is
     * its adapter position, so getItemCount returns the row count.
     */
    public static final String[][] GRADIENTS = {
            {"#FF512F", "#DD2476"}, {"#2193B0", "#6DD5ED"}, {"#CC2B5E", "#753A88"}, {"#42275A", "#734B6D"},
            {"#DE6262", "#FFB88C"}, {"#06BEB6", "#48B1BF"}, {"#EB3349", "#F45C43"}, {"#56AB2F", "#A8E063"},
            {"#614385", "#516395"}, {"#E65C00", "#F9D423"}, {"#000000", "#434343"}, {"#FFFFFF", "#BDC3C7"}};

    public final Context context;
    public final GradientSelectionListener listener;
    /**
     * -1 matches no row, so no swatch shows its mark until the first tap.
     */
    public int selectedPosition = -1;

    public GradientAdapter(Context context, GradientSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds a new drawable on every call, so each view gets its own instance; position must lie
     * in 0..GRADIENTS.length - 1.
     */
    public static GradientDrawable gradient(int position) {
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.parseColor(GRADIENTS[position][0]), Color.parseColor(GRADIENTS[position][1])});
    }

    @NonNull
    @Override
    public GradientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradientViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_radtio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GradientViewHolder holder, int position) {
        holder.swatch.setBackground(gradient(position));
        // Set on every bind because holders are recycled, so a reused row would otherwise keep the
        // mark of the row it showed before.
        holder.selectionMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }

    public final class GradientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View swatch;
        public final ImageView selectionMark;

        public GradientViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.square_view);
            selectionMark = itemView.findViewById(R.id.imageSelection);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            // Only a FrameFragment takes this branch; any other listener goes to the RatioDialog
            // branch.
            if (listener instanceof FrameFragment) {
                ((FrameFragment) listener).frameWrapper.setBackground(gradient(selectedPosition));
            } else {
                // The gradient replaces the blurred backdrop, as a colour does.
                RatioDialog dialog = (RatioDialog) listener;
                dialog.wrapperLayout.setBackground(gradient(selectedPosition));
                dialog.blurView.setVisibility(View.GONE);
            }
            // The previous position is not kept, so all rows are rebound to clear the old mark.
            notifyDataSetChanged();
        }
    }
}
