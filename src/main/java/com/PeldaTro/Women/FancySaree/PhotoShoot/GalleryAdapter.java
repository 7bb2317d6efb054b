/*
 * Shows background thumbnails in a RecyclerView and decides what a tap does. Binding loads each
 * item's image with Glide, and the load listener marks the row with the values that onClick reads.
 * Tapping an item whose id is a multiple of 5 and is not yet in AppState.pendingIds opens a
 * rewarded-ad prompt. Any other tap bumps the shared AppState.clickCount and then either opens the
 * frame straight away or goes through AdCountDownTimer to an interstitial first.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.view.Gravity;
import com.bumptech.glide.Glide;
import android.view.LayoutInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.NoAdsDialogListener;
import app.clicks.ScrollStateListener;
import app.clicks.StaggeredScrollListener4;

public final class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView lockIcon;
        public final ImageView thumbnail;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.item_sticker);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.rlock);
        }
    }

    public interface GalleryItemClickListener {
    }

    /**
     * Null until assigned elsewhere; onClick casts it to GalleryClickHandler, so any value set
     * here must be that class.
     */
    public GalleryItemClickListener itemClickListener = null;
    public final List<Object> items;
    public Context context;

    public GalleryAdapter(landframeActivity activity, RecyclerView recyclerView, List list) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.context = activity;
        this.items = list;
        // The staggered-grid listener is added only for that layout manager, while
        // ScrollStateListener is added for any layout manager.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new StaggeredScrollListener4(this, layoutManager));
        }
        recyclerView.addOnScrollListener(new ScrollStateListener(this));
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.innergallery, viewGroup, false);
        GalleryViewHolder viewHolder = new GalleryViewHolder(inflate);
        // The adapter itself handles clicks for every row and tells rows apart by the tag and id
        // set on the item view.
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        // Items must be BackgroundItem instances; anything else fails this cast.
        BackgroundItem backgroundItem = (BackgroundItem) items.get(i);
        ImageView imageView = viewHolder.thumbnail;
        // context is replaced with the image view's context on each bind, before Glide uses it.
        context = imageView.getContext();
        Glide.with(context).load(backgroundItem.second)
                .listener(new ThumbnailLoadListener(viewHolder, backgroundItem)).into(imageView);
        // The lock icon shows on adapter positions 0, 5, 10 and so on, unless that position is in
        // pendingIds.
        if (i % 5 != 0 || AppState.pendingIds.contains(i)) {
            viewHolder.lockIcon.setVisibility(View.GONE);
        } else {
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        GalleryItemClickListener list = itemClickListener;
        // Taps are ignored until the tag is set. ThumbnailLoadListener sets the tag and id only
        // after the thumbnail has loaded.
        if (list != null && view.getTag() != null) {
            int myPosition = ((Integer) view.getTag()).intValue();
            // The view id holds item.first, the item's id. That id, not the adapter position,
            // drives the lock check and is passed on as the frame to open.
            int type = view.getId();
            GalleryClickHandler host = (GalleryClickHandler) list;
            // Example: id 10 gives 10 % 5 = 0, so it is locked unless 10 is in pendingIds; id 12
            // gives 2 and is never locked.
            int position = type % 5;
            landframeActivity activity = host.activity;

            if (position == 0 && !AppState.pendingIds.contains(type)) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rewardads);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = dialog.findViewById(R.id.textView);
                promptText.setText("Watch Video Ad to unlock background."); promptText.setGravity(Gravity.CENTER); View yesBtn = dialog.findViewById(R.id.yes);
                View noBtn = dialog.findViewById(R.id.close);

                // Yes hands the item id to RewardAdClickListener, which adds it to pendingIds once
                // the reward is earned.
                yesBtn.setOnClickListener(new RewardAdClickListener(host, dialog, type));
                noBtn.setOnClickListener(new NoAdsDialogListener(dialog));
                dialog.show();
            } else {
                // clickCount is a static counter, so it keeps counting across adapters.
                int i = AppState.clickCount + 1;
                AppState.clickCount = i;

                // Taps 1 and 3 open the frame directly, while tap 2 and every fourth tap (4, 8, 12
                // and so on) take the ad path; taps 5 to 7 are direct and tap 8 goes through the
                // ad flow.
                if (i != 2 && i % 4 != 0) {
                    landframeActivity.showFrame(activity, type);
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.adsloading);
                    // Not cancelable, so the user cannot close it during the wait;
                    // AdCountDownTimer cancels it when the timer ends.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
                    CountDownTimer timer = activity.timer;
                    // Any earlier timer is stopped, so only one pending onFinish can fire and open
                    // a frame.
                    if (timer != null) {
                        timer.cancel();
                    }
                    activity.timer = new AdCountDownTimer(host, dialog, type);
                    activity.timer.start();
                    dialog.show();
                }
            }
        }
    }
}
