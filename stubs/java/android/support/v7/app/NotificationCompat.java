/*
 * Stand-in for NotificationCompat of appcompat-v7, which no registry here serves: its Builder is
 * support-v4's.
 */
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
