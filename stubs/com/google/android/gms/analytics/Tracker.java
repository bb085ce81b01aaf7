package com.google.android.gms.analytics;

/**
 * Stand-in for the old analytics Tracker: keeps the configuration resource it was made from and
 * sends nothing.
 */
public class Tracker {
    final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}
