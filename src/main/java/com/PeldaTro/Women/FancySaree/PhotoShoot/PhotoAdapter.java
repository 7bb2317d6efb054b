/*
 * Shows background items in a RecyclerView and turns taps into one of three flows. Each item's
 * image is loaded with Glide through ImageLoadCallback2, and onClick ignores a view whose tag is
 * still null, which each bind resets. A tapped item whose id is a multiple of 5 and not in
 * AppState.lockedIds opens a reward dialog. Any other tap advances AppState.clickCount, then
 * either applies the frame directly or shows a loading dialog while a FrameInterstitialCountdown
 * runs, replacing any countdown already stored on the activity. The constructor also attaches
 * scroll listeners to the given RecyclerView.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.DialogDismissListener2;
import app.clicks.PhotoScrollListener;
import app.clicks.StaggeredScrollListener2;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Must hold BackgroundItem objects, because onBindViewHolder casts each entry.
     */
    public final List<Object> items;
    /**
     * Null until set from outside, and taps are ignored while it is null. onClick casts it to
     * PhotoClickHandler, so it must be of that type.
     */
    public OnItemClickListener listener = null;


    public PhotoAdapter(inneroffframeActivity context, RecyclerView recyclerView, List<Object> items) {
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

        // StaggeredScrollListener2 is added only when the layout is a staggered grid.
        // PhotoScrollListener is added for any layout.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new StaggeredScrollListener2(this, staggeredGridLayoutManager));
        }

        recyclerView.addOnScrollListener(new PhotoScrollListener(this));
    }

    public interface OnItemClickListener {

    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView lockImage;


        public PhotoViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.item_sticker);
            this.lockImage = itemView.findViewById(R.id.rlock);
        }
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View imageView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.innergallery, parent, false);

        PhotoAdapter.PhotoViewHolder imageViewHolder = new PhotoAdapter.PhotoViewHolder(imageView);

        // One click listener is shared by the whole adapter. The tapped view is identified by its
        // own tag and id, not by its holder.
        imageView.setOnClickListener(this);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {

        // The Glide request lets ImageLoadCallback2 run once the image loads. The tap handler relies
        // on this, since it reads the view's tag and id, and those have to be set before a tap
        // arrives.
        BackgroundItem backgroundItem = (BackgroundItem) items.get(position);
        // Clears any tag left on a recycled holder, so a tap made before the new image loads is
        // ignored by onClick.
        holder.itemView.setTag(null);
        // context is replaced with the image view's context on every bind.
        Glide.with(context = holder.image.getContext())
                .load(backgroundItem.second)
                .listener(new ImageLoadCallback2(holder, backgroundItem))
                .into(holder.image);

        // Every fifth position (0, 5, 10, ...) is locked until its position is in
        // AppState.lockedIds. The lock icon has to be reset in both branches because recycled
        // holders keep their old visibility.
        if (position % 5 == 0) {
            // The icon here is decided by the adapter position, while onClick decides by the view
            // id set after loading.
            if (!AppState.lockedIds.contains(position)) {

                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }

        } else {
            holder.lockImage.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemViewType(int position) {
        // All rows use the same layout, so there is a single view type.
        return 0; // Default view type
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set or the tapped image has not loaded yet (tag
        // still null).
        if (listener != null && v.getTag() != null) {
            PhotoClickHandler handler = (PhotoClickHandler) listener;
            inneroffframeActivity activity = handler.activity;

            // Ids divisible by 5 that are not yet in lockedIds lead to the reward dialog. Unlocked
            // ones fall through to the same ad schedule as other items.
            if (v.getId() % 5 == 0) {
                if (!AppState.lockedIds.contains(v.getId())) {

                    Dialog ramDlg1 = new Dialog(activity);
                    ramDlg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ramDlg1.setContentView(R.layout.rewardads);
                    ramDlg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    RelativeLayout yesBt = ramDlg1.findViewById(R.id.yes);
                    ImageView close = ramDlg1.findViewById(R.id.close);
                    TextView tvTitle = ramDlg1.findViewById(R.id.textView);
                    String book = "Watch Video Ad to unlock background.";
                    tvTitle.setText(book);
                    tvTitle.setGravity(Gravity.CENTER);

                    // The yes button gets the handler, this dialog and the tapped id. The close
                    // button is wired to DialogDismissListener2 with the same dialog.
                    yesBt.setOnClickListener(new RewardedAdClickListener(handler, ramDlg1, v.getId()));
                    close.setOnClickListener(new DialogDismissListener2(ramDlg1));
                    ramDlg1.show();

                } else {
                    // An interstitial is shown on the 2nd click and on every 4th click
                    AppState.clickCount = (AppState.clickCount + 1);
                    // Example: clickCount 1 applies the frame, 2 shows the ad dialog, 3 applies, 4
                    // shows, 5 to 7 apply, and 8 shows.
                    if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                        Dialog ramDlg1 = new Dialog(activity);
                        ramDlg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        ramDlg1.setContentView(R.layout.adsloading);
                        ramDlg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back presses and outside taps cannot close the loading dialog while the
                        // countdown runs.
                        ramDlg1.setCancelable(false);

                        // An earlier countdown stored on the activity is cancelled before it is
                        // replaced, so it cannot fire as well.
                        if (activity.countDownTimer != null) {
                            activity.countDownTimer.cancel();
                        }

                        activity.countDownTimer = new FrameInterstitialCountdown(handler, ramDlg1, v.getId());
                        activity.countDownTimer.start();
                        ramDlg1.show();

                    } else {
                        // Below the ad thresholds, the frame for the tapped id is applied straight
                        // away.
                        inneroffframeActivity.applyFrame(activity, v.getId());

                    }
                }
            } else {
                // An interstitial is shown on the 2nd click and on every 4th click
                AppState.clickCount = (AppState.clickCount + 1);

                if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                    Dialog ramDlg1 = new Dialog(activity);
                    ramDlg1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ramDlg1.setContentView(R.layout.adsloading);
                    ramDlg1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ramDlg1.setCancelable(false);

                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }

                    activity.countDownTimer = new FrameInterstitialCountdown(handler, ramDlg1, v.getId());
                    activity.countDownTimer.start();
                    ramDlg1.show();

                } else {
                    inneroffframeActivity.applyFrame(activity, v.getId());

                }
            }

        }
    }


}
