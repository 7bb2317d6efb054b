/*
 * Shows background thumbnails in a RecyclerView and decides what a tap on one does. Binding loads
 * each item's image through Glide and shows a lock badge on every fifth position not yet in
 * AppState.lockedIds. onClick applies the same rule: a locked item gets a reward dialog. Any other
 * tap is counted in AppState.clickCount, which decides between an ad-loading dialog with an
 * AdCountdownTimer and opening the photo at once. The listener field, set by
 * PortraitFrameFragment, supplies the fragment that owns the timer and opens the photo.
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

public final class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Holds the list passed to the constructor itself, so later changes the fragment makes to that
     * list are what this adapter shows.
     */
    public final List<Object> items;
    public GalleryClickListener listener = null;
    public Context context;

    public interface GalleryClickListener {
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerView;
        public final ImageView lockView;

        public GalleryViewHolder(View view) {
            super(view);
            stickerView = (ImageView) view.findViewById(R.id.item_sticker);
            lockView = (ImageView) view.findViewById(R.id.rlock);
        }
    }

    public GalleryAdapter(FragmentActivity activity,
                          RecyclerView recyclerView,
                          ArrayList objects) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.context = activity;
        this.items = objects;
        // A grid scroll tracker is attached only when the list uses a staggered grid; the state
        // listener below is attached for any layout manager.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new GridScrollTracker(this, layoutManager));
        }
        recyclerView.addOnScrollListener(new RecyclerStateListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
        final GalleryViewHolder viewHolder = new GalleryViewHolder(view);
        // The adapter itself handles every item's clicks, so onClick must work out the item from
        // the view it receives.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        BackgroundItem item = (BackgroundItem) items.get(position);
        // Refreshes context from the bound view before Glide uses it.
        context = galleryViewHolder.stickerView.getContext();
        Glide.with(context).load(item.second).listener(new ThumbLoadListener(galleryViewHolder, item)).into(galleryViewHolder.stickerView);

        final ImageView lockView = galleryViewHolder.lockView;
        // Positions divisible by 5 stay locked until they are added to AppState.lockedIds; with 20
        // items, 0, 5, 10 and 15 show the badge. The else branch is needed because a recycled
        // holder may still carry a visible badge from an earlier position.
        if (position % 5 == 0 && !AppState.lockedIds.contains(position)) {
            lockView.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type for all items, matching the single layout inflated in onCreateViewHolder.
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the fragment sets listener, and until ThumbLoadListener has
        // set the tag and id. The listener must be a CallbackHolder, because the cast below
        // relies on it.
        if (listener != null && view.getTag() != null) {
            // The view id stands for the adapter position here. The lock test below must match the
            // one in onBindViewHolder, so that a tap on a badged item opens the reward dialog.
            final int position = view.getId();
            final PortraitFrameFragment fragment = ((CallbackHolder) listener).source;
            if (position % 5 == 0 && !AppState.lockedIds.contains(position)) {
                final Dialog dialog = new Dialog(fragment.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rewardads);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); TextView promptText = dialog.findViewById(R.id.textView);
                promptText.setText("Watch Video Ad to unlock background."); promptText.setGravity(Gravity.CENTER); final View yesButton = dialog.findViewById(R.id.yes);
                final View closeButton = dialog.findViewById(R.id.close);
                // Yes and close each get their own listener; only the yes path receives the tapped
                // position.
                yesButton.setOnClickListener(new RewardClickListener((CallbackHolder)listener, dialog, position));
                closeButton.setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
            } else {
                // The count is raised before the test, so the first ad dialog comes on the second
                // unlocked tap: taps 2, 4, 8 and 12 show it, while taps 1, 3, 5, 6 and 7 open the
                // photo at once.
                AppState.clickCount++;
                if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                    final Dialog dialog2 = new Dialog(fragment.getActivity());
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.adsloading);
                    // Not cancelable, so the user cannot close it with back or an outside tap.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog2.setCancelable(false);
                    // Any earlier timer is cancelled before a new one replaces it in the fragment,
                    // so at most one countdown started here runs at a time.
                    if (fragment.timer != null) {
                        fragment.timer.cancel();
                    }
                    fragment.timer = new AdCountdownTimer((CallbackHolder) listener, dialog2, position);
                    fragment.timer.start();
                    dialog2.show();
                } else {
                    PortraitFrameFragment.openPhoto(fragment, position);
                }
            }
        }
    }
}
