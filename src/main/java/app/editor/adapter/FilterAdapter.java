/*
 * Shows filter previews as rounded thumbnails and applies the tapped one in PhotoEditorActivity.
 * bitmaps and filterItems are parallel lists: position i shows bitmaps.get(i) and applies
 * filterItems.get(i).config. The row count comes from bitmaps alone, so filterItems must be at
 * least as long. A tap stores the layout position, passes the config string to onFilter, and
 * rebinds every row so the red border and larger size move to the new pick.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import callbacks.EditorHostCallback;
import filters.FilterPresets;
import app.clicks.BitmapUtils;

/**
 * This class helps to display the filters in RecyclerView.
 * Each filter in the list is identified by its config.
 */
public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Must be a PhotoEditorActivity; the click casts it to call onFilter.
     */
    public final EditorHostCallback editorListener;
    /**
     * Preview images in the same order as filterItems. The reference is stored as passed in.
     */
    public final List<Bitmap> bitmaps;
    public final List<FilterPresets.FilterItem> filterItems;
    /**
     * Result of BitmapUtils.dpToPx for 4, computed once in the constructor and used on every row.
     */
    public final int borderWidth;
    public final Context context;
    public int selectedPosition = 0;

    public FilterAdapter(ArrayList<Bitmap> bitmaps, PhotoEditorActivity editFragment, Context context, List<FilterPresets.FilterItem> items) {
        this.editorListener = editFragment;
        this.bitmaps = bitmaps;
        this.context = context;
        filterItems = items;
        borderWidth = BitmapUtils.dpToPx(context, 4);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter1, viewGroup, false));

    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        holder.image.setImageBitmap(bitmaps.get(position));

        // The selected row gets a red border and an 80 cap on width and height, while all other
        // rows get 70.
        if (selectedPosition == position) {
            holder.image.setBorderColor(ContextCompat.getColor(context, R.color.red));
            holder.image.setBorderWidth(borderWidth);
            holder.image.setMaxWidth(80);
            holder.image.setMaxHeight(80);
        } else {
            // Color 0 is fully transparent, so unselected rows keep the same border width, and so
            // the same inset, but show no visible border.
            holder.image.setBorderColor(0);
            holder.image.setMaxWidth(70);
            holder.image.setMaxHeight(70);
            holder.image.setBorderWidth(borderWidth);

        }


    }

    @Override
    public final int getItemCount() {
        return bitmaps.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView image;

        public FilterViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.round_image_view_filter_item);
            itemView.findViewById(R.id.relative_layout_wrapper_filter_item);
            itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Apply the filter at the clicked position by its config
                    selectedPosition = getLayoutPosition();
                    EditorHostCallback eState = editorListener;
                    // The config is read at the same position as the bitmap shown, which is why
                    // the two lists must line up.
                    String filterName = filterItems.get(selectedPosition).config;
                    ((PhotoEditorActivity) eState).onFilter(filterName);
                    // A full rebind is what clears the old border, since the old position is not
                    // kept.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
