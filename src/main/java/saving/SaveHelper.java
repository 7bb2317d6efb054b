package saving;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.AppStorage;

/**
 * Writes edited pictures as PNG files into the app's saved-images folder (AppStorage.outputDir).
 */
public final class SaveHelper {

    /** Saves bitmap as AppStorage.outputDir/IMG_[name].png and returns the file. */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = AppStorage.outputDir;
        // Fails before opening the file when the folder is missing and cannot be made.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Can not create " + folder);
        }
        // A file with the same name is overwritten.
        File file = new File(folder, "IMG_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
