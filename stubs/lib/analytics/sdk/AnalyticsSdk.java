package lib.analytics.sdk;

/**
 * Stand-in for the analytics SDK: only its empty Listener interface is used.
 */
public class AnalyticsSdk {
    public interface Listener {
    }
}
