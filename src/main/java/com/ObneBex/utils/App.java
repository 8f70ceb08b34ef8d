package com.ObneBex.utils;

import android.app.Application;
import android.util.Log;

/**
 * The application. No analytics service is served here, so each screen view and event is
 * written to the log.
 */
public class App extends Application {

    private static App mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        Log.i("App", "screen " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.i("App", "event " + category + " / " + action + " / " + label);
    }
}
