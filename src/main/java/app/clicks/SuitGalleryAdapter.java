/*
 * Shows background thumbnails loaded with Glide and turns taps into an unlock prompt, an
 * interstitial ad or opening a photo. Positions that are multiples of 5 are locked unless
 * AppState.pendingIds contains them. Tapping a locked item opens a dialog whose yes button runs
 * RewardAdClickListener2 for that position. Other taps increase AppState.clickCount. On the 2nd
 * tap and every 4th tap, a non-cancelable loading dialog appears and a LandscapeAdCountDownTimer
 * starts. Any other tap opens the photo at once. itemClickListener must be a CallbackForwarder2,
 * and its delegate fragment owns the timer.
 */
package app.clicks;

import android.view.Window;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class SuitGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public ItemClickListener itemClickListener = null;
    public Context context;
    public final List<Object> items;

    public SuitGalleryAdapter(FragmentActivity fragmentActivity, RecyclerView recyclerView, ArrayList arrayList) {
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
        // The span-tracking scroll listener is added only for a staggered layout manager.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new StaggeredScrollListener3(this, staggeredGridLayoutManager));
        }
        // This listener is added whatever the layout manager is.
        recyclerView.addOnScrollListener(new ScrollStateListener3(this));
    }

    public interface ItemClickListener{

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses the same layout, so there is one view type.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        // Items must be BackgroundItem instances, or this cast throws.
        BackgroundItem allBack = (BackgroundItem) items.get(i);

        // context is replaced with the row's own context on each bind. The thumbnail is loaded
        // from the item's second value, and ThumbnailLoadListener is told when loading finishes.
        Glide.with(context = holder.stickerView.getContext()).load(allBack.second)
                .listener(new ThumbnailLoadListener(holder, allBack)).into(holder.stickerView);
        // Every fifth item is locked until it has been unlocked.
        if (i % 5 != 0 || AppState.pendingIds.contains(i)) {
            // Positions 0, 5 and 10 show the lock unless pendingIds contains them. A position such
            // as 3 never shows it.
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.landgallery, viewGroup, false);
        GalleryViewHolder myViewHolder = new GalleryViewHolder(inflate);
        // The adapter itself handles every row click and reads the position from the clicked view.
        inflate.setOnClickListener(this);
        return myViewHolder;
    }

@Override
public void onClick(View view) {
    // Without an itemClickListener, or before the thumbnail has loaded and set the tag, clicks do
    // nothing.
    ItemClickListener itemClickListener2 = this.itemClickListener;
    if (itemClickListener2 != null && view.getTag() != null) {
        // The clicked view's id is used as the item position, for both the lock check and the
        // photo to open.
        int viewid=view.getId();
        // itemClickListener must be a CallbackForwarder2, or this cast throws.
        CallbackForwarder2 forwarder = (CallbackForwarder2) itemClickListener2;
        // Locked items ask for a rewarded ad; other clicks show an interstitial on the 2nd and every 4th click.
        if (viewid % 5 == 0 && !AppState.pendingIds.contains(viewid)) {
            Dialog dialog = new Dialog(forwarder.delegate.getActivity());
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rewardads);

            // A transparent window background lets only the dialog layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = (TextView) dialog.findViewById(R.id.textView);
            text.setText("Watch Video Ad to unlock background."); text.setGravity(Gravity.CENTER);
            RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);
            // The yes button receives the dialog and the position, so the reward flow can close
            // the dialog and act on that item.
            yes.setOnClickListener(new RewardAdClickListener2(forwarder, dialog, viewid));
            close.setOnClickListener(new CancelDialogListener(dialog));

            dialog.show();
        } else {
            AppState.clickCount++;
            // For example, counts 1 and 3 open the photo directly, while counts 2, 4 and 8 go
            // through the ad dialog.
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                Dialog dialog2 = new Dialog(forwarder.delegate.getActivity());
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.adsloading);
                // The dialog cannot be cancelled by the user, so it stays up until the timer
                // cancels it.
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog2.setCancelable(false);
                // The previous timer is cancelled so only one pending ad flow can fire.
                if (forwarder.delegate.countDownTimer != null) {
                    forwarder.delegate.countDownTimer.cancel();
                }
                forwarder.delegate.countDownTimer = new LandscapeAdCountDownTimer(forwarder, dialog2, viewid);
                forwarder.delegate.countDownTimer.start();
                dialog2.show();
                return;
            }
            // No ad is due on this tap, so the photo opens straight away.
            LandscapeFrameFragment.openPhoto(forwarder.delegate, viewid);
            return;
        }
    }
}
    /**
     * Holds the row's thumbnail view and the lock overlay that onBindViewHolder shows or hides.
     */
    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerView;
        public final ImageView lockView;

        public GalleryViewHolder(View view) {
            super(view);
            stickerView = (ImageView) view.findViewById(R.id.item_sticker);
            lockView = (ImageView) view.findViewById(R.id.rlock);
        }
    }
}
