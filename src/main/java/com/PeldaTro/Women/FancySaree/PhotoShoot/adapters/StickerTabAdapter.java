/*
 * Feeds a RecyclerTabLayout strip with one icon tab per page of the linked ViewPager. The tab
 * count comes from the pager's adapter, and each tab's icon is picked by its position. The tab at
 * the base class's indicatorPosition gets the selected background, and tapping a tab moves the
 * pager to the matching page.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.adapters;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class StickerTabAdapter extends RecyclerTabLayout.Adapter {

    /**
     * Field initializers run right after super(viewPager) returns, so this reads the pager's
     * adapter at construction. The pager needs its adapter set before this adapter is made, and a
     * later adapter change is not seen here.
     */
    public final PagerAdapter pagerAdapter = this.viewPager.getAdapter();
    public final Context context;

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public TabViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            // Tapping a tab moves the pager to that page
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TabViewHolder holder = TabViewHolder.this;
                    // Tabs map one-to-one to pages, so the holder's adapter position is the page
                    // index.
                    StickerTabAdapter.this.viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }
    }

    public StickerTabAdapter(ViewPager viewPager, Context context2) {
        super(viewPager);
        this.context = context2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds TabViewHolder.
        TabViewHolder holder2 = (TabViewHolder) holder;
        Context context2 = this.context;

        // Icons by position are 0 emoji, 1 cute, 2 fruit and 3 heart. For 2, the first two checks
        // pass and the third falls to its else, setting fruit. Positions above 3 get no icon set
        // here.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        holder2.imageView.setImageDrawable(context2.getDrawable(R.drawable.heart));
                    }
                } else {
                    holder2.imageView.setImageDrawable(context2.getDrawable(R.drawable.fruit));
                }
            } else {
                holder2.imageView.setImageDrawable(context2.getDrawable(R.drawable.cute));
            }
        } else {
            holder2.imageView.setImageDrawable(context2.getDrawable(R.drawable.emoji));
        }
        // The tab is highlighted when its position equals indicatorPosition. The background is
        // then chosen from that selected state.
        holder2.imageView.setSelected(position == this.indicatorPosition);
        ImageView imageVie = holder2.imageView;

        if (imageVie.isSelected()) {
            imageVie.setBackgroundResource(R.drawable.background_selected_color);
        } else {
            imageVie.setBackgroundResource(R.drawable.background_unslelected);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new TabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_sticker, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // Tab count tracks the stored pagerAdapter's page count, so tab i matches page i.
        return this.pagerAdapter.getCount();
    }
}
