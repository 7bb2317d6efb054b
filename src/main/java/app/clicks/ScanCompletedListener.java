package app.clicks;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan callback for saved pictures; the savers need nothing back from the scan.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * The path and uri are ignored, so scan results are dropped.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
