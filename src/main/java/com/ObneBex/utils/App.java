package com.ObneBex.utils;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application. No analytics service is served here, so each screen view and event is
 * written to the log.
 */
public class App extends Application {

    /**
     * This is set in onCreate, which runs before any activity. So getInstance is null only before
     * the application is created.
     */
    private static App mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    /** One queue for the whole app, so each request does not start dispatcher threads of its own. */
    public synchronized RequestQueue getRequestQueue() {
        // The queue is created on first use. The method is synchronized so that two threads can't
        // each create a queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    public void trackScreenView(String screenName) {
        Log.i("App", "screen " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.i("App", "event " + category + " / " + action + " / " + label);
    }
}
