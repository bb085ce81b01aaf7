package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config. There is no server: serverValues plays its part, fetch
 * takes its values and always succeeds, activateFetched makes the fetched values the active ones,
 * and getString reads the active values, "" for an unknown key.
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

    public synchronized Task<Void> fetch() {
        // Copies serverValues on every call, unlike Firebase, whose fetch serves cached values
        // until its cache expires.
        fetched = new HashMap<>(serverValues);
        return Tasks.forResult(null);
    }

    /** False when nothing fetched is waiting. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        values.clear();
        values.putAll(fetched);
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
