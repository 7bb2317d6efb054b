package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo handed to the cutout screens, and the cutout and mask made from it, kept as PNG files
 * in the app's cache. Saving null removes the file.
 */
public final class PhotoStorage {
    public static boolean ignoreCache;
    /**
     * Where the cached mask sits over the photo.
     */
    public static int offsetX;
    public static int offsetY;

    public static Bitmap load(Context context, String name) {
        // Returns null when the file is missing or unreadable, and decodeStream also returns null
        // for data it cannot decode.
        try (FileInputStream in = new FileInputStream(new File(context.getCacheDir(), name))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void setSourceBitmap(Context context, Bitmap bitmap) {
        save(context, "temp_original_bitmap.png", bitmap);
    }

    /**
     * A new cutout, or none, outdates the mask the cached one was cut with.
     */
    public static void setCutoutBitmap(Context context, Bitmap bitmap) {
        // The mask is removed first, so a failed cutout write never leaves the old mask behind.
        save(context, "temp_croped_mask_bitmap.png", null);
        save(context, "temp_croped_bitmap.png", bitmap);
    }

    public static void setBackgroundBitmap(Context context, Bitmap bitmap) {
        save(context, "temp_background_bitmap.png", bitmap);
    }

    /**
     * Unlike setCutoutBitmap, this keeps the cached mask.
     */
    public static void saveCroppedBitmap(Context context, Bitmap bitmap) {
        save(context, "temp_croped_bitmap.png", bitmap);
    }

    public static void saveMask(Context context, Bitmap bitmap) {
        save(context, "temp_croped_mask_bitmap.png", bitmap);
    }

    /**
     * Null deletes the file; an IOException while writing also deletes the half-written file.
     */
    private static void save(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), name);
        if (bitmap == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file.delete();
        }
    }
}
