/*
 * Base activity that turns the answer to permission request 52 into a single boolean for
 * onPermissionResult, which subclasses override; other request codes go only to the superclass.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class PermissionResultActivity extends AppCompatActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 52) {
            // Only the first result is read; 0 is PackageManager.PERMISSION_GRANTED.
            boolean isGranted = grantResults[0] == 0;
            String permission = permissions[0];
            onPermissionResult(isGranted);
        }
    }

    /**
     * Does nothing by default.
     */
    public void onPermissionResult(boolean isGranted) {
    }
}
