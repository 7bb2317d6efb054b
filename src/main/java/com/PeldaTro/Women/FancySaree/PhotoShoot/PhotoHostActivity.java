/*
 * Binds each BackgroundItem's thumbnail with Glide, stores the row index as the row view's id, and
 * shows the lock icon under the same rule its click uses. The constructor adds scroll listeners to
 * the given RecyclerView; StaggeredScrollListener5 is added only when the layout manager is
 * staggered. One shared OnClickListener serves all rows: it reads the index back from the view id
 * and then opens the reward dialog, starts the interstitial countdown, or calls
 * SuitGalleryFragment.applySuit. Clicks are ignored until listener is set.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.CancelDialogListener;
import app.clicks.PhotoScrollListener2;
import app.clicks.StaggeredScrollListener5;

/**
 * The suit row of the home screen's suit tab. Every fifth suit not in downloadedIds shows a lock
 * and asks for a rewarded ad; other clicks apply the suit, with an interstitial on the 2nd and
 * every 4th click. Clicks route through listener, which must be a GalleryCallback.
 */
public final class PhotoHostActivity extends RecyclerView.Adapter<ThumbnailPanel.SuitViewHolder> implements View.OnClickListener {
    public final ArrayList<BackgroundItem> items;
    /**
     * Stays null until set from outside; onClick casts it to GalleryCallback, so any other
     * GalleryListener implementation throws ClassCastException there.
     */
    public GalleryListener listener = null;

    /**
     * Has no methods; this adapter uses it only through the GalleryCallback cast.
     */
    public interface GalleryListener {
    }

    public PhotoHostActivity(FragmentActivity activity, RecyclerView recyclerView, ArrayList<BackgroundItem> items) {
        this.items = items;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            recyclerView.addOnScrollListener(new StaggeredScrollListener5(this, (StaggeredGridLayoutManager) recyclerView.getLayoutManager()));
        }
        recyclerView.addOnScrollListener(new PhotoScrollListener2(this, recyclerView));
    }

    @Override
    public final ThumbnailPanel.SuitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.innersuitgallery, viewGroup, false);
        // The adapter is the click listener for every row, so onClick receives the row view
        // itself.
        v.setOnClickListener(this);
        return new ThumbnailPanel.SuitViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(ThumbnailPanel.SuitViewHolder holder, int i) {
        BackgroundItem item = items.get(i);
        // Rebinding overwrites the id, so a recycled view always reports the index it now shows,
        // which is what onClick reads.
        holder.itemView.setId(i);
        Glide.with(holder.thumbnail.getContext()).load(item.second)
                .listener(new SuitImageLoadCallback(holder, item)).into(holder.thumbnail);
        // Same test as onClick, so for example rows 0, 5 and 10 show the lock until their index
        // appears in downloadedIds.
        holder.lockIcon.setVisibility(i % 5 == 0 && !AppState.downloadedIds.contains(i) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // The view id is the suit index, set when the row is bound.
        int i = view.getId();
        GalleryCallback callback = (GalleryCallback) listener;
        Dialog dialog = new Dialog(callback.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (i % 5 == 0 && !AppState.downloadedIds.contains(i)) {
            dialog.setContentView(R.layout.rewardads);
            TextView text = dialog.findViewById(R.id.textView);
            text.setText("Watch Video Ad to unlock suit.");
            RelativeLayout yes = dialog.findViewById(R.id.yes);
            ImageView close = dialog.findViewById(R.id.close);
            yes.setOnClickListener(new RewardGalleryClickListener(callback, dialog, i));
            close.setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
        } else if (++AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            dialog.setContentView(R.layout.adsloading);
            dialog.setCancelable(false);
            // The fragment keeps a single timer; the earlier one is cancelled before the new one
            // starts.
            if (callback.fragment.timer != null) {
                callback.fragment.timer.cancel();
            }
            callback.fragment.timer = new InterstitialTimer(callback, dialog, i);
            callback.fragment.timer.start();
            dialog.show();
        } else {
            SuitGalleryFragment.applySuit(callback.fragment, i);
        }
    }
}
