package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Analytics connector: an in-memory store of conditional user properties, kept
 * in the order they were set, with a fixed cap per origin.
 */
public class AnalyticsConnector {
    private final int maxPerOrigin;
    private final Map<String, ConditionalUserProperty> properties = new LinkedHashMap<>();

    public AnalyticsConnector(int maxPerOrigin) {
        this.maxPerOrigin = maxPerOrigin;
    }

    public static class ConditionalUserProperty {
        public String origin;
        public String name;
        public String value;
        public String triggerEventName;
        public long triggerTimeout;
        public long timeToLive;
        public long creationTimestamp;
    }

    /** Those of the origin whose name starts with the prefix. */
    public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin, String namePrefix) {
        List<ConditionalUserProperty> result = new ArrayList<>();
        for (ConditionalUserProperty property : properties.values()) {
            if (property.origin.equals(origin) && property.name.startsWith(namePrefix)) {
                result.add(property);
            }
        }
        return result;
    }

    public synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        // The clear event name and params are ignored, while Firebase logs that event when the
        // property is cleared.
        properties.remove(name);
    }

    public int getMaxUserProperties(String origin) {
        return maxPerOrigin;
    }

    public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        properties.put(property.name, property);
    }
}
