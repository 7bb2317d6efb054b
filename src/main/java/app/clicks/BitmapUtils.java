/*
 * Static helpers that mask, layer, tile, scale, rotate and load bitmaps. The drawing helpers each
 * create a new ARGB_8888 bitmap and paint onto it through a Canvas. None of the helpers keeps
 * shared state, so they can be called in any order. makeCircleThumbnail builds on
 * createTiledBitmap; the rest stand alone.
 */
package app.clicks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class BitmapUtils {
    /**
     * Keeps the source's colours only where the mask is opaque, because DST_IN multiplies the
     * already drawn source by the mask's alpha. The result is the size of the source. The mask is
     * drawn unscaled from the top-left, so any part of the source outside the mask's bounds is
     * left unchanged.
     */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask) {
        Bitmap mutableResult = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableResult);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(source, 0.0F, 0.0F, null);
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
        return mutableResult;
    }

    /**
     * Draws source and then overlay, each stretched to width x height, into a new bitmap that size.
     */
    public static Bitmap mergeBitmaps(Bitmap source, Bitmap overlay, int width, int height) {
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        Rect bounds = new Rect(0, 0, width, height);
        canvas.drawBitmap(source, null, bounds, null);
        canvas.drawBitmap(overlay, null, bounds, null);
        return merged;
    }

    /**
     * Converts with the system display density, not the given context's, and truncates the
     * product: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        context.getResources();
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Tiles the drawable over a square 150 dp wide (300 px at density 2). It then cuts the square
     * to the shape of circle1, scaled to the same size, using the same DST_IN step as maskBitmap.
     */
    public static void makeCircleThumbnail(Context context, int drawableId) {
        context.getResources();
        int targetWidth = (int)(150 * Resources.getSystem().getDisplayMetrics().density);
        Bitmap thumb = createTiledBitmap(context, drawableId, targetWidth, targetWidth);
        Bitmap mask = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.circle1), targetWidth, targetWidth, true);
        Bitmap mutableResult = Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableResult);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(thumb, 0.0F, 0.0F, null);
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
    }

    /**
     * Repeats the drawable at its decoded size from the top-left corner, with no scaling. The last
     * tile in each direction is cut off where the target ends, so a 100 px tile across 250 px
     * gives two full copies and half of a third.
     */
    public static Bitmap createTiledBitmap(Context context, int drawableId, int targetWidth, int targetHeight) {
        Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        Paint paint = new Paint();
        BitmapFactory.Options sourceOptions = new BitmapFactory.Options();
        Bitmap back = BitmapFactory.decodeResource(context.getResources(), drawableId, sourceOptions);
        BitmapShader shader = new BitmapShader(back, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        Bitmap newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawRect(rect, paint);
        return newBitmap;
    }

    /** Scales the bitmap down to fit into RW x RH, keeping its aspect ratio. */
    public static Bitmap scaleToFit(Bitmap bitmap, int RW, int RH) {
        if (bitmap == null) {
            return null;
        }
        float wd = RW;
        float he = RH;
        float wr = (float) bitmap.getWidth();
        float hr = (float) bitmap.getHeight();
        float scaled;
        Log.i("testings", wd + "  " + he + "  and  " + wr + "  " + hr);
        float rat1 = wr / hr;
        float rat2 = hr / wr;
        // Too wide: try full width first, and switch to full height if the derived height
        // overflows.
        if (wr > wd) {
            scaled = rat2 * wd;

            Log.i("testings", "if (wd > wr) " + wd + "  " + scaled);
            if (scaled > he) {
                scaled = rat1 * he;

                Log.i("testings", "  if (he > hr) " + scaled + "  " + he);
                return Bitmap.createScaledBitmap(bitmap, (int) scaled, (int) he, false);
            } else {
                Log.i("testings", " in else " + wd + "  " + scaled);

                return Bitmap.createScaledBitmap(bitmap, (int) wd, (int) scaled, false);
            }
        } else if (hr > he) {
            scaled = rat1 * he;
            Log.i("testings", "  if (he > hr) " + scaled + "  " + he);

            if (scaled <= wd) {
                Log.i("testings", " in else " + scaled + "  " + he);

                return Bitmap.createScaledBitmap(bitmap, (int) scaled, (int) he, false);
            }
        }
        else {
            if (rat1 > .75f){
                scaled = rat2 * wd;
                Log.i("testings", " if (rat1 > .75f) ");

                if (scaled > he) {
                    scaled = rat1 * he;

                    Log.i("testings", "  if (he > hr) " + scaled + "  " + he);
                    return Bitmap.createScaledBitmap(bitmap, (int) scaled, (int) he, false);
                } else {
                    Log.i("testings", " in else " + wd + "  " + scaled);

                    return Bitmap.createScaledBitmap(bitmap, (int) wd, (int) scaled, false);
                }
            }
            else if (rat2 > 1.5f){
                scaled = rat1 * he;
                Log.i("testings", " if (rat2 > 1.5f) ");

                if (scaled <= wd) {
                    Log.i("testings", " in else " + scaled + "  " + he);

                    return Bitmap.createScaledBitmap(bitmap, (int) scaled, (int) he, false);
                }
            }
            else{
                scaled = rat2 * wd;

                Log.i("testings", " in else ");
                if (scaled > he) {
                    scaled = rat1 * he;
                    Log.i("testings", "  if (he > hr) " + scaled + "  " + he);

                    return Bitmap.createScaledBitmap(bitmap, (int) scaled, (int) he, false);
                } else {
                    Log.i("testings", " in else " + wd + "  " + scaled);

                    return Bitmap.createScaledBitmap(bitmap, (int) wd, (int) scaled, false);
                }

            }
        }
        // Full width, with the height taken from the ratio. Only the two branches above that do
        // not return reach this line.
        return Bitmap.createScaledBitmap(bitmap, (int) wd, (int) (rat2 * wd), false);
    }

    /** Decodes a bitmap from the app's assets, or returns null when the file can't be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        // try-with-resources closes the asset stream whether or not decoding succeeds. A missing
        // asset raises IOException, and the method returns null.
        try (InputStream stream = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Turns the bitmap upright for an EXIF orientation (1 to 8). Orientation 1 and unknown values
     * give back the same instance.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            // The mirror cases scale one axis by -1. Cases 5 and 7 rotate first and then mirror
            // horizontally, because postScale applies after setRotate.
            case 2: matrix.setScale(-1, 1); break;
            case 3: matrix.setRotate(180); break;
            case 4: matrix.setScale(1, -1); break;
            case 5: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case 6: matrix.setRotate(90); break;
            case 7: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case 8: matrix.setRotate(-90); break;
            default: return bitmap;
        }
        // Filtering smooths the resampled pixels. The 90-degree cases swap width and height in the
        // result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
