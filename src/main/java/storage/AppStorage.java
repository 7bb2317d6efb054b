package storage;

import android.os.Environment;

import java.io.File;

/**
 * The folder the app's saved images go to and the Images tab lists.
 */
public final class AppStorage {
    /**
     * A folder under DCIM; it is only named here, not created.
     */
    public static final File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Glimmerly");
}
