/*
 * Sets up the colour splash editor: onCreate takes AppState.editorBitmap, keeps a full-colour copy
 * as the brush source and a grey copy that SplashView shows and paints into, then wires the tool
 * buttons. The bitmaps, the view and the stroke list are static, so any class can reach them
 * without a reference to this activity. Tool buttons switch SplashView.touchMode and the brush
 * source; Done writes processedBitmap back to AppState and into the ColorsView or ColorsView1
 * image that AppState.maxCount picks, then resets that value to 0.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clicks.AppState;
import app.clicks.ColorPickCallback;
import app.clicks.SplashTouchListener;
import app.clicks.ViewClickListener;
import colorpicker.ColorPickerDialog;
import drawing.TouchPath;

/**
 * Colour splash on the composer's photo (AppState.editorBitmap): it shows in grey and the brush
 * paints colour back, the photo's own (repair) or tinted with a picked colour (magic); erase makes
 * it all grey again, zoom moves it. Done hands it to the screen AppState.maxCount names.
 */
public class SplashLayout extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap originalBitmap, baseBitmap, processedBitmap, tintedBitmap;
    /**
     * Opaque red in ARGB; the colour picker opens with this value until it is changed.
     */
    public static int selectedColor = 0xFFFF0000;
    public static SplashView splashView;
    /** The strokes painted since the photo was last made grey. */
    public static final List<TouchPath> drawHistory = new ArrayList<>();
    /**
     * A second name for the same list object, not a copy; clearing either one clears both.
     */
    public static final List<TouchPath> history = drawHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        originalBitmap = AppState.editorBitmap;
        // A separate mutable copy, so the repair brush keeps painting the photo's own colours even
        // after processedBitmap has been painted over.
        baseBitmap = copyBitmap(originalBitmap);
        processedBitmap = processBitmap(originalBitmap);
        // Static state outlives the activity, so strokes left from an earlier session are dropped
        // here.
        history.clear();
        splashView = findViewById(R.id.splash_view);
        // colorBitmap must be set before refresh(), which builds the brush shader from it;
        // updateBitmap() binds the grey picture as the paint target.
        splashView.colorBitmap = baseBitmap;
        splashView.updateBitmap();
        splashView.refresh();
        splashView.setOnTouchListener(new SplashTouchListener(splashView));
        findViewById(R.id.erase).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.zoom).setOnClickListener(this);
        findViewById(R.id.magic).setOnClickListener(this);
        findViewById(R.id.repair).setOnClickListener(this);
        findViewById(R.id.splash_back).setOnClickListener(this);
        findViewById(R.id.splash_done).setOnClickListener(this);
        // Repair is the starting tool, which matches the brush source set above.
        select(R.id.repair);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.splash_back) {
            finish();
        } else if (id == R.id.splash_done) {
            // processedBitmap is handed over as it is, strokes included; no copy is made.
            AppState.editorBitmap = processedBitmap;
            if (AppState.maxCount == 1) {
                ColorsView.backImage.setImageBitmap(processedBitmap);
            } else if (AppState.maxCount == 2) {
                ColorsView1.backImageView.setImageBitmap(processedBitmap);
            }
            // Back to 0, so a later Done updates neither image view unless maxCount is set again
            // first.
            AppState.maxCount = 0;
            finish();
        } else if (id == R.id.zoom) {
            // Mode 1 makes touches move and zoom the photo instead of painting it.
            splashView.touchMode = 1;
            select(id);
        } else {
            splashView.touchMode = 0;
            select(id);
            if (id == R.id.repair) {
                splashView.colorBitmap = baseBitmap;
                splashView.refresh();
            } else {
                // Magic paints with a chosen colour; the dialog opens on selectedColor and reports
                // the choice to ColorPickCallback.
                new ColorPickerDialog(this, selectedColor, false, new ColorPickCallback(this)).show();
            }
        }
    }

    private void select(int id) {
        for (int tab : new int[]{R.id.erase, R.id.zoom, R.id.magic, R.id.repair}) {
            // Only the chosen tab gets the highlight; resource 0 removes the background from the
            // others.
            findViewById(tab).setBackgroundResource(tab == id ? R.drawable.splashstickers : 0);
        }
    }

    /** A grey copy to paint on. */
    public Bitmap processBitmap(Bitmap bitmap) {
        // createBitmap gives a mutable ARGB_8888 bitmap, which the brush can later paint colour
        // into.
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance and keeps alpha, so the photo keeps its
        // shading in grey.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }

    public Bitmap copyBitmap(Bitmap bitmap) {
        // The true flag makes the copy mutable and separate from the source pixels.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
