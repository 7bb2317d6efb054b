/*
 * RecyclerView adapter for the suit grid. Each row loads its drawable through Glide and shows a
 * lock icon on every fifth position not yet in AppState.downloadedIds. The adapter itself is the
 * click listener of every row. A tap reports the view id that SuitImageLoadCallback set, which is
 * the item's position, to one ItemClickListener. The constructor also registers scroll listeners
 * on the given RecyclerView.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.GridScrollListener2;
import app.clicks.RecyclerScrollListener;

public final class ThumbnailPanel extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Holds BackgroundItem objects; onBindViewHolder casts every entry, so any other type would
     * throw ClassCastException.
     */
    public final List<Object> items;
    public ItemClickListener itemClickListener = null;
    public Context context;
    public interface ItemClickListener {
        void onItemClick(int i);
    }

    public static final class SuitViewHolder extends RecyclerView.ViewHolder {
        public final ImageView lockIcon;
        public final ImageView thumbnail;
        public SuitViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.item_sticker);
            this.lockIcon = view.findViewById(R.id.rlock);
        }
    }

    public ThumbnailPanel(FragmentActivity context, RecyclerView recyclerView, List items) {
        super();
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
        // GridScrollListener2 is added only for staggered grids, while RecyclerScrollListener is
        // added for any layout manager.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new GridScrollListener2(this, mLayoutManager));

        }
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this, recyclerView));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.innersuitgallery, viewGroup, false);
        SuitViewHolder holder = new SuitViewHolder(v);
        // One listener serves all rows; onClick tells them apart by view id rather than by adapter
        // position.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuitViewHolder holder = (SuitViewHolder) viewHolder;
        BackgroundItem item = (BackgroundItem) this.items.get(i);
        // to get suits images
        this.context = holder.thumbnail.getContext();
        com.bumptech.glide.Glide.with(this.context)
                .load(item.second)
                .listener(new SuitImageLoadCallback(holder, item))
                .into(holder.thumbnail);

        // Same lock rule as SuitClickListener: position 5 is locked until 5 is in downloadedIds,
        // and position 6 is never locked. Both branches set visibility because recycled rows keep
        // their previous state.
        if(((i%5) == 0) && !AppState.downloadedIds.contains(i)) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }else {
            holder.lockIcon.setVisibility(View.GONE);
        }


    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type, so every row is inflated from the innersuitgallery layout.
        return 0;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener listener = this.itemClickListener;
        // Taps before the thumbnail has loaded, and so before its tag is set, do nothing.
        if (listener != null && view.getTag() != null) {
            // The id passed on is the item's first value set by SuitImageLoadCallback.
            listener.onItemClick(view.getId());
        }
    }
}
