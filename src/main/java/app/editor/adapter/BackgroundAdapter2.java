/*
 * Feeds a RecyclerView of wallpaper thumbnails with one item marked as selected. The item count
 * comes from colors, but each row's image is taken from wallpaperIds at the same position. The
 * view holder's click moves the mark and reports the new position to listener.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import callbacks.BackgroundSelectListener;

import java.util.ArrayList;

public final class BackgroundAdapter2 extends RecyclerView.Adapter<BackgroundAdapter2.BackgroundViewHolder> {
    public final Context context;
    public BackgroundSelectListener listener;

    /**
     * Position of the marked item. It starts at 0, so the first thumbnail shows its border before
     * any click.
     */
    public int selectedIndex = 0;

    public final ArrayList<String> colors;

    /**
     * Twenty drawable ids indexed by adapter position, so positions 0 to 19 are the only valid
     * ones.
     */
    public final int [] wallpaperIds = {R.drawable.walls61, R.drawable.walls62,
            R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66, R.drawable.walls67,
            R.drawable.walls68, R.drawable.walls69, R.drawable.walls70, R.drawable.walls71, R.drawable.walls72,
            R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77,
            R.drawable.walls78, R.drawable.walls79, R.drawable.walls80};


    public BackgroundAdapter2(Context context) {
        this.context = context;
        colors = new ArrayList<>();
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg_change, parent, false);
        return new BackgroundAdapter2.BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // Visibility is set both ways on every bind, so a recycled row never keeps a stale border.
        holder.border.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        Glide.with(context)
                .load(wallpaperIds[position])
                .centerCrop()
                .into(holder.imageView);
    }
    @Override
    public int getItemCount() {
        // The count is the size of colors, which the constructor leaves empty, so rows appear only
        // after entries are added. It must not pass 20, or binding throws
        // ArrayIndexOutOfBoundsException on wallpaperIds.
        return colors.size();
    }

    public final class BackgroundViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView imageView;
        public final View border;

        public BackgroundViewHolder(View view) {
            super(view);
            this.imageView = (RoundedImageView) view.findViewById(R.id.imageViewItem1);
            this.border = view.findViewById(R.id.selectedBorder);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Keeps the old index so only two rows rebind. Selecting 5 while 2 was marked redraws
            // row 2 without its border and row 5 with it.
            int currentHolder = selectedIndex;
            selectedIndex = getAdapterPosition();
            notifyItemChanged(currentHolder);
            notifyItemChanged(selectedIndex);
            // listener must be set before any click, since it is called without a null check.
            listener.onSelected(getAdapterPosition());
        }
    }
}
