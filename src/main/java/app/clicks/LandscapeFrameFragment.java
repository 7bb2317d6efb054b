/*
 * Fragment that shows twenty frame drawables in a two-row horizontal grid and, through openPhoto,
 * starts the photo flow for a chosen frame. onViewCreated builds the grid, starts loading one
 * rewarded and one interstitial ad into fields, rebuilds the item list and keeps the adapter in
 * static fields. openPhoto decodes the chosen frame into AppState.maskBitmap, then opens the
 * camera, the editor or the gallery depending on AppState.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

public class LandscapeFrameFragment extends Fragment {
    /**
     * Set when a rewarded ad loads and set to null after a failed load; null until a load
     * finishes.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public CountDownTimer countDownTimer;

    /**
     * Static, so each new view replaces the list and adapter held for every instance of this
     * fragment.
     */
    public static RecyclerView recyclerView;
    public static SuitGalleryAdapter adapter;
    public final ArrayList<BackgroundItem> items = new ArrayList<>();

    public final int[] resourceIds = {
            R.drawable.f31,
            R.drawable.f32,
            R.drawable.f33,
            R.drawable.f34,
            R.drawable.f35,
            R.drawable.f36,
            R.drawable.f37,
            R.drawable.f38,
            R.drawable.f39,
            R.drawable.f40,
            R.drawable.f41,
            R.drawable.f42,
            R.drawable.f43,
            R.drawable.f44,
            R.drawable.f45,
            R.drawable.f46,
            R.drawable.f47,
            R.drawable.f48,
            R.drawable.f49,
            R.drawable.f50,

    };

    /**
     * Same order as resourceIds, so index k names the same frame in both arrays.
     */
    public final int[] thumbnailIds = {
            R.drawable.f31,
            R.drawable.f32,
            R.drawable.f33,
            R.drawable.f34,
            R.drawable.f35,
            R.drawable.f36,
            R.drawable.f37,
            R.drawable.f38,
            R.drawable.f39,
            R.drawable.f40,
            R.drawable.f41,
            R.drawable.f42,
            R.drawable.f43,
            R.drawable.f44,
            R.drawable.f45,
            R.drawable.f46,
            R.drawable.f47,
            R.drawable.f48,
            R.drawable.f49,
            R.drawable.f50,

    };

    /**
     * type must be 0 to 19, an index into thumbnailIds. The branches give the camera priority: a
     * stored galleryBitmap is used only when openCamera is false, and the gallery picker opens
     * only when that bitmap is also null.
     */
    public static void openPhoto(LandscapeFrameFragment fragment, int type) {
        AppState.maskBitmap = null;
        AppState.maskBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.thumbnailIds[type]);
        float density = fragment.getResources().getDisplayMetrics().density;
        AppState.imageQuality = 28;
        if (AppState.openCamera) {
            Intent intent = new Intent(fragment.getActivity(), Getphoto.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Combined with NEW_TASK, CLEAR_TASK clears the existing task so that Getphoto starts
            // as its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.startActivity(intent);
        } else if (AppState.galleryBitmap != null) {
            AppState.editorBitmap = AppState.galleryBitmap;
            fragment.startActivity(new Intent(fragment.getContext(), PhotoEditorActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), GalleryActivity.class));
        }
    }

    /**
     * Loads asynchronously with the rewardin unit id; the result arrives later in the callback,
     * which either replaces rewardedAd or clears it on failure.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(getActivity(), getString(R.string.rewardin), new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                rewardedAd = rewardedAd1;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                rewardedAd = null;
            }
        });
    }

    /**
     * Follows the same pattern as loadRewardedAd, using the inter_id interstitial unit.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        recyclerView = (RecyclerView) view.findViewById(R.id.onrecycler_view3);
        // Two spans with orientation 0, which is horizontal, so the items form two rows that
        // scroll sideways.
        StaggeredGridLayoutManager aLayout = new StaggeredGridLayoutManager(2, 0);
        recyclerView.setLayoutManager(aLayout);
        // A view cache of 0 sends off-screen items straight to the recycled pool, so they are
        // rebound when scrolled back into view.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setVisibility(View.VISIBLE);

        loadRewardedAd();
        loadInterstitialAd();
        // items is an instance field that outlives view recreation. Once it holds 20 entries it is
        // emptied, so the loop below refills it to 20 rather than 40.
        if (items.size() >= resourceIds.length) {
            items.clear();
        }
        for (int k = 0; k < resourceIds.length; k++) {
            Log.d("contdada " + k, "k:asasas " + resourceIds[k]);
            // BackgroundItem(k, id) pairs the grid index, as first, with the drawable id, as
            // second.
            items.add(new BackgroundItem(k, resourceIds[k]));
        }

        adapter = new SuitGalleryAdapter(getActivity(), recyclerView, items);
        recyclerView.setAdapter(adapter);
        // The adapter routes taps through this forwarder, which carries this fragment.
        adapter.itemClickListener = new CallbackForwarder2(this);
        recyclerView.addOnScrollListener(new PhotoGridScrollListener());
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        View v = layoutInflater.inflate(R.layout.tab1, viewGroup, false);
        return v;
    }
}
