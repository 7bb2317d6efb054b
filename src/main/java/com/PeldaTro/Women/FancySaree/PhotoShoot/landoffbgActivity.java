/*
 * Full-screen activity that lists the bundled backgrounds in a two-column staggered grid and
 * applies the chosen one to landView. onCreate requests a rewarded and an interstitial ad, builds
 * one BackgroundItem per entry of backgroundRes, wires a BackgroundAdapter2 whose listener is an
 * ActivityAdCallback, and clears the cache directory. The adapter and its ad helpers read and
 * replace the public ad and timer fields, and applyBackground sets the picture and then finishes
 * the activity.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BackgroundItem;
import app.clicks.FinishActivityClickListener;

public class landoffbgActivity extends AppCompatActivity {
    public BackgroundAdapter2 adapter;

    /**
     * BackgroundAdapter2 cancels any timer stored here before starting and storing a new
     * AdWaitTimer, so at most one timer started by the adapter is pending.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by loadInterstitialAd's callback; null until a load succeeds and again after a load
     * fails.
     */
    public InterstitialAd interstitialAd;
    public final landoffbgActivity self = this;
    /**
     * Set by loadRewardedAd's callback; null means no rewarded ad is ready.
     */
    public RewardedAd rewardedAd;
    public RecyclerView recyclerView;
    /**
     * Raw list of BackgroundItem, one per backgroundRes entry, shared with the adapter.
     */
    public ArrayList items;
    /**
     * Twenty drawables; the index of each entry becomes the BackgroundItem id and the grid
     * position, and the array length sets the item count.
     */
    public final int[] backgroundRes = {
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
     * applyBackground decodes from this array, not backgroundRes, so both must keep the same
     * length and order for a tapped position to pick the same picture.
     */
    public final int[] thumbnailRes = {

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
     * Position must be a valid index into thumbnailRes (0 to 19) or the lookup throws
     * ArrayIndexOutOfBoundsException. The static landView views must already exist, since they are
     * written without checks.
     */
    public static void applyBackground(landoffbgActivity activitys, int position) {
        AppState.selectedBitmap = BitmapFactory.decodeResource(activitys.getResources(), activitys.thumbnailRes[position]);
        float pixelDensity = activitys.getResources().getDisplayMetrics().density;
        Matrix m = new Matrix();
        // Copies the decoded bitmap at full size with an identity matrix, so no scaling or
        // rotation is applied.
        AppState.selectedBitmap = Bitmap.createBitmap(AppState.selectedBitmap, 0, 0, AppState.selectedBitmap.getWidth(), AppState.selectedBitmap.getHeight(), m, true);
        landView.effectImage.setBackgroundResource(R.drawable.none1);
        landView.effectImage.setImageBitmap(AppState.selectedBitmap);
        // Clears the colour-applied flag and re-enables the flip and blur controls at full
        // opacity.
        landView.colorApplied = false;
        landView.flipLayout.setEnabled(true);
        landView.flipLayout.setAlpha(1f);
        landView.backgroundBlurLayout.setEnabled(true);
        landView.backgroundBlurLayout.setAlpha(1f);
        // Closing this screen returns to the one that started it.
        activitys.finish();
    }

    /**
     * Deletes depth first: children are removed before their directory, and the first failed
     * deletion stops the walk and returns false. Null, or a path that is neither file nor
     * directory, returns false.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        if ((fileOrDirectory != null) && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        if ((fileOrDirectory != null) && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    private ArrayList<String> demoimageonline = new ArrayList<String>();
    private ArrayList<String> galleryImageList = new ArrayList<String>();
    private ArrayList<String> galleryImageWatermarkList = new ArrayList<String>();

    /**
     * Asynchronous: rewardedAd keeps its old value until the callback runs, then holds the new ad,
     * or null on failure.
     */
    public final void loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewardin),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Same pattern as loadRewardedAd, for the interstitial unit from R.string.inter_id.
     */
    public final void loadInterstitialAd() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this, getString(R.string.inter_id), new com.google.android.gms.ads.AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAds) {
                        interstitialAd = interstitialAds;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window flags and the no-title feature are set before setContentView, since window
        // features cannot be requested once content has been added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.land_bgphoto1);

        ArrayList<String> galleryImageList = new ArrayList<String>();
        ArrayList<String> forGalleryImageList = new ArrayList<String>();
        items = new ArrayList<>();
        Intent i = getIntent();
        int onbgcatId = i.getIntExtra("bgcatonineId", 0);
        int bgcateId = getIntent().getIntExtra("categoryId", 0);
        int bgcategId = getIntent().getIntExtra("bgcatId", 0);
        String bgname = getIntent().getStringExtra("bgcatname");
        int bgcatId = getIntent().getIntExtra("bgcatId", 0);
        int bgId = getIntent().getIntExtra("bgId", 0);

        recyclerView = findViewById(R.id.onrecycler_view1);
        recyclerView.setVisibility(View.VISIBLE);
        // The layout manager is set before the adapter is built, because the BackgroundAdapter2
        // constructor attaches its paging listener only when it finds a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        LinearLayout btnback = (LinearLayout) findViewById(R.id.imgBack);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText("Backgrounds");

        ProgressDialog dialog = new ProgressDialog(this);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        TextView txtTxt = (TextView) findViewById(R.id.txtTitle);
        LinearLayout imgBack = (LinearLayout) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new FinishActivityClickListener(this));

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Both ads are requested up front so they may be ready by the first tap.
        loadRewardedAd();
        loadInterstitialAd();

        if (items.size() >= backgroundRes.length) {
            items.clear();

        }
        // Example: k = 0 gives BackgroundItem(0, walls101); the adapter later loads item.second
        // with Glide.
        for (int k = 0; k < backgroundRes.length; k++) {
            Log.d("contdada " + k, "k:asasas " + backgroundRes[k]);

            BackgroundItem item = new BackgroundItem(k, backgroundRes[k]);
            items.add(item);
        }


        adapter = new BackgroundAdapter2(((landoffbgActivity) self), recyclerView, items);
        recyclerView.addOnScrollListener(new ScrollListener());


        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Exceptions are swallowed; deleteRecursive removes the contents of the cache directory
        // and then tries the directory itself.
        try {
            File f = getCacheDir();
            deleteRecursive(f);

        } catch (Exception e) {
        }

        recyclerView.setAdapter(adapter);
        // Must be an ActivityAdCallback because BackgroundAdapter2.onClick casts to it; taps
        // before this assignment are ignored by the null check there.
        adapter.listener = new ActivityAdCallback(this);
    }
}
