/*
 * Holds one shared Volley request queue for the app and sends GET requests whose text result or
 * error is handed to a VolleyCallback. The base URL can be replaced through a system property.
 * Each request makes a single attempt with a 20 second timeout. Errors reach the callback as one
 * of two fixed strings.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

    private String tag = "test";
    private RequestQueue requestQueue;
    /**
     * Created on the first getInstance call. Contexts passed to later calls are ignored.
     */
    private static ApiClient mInstance;
    private static final String BASE_URL = "https://api.fleetmeter.example/v1/";

    private ApiClient(Context context) {

        // The application context is used so the queue does not keep a reference to the caller's
        // activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }


    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ApiClient(context);
        }
        return mInstance;
    }

    public interface VolleyCallback{
        void onSuccess(String result);
        void onError(String result);
    }

    public void getRequest(final String endPoint, final VolleyCallback callback ){

        String url = System.getProperty("taxicontrol.servidorTarifas", BASE_URL) + endPoint;

        Request<String> stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only TimeoutError is told apart. Every other VolleyError, including an error
                // status from the server, is reported as "NoConnect".
                if(error instanceof TimeoutError) {
                    callback.onError("Timeout");
                } else {
                    callback.onError("NoConnect");
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers=new HashMap<String, String>();
                headers.put("Content-Type","application/json");
                return headers;
            }
        };
        // A 20000 ms timeout with 0 retries means one attempt per call.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

}
