/*
 * A request whose only form parameter is the fixed pair subcat_id=32. Results go to a
 * SlideviewListener and errors to an ActionListener.
 */
package app.clicks;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

import requests.ParamsRequest;

public final class SubcatRequest extends ParamsRequest {

    public SubcatRequest(String url,
                         SlideviewListener listener, ActionListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        // singletonMap is immutable, so the parameter set cannot be extended afterwards.
        Map<String, String> params = Collections.singletonMap("subcat_id", "32");
        Log.d("params: " + params, "params: " +params);
        return params;
    }
}
