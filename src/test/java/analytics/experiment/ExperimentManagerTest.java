/*
 * Tests how ExperimentManager mirrors a list of experiment maps into AnalyticsConnector as
 * conditional user properties under the origin "app". One test traces the keep, clear and evict
 * rules across two replacements. The other checks that bad input raises AnalyticsException before
 * any stored property changes.
 */
package analytics.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperimentManagerTest {
    /**
     * The first test reaches the limit of 3 when a fourth id arrives.
     */
    private final AnalyticsConnector connector = new AnalyticsConnector(3);
    /**
     * "app" is the origin that storedIds reads back.
     */
    private final ExperimentManager manager = new ExperimentManager(null, connector, "app");

    private static Map<String, String> experiment(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("experimentId", id);
        map.put("variantId", "v-" + id);
        map.put("triggerEvent", "");
        map.put("experimentStartTime", "2026-01-02T03:04:05");
        map.put("triggerTimeoutMillis", "1000");
        map.put("timeToLiveMillis", "2000");
        return map;
    }

    private static List<Map<String, String>> experiments(String... ids) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String id : ids) {
            list.add(experiment(id));
        }
        return list;
    }

    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        for (AnalyticsConnector.ConditionalUserProperty property : connector.getConditionalUserProperties("app", "")) {
            ids.add(property.name);
        }
        return ids;
    }

    @Test
    public void replacementKeepsMatchingClearsMissingAndEvictsOldestAtTheCap() throws Exception {
        manager.setReplacementExperiments(experiments("a", "b", "x"));
        // Trace: a and b are kept, x is cleared and c is added, giving a, b, c. Adding d goes over
        // the limit of 3, so the oldest, a, is evicted, leaving b, c, d.
        manager.setReplacementExperiments(experiments("a", "b", "c", "d"));
        assertEquals(List.of("b", "c", "d"), storedIds());
        AnalyticsConnector.ConditionalUserProperty stored = connector.getConditionalUserProperties("app", "d").get(0);
        assertEquals("v-d", stored.value);
        assertNull(stored.triggerEventName);
        // The creation timestamp is experimentStartTime parsed into epoch milliseconds.
        assertEquals(1767323045000L, stored.creationTimestamp);
        assertEquals(1000, stored.triggerTimeout);
        assertEquals(2000, stored.timeToLive);

        // An empty list clears every stored experiment.
        manager.setReplacementExperiments(Collections.emptyList());
        assertTrue(storedIds().isEmpty());
    }

    @Test
    public void badInputThrowsBeforeAnythingIsCleared() throws Exception {
        manager.setReplacementExperiments(experiments("a"));
        List<Map<String, String>> bad = experiments("b", "c");
        // Only the second entry is broken. The expected exception carries the parse failure as its
        // cause.
        bad.get(1).put("experimentStartTime", "yesterday");
        try {
            manager.setReplacementExperiments(bad);
            fail();
        } catch (AnalyticsException e) {
            assertTrue(e.getCause() != null);
        }
        bad.get(1).remove("variantId");
        bad.get(1).put("experimentStartTime", "2026-01-02T03:04:05");
        try {
            manager.setReplacementExperiments(bad);
            fail();
        } catch (AnalyticsException expected) {
        }
        assertEquals(List.of("a"), storedIds());
        try {
            // With a null connector, clearing must throw AnalyticsException.
            new ExperimentManager(null, null, "app").clearAllExperiments();
            fail();
        } catch (AnalyticsException expected) {
        }
    }
}
