/*
 * Binds BackgroundItem entries to grid cells and sends each tap to one of three places: a
 * rewarded-ad unlock dialog, an ad-loading countdown dialog, or LandscapeBgFragment.openWallpaper.
 * Glide loads each cell's thumbnail, and ThumbnailLoadCallback2 receives the load result for that
 * holder and item. The adapter is the click listener for every cell it inflates. On a tap it reads
 * the cell's tag and id and reaches the fragment through the AdDialogHolder stored in listener.
 * Click counts and unlock lists are shared through AppState.
 */
package app.clicks;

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
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<Object> items;
    public Context context;

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a WallpaperViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        BackgroundItem photoItem = (BackgroundItem) items.get(position);

        // Replaces the activity passed to the constructor with the bound view's context.
        context = wallpaperViewHolder.thumbnail.getContext();


        // Glide loads asynchronously and clears any earlier request on the same ImageView, so a
        // recycled holder does not keep the old image.
        Glide.with(context)
                .load(((BackgroundItem) items.get(position)).second)
                .listener(new ThumbnailLoadCallback2(wallpaperViewHolder, photoItem))
                .into(wallpaperViewHolder.thumbnail);

        // Set lock icon visibility
        if (position % 5 == 0 && !AppState.unlockedIds.contains(position)) {
            // Positions 0, 5, 10 and 15 show the lock unless they are in unlockedIds. For example,
            // position 10 hides the lock once 10 is in that list.
            wallpaperViewHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled holder may still show the lock
            // from its previous position.
            wallpaperViewHolder.lockIcon.setVisibility(View.GONE);
        }

    }


    /**
     * Marker type with no methods. onClick casts the stored listener to AdDialogHolder.
     */
    public interface ItemClickListener {  }

    public ItemClickListener listener = null;

    @Override
    public void onClick( View v) {
        // Taps before the thumbnail has loaded, and so before its tag is set, do nothing.
        if (listener != null && v.getTag() != null) {

            int position = (Integer) v.getTag();
            // The lock test, the reward unlock and openWallpaper below all use this view id as the
            // wallpaper index.
            int id = (v.getId());

            // Throws ClassCastException if listener holds any other ItemClickListener.
            AdDialogHolder dialog = (AdDialogHolder) listener;

            // Every fifth item stays locked until a rewarded ad unlocks it
            if(id%5==0 && !AppState.unlockedIds.contains(id)) {
                // The dialog uses the fragment's activity as its context, so the fragment must be
                // attached.
                Dialog dialog1 = new Dialog(dialog.host.getActivity());
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.rewardads);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = dialog1.findViewById(R.id.textView);
                promptText.setText("Watch Video Ad to unlock background."); promptText.setGravity(Gravity.CENTER); RelativeLayout yesButton = dialog1.findViewById(R.id.yes);
                ImageView closeButton = (ImageView) dialog1.findViewById(R.id.close);
                // RewardAdClickListener gets the holder, this dialog and the id to act on when the
                // user agrees to watch.
                yesButton.setOnClickListener(new RewardAdClickListener(dialog, dialog1, id));
                closeButton.setOnClickListener(new AdNotLoadedClickListener2(dialog1));

                dialog1.show();
            } else {
                AppState.clickCount++;
                // Taps 2, 4, 8, 12 and so on show the ad dialog. Counts such as 1, 3 and 5 open
                // the wallpaper directly.
                if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                    Dialog dialog1 = new Dialog(dialog.host.getActivity());
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setContentView(R.layout.adsloading);
                    // Not cancelable, so Back cannot close it and the timer decides what happens
                    // next.
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog1.setCancelable(false);
                    // Cancelling the previous timer stops two countdowns from finishing for the
                    // same fragment.
                    if (dialog.host.countDownTimer != null) {
                        dialog.host.countDownTimer.cancel();
                    }
                    dialog.host.countDownTimer =new AdCountdownTimer2(dialog, dialog1, id);
                    dialog.host.countDownTimer.start();
                    dialog1.show();
                } else
                    LandscapeBgFragment.openWallpaper(dialog.host, id);
            }

        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.landgallery, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(inflater);
        // Every cell gets this adapter as its click listener, so all taps arrive in onClick.
        inflater.setOnClickListener(this);
        return viewHolder;
    }


    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView lockIcon;

        public WallpaperViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_sticker);
            lockIcon = view.findViewById(R.id.rlock);
        }
    }

    ColorDrawable cd2 = new ColorDrawable(Color.parseColor("#9ACCCD"));
    ColorDrawable cd3= new ColorDrawable(Color.parseColor("#8FD8A0"));
    ColorDrawable cd4 = new ColorDrawable(Color.parseColor("#CBD890"));
    ColorDrawable cd5 = new ColorDrawable(Color.parseColor("#DACC8F"));
    ColorDrawable cd6 = new ColorDrawable(Color.parseColor("#D9A790"));
    ColorDrawable cd7 = new ColorDrawable(Color.parseColor("#D18FD9"));
    ColorDrawable cd8 = new ColorDrawable(Color.parseColor("#FF6772"));
    ColorDrawable cd9 = new ColorDrawable(Color.parseColor("#DDFB5C"));

    public WallpaperAdapter2(FragmentActivity activity, RecyclerView recyclerView, ArrayList<Object> items) {
        this.context = activity;
        this.items = items;

        // The grid listener is added only if a StaggeredGridLayoutManager is already set when the
        // adapter is constructed.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new GridScrollListener(this, gridLayoutManager));
        }
        // AdapterScrollListener is added whatever the layout manager is.
        recyclerView.addOnScrollListener(new AdapterScrollListener(this));

    }

    public final int getItemCount() {
        // Reads the shared list directly, so later changes to it appear only after the adapter is
        // notified.
        return items.size();
    }
}
