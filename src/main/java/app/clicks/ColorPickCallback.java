/*
 * Reacts to a color picker dialog. A cancel shows a short toast. A picked color is stored in
 * static state on SplashLayout and used to tint a fresh copy of the base bitmap. That copy is
 * handed to the shared splash view, which is then refreshed.
 */
package app.clicks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashLayout;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SplashView;

public final class ColorPickCallback implements colorpicker.ColorPickerDialog.OnColorPickedListener {
    public final SplashLayout layout;

    public ColorPickCallback(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onCancel() {
        Toast.makeText(layout.getApplicationContext(), "Action canceled!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onColorPicked(int color) {
        SplashLayout.selectedColor = color;
        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(SplashLayout.selectedColor, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        // Alpha 90 out of 255 makes the tinted draw roughly 35 percent opaque over the copy's own
        // pixels.
        paint.setAlpha(90);
        SplashLayout.tintedBitmap = layout.copyBitmap(SplashLayout.baseBitmap);
        Canvas canvas = new Canvas(SplashLayout.tintedBitmap);
        // The copy is drawn onto itself through the SRC_ATOP color filter, so the tint only lands
        // where the copy already has non-transparent pixels.
        canvas.drawBitmap(SplashLayout.tintedBitmap, 0.0f, 0.0f, paint);
        SplashLayout.splashView.colorBitmap = SplashLayout.tintedBitmap;
        SplashView splashView = SplashLayout.splashView;
        // Caches the current view matrix into matrixValues, which the touch listener uses to map
        // screen points to bitmap points.
        splashView.viewMatrix.getValues(splashView.matrixValues);
        SplashLayout.splashView.refresh();
    }

}
