package com.ObneBex.utils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Asks the content API for a list and hands on the "data" array of its answer. A failed request
 * or an answer that can't be read leaves the screen as it was.
 */
public class ContentRequest {

    public interface Listener {
        void onData(JSONArray data) throws JSONException;
    }

    /** params are sent as form fields of a POST; a GET sends none. */
    public static void send(Context context, int method, String url, final Map<String, String> params, final Listener listener) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The answer must be a JSON object with a "data" array. A JSONException from
                    // the listener is swallowed too, so items added before it stay in the screen's
                    // list.
                    listener.onData(new JSONObject(response).getJSONArray("data"));
                } catch (JSONException ex) {
                }
            }
        }, null) {
            // Volley reads getParams only to build a request body, which is why a GET sends none
            // of them.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        ((App) context.getApplicationContext()).getRequestQueue().add(stringRequest);
    }
}
