/*
 * Shows the bundled backgrounds as a grid of Glide-loaded thumbnails, marks every fifth one with a
 * lock icon unless its index is in AppState.unlockedIds, and routes taps through the activity's
 * ads. A tap on a locked item opens a dialog whose yes button starts a rewarded-ad unlock. Any
 * other tap bumps the shared AppState.clickCount and either applies the background at once or
 * opens a loading dialog driven by an AdWaitTimer. The listener field must hold an
 * ActivityAdCallback, because onClick casts it to reach the activity, and a row's tag must be set
 * before a tap has any effect.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.util.List;

import app.clicks.AdsNotLoadedClickListener;
import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.PagedScrollListener;
import app.clicks.ScrollStateListener2;

public final class BackgroundAdapter2 extends RecyclerView.Adapter<BackgroundAdapter2.BackgroundViewHolder>
        implements View.OnClickListener {

    public BackgroundClickListener listener = null;

    public final List<Object> items;

    public Context context;

    public BackgroundAdapter2(landoffbgActivity itemClickListener, RecyclerView rv, List<Object> items) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.context = itemClickListener;
        this.items = items;

        // The paging scroll listener needs a StaggeredGridLayoutManager, so it is attached only
        // when the RecyclerView already has one; the layout manager therefore has to be set before
        // this constructor runs.
        if (rv.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager)
                    rv.getLayoutManager();
            rv.addOnScrollListener(new PagedScrollListener(this, gridLayoutManager));
        }


        // Attached whatever the layout manager is, unlike the paging listener above.
        rv.addOnScrollListener(new ScrollStateListener2(this));
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.innergallery, parent, false);

        BackgroundViewHolder holder = new BackgroundViewHolder(layout);
        // One adapter-wide click listener serves all rows; onClick tells them apart by the tapped
        // view's tag and id, not by adapter position.
        layout.setOnClickListener(this);

        return holder;
    }

    @Override
    public final void onBindViewHolder(BackgroundViewHolder holder, int position) {

        BackgroundItem item = (BackgroundItem) this.items.get(position);
        // Refreshed from the bound view so Glide is tied to the context that owns the row.
        context = holder.image.getContext();
        Glide.with(context)
                .load(item.second)
                .listener(new ImageLoadCallback(holder, item))
                .centerCrop().into(holder.image);
        // Every fifth background stays locked until it has been unlocked
        if (position % 5 != 0 || AppState.unlockedIds.contains(position) == true) {

            holder.lockIcon.setVisibility(View.GONE);

        } else {
            // Worked example: with the 20 items built by landoffbgActivity, positions 0, 5, 10 and
            // 15 show the lock until their index is added to AppState.unlockedIds; position 0
            // counts too, since 0 % 5 is 0.
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onClick(View view) {

        BackgroundClickListener listener = this.listener;
        // Taps before the thumbnail has loaded, and so before its tag is set, do nothing.
        if (listener != null && view.getTag() != null) {
            int tag = (Integer) view.getTag();
            int id = view.getId();
            // Any listener other than ActivityAdCallback would throw ClassCastException here; the
            // callback supplies the activity used for dialogs, timers and applying the background.
            ActivityAdCallback callback = (ActivityAdCallback) listener;
            landoffbgActivity activity = callback.activity;
            // Same lock rule as onBindViewHolder, but applied to the view id rather than the bound
            // position.
            if (id % 5 == 0 && !AppState.unlockedIds.contains(id)) {
                // Locked background: offer a rewarded ad to unlock it
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rewardads);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView messageText = (TextView) dialog.findViewById(R.id.textView);
                messageText.setText("Watch Video Ad to unlock background.");
                messageText.setGravity(Gravity.CENTER);
                View yesButton = (RelativeLayout) dialog.findViewById(R.id.yes);
                View closeButton = dialog.findViewById(R.id.close);
                yesButton.setOnClickListener(new RewardDialogClickListener(callback, dialog, id));
                closeButton.setOnClickListener(new AdsNotLoadedClickListener(dialog));
                dialog.show();
            } else {
                // AppState.clickCount is static, so the count carries across adapter and activity
                // instances in the same process.
                int clickCount = AppState.clickCount + 1;
                AppState.clickCount = clickCount;
                // An interstitial is shown on the second click and on every fourth click
                if (clickCount != 2 && clickCount % 4 != 0) {
                    // Example: counts 1, 3, 5, 6 and 7 reach this branch; counts 2, 4, 8 and 12
                    // take the dialog path below.
                    landoffbgActivity.applyBackground(activity, id);
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.adsloading);
                    // Not cancelable, so the back key cannot dismiss the dialog while the timer is
                    // pending.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
                    CountDownTimer timer = activity.countDownTimer;
                    // Stopping the previous timer keeps a single pending wait per activity when
                    // taps arrive quickly.
                    if (timer != null) {
                        timer.cancel();
                    }
                    (activity.countDownTimer = new AdWaitTimer(callback, dialog, id)).start();
                    dialog.show();
                }
            }
        }

    }

    /**
     * Empty marker type; onClick depends on the concrete ActivityAdCallback instead.
     */
    public interface BackgroundClickListener {

    }

    /**
     * Holds the thumbnail view and the lock overlay, found once per inflated row.
     */
    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final ImageView lockIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.item_sticker);

            this.lockIcon = (ImageView) itemView.findViewById(R.id.rlock);
        }

    }

}
