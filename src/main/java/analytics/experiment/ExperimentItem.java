package analytics.experiment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One experiment read from its string map, as ExperimentManager stores it.
 */
public class ExperimentItem {
    private final String experimentId;
    private final String variantId;
    private final String triggerEvent;
    private final long startTime;
    private final long triggerTimeout;
    private final long timeToLive;

    private ExperimentItem(String experimentId, String variantId, String triggerEvent, long startTime,
                           long triggerTimeout, long timeToLive) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.startTime = startTime;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
    }

    /**
     * Reads experimentId, variantId, triggerEvent (may be absent), experimentStartTime (ISO-8601,
     * UTC), triggerTimeoutMillis and timeToLiveMillis.
     */
    public static ExperimentItem fromMap(Map<String, String> map) throws AnalyticsException {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new ExperimentItem(required(map, "experimentId"), required(map, "variantId"),
                    map.get("triggerEvent"), format.parse(required(map, "experimentStartTime")).getTime(),
                    Long.parseLong(required(map, "triggerTimeoutMillis")),
                    Long.parseLong(required(map, "timeToLiveMillis")));
        } catch (ParseException | IllegalArgumentException e) {
            throw new AnalyticsException("Could not process experiment: " + e.getMessage(), e);
        }
    }

    private static String required(Map<String, String> map, String key) {
        String value = map.get(key);
        if (value == null) {
            throw new IllegalArgumentException("The " + key + " field is missing");
        }
        return value;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTriggerTimeout() {
        return triggerTimeout;
    }

    public long getTimeToLive() {
        return timeToLive;
    }
}
