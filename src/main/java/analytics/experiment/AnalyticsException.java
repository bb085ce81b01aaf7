/*
 * Checked exception for analytics experiment failures, built from a message and optionally the
 * exception that caused it.
 */
package analytics.experiment;

public class AnalyticsException extends Exception {

    public AnalyticsException(String message) {
        super(message);
    }

    public AnalyticsException(String message, Exception inner) {
        super(message, inner);
    }

}
