// Stand-in for FirebaseAnalytics: events are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The event and its parameters are discarded here, unlike Firebase Analytics, which queues and
     * uploads them.
     */
    public void logEvent(String name, Bundle params) {}

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
    }
}
