package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callbacks whose default only logs; implementers may override onErrorResponse to
 * react.
 */
public final class RequestCallbacks {

    /** A request's error callback; the error is logged. */
    public interface ErrorListener extends Response.ErrorListener {
        @Override
        default void onErrorResponse(VolleyError error) {
            // String.valueOf turns a null error into the text "null" instead of throwing.
            Log.e("RequestCallbacks", String.valueOf(error));
        }
    }
}
