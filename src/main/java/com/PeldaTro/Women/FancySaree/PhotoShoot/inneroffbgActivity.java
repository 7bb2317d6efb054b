/*
 * Lists the built-in background walls in a two-column grid and applies the one the user picks to
 * the editor. onCreate wipes the cache directory and starts the banner, rewarded and interstitial
 * ad loads. It then builds one BackgroundItem per entry of wallIds and hands them to
 * BackgroundAdapter, with an InterstitialAdPresenter as the click listener. For most taps the
 * adapter calls applyBackground directly, which decodes the wall, pushes it into static ColorsView
 * and AppState fields and finishes this activity.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.clicks.BackClickListener3;
import app.clicks.BackgroundItem;
import app.clicks.AppState;

public class inneroffbgActivity extends AppCompatActivity {
    /**
     * Drawable ids of the walls in grid order; the item at position k is built from wallIds[k].
     */
    public final int[] wallIds = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70, R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80};
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;
    /**
     * Same ids in the same order, read by applyBackground, so a grid position indexes both arrays
     * alike.
     */
    public final int[] wallThumbIds = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70, R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80};
    /**
     * Timer behind the loading dialog; the adapter cancels any running one before storing a new
     * one here.
     */
    public CountDownTimer countDownTimer;
    /**
     * Null until the load callback delivers an ad and reset to null on failure, so readers must
     * check it; interstitialAd follows the same rule.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public int categoryId;
    public ArrayList items;
    public final inneroffbgActivity self = this;

    public inneroffbgActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public static void applyBackground(inneroffbgActivity activity, int position) {
        // position must lie in 0 to 19, the range of wallThumbIds; any other value throws
        // ArrayIndexOutOfBoundsException.
        AppState.selectedBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.wallThumbIds[position]);
        float k = activity.getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        // Copies the decoded bitmap through an identity matrix with filtering, keeping its full
        // width and height.
        AppState.selectedBitmap = Bitmap.createBitmap(AppState.selectedBitmap, 0, 0, AppState.selectedBitmap.getWidth(), AppState.selectedBitmap.getHeight(), matrix, true);
        ColorsView.effectImage.setBackgroundResource(R.drawable.none1);
        ColorsView.effectImage.setImageBitmap(AppState.selectedBitmap);
        ColorsView.flipButton.setEnabled(true);
        ColorsView.flipButton.setAlpha(0.5f);
        ColorsView.blurOption.setEnabled(true);
        ColorsView.blurOption.setAlpha(1.0f);
        // Re-enables the flip and blur controls, leaving flip half transparent, clears the
        // background lock flag, then closes this picker.
        ColorsView.backgroundLocked = false;
        activity.finish();
    }

    public final boolean deleteRecursive(File fileOrDirectory) {
        // Directories are emptied depth-first before their own delete, since File.delete fails on
        // a non-empty directory; the first failure stops the walk and returns false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        // Null, or a path that is neither file nor directory, yields false.
        return false;
    }

    public final void loadRewardedAd() {
        // Loads run asynchronously, so rewardedAd is still null right after this call returns.
        RewardedAd.load(this, getString(R.string.rewardin), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull RewardedAd ad) {
                inneroffbgActivity.this.rewardedAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                inneroffbgActivity.this.rewardedAd = null;
            }
        });
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.inter_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd ad) {
                inneroffbgActivity.this.interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                inneroffbgActivity.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -3 is PixelFormat.TRANSLUCENT and 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // the no-title request must come before setContentView or the window rejects it.
        getWindow().setFormat(-3);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(1024, 1024);

        setContentView(R.layout.my_bgphoto1);

        new ArrayList<>();
        new ArrayList<>();
        this.items = new ArrayList();
        final Intent intent = getIntent();
        final int sdk = intent.getIntExtra("bgcatonineId", 0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Exceptions from clearing the cache are swallowed so the screen still opens.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e2) {
        }
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        intent.getStringExtra("bgcatname");
        // Defaults to 0 when the intent lacks bgcatId.
        this.categoryId = intent.getIntExtra("bgcatId", 0);
        intent.getIntExtra("bgId", 0);

        loadRewardedAd();
        loadInterstitialAd();

        if (this.items.size() >= wallIds.length) {
            this.items.clear();
        }

        for (int k = 0; k < wallIds.length; k++) {
            int bgItemsort = wallIds[k];
            Log.d("contdada " + k, "k:asasas " + bgItemsort);
            BackgroundItem item = new BackgroundItem(k, bgItemsort);
            this.items.add(item);
        }

        recyclerView = findViewById(R.id.onrecycler_view1);
        recyclerView.setVisibility(View.VISIBLE);
        // The staggered manager is set before the adapter is built, which lets the adapter
        // constructor register its staggered scroll listener.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BackgroundAdapter(self, recyclerView, items);
        LinearLayout imgBack = findViewById(R.id.imgBack);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("Backgrounds");
        recyclerView.addOnScrollListener(new BackgroundScrollListener());
        final ProgressDialog progressDialog = new ProgressDialog(self);
        final SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        final TextView title = findViewById(R.id.txtTitle);
        imgBack.setOnClickListener(new BackClickListener3(this));
        int s = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        System.out.println("mainBgId" + this.categoryId);
        recyclerView.setAdapter(adapter);
        // Assigned after setAdapter; onClick ignores taps until then, and it must stay an
        // InterstitialAdPresenter because onClick casts it.
        adapter.listener = new InterstitialAdPresenter(this);
    }
}
