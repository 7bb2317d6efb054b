/*
 * Volley success listener that passes the raw response string to the stored Slideview1, which
 * parses it and updates its views.
 */
package app.clicks;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Slideview1;
import com.android.volley.Response;

public final class SlideviewListener implements Response.Listener<String> {
    public final Slideview1 slideview;

    public SlideviewListener(Slideview1 slideview1) {
        this.slideview = slideview1;
    }
    @Override
    public final void onResponse(String str) {
        this.slideview.parseJsonAndUpdateUI(str);
    }
}
