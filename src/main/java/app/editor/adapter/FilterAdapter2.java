/*
 * Shows one thumbnail per prepared filter bitmap and highlights the selected one. A tap records
 * the position, asks PhotoEditorActivity to apply the config of the OverlayItem at that position,
 * and rebinds every row so the highlight moves.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.core.content.ContextCompat;
import config.AppConstants;
import callbacks.EditorHostCallback;
import filters.OverlayFilters;
import app.clicks.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter2 extends RecyclerView.Adapter<FilterAdapter2.FilterViewHolder> {


    /**
     * Read by the same position as bitmaps, so it needs at least as many entries as bitmaps.
     * getItemCount counts only bitmaps.
     */
    public final List<OverlayFilters.OverlayItem> filters;
    public final List<Bitmap> bitmaps;
    public int selectedPosition;
    public final EditorHostCallback listener;

    public final Context context;
    public final int borderWidth;

    /**
     * Both lists are stored as passed and not copied, so later changes the caller makes to them
     * show up here after the next notify.
     */
    public FilterAdapter2(ArrayList<Bitmap> bitmaps, PhotoEditorActivity listener, Context context, List<OverlayFilters.OverlayItem> filters) {
        this.selectedPosition = 0;
        this.listener = listener;
        this.bitmaps = bitmaps;
        this.context = context;
        this.filters = filters;

        int defaultValue = AppConstants.defaultValue;
        // 4 dp converted to pixels once here. Every row uses this same width, and only the border
        // color marks the selection.
        this.borderWidth = BitmapUtils.dpToPx(context, (int) 4);
    }


    @Override
    public void onBindViewHolder(
            @NonNull FilterViewHolder holder,
            int position
    ) {
        holder.thumbnail.setImageBitmap(bitmaps.get(position));
        // The selected row gets the accent border and an 80-pixel size cap. Each other row gets
        // color 0, which is fully transparent, and a 70-pixel cap. The early return keeps the
        // unselected settings from overwriting the selected ones.
        if (this.selectedPosition == position) {
            holder.thumbnail.setBorderColor(ContextCompat.getColor(this.context, R.color.mcolor));
            holder.thumbnail.setBorderWidth(this.borderWidth);
            holder.thumbnail.setMaxWidth(80);
            holder.thumbnail.setMaxHeight(80);
            return;
        }
        // The width is still set on unselected rows, so a recycled view that was once selected
        // keeps the same border width. Only its color becomes transparent.
        holder.thumbnail.setBorderColor(0);
        holder.thumbnail.setMaxWidth(70);
        holder.thumbnail.setMaxHeight(70);
        holder.thumbnail.setBorderWidth(this.borderWidth);
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        final FilterViewHolder holder;
        holder = new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count comes from bitmaps alone. A filters list shorter than bitmaps makes a tap
        // on one of the extra rows fail at filters.get.
        return bitmaps.size();
    }

    public final class FilterViewHolder
            extends RecyclerView.ViewHolder {

        public final RoundedImageView thumbnail;

        public FilterViewHolder(View view) {
            super(view);
            thumbnail = (RoundedImageView) view.findViewById(R.id.round_image_view_filter_item);
            RelativeLayout wrapper = view.findViewById(R.id.relative_layout_wrapper_filter_item);
            // The listener goes on the whole item view and not on the wrapper, so a tap anywhere
            // in the row selects it.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The click applies the filter by config and then rebinds every row to move the
                    // highlight.
                    int position = FilterViewHolder.this.getLayoutPosition();
                    // Stored before onFilter runs, so the rebind that follows highlights the row
                    // that was just applied.
                    FilterAdapter2.this.selectedPosition = position;
                    ((PhotoEditorActivity) FilterAdapter2.this.listener).onFilter(FilterAdapter2.this.filters.get(position).config);
                    FilterAdapter2.this.notifyDataSetChanged();
                }
            });
        }
    }
}
