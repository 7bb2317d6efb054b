/*
 * Sends the current file with the shared send intent, aimed at the WhatsApp package alone, and
 * shows a toast when nothing can take it.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.FullViewActivity;

/** Shares the file shown straight to WhatsApp, or says it is not installed. */
public final class WhatsappShareClickListener implements View.OnClickListener {
    public final FullViewActivity activity;

    public WhatsappShareClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = ShareClickListener.shareIntent(activity);
        // Setting the package skips the chooser and sends the intent only to that app.
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
