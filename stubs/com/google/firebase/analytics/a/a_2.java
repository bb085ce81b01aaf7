package com.google.firebase.analytics.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Analytics connector (shrunk name a_2): an in-memory store of conditional user
 * properties, kept in the order they were set, with a fixed cap per origin.
 */
public class a_2 {
    private final int maxPerOrigin;
    private final Map<String, c_2> properties = new LinkedHashMap<>();

    public a_2(int maxPerOrigin) {
        this.maxPerOrigin = maxPerOrigin;
    }

    /** A conditional user property: origin, name, value, trigger event, timeout, time to live, creation time. */
    public static class c_2 {
        public String a;
        public String b;
        public String c;
        public String d;
        public long e;
        public long f;
        public long g;
    }

    /** getConditionalUserProperties: those of the origin whose name starts with the prefix. */
    public synchronized List<c_2> a(String origin, String namePrefix) {
        List<c_2> result = new ArrayList<>();
        for (c_2 property : properties.values()) {
            if (property.a.equals(origin) && property.b.startsWith(namePrefix)) {
                result.add(property);
            }
        }
        return result;
    }

    /** clearConditionalUserProperty */
    public synchronized void a(String name, String clearEventName, Bundle clearEventParams) {
        properties.remove(name);
    }

    /** getMaxUserProperties */
    public int c(String origin) {
        return maxPerOrigin;
    }

    /** setConditionalUserProperty */
    public synchronized void a(c_2 property) {
        properties.put(property.b, property);
    }
}
