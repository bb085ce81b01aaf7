/*
 * Keeps the app's saved strings and booleans in the SharedPreferences that AppUtils.preferences
 * returns, reading missing keys as "" or false. Each put call opens its own editor and applies it.
 */
package com.melronor.dict.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values, in its SharedPreferences.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = AppUtils.preferences(context);
    }

    /** The saved text, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this call already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
