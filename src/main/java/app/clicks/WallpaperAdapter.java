/*
 * Binds BackgroundItem entries for PortraitBgFragment, loading each image with Glide and a
 * ThumbnailLoadCallback. It shows a lock icon on every fifth position not in AppState.recentIds.
 * Each item view sends clicks to this adapter, which acts through the AdLoadListener in listener.
 * Unlocked items advance AppState.clickCount and either open the wallpaper or first show a
 * non-cancelable ad-loading dialog driven by AdCountDownTimer2. Locked items show a dialog that
 * offers a rewarded video through RewardedUnlockClickListener. The lock rule in onBindViewHolder
 * and onClick must stay the same, so an item shown without a lock is never gated.
 */
package app.clicks;

import android.view.Window;
import android.view.Gravity;
import com.bumptech.glide.Glide;
import android.view.LayoutInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Replaced with the holder's context on every bind.
     */
    public Context context;
    public final List<Object> items;
    /**
     * Set by PortraitBgFragment after construction; onClick casts it to AdLoadListener.
     */
    public ItemSelectListener listener = null;

    public interface ItemSelectListener {
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerView;
        public final ImageView lockView;

        public WallpaperViewHolder(View view) {
            super(view);
            this.stickerView = (ImageView) view.findViewById(R.id.item_sticker);
            this.lockView = (ImageView) view.findViewById(R.id.rlock);
        }
    }

    /**
     * Adds LastItemScrollListener only when the RecyclerView already has a
     * StaggeredGridLayoutManager, so the layout manager has to be set first.
     * RecyclerScrollListener2 is added in every case.
     */
    public WallpaperAdapter(FragmentActivity fragmentActivity, RecyclerView recyclerView, ArrayList arrayList) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.context = fragmentActivity;
        this.items = arrayList;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LastItemScrollListener(this, staggeredGridLayoutManager));
        }
        recyclerView.addOnScrollListener(new RecyclerScrollListener2(this, recyclerView));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        BackgroundItem item = (BackgroundItem) this.items.get(position);
        Context context = holder.stickerView.getContext();
        this.context = context;
        Glide.with(context).load(item.second).listener(new ThumbnailLoadCallback(holder, item)).into(holder.stickerView);
        // Example: positions 0, 5, 10 and 15 are locked until their index is added to recentIds,
        // and position 7 is never locked.
        if (position % 5 != 0 || AppState.recentIds.contains(position)) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks before the listener is set, or before the thumbnail has loaded and set the tag,
        // do nothing.
        ItemSelectListener itemSelectListener = this.listener;
        if (itemSelectListener != null && view.getTag() != null) {
            // The view id serves as the wallpaper index, the same number the lock rule and
            // openWallpaper use.
            int id = view.getId();
            AdLoadListener tab = (AdLoadListener) itemSelectListener;
            if (id % 5 != 0 || AppState.recentIds.contains(id)) {
                // The count is never reset here. Example: clicks 1 and 3 open at once, clicks 2
                // and 4 show the ad dialog, clicks 5 to 7 open, and every fourth click after that
                // shows the dialog.
                int clicks = AppState.clickCount + 1;
                AppState.clickCount = clicks;
                if (clicks == 2 || clicks % 4 == 0) {
                    Dialog dialog = new Dialog(tab.owner.getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.adsloading);
                    // The dialog is not cancelable, so back presses and outside taps leave it
                    // open.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setCancelable(false);
                    // Cancelling the earlier countdown first keeps only one timer running for the
                    // fragment.
                    if (tab.owner.adTimer != null) {
                        tab.owner.adTimer.cancel();
                    }
                    tab.owner.adTimer = new AdCountDownTimer2(tab, dialog, id);
                    tab.owner.adTimer.start();
                    dialog.show();
                    return;
                }
                PortraitBgFragment.openWallpaper(tab.owner, id);
                return;
            }
            // For a locked item, the yes area runs RewardedUnlockClickListener for this id and the
            // close icon uses AdCancelClickListener.
            Dialog dialog2 = new Dialog(tab.owner.getActivity());
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.rewardads);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView textView = dialog2.findViewById(R.id.textView);
            textView.setText("Watch Video Ad to unlock background."); textView.setGravity(Gravity.CENTER); RelativeLayout relativeLayout = dialog2.findViewById(R.id.yes);
            ImageView closeView = (ImageView) dialog2.findViewById(R.id.close);
            relativeLayout.setOnClickListener(new RewardedUnlockClickListener(tab, dialog2, id));
            closeView.setOnClickListener(new AdCancelClickListener(dialog2));
            dialog2.show();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
        WallpaperViewHolder holder = new WallpaperViewHolder(view);
        // Every item's root view reports its clicks to this adapter's onClick.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is only one view type, so every row uses the gallery layout.
        return 0;
    }
}
