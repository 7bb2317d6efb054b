/*
 * RecyclerView adapter that shows one thumbnail per IntTuple item. It uses a single row layout and
 * loads each picture through Picasso with an ImageLoadCallback3. The adapter is the click listener
 * of every row, and it forwards the row's tag to an optional OnItemClickListener.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.clicks.IntTuple;

public final class GalleryAdapter3 extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Each entry must be an IntTuple. onBindViewHolder casts it and would fail on any other type.
     */
    public final List<Object> items;
    public Context context;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Null by default. In that case row clicks are ignored.
     */
    public OnItemClickListener itemClickListener = null;

    public GalleryAdapter3(Context context, ArrayList items) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemViewType(int position) {

        // Every row uses the same layout, so the view type is always 0.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery1, parent, false);
        GalleryViewHolder holder = new GalleryViewHolder(itemView);
        // One adapter instance serves as the click listener of every row. onClick tells rows apart
        // only by their tag.
        itemView.setOnClickListener(this);

        return holder;
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        // Fields
        public final ImageView thumbnail;
        // Constructors
        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.item_sticker);
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list yields zero rows, so there is nothing to click.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;

        Log.d("image is: " + position, "image is: 0");
        IntTuple item = (IntTuple) this.items.get(position);

        // Replaces the stored context with the thumbnail's context on each bind.
        this.context = viewHolder.thumbnail.getContext();
        // The tag is written here on every bind; ImageLoadCallback3 also writes the tag and id
        // after the load succeeds.
        viewHolder.itemView.setTag(item.second);
        // Picasso loads the item's second value into the thumbnail. ImageLoadCallback3 then
        // finishes the row on success.
        Picasso.get()
                .load(item.second)
                .into(viewHolder.thumbnail, new ImageLoadCallback3(viewHolder, item));
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The value passed on is item.second from the tag, not the adapter position.
            int position = (int) v.getTag();
            itemClickListener.onItemClick(position);
        }
    }
}
