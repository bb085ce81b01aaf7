package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the old GoogleAnalytics entry point (shrunk name d_2): a(context) is getInstance,
 * a(resId) is newTracker.
 */
public class d_2 {
    private static d_2 instance;

    public static synchronized d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** newTracker */
    public i a(int configResId) {
        return new i(configResId);
    }
}
