package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import c.a.a.a.g.h;

/**
 * Stand-in for Firebase Remote Config. There is no server: serverValues plays its part, fetch
 * takes its values and always succeeds, a() (activateFetched) makes the fetched values the active
 * ones, and a(key) (getString) reads the active values, "" for an unknown key.
 */
public class FirebaseRemoteConfig {
    /** What the console would serve; empty unless a test fills it. */
    public static final Map<String, String> serverValues = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized h<Void> fetch() {
        fetched = new HashMap<>(serverValues);
        return new h<>(true);
    }

    /** activateFetched: false when nothing fetched is waiting. */
    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        values.clear();
        values.putAll(fetched);
        fetched = null;
        return true;
    }

    /** getString */
    public synchronized String a(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
