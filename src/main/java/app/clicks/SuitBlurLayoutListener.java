/*
 * Runs once, after SuitBlur's main layout is first laid out. It records the layout's measured
 * height, loads profile.png into SuitBlur.baseBitmap and posts a SuitBlurLayoutRunnable that sizes
 * the bitmap and builds the drawing view. The file comes from the folder named by the "cropfile"
 * intent extra when that extra is present, and otherwise from the app-private imageDir folder.
 */
package app.clicks;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitBlur;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class SuitBlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SuitBlur suitBlur;

    @Override
    public final void onGlobalLayout() {
        SuitBlur suitBlur = this.suitBlur;
        ViewTreeObserver observer = suitBlur.mainLayout.getViewTreeObserver();
        // Removing itself first keeps later layout passes from reloading the bitmap and posting
        // another runnable.
        observer.removeOnGlobalLayoutListener(this);
        // The height is only known after layout; the runnable reads it from scratchCountB as the
        // upper limit for the bitmap's height.
        suitBlur.scratchCountB = suitBlur.mainLayout.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + suitBlur.scratchCountB);
        Log.e("TAG", "isAlive baaar");

        FileInputStream fis;
        if (suitBlur.getIntent().hasExtra("cropfile")) {
            try {
                File f = new File(suitBlur.getIntent().getStringExtra("cropfile"), "profile.png");
                fis = new FileInputStream(f);
                suitBlur.baseBitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A missing file ends the method here, so no runnable is posted and the drawing
                // view is never built.
                return;
            }

            Log.e("TAG", "bitmap height:===>" + suitBlur.baseBitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + suitBlur.baseBitmap.getWidth());

            float density = suitBlur.getResources().getDisplayMetrics().density;

            // Posting defers the work until after this layout callback returns, on the UI thread.
            suitBlur.mainLayout.post(new SuitBlurLayoutRunnable(suitBlur));
        } else {
            try {
                File directory = new ContextWrapper(suitBlur.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
                File f = new File(directory, "profile.png");
                fis = new FileInputStream(f);
                suitBlur.baseBitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            Resources resources = suitBlur.getResources();
            float density = resources.getDisplayMetrics().density;

            SuitBlurLayoutRunnable runnable = new SuitBlurLayoutRunnable(suitBlur);
            suitBlur.mainLayout.post(runnable);
        }
    }

    public SuitBlurLayoutListener(SuitBlur suitBlur) {
        super();
        this.suitBlur = suitBlur;
    }
}
