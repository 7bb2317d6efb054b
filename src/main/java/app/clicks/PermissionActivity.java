/*
 * Base activity that passes permission results on to AppCompatActivity and, for request code 52,
 * reads the first permission and its grant result.
 */
package app.clicks;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class PermissionActivity extends AppCompatActivity {
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both arrays are length-checked because an interrupted permission request can deliver
        // empty arrays.
        if (requestCode == 52 && grantResults.length > 0 && permissions.length > 0) {
            // The first result is read but not acted on.
            int grantResult = grantResults[0];
            String permission = permissions[0];
        }
    }
}
