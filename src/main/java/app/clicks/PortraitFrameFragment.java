/*
 * Fills a single-row horizontal list with 20 frame thumbnails, wires a GalleryAdapter to it and
 * preloads a rewarded and an interstitial ad into fields. Taps reach openPhoto through the
 * adapter. openPhoto decodes the chosen frame into AppState.maskBitmap and then starts the camera,
 * editor or gallery screen, depending on AppState. The list and adapter fields are static, so
 * other code reaches the instances from the most recently created view.
 */
package app.clicks;

import android.content.Intent;
import android.graphics.BitmapFactory;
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

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

public class PortraitFrameFragment extends Fragment {
    public static RecyclerView recyclerView;
    public static GalleryAdapter adapter;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public final ArrayList items = new ArrayList<>();
    /**
     * Set and cancelled by GalleryAdapter's click handling; null until the first ad-loading dialog
     * appears.
     */
    public CountDownTimer timer;
    /**
     * Both arrays list the same resources in the same order. openPhoto indexes imageIds with an
     * adapter position, so positions must stay within 0 to 19.
     */
    public final int[] thumbnailIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};
    public final int[] imageIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};

    /**
     * Branch order matters: openCamera wins even when a gallery bitmap exists, and GalleryActivity
     * is the fallback when neither applies. The editor receives the gallery bitmap object itself,
     * not a copy.
     */
    public static void openPhoto(PortraitFrameFragment fragment, int position) {
        Intent intent;
        AppState.maskBitmap = null;
        AppState.maskBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.imageIds[position]);
        fragment.getResources().getDisplayMetrics();
        AppState.imageQuality = 27;

        if (AppState.openCamera) {
            intent = new Intent(fragment.getActivity(), Getphoto.class);
            intent.addFlags(335544320);
            intent.addFlags(32768);
            fragment.startActivity(intent);
        } else if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            intent = new Intent(fragment.getContext(), PhotoEditorActivity.class);
            fragment.startActivity(intent);
        } else {
            intent = new Intent(fragment.getContext(), GalleryActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * Loading is asynchronous, so rewardedAd stays null until onAdLoaded runs and is reset to null
     * on failure; code using the field must check for null.
     */
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getActivity(), getString(R.string.rewardin), adRequest, new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /**
     * Follows the same pattern as the rewarded ad: interstitialAd is null until a load succeeds
     * and again after a load fails.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.onrecycler_view3);
        // One span with horizontal orientation gives a single scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no offscreen cache, items scrolled back into view are bound again, so the lock
        // badge reflects AppState.lockedIds each time.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setVisibility(View.VISIBLE);
        loadRewardedAd();
        loadInterstitialAd();
        // The items list belongs to the fragment and outlives its view, so without this a
        // recreated view would append a second set of 20 entries.
        if (items.size() >= thumbnailIds.length) {
            items.clear();
        }

        for (int i = 0; i < thumbnailIds.length; i++) {
            Log.d("contdada " + i, "k:asasas " + thumbnailIds[i]);
            // Each entry pairs its position with the thumbnail resource at that index.
            items.add(new BackgroundItem(i, thumbnailIds[i]));
        }

        adapter = new GalleryAdapter(getActivity(), recyclerView, items);
        recyclerView.setAdapter(adapter);
        // Set after the adapter is attached; until then the adapter ignores taps.
        adapter.listener = new CallbackHolder(this);
        recyclerView.addOnScrollListener(new GalleryScrollListener());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab1, container, false);
    }

}
