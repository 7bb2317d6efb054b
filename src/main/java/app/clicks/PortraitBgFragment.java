/*
 * Shows 20 wallpaper drawables as a single-row horizontal list and sends item clicks to an
 * AdLoadListener. It keeps a rewarded ad and an interstitial ad in fields that their load
 * callbacks set or clear. openWallpaper decodes the chosen drawable into AppState.selectedBitmap,
 * then starts Getphoto, PhotoEditorActivity or GalleryActivity depending on AppState flags. The
 * RecyclerView and its WallpaperAdapter sit in static fields, which RewardedUnlockClickListener
 * uses to refresh the list after an unlock.
 */
package app.clicks;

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

public class PortraitBgFragment extends Fragment {
    /**
     * Holds one BackgroundItem per wallpaper, built from index and drawable id. The list lives on
     * the fragment instance, so it outlasts a recreated view.
     */
    public final ArrayList items = new ArrayList();
    public final int[] wallpaperResIds = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64,
            R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69,
            R.drawable.walls70, R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74,
            R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79,
            R.drawable.walls80};
    /**
     * Holds the same ids as wallpaperResIds. openWallpaper indexes this array, so an id outside 0
     * to 19 throws ArrayIndexOutOfBoundsException.
     */
    public final int[] wallpaperResCopy = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64,
            R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69,
            R.drawable.walls70, R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74,
            R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79,
            R.drawable.walls80};
    public static RecyclerView recycler;
    public static WallpaperAdapter adapter;
    /**
     * Set by loadRewardedAd's callbacks and cleared after each show or failed show, so null means
     * no ad is ready.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * The countdown for WallpaperAdapter's ad-loading dialog; the adapter cancels the previous one
     * before replacing it.
     */
    public CountDownTimer adTimer;

    /**
     * Decodes wallpaperResCopy[id], sets imageQuality to 25, then routes. The camera flag wins;
     * otherwise a gallery bitmap goes straight to the editor; otherwise the gallery screen opens.
     * Each branch starts exactly one activity.
     */
    public static void openWallpaper(PortraitBgFragment fragment_portraitBgFragment, int id) {

        AppState.selectedBitmap=null;
        AppState.selectedBitmap = BitmapFactory.decodeResource(fragment_portraitBgFragment.getResources(), fragment_portraitBgFragment.wallpaperResCopy[id]);
        float density = fragment_portraitBgFragment.getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        // Uses an identity matrix over the full width and height, so the result keeps the decoded
        // bitmap's size.
        AppState.selectedBitmap = Bitmap.createBitmap(AppState.selectedBitmap, 0, 0, AppState.selectedBitmap.getWidth(), AppState.selectedBitmap.getHeight(), matrix, true);
        AppState.imageQuality = 25;

        if (AppState.openCamera) {
            Intent intent = new Intent(fragment_portraitBgFragment.getActivity(), Getphoto.class);
            // The return after this start skips the gallery checks below.
            intent.addFlags(335544320);
            intent.addFlags(32768);
            fragment_portraitBgFragment.startActivity(intent);
            return;
        }
        if (AppState.galleryBitmap != null) {
            // The gallery bitmap becomes the editor's input before PhotoEditorActivity starts.
            AppState.editorBitmap = AppState.galleryBitmap;
            fragment_portraitBgFragment.startActivity(new Intent(fragment_portraitBgFragment.getContext(), PhotoEditorActivity.class));
            return ;
        }
        fragment_portraitBgFragment.startActivity(new Intent(fragment_portraitBgFragment.getContext(), GalleryActivity.class));
    }

    public final void loadRewardedAd() {
        // The ad unit id comes from the rewardin string resource. A failed load leaves the field
        // null rather than keeping an older ad.
        RewardedAd.load(getActivity(), getString(R.string.rewardin), new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                PortraitBgFragment.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                PortraitBgFragment.this.rewardedAd = null;
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.tab1, viewGroup, false);
    }

    public final void loadInterstitialAd() {
        // Follows the same pattern as loadRewardedAd, using the inter_id string resource.
        InterstitialAd.load(getActivity(), getString(R.string.inter_id), new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                PortraitBgFragment.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                PortraitBgFragment.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        recycler = (RecyclerView) view.findViewById(R.id.onrecycler_view3);
        // One span with orientation 0, which is StaggeredGridLayoutManager.HORIZONTAL, so the
        // wallpapers scroll sideways in a single row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 0);
        // The layout manager is set before WallpaperAdapter is built below, because its
        // constructor adds LastItemScrollListener only when it finds a StaggeredGridLayoutManager.
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.setItemViewCacheSize(0);
        recycler.setVisibility(View.VISIBLE);
        loadRewardedAd();
        loadInterstitialAd();
        // When the view is recreated, the list already holds all 20 items; clearing first keeps it
        // from growing to 40.
        if (this.items.size() >= this.wallpaperResIds.length) {
            this.items.clear();
        }
        int index = 0;
        while (index < this.wallpaperResIds.length) {
            int resId = this.wallpaperResIds[index];
            Log.d("contdada " + index, "k:asasas " + resId);
            this.items.add(new BackgroundItem(index, resId));
            index++;
        }
        adapter = new WallpaperAdapter(getActivity(), recycler, this.items);
        recycler.setAdapter(adapter);
        // WallpaperAdapter.onClick casts this listener to AdLoadListener, so it must be that type.
        adapter.listener = new AdLoadListener(this);
        recycler.addOnScrollListener(new NoOpScrollStateListener());
    }
}
