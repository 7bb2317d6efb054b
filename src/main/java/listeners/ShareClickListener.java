/*
 * Builds a send intent for the activity's file at its current position and offers it through the
 * system chooser; the intent builder is shared with the WhatsApp share listener.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.FullViewActivity;

/** Shares the file shown through the chooser. */
public final class ShareClickListener implements View.OnClickListener {
    public final FullViewActivity activity;

    public ShareClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public static Intent shareIntent(FullViewActivity activity) {
        // The FileProvider authority used is the package name, so the manifest's provider must
        // declare that authority. getUriForFile throws if the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), activity.files.get(activity.position));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(Intent.createChooser(shareIntent(activity), "Share via"));
    }
}
