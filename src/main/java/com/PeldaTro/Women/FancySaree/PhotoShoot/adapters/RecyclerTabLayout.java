package com.PeldaTro.Women.FancySaree.PhotoShoot.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs, one per page of a ViewPager. The tab of the page on screen is the
 * indicator position; while the pager is dragged, the next tab takes over once the drag passes
 * the position threshold.
 */
public class RecyclerTabLayout extends RecyclerView {

    public Adapter<?> adapter;
    /**
     * Compared with positionOffset, which runs from 0 to 1 between two pages. At 0.6, dragging
     * from page 2 lights tab 3 once the drag passes 60%.
     */
    public float positionThreshold = 0.6f;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setUpWithAdapter(final Adapter<?> tabAdapter) {
        adapter = tabAdapter;
        setAdapter(tabAdapter);
        tabAdapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: position 2 with offset 0.7 shows tab 3; with offset 0.5 it stays on tab
                // 2.
                showIndicator(positionOffset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Sets the tab for the current page now, because the pager calls back only when it moves.
        showIndicator(tabAdapter.viewPager.getCurrentItem());
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void showIndicator(int position) {
        // Scroll callbacks arrive every frame; this check rebinds the list only when the tab
        // actually changes.
        if (adapter.indicatorPosition != position) {
            adapter.indicatorPosition = position;
            adapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    /** Tab adapter bound to a ViewPager; indicatorPosition is the tab to highlight. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        public final ViewPager viewPager;
        public int indicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
