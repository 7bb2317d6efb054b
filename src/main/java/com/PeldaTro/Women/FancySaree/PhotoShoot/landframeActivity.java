/*
 * Full-screen activity that lists twenty frame drawables in a two-column staggered grid and
 * applies the chosen one as a mask image. onCreate clears the cache directory, starts loading a
 * rewarded ad and an interstitial ad into the activity's fields, and builds one BackgroundItem per
 * thumbnail. It then wires a GalleryAdapter with a GalleryClickHandler. showFrame decodes the
 * frameIds entry at a position into AppState.maskBitmap, puts it into landframes.frameView, and
 * finishes the activity. Both ad fields stay null until a load succeeds and go back to null when a
 * load fails, so code that reads them must check for null.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.BackClickListener;
import app.clicks.BackgroundItem;

@SuppressLint({"Range", "NewApi"})
public class landframeActivity extends AppCompatActivity {
    // The loop in onCreate builds grid items from this array, and showFrame indexes frameIds by
    // position, so the two arrays must keep the same length and order.
    public final int[] thumbIds = new int[]{
            R.drawable.f31, R.drawable.f32, R.drawable.f33, R.drawable.f34, R.drawable.f35, R.drawable.f36, R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40,
            R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44, R.drawable.f45, R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50};

    public final int[] frameIds = new int[]{
            R.drawable.f31, R.drawable.f32, R.drawable.f33, R.drawable.f34, R.drawable.f35, R.drawable.f36, R.drawable.f37, R.drawable.f38, R.drawable.f39, R.drawable.f40,
            R.drawable.f41, R.drawable.f42, R.drawable.f43, R.drawable.f44, R.drawable.f45, R.drawable.f46, R.drawable.f47, R.drawable.f48, R.drawable.f49, R.drawable.f50};

    public GalleryAdapter adapter;
    public InterstitialAd interstitialAd;
    // Raw list of the BackgroundItem objects handed to the adapter. onCreate creates it anew each
    // time.
    public ArrayList frameItems;
    public RewardedAd rewardedAd;
    // Read from the "bgcatId" extra, which defaults to 0.
    public int bgId;

    public landframeActivity() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    // position must be 0 to 19, or frameIds throws ArrayIndexOutOfBoundsException.
    // landframes.frameView is static and must already exist before this is called. The decoded
    // bitmap stays in AppState after this activity finishes.
    public static void showFrame(landframeActivity cb, int position) {
        AppState.maskBitmap = BitmapFactory.decodeResource(cb.getResources(), cb.frameIds[position]);
        float f = cb.getResources().getDisplayMetrics().density;
        Matrix m = new Matrix();
        landframes.frameView.setImageBitmap(AppState.maskBitmap);
        cb.finish();
    }


    public CountDownTimer timer;
    public RecyclerView recyclerView;

    public final landframeActivity self = this;

    // Deletes depth-first: children go before their directory, and the walk stops at the first
    // failure and returns false, leaving the remaining entries in place. It returns false for null
    // or for a path that is neither a file nor a directory.
    public final boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is deleted only after all its children succeed, since File.delete
            // fails on a non-empty directory.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        return false;
    }


    // The load is asynchronous: rewardedAd keeps its old value until the callback runs, then holds
    // the new ad, or null on failure.
    public final void loadRewardedAd() {
        RewardedAd.load(this,
                getString(R.string.rewardin),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;

                    }

                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
                        rewardedAd = null;
                    }
                });
    }
    // Same pattern for interstitialAd: it is unchanged until the callback runs, then set to the
    // loaded ad or to null.
    public final void loadInterstitialAd() {
        InterstitialAd.load(this,
                getString(R.string.inter_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws. The fullscreen
        // flags are set at the same point.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.land_frphoto1);

        new ArrayList();
        new ArrayList();
        frameItems = new ArrayList();
        // All extras default to 0 or null when missing. Only bgId is kept in a field, and the
        // others stay local.
        int mainBgcatoryId = getIntent().getIntExtra("bgcatonineId", 0);
        String categoryName = getIntent().getStringExtra("bgcatname");
        bgId = getIntent().getIntExtra("bgcatId", 0);
        int mainCatId = getIntent().getIntExtra("bgId", 0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Because deleteRecursive also removes the directory itself, the cache directory is
            // deleted too once every entry goes. Any exception is swallowed so the screen still
            // opens.
            deleteRecursive(getCacheDir());
        } catch (Exception e11) {

        }
        loadRewardedAd();
        loadInterstitialAd();
        // frameItems was just created empty, so with twenty thumbnails the clear branch is not
        // taken here.
        if (frameItems.size() < thumbIds.length) {

        } else {
            frameItems.clear();
        }
        for (int i = 0; i < thumbIds.length; i++) {
            int thumbLocator = thumbIds[i];
            Log.d("contdada " + i, "k:asasas " +thumbLocator);
            // Each item is built from its grid index and the thumbnail's resource id.
            BackgroundItem backgroundItem = new BackgroundItem(i, thumbLocator);
            frameItems.add(backgroundItem);
        }
        recyclerView = findViewById(R.id.onrecycler_view1);
        // Two columns, scrolling vertically.
        final StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager1);
        // The adapter receives recyclerView so it can attach its own scroll listeners. setAdapter
        // is only called further down.
        adapter = new GalleryAdapter(self, recyclerView, frameItems);
        recyclerView.addOnScrollListener(new ScrollListener());
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);

        LinearLayout imgBack = findViewById(R.id.imgBack);
        TextView mTitle = findViewById(R.id.txtTitle);


        ProgressDialog mDialog = new ProgressDialog(this);
        SharedPreferences sp = this.getSharedPreferences(
                "MyPrefs", Activity.MODE_PRIVATE);

        TextView txtTitle = findViewById(R.id.txtTitle);

        mTitle.setText("Frames");
        imgBack.setOnClickListener(new BackClickListener(this));
        int pxo = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        System.out.println("mainBgId" + bgId);

        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new GalleryClickHandler(this);

    }

}
