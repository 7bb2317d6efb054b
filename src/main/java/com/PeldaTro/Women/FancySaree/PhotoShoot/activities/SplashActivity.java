/*
 * Colour splash over SharedBitmapHolder's picture, with the stroke history kept in static lists
 * that SplashView and the listener classes share. onCreate clears those lists and wires the tabs.
 * It then posts SplashInitRunnable to run once the view is laid out. Tabs 2 to 4 go through
 * selectTab, which sets SplashView's frameState and scale. Undo and redo move the last stroke
 * between pendingItems and savedItems, then rebuild loadedItems from pendingItems and redraw the
 * view.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.draw.SplashView;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ActionClickListener3;
import app.listeners.SplashInitRunnable;
import shared.SharedBitmapHolder;

/**
 * Colour splash on the editor's picture. Tabs: 1 shows the result, 2 paints colour back, 3 paints
 * grey, 4 zooms; the header undoes and redoes strokes. Save hands the picture back to the editor.
 */
public class SplashActivity extends AppCompatActivity {
    public static SplashView splashView;
    public static Bitmap splashSource;
    public static Bitmap splashData;
    /** Strokes drawn, in order; savedItems holds the undone ones. */
    public static final List<SplashView.Stroke> pendingItems = new ArrayList<>();
    public static final List<SplashView.Stroke> savedItems = new ArrayList<>();
    /** The strokes the picture is rebuilt with. */
    public static List<SplashView.Stroke> loadedItems = new ArrayList<>();
    public TextView firstTab, secondTab, thirdTab, fourthTab;
    public View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashView = findViewById(R.id.splash_view);
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        thirdTab = findViewById(R.id.third_tab);
        fourthTab = findViewById(R.id.fourth_tab);
        headerView = findViewById(R.id.splash_header);
        // Must be set before the posted SplashInitRunnable runs.
        splashSource = SharedBitmapHolder.bitmap;
        // The lists are static and outlive the activity, so clearing them keeps a new session from
        // starting with the previous session's strokes.
        loadedItems.clear();
        pendingItems.clear();
        savedItems.clear();
        firstTab.setOnClickListener(new ActionClickListener3(this, 1));
        // Tabs 2, 3 and 4 map to frameState 1, 2 and 3. Tabs 2 and 3 keep the current scale, and
        // tab 4 forces 2.0.
        secondTab.setOnClickListener(v -> selectTab(secondTab, 1, splashView.scale));
        thirdTab.setOnClickListener(v -> selectTab(thirdTab, 2, splashView.scale));
        fourthTab.setOnClickListener(v -> selectTab(fourthTab, 3, 2.0f));
        // Undo moves the newest stroke from pendingItems to savedItems, and redo moves it back.
        findViewById(R.id.splash_undo).setOnClickListener(v -> moveLast(pendingItems, savedItems));
        findViewById(R.id.splash_redo).setOnClickListener(v -> moveLast(savedItems, pendingItems));
        findViewById(R.id.splash_back).setOnClickListener(v -> finish());
        findViewById(R.id.splash_save).setOnClickListener(v -> {
            SharedBitmapHolder.bitmap = splashView.bitmap;
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
            finish();
        });
        // Runs once the view is laid out, so the picture can be fitted to it.
        splashView.post(new SplashInitRunnable(this));
    }

    /** The grey copy of the picture the splash starts from. */
    public Bitmap loadSplashData(Bitmap source) {
        Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes colour, leaving a grey copy the same size as the source.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(source, 0, 0, paint);
        return grey;
    }

    public List<SplashView.Stroke> buildItems(List<SplashView.Stroke> items) {
        // A copy, so later changes to pendingItems do not alter loadedItems.
        return new ArrayList<>(items);
    }

    public void selectTab(TextView tab, int frameState, float scale) {
        for (TextView each : new TextView[]{firstTab, secondTab, thirdTab, fourthTab}) {
            // The chosen tab gets the selected background, and every other tab gets the unselected
            // one.
            each.setBackgroundResource(each == tab ? R.drawable.background_selected_color : R.drawable.background_unslelected);
        }
        // The header with undo and redo stays visible once any of these tabs is chosen.
        headerView.setVisibility(View.VISIBLE);
        splashView.frameState = frameState;
        // The scale is set before applyScale so that call uses the new value.
        splashView.scale = scale;
        splashView.applyScale();
        splashView.start();
    }

    public void moveLast(List<SplashView.Stroke> from, List<SplashView.Stroke> to) {
        // On an empty list nothing moves and the view is not redrawn.
        if (!from.isEmpty()) {
            to.add(from.remove(from.size() - 1));
            // Rebuilt from pendingItems in both directions. For example, pending [a, b] with saved
            // [] becomes, after undo, pending [a], saved [b] and loaded [a].
            loadedItems = buildItems(pendingItems);
            splashView.reset();
            splashView.refresh();
        }
    }
}
