/*
 * Lists twenty suit drawables in a RecyclerView and turns a chosen suit into
 * AppState.stickerBitmap. When the view is created it builds BackgroundItem entries. It then uses
 * AppState.frameIndex to pick a two-column vertical or a one-row horizontal staggered layout with
 * a matching adapter. It also starts loading one rewarded ad and one interstitial ad. Click
 * helpers reach this fragment through GalleryCallback and FilterUnlockListener, read rewardedAd
 * and interstitialAd, and call applySuit and the load methods. The static recyclerView and
 * adapters are shared, so the most recently created view owns them.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BackgroundItem;

public class SuitGalleryFragment extends Fragment {
    /**
     * Static so that reward listeners can refresh galleryAdapter without holding the fragment;
     * every onViewCreated replaces all three.
     */
    public static RecyclerView recyclerView;
    public static PhotoHostActivity galleryAdapter;
    public static ThumbnailPanel suitAdapter;

    /**
     * Null until a load succeeds, and set back to null after use or failure; the click helpers
     * check for null before showing.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public final ArrayList<BackgroundItem> items = new ArrayList<>();

    public CountDownTimer timer;

    /**
     * applySuit indexes this array directly, so any index outside 0 to 19 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] ps1 = new int[]{
            R.drawable.suit01,
            R.drawable.suit02,
            R.drawable.suit03,
            R.drawable.suit04,
            R.drawable.suit05,
            R.drawable.suit06,
            R.drawable.suit07,
            R.drawable.suit08,
            R.drawable.suit09,
            R.drawable.suit10,
            R.drawable.suit11,
            R.drawable.suit12,
            R.drawable.suit13,
            R.drawable.suit14,
            R.drawable.suit15,
            R.drawable.suit16,
            R.drawable.suit17,
            R.drawable.suit18,
            R.drawable.suit19,
            R.drawable.suit20
    };

    /**
     * Decodes the chosen drawable into AppState.stickerBitmap and then routes it to CamActivity in
     * one of two ways, chosen by frameIndex.
     */
    public static void applySuit(SuitGalleryFragment fragment, int idx) {
        AppState.stickerBitmap = BitmapFactory.decodeResource(fragment.getResources(),fragment.ps1[idx]);
        fragment.getResources().getDisplayMetrics();
        Matrix mat = new Matrix();
        // With an identity Matrix the result keeps the source's full width and height, with no
        // scaling or rotation.
        AppState.stickerBitmap = Bitmap.createBitmap(AppState.stickerBitmap, 0, 0, AppState.stickerBitmap.getWidth(), AppState.stickerBitmap.getHeight(), mat, true);

        // When frameIndex is 1, the bitmap is put into CamActivity's static suitImage, the flag is
        // reset to 0 and the host activity finishes; otherwise CamActivity is started.
        if (AppState.frameIndex == 1) {

            CamActivity.suitImage.setImageBitmap(AppState.stickerBitmap);
            AppState.frameIndex = 0;
            fragment.getActivity().finish();
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), CamActivity.class));
        }

        // The fin and fout animations apply to whichever transition, finish or start, happened
        // just before.
        fragment.getActivity().overridePendingTransition(R.anim.fin,
                R.anim.fout);
    }

    /**
     * Asynchronous: rewardedAd is only set when onAdLoaded runs, so a tap right after this call
     * can still see null.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(getActivity(), getString(R.string.rewardin), new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                SuitGalleryFragment.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null, which the click listeners treat as no ad
                // available.
                rewardedAd = null;
            }
        });
    }

    public final void loadInterstitialAd() {
        // Same pattern as loadRewardedAd: the field is filled on success and cleared on failure.
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                SuitGalleryFragment.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.tab1, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        recyclerView = view.findViewById(R.id.onrecycler_view3);

        // frameIndex 1 selects the two-column grid with ThumbnailPanel; any other value selects
        // the horizontal strip with the PhotoHostActivity adapter.
        if (AppState.frameIndex == 1) {
            RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
        }
        recyclerView.setVisibility(View.VISIBLE);
        loadRewardedAd();
        loadInterstitialAd();
        // items lives as long as the fragment instance, so a recreated view would add the twenty
        // entries again without this clear.
        if (items.size() >= ps1.length) {
            items.clear();
        }
        for (int k = 0; k < ps1.length; k++) {
            Log.d("contdada " + k, "k:asasas " + ps1[k]);
            // first is the position k and second the drawable id, e.g. 0 with suit01;
            // ThumbnailPanel clicks report first as the view id.
            items.add(new BackgroundItem(k, ps1[k]));
        }

        // Both adapters are built and given listeners even though only one is attached to the
        // RecyclerView.
        galleryAdapter = new PhotoHostActivity(getActivity(), recyclerView, items);
        suitAdapter = new ThumbnailPanel(getActivity(), recyclerView, items);
        if (AppState.frameIndex == 1) {
            recyclerView.setAdapter(suitAdapter);
        } else {
            recyclerView.setAdapter(galleryAdapter);

        }
        galleryAdapter.listener = new GalleryCallback(this);
        suitAdapter.itemClickListener = new FilterUnlockListener(this);
        recyclerView.addOnScrollListener(new ScrollListener());
        PhotoHostActivity photoFilterAdapter = galleryAdapter;
        photoFilterAdapter.getClass();


    }
}
