package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import network.RequestCallbacks;

/** A POST request whose body is the parameters its subclass gives in getParams. */
public class ParamsRequest extends StringRequest {

    /**
     * Because the error listener has a default, errors are logged unless the caller overrides
     * onErrorResponse.
     */
    public ParamsRequest(String url, Response.Listener<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
    }
}
