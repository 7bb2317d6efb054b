/*
 * Shows the background walls as a grid and decides what a tap does. Binding loads each image
 * through Glide and shows the lock badge on positions divisible by five that AppState.recentIds
 * lacks; with the activity's twenty walls those are 0, 5, 10 and 15. This one adapter listens to
 * every cell. A locked id opens a rewarded-video prompt, and any other tap bumps the shared
 * AppState.clickCount and either applies the background at once or first shows a loading dialog
 * timed by the activity's countDownTimer.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.view.Gravity;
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
import app.clicks.BackgroundScrollListener;
import app.clicks.BackgroundItem;
import app.clicks.DialogDismissListener;
import com.bumptech.glide.Glide;
import app.clicks.StaggeredScrollListener;

/**
 * Grid adapter for background choices; every fifth position stays locked behind a rewarded prompt
 * until its index is in AppState.recentIds.
 */
public final class BackgroundAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private static final int VIEW_TYPE = 0;
    public final List<Object> items;
    /**
     * Stays null until the activity assigns it; onClick ignores taps while it is null and
     * otherwise casts it to InterstitialAdPresenter.
     */
    public ItemClickListener listener = null;
    public Context context;

    /**
     * Besides storing the context and list, registers scroll listeners on the grid; the staggered
     * one is only added when the RecyclerView already has a StaggeredGridLayoutManager, so the
     * layout manager must be set before this adapter is built.
     */
    public BackgroundAdapter(inneroffbgActivity context, RecyclerView orders_list, List items) {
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
        if (orders_list.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) orders_list.getLayoutManager();
            orders_list.addOnScrollListener(new StaggeredScrollListener(this, layoutManager));
        }
        orders_list.addOnScrollListener(new BackgroundScrollListener(this));
    }

    @Override
    public final int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the item view itself, so it must not be attached to the parent
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.innergallery, parent, false);
        BackgroundViewHolder holder = new BackgroundViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder_, final int position) {
        final BackgroundViewHolder holder = (BackgroundViewHolder) holder_;
        final BackgroundItem currentItem = (BackgroundItem) this.items.get(position);
        context = holder.stickerImage.getContext();
        Glide.with(context).load(currentItem.second).listener(
                        new GalleryThumbnailLoadListener(holder, currentItem))
                .into(holder.stickerImage);
        // every fifth background is locked until it has been unlocked
        int a = position % 5;
        // Both branches set the badge because holders are recycled: a holder last shown at
        // position 5 and rebound to position 6 would otherwise keep its badge.
        if (a == 0 && !AppState.recentIds.contains(position)) {
            holder.lockBadge.setVisibility(View.VISIBLE);
        } else {
            holder.lockBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            int position = (int) v.getTag();
            int i3 = v.getId();
            // The cast requires the listener to be an InterstitialAdPresenter; its activity hosts
            // the dialogs and receives the chosen background.
            InterstitialAdPresenter selectListener = (InterstitialAdPresenter) this.listener;
            inneroffbgActivity activity = selectListener.activity;
            // Unlike binding, this lock test uses the tapped view's id; the yes button hands that
            // id to RewardUnlockClickListener, while close only dismisses the dialog.
            if (i3 % 5 == 0 && !AppState.recentIds.contains(i3)) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rewardads);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView message = dialog.findViewById(R.id.textView); message.setText("Watch Video Ad to unlock background."); message.setGravity(Gravity.CENTER);
                View yesButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                View closeButton = dialog.findViewById(R.id.close);
                yesButton.setOnClickListener(new RewardUnlockClickListener(selectListener, dialog, i3));
                closeButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
            } else {
                // Only taps on unlocked cells are counted, and the count lives in AppState rather
                // than in this adapter.
                int count = AppState.clickCount + 1;
                // Tracing the count: taps 1 and 3 apply directly, taps 2 and 4 go through the
                // dialog, then 5 to 7 apply directly and 8 waits again.
                AppState.clickCount = count;
                // on the second and every fourth selection a loading dialog with a timer comes first
                if (count != 2 && count % 4 != 0) {
                    inneroffbgActivity.applyBackground(activity, i3);
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.adsloading);
                    // setCancelable(false) keeps back presses and outside taps from dismissing the
                    // loading dialog while the countdown runs.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
                    CountDownTimer timer = activity.countDownTimer;
                    // Any earlier countdown is cancelled first so the activity holds only one
                    // running timer.
                    if (timer != null) {
                        timer.cancel();
                    }
                    (activity.countDownTimer = new InterstitialCountdown(selectListener, dialog, i3)).start();
                    dialog.show();
                }
            }
        }
    }

    public interface ItemClickListener {
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;
        public final ImageView lockBadge;

        public BackgroundViewHolder(final View view) {
            super(view);

            this.stickerImage = view.findViewById(R.id.item_sticker);
            this.lockBadge = view.findViewById(R.id.rlock);

        }
    }
}
