/*
 * Shows a horizontal two-row staggered grid of twenty drawable wallpapers, and starts loading a
 * rewarded ad and an interstitial ad when its view is created. onViewCreated builds the item list,
 * creates WallpaperAdapter2 and stores it and the RecyclerView in static fields, then gives the
 * adapter an AdDialogHolder that wraps this fragment. The adapter reaches the fragment through
 * that holder to show dialogs, share countDownTimer and call openWallpaper. openWallpaper decodes
 * the chosen drawable into AppState.selectedBitmap and uses AppState to decide which screen to
 * open next.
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

public class LandscapeBgFragment extends Fragment {

    /**
     * Set when loadRewardedAd succeeds and set to null when it fails. It stays null until the
     * asynchronous load completes.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * WallpaperAdapter2 writes this field. It cancels any running timer before it starts a new
     * one, so only one countdown runs per fragment.
     */
    public CountDownTimer countDownTimer;
    /**
     * Static and reassigned on each onViewCreated, so it always refers to the view created most
     * recently by any instance.
     */
    public static RecyclerView recyclerView;
    public static WallpaperAdapter2 adapter;

    /**
     * Rebuilt in onViewCreated. The adapter reads entries from this list by position.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public final int[] wallpaperIds = {
            R.drawable.walls101,
            R.drawable.walls102,
            R.drawable.walls103,
            R.drawable.walls104,
            R.drawable.walls105,
            R.drawable.walls106,
            R.drawable.walls107,
            R.drawable.walls108,
            R.drawable.walls109,
            R.drawable.walls110,
            R.drawable.walls111,
            R.drawable.walls112,
            R.drawable.walls113,
            R.drawable.walls114,
            R.drawable.walls115,
            R.drawable.walls116,
            R.drawable.walls117,
            R.drawable.walls118,
            R.drawable.walls119,
            R.drawable.walls120
    };

    /**
     * Same ids in the same order as wallpaperIds. openWallpaper indexes this array, so valid
     * positions are 0 to 19.
     */
    public final int[] wallpaperIdsCopy = {
            R.drawable.walls101,
            R.drawable.walls102,
            R.drawable.walls103,
            R.drawable.walls104,
            R.drawable.walls105,
            R.drawable.walls106,
            R.drawable.walls107,
            R.drawable.walls108,
            R.drawable.walls109,
            R.drawable.walls110,
            R.drawable.walls111,
            R.drawable.walls112,
            R.drawable.walls113,
            R.drawable.walls114,
            R.drawable.walls115,
            R.drawable.walls116,
            R.drawable.walls117,
            R.drawable.walls118,
            R.drawable.walls119,
            R.drawable.walls120
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates tab1 without attaching it to the container; the fragment framework attaches it.
        return inflater.inflate(R.layout.tab1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.onrecycler_view3);

        // Two rows that scroll horizontally.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // With a cache size of 0, views scrolled off screen go straight to the recycled pool and
        // are rebound when they return.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setVisibility(View.VISIBLE);

        // Both loads are asynchronous, so the ad fields stay null until their callbacks run.
        loadRewardedAd();
        loadInterstitialAd();

        // Populate the items list
        if (items.size() >= wallpaperIds.length)
            items.clear();
        // The clear just above runs only when the list already holds 20 or more entries. Running
        // onViewCreated again on the same instance therefore replaces the set instead of growing
        // it to 40.
        for (int i = 0; i < wallpaperIds.length; i++) {
            int k = wallpaperIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // Each item pairs index i with drawable id k.
            items.add(new BackgroundItem(i, k));
        }

        // The adapter's constructor adds its grid scroll listener only if the layout manager is
        // already a StaggeredGridLayoutManager. That is why the layout manager is set above,
        // before the adapter is created.
        adapter = new WallpaperAdapter2(getActivity(), recyclerView, items);
        recyclerView.setAdapter(adapter);

        // The adapter's onClick casts this listener to AdDialogHolder and reaches the fragment
        // through its host field.
        adapter.listener = new AdDialogHolder(LandscapeBgFragment.this);

        recyclerView.addOnScrollListener(new WallpaperScrollListener());

    }

    // Decodes the chosen wallpaper, then opens the camera, the editor or the gallery.
    public static void openWallpaper(LandscapeBgFragment fragment, int position) {

        // position must index wallpaperIdsCopy (0 to 19). The adapter passes the tapped view's id
        // here.
        AppState.selectedBitmap = null;
        AppState.selectedBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.wallpaperIdsCopy[position]);

        float density = fragment.getResources().getDisplayMetrics().density;

        Matrix matrix = new Matrix();

        // With an identity matrix and the full bounds, the result keeps the decoded bitmap's size
        // and content.
        AppState.selectedBitmap = Bitmap.createBitmap(AppState.selectedBitmap, 0, 0, AppState.selectedBitmap.getWidth(), AppState.selectedBitmap.getHeight(), matrix, true);
        AppState.imageQuality = 26;
        if (AppState.openCamera) {
            Intent intent = new Intent(fragment.getActivity(), Getphoto.class);
            // NEW_TASK together with CLEAR_TASK clears the current task, so Getphoto becomes the
            // root and Back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.startActivity(intent);
        } else {
            Bitmap gal = AppState.galleryBitmap;
            // If a gallery bitmap already exists, it goes straight to the editor through
            // AppState.editorBitmap. With none, the gallery screen opens instead.
            if (gal != null) {
                AppState.editorBitmap = gal;
                fragment.startActivity(new Intent(fragment.getContext(), PhotoEditorActivity.class));
            }
            else
                fragment.startActivity(new Intent(fragment.getContext(), GalleryActivity.class));
        }

    }

    public final void loadRewardedAd() {
        RewardedAd.load(getActivity(), getString(R.string.rewardin),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The parameter shadows the field, so the outer instance has to be named
                        // explicitly.
                        LandscapeBgFragment.this.rewardedAd = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No parameter shadows the field here, so this sets the fragment's
                        // rewardedAd.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Same pattern as loadRewardedAd, storing the loaded interstitial in interstitialAd.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(getActivity(), getString(R.string.inter_id),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        LandscapeBgFragment.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

}
