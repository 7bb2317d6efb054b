/*
 * Screen that offers twenty suit drawables in a two-column staggered grid, loads a banner, a
 * rewarded and an interstitial ad, and empties the app cache when it starts. onCreate builds one
 * BackgroundItem per suit (grid position, drawable id), gives the list to a ThumbnailPanel, and
 * sets a SuitClickListener holding this activity as the panel's itemClickListener. The static
 * applySuit takes a grid position, decodes that suit into AppState.stickerBitmap, shows it on
 * CamActivity.suitImage, resets AppState.frameIndex to 0 and finishes. The Back key does the same
 * reset without a pick, and each ad callback stores its ad or sets the field to null on failure.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.SuitFinishClickListener;

public class inneroffsuitActivity extends AppCompatActivity {

    public CountDownTimer countDownTimer;
    public RecyclerView recyclerView;
    /**
     * Reference to this activity, passed to the adapter and listeners.
     */
    public final inneroffsuitActivity activity = this;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public ThumbnailPanel adapter;
    public ArrayList<BackgroundItem> items;
    public int bgCategoryId;
    /**
     * The single source of suit ids, used both to build the grid items and to decode a pick, so
     * grid position i always maps to suitIds[i].
     */
    public final int[] suitIds = {R.drawable.suit01, R.drawable.suit02, R.drawable.suit03,
            R.drawable.suit04, R.drawable.suit05, R.drawable.suit06, R.drawable.suit07,
            R.drawable.suit08, R.drawable.suit09, R.drawable.suit10, R.drawable.suit11,
            R.drawable.suit12, R.drawable.suit13, R.drawable.suit14, R.drawable.suit15,
            R.drawable.suit16, R.drawable.suit17, R.drawable.suit18, R.drawable.suit19,
            R.drawable.suit20};
    public AdView adView;

    public inneroffsuitActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFormat(-3);
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.my_bgphoto1);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        new ArrayList<>();
        new ArrayList<>();
        items = new ArrayList<>();

        getIntent().getIntExtra("bgcatonineId", 0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Cleanup is best-effort. Its result is ignored and any exception is swallowed, so the
        // screen opens even if the cache is only partly emptied.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            // cache cleanup failures are ignored
        }
        getIntent().getStringExtra("bgcatname");

        // Defaults to 0 when the "bgcatId" extra is absent; this class only prints it.
        bgCategoryId = getIntent().getIntExtra("bgcatId", 0);
        getIntent().getIntExtra("bgId", 0);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadRewardedAd();
        loadInterstitialAd();
        // Clearing items once it holds twenty or more entries ensures the loop leaves exactly one
        // item per suit.
        if (items.size() >= suitIds.length) {
            items.clear();
        }
        for (int i = 0; i < suitIds.length; i++) {
            int k = suitIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // Item i pairs grid position i with suitIds[i]; for example, i = 0 pairs with
            // R.drawable.suit01.
            BackgroundItem item = new BackgroundItem(i, k);
            items.add(item);
        }
        recyclerView = findViewById(R.id.onrecycler_view1);
        recyclerView.setVisibility(View.VISIBLE);
        // Two columns laid out vertically, with the grid scrolling down.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout linearLayout = findViewById(R.id.imgBack);


        adapter = new ThumbnailPanel(activity, recyclerView, items);
        recyclerView.addOnScrollListener(new SuitScrollListener());


        ProgressDialog progressDialog = new ProgressDialog(this);
        SharedPreferences bark = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        TextView txtBack = findViewById(R.id.txtTitle);
        LinearLayout imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new SuitFinishClickListener(activity));

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        System.out.println("mainBgId" + bgCategoryId);
        recyclerView.setAdapter(adapter);

        // Grid taps are handled by a SuitClickListener that holds this activity, set once the
        // panel is attached.
        adapter.itemClickListener = new SuitClickListener(activity);
    }

    /** Leaving by the back arrow or the Back key ends the camera's pick, as a choice does. */
    @Override
    public void onBackPressed() {
        // The reset happens before super.onBackPressed finishes the activity, matching what
        // applySuit does after a pick.
        AppState.frameIndex = 0;
        super.onBackPressed();
    }

    /**
     * Position i must lie in 0..19, or the lookup throws. CamActivity.suitImage must already
     * exist, since the result goes straight onto it, and the bitmap stays in
     * AppState.stickerBitmap after this screen closes.
     */
    public static void applySuit(inneroffsuitActivity activity, int i) {
        Resources resources = activity.getResources();
        AppState.stickerBitmap = BitmapFactory.decodeResource(resources, activity.suitIds[i]);
        resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Matrix matrix = new Matrix();
        // An identity matrix over the full width and height applies no scaling or rotation, so a
        // 400x600 source stays 400x600.
        AppState.stickerBitmap = Bitmap.createBitmap(AppState.stickerBitmap, 0, 0, AppState.stickerBitmap.getWidth(), AppState.stickerBitmap.getHeight(), matrix, true);


        CamActivity.suitImage.setImageBitmap(AppState.stickerBitmap);
        AppState.frameIndex = 0;
        activity.finish();
    }


    /**
     * Removes children before their directory, because File.delete fails on a non-empty directory;
     * the directory passed in is deleted as well. It returns false at the first child that cannot
     * be deleted, leaving the rest in place, and also returns false for a null or missing path.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] childrens = fileOrDirectory.list();
            for (int i = 0; i < childrens.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, childrens[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


    /**
     * Uses the rewardin string as the ad unit id; rewardedAd holds the ad once loaded and is null
     * before that or after a failure.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewardin), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                inneroffsuitActivity.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                inneroffsuitActivity.this.rewardedAd = null;
            }
        });
    }

    /**
     * Uses the inter_id string as the ad unit id; interstitialAd stays null until a load succeeds.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.inter_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                inneroffsuitActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The failure callback's parameter is loadAdError, so this assignment clears the
                // activity's own interstitialAd field.
                interstitialAd = null;
            }
        });
    }
}
