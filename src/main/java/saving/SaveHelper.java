package saving;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes edited pictures as PNG files into the device's Pictures folder.
 */
public final class SaveHelper {

    /** Saves bitmap as Pictures/IMG_[name].png and returns the file. */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Can not create " + folder);
        }
        File file = new File(folder, "IMG_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
