/*
 * Sets up the background-change screen. sourceBitmap is kept as originalBitmap and passed to the
 * inherited setLayers. Each of the five tabs gets its own listener, and one ColorAdjustListener
 * serves all five sliders. The background list is filled with the resource entry names of the
 * adapter's wallpaper ids; picking an entry calls updateBackground through onSelected. A countdown
 * timer drives the progress bar while a VisibilityHost task runs on originalBitmap with
 * BgChangeBitmapCallback. Erase hands resultBitmap on, and onActivityResult replaces it with the
 * returned bitmap.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.editor.adapter.BackgroundAdapter2;
import app.listeners.BgChangeBitmapCallback;
import app.listeners.BgChangeTabFiveListener;
import app.listeners.BgChangeTabFourListener;
import app.listeners.BgChangeTabOneListener;
import app.listeners.BgChangeTabThreeListener;
import app.listeners.BgChangeTabTwoListener;
import app.listeners.BgChangeUpdateRunnable;
import app.listeners.ClearFilterClickListener;
import app.listeners.ColorAdjustListener;
import app.listeners.ProgressCountDownTimer;
import app.photo.VisibilityHost;
import callbacks.BackgroundSelectListener;

/**
 * Background change: the person cut out of the photo over a chosen wallpaper. Five tabs open the
 * colour adjustments of the cutout (brightness, contrast, saturation, exposure, hue); Clear drops
 * the adjustment.
 */
public class BgChangeActivity extends CutoutActivity implements BackgroundSelectListener {
    public static Bitmap sourceBitmap;
    /**
     * Set by the erase screen before it returns under request 1024.
     */
    public static Bitmap sharedBitmap;
    /**
     * Holds the same object as sourceBitmap at onCreate time, not a copy.
     */
    public Bitmap originalBitmap;
    public Bitmap resultBitmap;
    public ImageView previewImageView;
    public ImageView backgroundView;
    public View panelOne;
    public View panelTwo;
    public View panelThree;
    public View panelFour;
    public View panelFive;
    public View panelOneContent;
    public ScrollView panelScrollView;
    public View panelContainer;
    public View optionsLayout;
    public int progressCount;
    public BackgroundAdapter2 backgroundAdapter;
    /**
     * panels and tabs are parallel arrays: index i in each belongs to the same tab, and
     * refreshTabs relies on that.
     */
    private View[] panels;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalBitmap = sourceBitmap;
        setLayers(R.layout.activity_bg_change, originalBitmap);
        previewImageView = findViewById(R.id.cutout);
        backgroundView = findViewById(R.id.background);
        panelOne = findViewById(R.id.panelOne);
        panelTwo = findViewById(R.id.panelTwo);
        panelThree = findViewById(R.id.panelThree);
        panelFour = findViewById(R.id.panelFour);
        panelFive = findViewById(R.id.panelFive);
        panelOneContent = findViewById(R.id.brightnessBar);
        panelScrollView = findViewById(R.id.panelScroll);
        panelContainer = findViewById(R.id.panelContainer);
        optionsLayout = findViewById(R.id.options);
        panels = new View[]{panelOne, panelTwo, panelThree, panelFour, panelFive};
        tabs = new TextView[]{findViewById(R.id.tabOne), findViewById(R.id.tabTwo), findViewById(R.id.tabThree), findViewById(R.id.tabFour), findViewById(R.id.tabFive)};
        tabs[0].setOnClickListener(new BgChangeTabOneListener(this));
        tabs[1].setOnClickListener(new BgChangeTabTwoListener(this));
        tabs[2].setOnClickListener(new BgChangeTabThreeListener(this));
        tabs[3].setOnClickListener(new BgChangeTabFourListener(this));
        tabs[4].setOnClickListener(new BgChangeTabFiveListener(this));
        ColorAdjustListener adjustListener = new ColorAdjustListener(this);
        // One listener instance is shared by all five adjustment bars.
        for (int id : new int[]{R.id.brightnessBar, R.id.contrastBar, R.id.saturationBar, R.id.exposureBar, R.id.hueBar}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(adjustListener);
        }
        findViewById(R.id.clear).setOnClickListener(new ClearFilterClickListener(this));
        backgroundAdapter = new BackgroundAdapter2(this);
        backgroundAdapter.listener = this;
        // One name is added per wallpaper id, in id order, so entry i names wallpaperIds[i].
        for (int id : backgroundAdapter.wallpaperIds) {
            backgroundAdapter.colors.add(getResources().getResourceEntryName(id));
        }
        ((RecyclerView) findViewById(R.id.backgrounds)).setAdapter(backgroundAdapter);
        // The runnable is queued on the main thread through the view and runs after onCreate
        // returns.
        previewImageView.post(new BgChangeUpdateRunnable(this));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.erase).setOnClickListener(v -> erase(resultBitmap, "openFromBG"));
        findViewById(R.id.save).setOnClickListener(v -> save());
        ProgressBar progressBar = findViewById(R.id.progress);
        new ProgressCountDownTimer(this, progressBar).start();
        new VisibilityHost(this, originalBitmap, new BgChangeBitmapCallback(this), progressBar).execute();
    }

    /**
     * Shows the wallpaper picked in the list behind the cutout.
     */
    public static void updateBackground(BgChangeActivity activity) {
        // Uses the adapter's selectedIndex, not the position passed to onSelected. That index must
        // be valid in wallpaperIds.
        activity.backgroundView.setImageResource(activity.backgroundAdapter.wallpaperIds[activity.backgroundAdapter.selectedIndex]);
    }

    @Override
    public void onSelected(int position) {
        updateBackground(this);
    }

    public void hideAllPanels() {
        for (View panel : panels) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * refreshTabs only turns visible tabs magenta and never turns the others back. Call this first
     * so just one tab stays marked.
     */
    public void resetTabSelection() {
        for (TextView tab : tabs) {
            tab.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Marks the tab whose panel shows.
     */
    public void refreshTabs() {
        for (int i = 0; i < panels.length; i++) {
            if (panels[i].getVisibility() == View.VISIBLE) {
                tabs[i].setTextColor(Color.MAGENTA);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold. Otherwise resultBitmap and the preview stay as they were.
        if (requestCode == 1024 && resultCode == RESULT_OK && sharedBitmap != null) {
            resultBitmap = sharedBitmap;
            previewImageView.setImageBitmap(resultBitmap);
        }
    }
}
