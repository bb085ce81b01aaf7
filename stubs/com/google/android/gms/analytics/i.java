package com.google.android.gms.analytics;

/**
 * Stand-in for the old analytics Tracker (shrunk name i): keeps the configuration resource it was
 * made from and sends nothing.
 */
public class i {
    final int configResId;

    i(int configResId) {
        this.configResId = configResId;
    }
}
