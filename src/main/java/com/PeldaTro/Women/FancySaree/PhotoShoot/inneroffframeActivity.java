/*
 * Screen that offers twenty frame drawables in a two-column staggered grid, loads a banner, a
 * rewarded and an interstitial ad, and empties the app cache when it starts. onCreate builds one
 * BackgroundItem per frame (grid position, drawable id), gives the list to a PhotoAdapter, and
 * sets a PhotoClickHandler holding this activity as the adapter's listener. The static applyFrame
 * takes a grid position, decodes the matching frame into AppState.maskBitmap, shows it in
 * ColorsView1.effectImageView and finishes the screen. Each ad callback stores the loaded ad in
 * its field, or sets the field to null on failure.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import app.clicks.FinishOnClickListener;

public class inneroffframeActivity extends AppCompatActivity {
    /**
     * Taken from the "bgcatId" extra, defaulting to 0; this class only prints it.
     */
    public int selectedCategoryId;
    public CountDownTimer countDownTimer;
    public PhotoAdapter adapter;
    /**
     * Raw list of BackgroundItem objects, rebuilt in onCreate and shared with the adapter.
     */
    public ArrayList items;

    public RecyclerView recyclerView;
    public final inneroffframeActivity activity = this;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView adView;

    /**
     * Builds the grid items; frameThumbs holds the same twenty ids in the same order, and
     * applyFrame decodes from frameThumbs, so the two arrays must stay aligned.
     */
    public final int[] frameIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};

    /**
     * Indexed by grid position in applyFrame: position i decodes frameThumbs[i], so position 0
     * gives R.drawable.f1.
     */
    public final int[] frameThumbs = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};

    public inneroffframeActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFormat(-3);
        // Window features have to be requested before setContentView, which is why this call comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.my_frphoto1);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Cache cleanup is best-effort. The boolean result is ignored and any exception is
        // swallowed, so the screen opens even if files remain.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            // cache cleanup failures are ignored
        }
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        new ArrayList<>();
        new ArrayList<>();
        items = new ArrayList<>();

         getIntent().getIntExtra("bgcatonineId", 0);
         getIntent().getIntExtra("categoryId", 0);
         getIntent().getIntExtra("bgcatId", 0);
         getIntent().getStringExtra("bgcatname");

        selectedCategoryId = getIntent().getIntExtra("bgcatId", 0);
        getIntent().getIntExtra("bgId", 0);
        recyclerView = findViewById(R.id.onrecycler_view1);
        recyclerView.setVisibility(View.VISIBLE);

        // Two columns laid out vertically, with the grid scrolling down.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        LinearLayout linearLayout = findViewById(R.id.imgBack);

        TextView textviewTitle = findViewById(R.id.txtTitle);
        textviewTitle.setText("Frames");
        loadRewardedAd();
        loadInterstitialAd();
        // items is cleared if it already holds at least one entry per frame, so the loop below
        // leaves exactly twenty items.
        if (items.size() >= frameIds.length) {
            items.clear();
        }
        for (int i = 0; i < frameIds.length; i++) {
            int k = frameIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // Item i pairs grid position i with frameIds[i]; for example, i = 3 pairs with
            // R.drawable.f4.
            BackgroundItem item = new BackgroundItem(i, k);
            items.add(item);
        }
        adapter = new PhotoAdapter(activity, recyclerView, items);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new FrameScrollListener());


        ProgressDialog progressDialog = new ProgressDialog(this);
        SharedPreferences bark = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        TextView txtBack = findViewById(R.id.txtTitle);
        LinearLayout imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new FinishOnClickListener(activity));
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        System.out.println("mainBgId" + selectedCategoryId);
        recyclerView.setAdapter(adapter);

        // The adapter's listener is a PhotoClickHandler built with this activity, assigned right
        // after the adapter is attached.
        adapter.listener = new PhotoClickHandler(activity);
    }

    /**
     * Position i must lie in 0..19, or the array lookup throws; ColorsView1.effectImageView must
     * already exist, since the decoded frame goes straight onto it. The bitmap also stays in
     * AppState.maskBitmap after this screen closes.
     */
    public static void applyFrame(inneroffframeActivity activity, int i) {
        Resources resources = activity.getResources();
        AppState.maskBitmap = BitmapFactory.decodeResource(resources, activity.frameThumbs[i]);
        resources = activity.getResources();
        float scale = resources.getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        ColorsView1.effectImageView.setImageBitmap(AppState.maskBitmap);
        activity.finish();
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has entries. Given
     * cache/a/b.txt, it removes b.txt, then a, then cache itself. It stops at the first failed
     * child and returns false, leaving the rest. A null or missing path also returns false.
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
     * Uses the ad unit id from the rewardin string; rewardedAd stays null until the load succeeds,
     * and is set back to null if it fails.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewardin), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                inneroffframeActivity.this.rewardedAd = rewardedAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                inneroffframeActivity.this.rewardedAd = null;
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
                inneroffframeActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The callback's parameter is named loadAdError, so interstitialAd here is the
                // activity's field and is cleared on failure.
                interstitialAd = null;
            }
        });
    }

}
