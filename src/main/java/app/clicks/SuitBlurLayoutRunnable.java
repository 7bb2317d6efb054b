/*
 * Fits SuitBlur's bitmap to the screen width without letting it exceed the measured layout height.
 * It then adds a centred DrawingCanvasView sized to the full layout and shows the main panels.
 */
package app.clicks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitBlur;

public final class SuitBlurLayoutRunnable implements Runnable {

    public final SuitBlur suitBlur;

    @Override
    public final void run() {
        SuitBlur blur = this.suitBlur;
        blur.scratchIndex = blur.getResources().getDisplayMetrics().widthPixels;
        int layoutHeight = blur.scratchCountB;
        blur.scratchInt = layoutHeight;
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Keeps the aspect ratio at screen width. For a 1000x2000 bitmap on a 1080-pixel screen
        // with a 1500-pixel layout, 2000*1080/1000 = 2160 exceeds 1500, so AppState.counter
        // becomes 1500.
        int scaledHeight = blur.baseBitmap.getHeight() * widthPixels / blur.baseBitmap.getWidth();
        if (scaledHeight <= layoutHeight) {
            System.out.println("Height n" + scaledHeight);
            AppState.counter = scaledHeight;
        } else {
            System.out.println("Height m" + layoutHeight);
            AppState.counter = layoutHeight;
        }

        // The width follows from the chosen height at the same ratio, rounded up:
        // ceil(1500*1000/2000) = 750, so the bitmap becomes 750x1500.
        int scaledWidth = blur.scratchCountA = (int) Math.ceil((float) AppState.counter * blur.baseBitmap.getWidth() / blur.baseBitmap.getHeight());
        blur.baseBitmap = Bitmap.createScaledBitmap(blur.baseBitmap, scaledWidth, AppState.counter, false);
        SuitBlur.drawView = new DrawingCanvasView(blur, blur.baseBitmap, blur.scratchCountA, AppState.counter, blur.scratchIndex, blur.scratchInt);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(blur.scratchIndex, blur.scratchInt);
        params.addRule(13);
        SuitBlur.drawView.setLayoutParams(params);
        blur.mainLayout.addView(SuitBlur.drawView);
        // The circle spacing is set while the view is in mode 2, and the view ends in mode 0.
        SuitBlur.drawView.setMode(2);
        SuitBlur.drawView.setCircleSpace(50);
        SuitBlur.drawView.setOnTouchListener(null);
        SuitBlur.drawView.setMode(0);
        blur.mainOptionsPanel.setVisibility(View.VISIBLE);
        blur.barsLayout.setVisibility(View.VISIBLE);
        blur.secondaryPanel.setVisibility(View.GONE);
    }

    public SuitBlurLayoutRunnable(SuitBlur suitBlur) {
        super();
        this.suitBlur = suitBlur;
    }
}
