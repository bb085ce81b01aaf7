/*
 * Implements AnalyticsSdk.Listener and adds no members of its own.
 */
package analytics.listener;

import lib.analytics.sdk.AnalyticsSdk;

public class AnalyticsListener implements AnalyticsSdk.Listener {
}
