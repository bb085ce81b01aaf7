/*
 * Keeps the analytics SDK's conditional user properties in step with a list of experiments, each
 * given as a string map. setReplacementExperiments turns the maps into ExperimentItem objects and
 * clears stored properties whose names are not in the new list. It then adds only experiments not
 * already stored, evicting the oldest stored properties whenever the SDK's cap is reached.
 * clearAllExperiments removes every property stored under appId. Both public methods call
 * checkAvailable first, so a missing connector surfaces as AnalyticsException before any SDK call.
 */
package analytics.experiment;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentManager {

    /**
     * May be null; checkAvailable turns that case into AnalyticsException, so every SDK call sits
     * behind that check.
     */
    private final AnalyticsConnector analytics;
    private final String appId;
    /**
     * Boxed so that null can mark the cap as not yet read from the SDK.
     */
    private Integer maxExperiments;

    public ExperimentManager(Context context,AnalyticsConnector analytics, String appId) {
        this.analytics = analytics;
        this.appId = appId;
        this.maxExperiments = null;
    }

    private void clearExperiment(String experimentId) {
        // Removes one property by name, passing no clear event name and no event parameters.
        analytics.clearConditionalUserProperty(experimentId, null, null);
    }

    private void clearExperiments(Collection<AnalyticsConnector.ConditionalUserProperty> list) {
        for(AnalyticsConnector.ConditionalUserProperty item:list){
            clearExperiment(item.name);
        }
    }

    private void checkAvailable() throws AnalyticsException {
        if (analytics == null) {
            throw new AnalyticsException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    /**
     * Reads the SDK's current list on each call, restricted to properties recorded with appId as
     * origin, so properties from other origins are never cleared by this class.
     */
    private List<AnalyticsConnector.ConditionalUserProperty> loadExperiments() {
        return analytics.getConditionalUserProperties(appId, "");
    }

    public void clearAllExperiments() throws AnalyticsException {
        checkAvailable();
        clearExperiments(loadExperiments());
    }

    public void setReplacementExperiments(List<Map<String, String>> items) throws AnalyticsException {
        checkAvailable();
        // A null list is a caller error and raises the unchecked IllegalArgumentException rather
        // than AnalyticsException.
        if (items == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        List<ExperimentItem> experiments = new ArrayList<>();
        for(Map<String,String> map:items){
            experiments.add(ExperimentItem.fromMap(map));
        }
        // An empty input list means clear everything and add nothing.
        if (experiments.isEmpty()) {
            this.clearAllExperiments();
            return;
        }
        Set<String> newExperiments = new HashSet<>();
        for(ExperimentItem item:experiments){
            newExperiments.add(item.getExperimentId());
        }
        // Diff by name. Example: stored {A, B} and new {B, C}: A is cleared, B keeps its stored
        // property with no fields rewritten, and C is added.
        List<AnalyticsConnector.ConditionalUserProperty> oldExperiments = loadExperiments();
        Set<String> oldExperimentsSet = new HashSet<>();
        for(AnalyticsConnector.ConditionalUserProperty item:oldExperiments){
            oldExperimentsSet.add(item.name);
        }
        List<AnalyticsConnector.ConditionalUserProperty> toClear = new ArrayList<>();
        for(AnalyticsConnector.ConditionalUserProperty item: oldExperiments){
            if(!newExperiments.contains(item.name)){
                toClear.add(item);
            }
        }

        clearExperiments(toClear);

        List<ExperimentItem> toAdd = new ArrayList<>();
        for(ExperimentItem item : experiments){
            if(!oldExperimentsSet.contains(item.getExperimentId())){
                toAdd.add(item);
            }
        }
        // Reloaded after the clears so the queue holds only the survivors, in the order the SDK
        // lists them; the head is evicted first.
        Deque<AnalyticsConnector.ConditionalUserProperty> toOverwrite = new ArrayDeque<>(loadExperiments());
        // The value from getMaxUserProperties(appId) is fetched once per manager and reused as the cap.
        if (maxExperiments == null) {
            maxExperiments = analytics.getMaxUserProperties(appId);
        }
        int max = maxExperiments;
        for(ExperimentItem experimentItem : toAdd){
            // A loop rather than a single check, so that several survivors are cleared if they
            // already exceed the cap. Example: max 3 and survivors [A, B], adding C then D: C
            // fits, giving [A, B, C]; D finds size 3, clears A, and the result is [B, C, D].
            while(toOverwrite.size() >= max){
                clearExperiment(toOverwrite.pollFirst().name);
            }
            AnalyticsConnector.ConditionalUserProperty experiment = new AnalyticsConnector.ConditionalUserProperty();
            experiment.origin = appId;
            experiment.creationTimestamp = experimentItem.getStartTime();
            experiment.name = experimentItem.getExperimentId();
            experiment.value = experimentItem.getVariantId();
            // TextUtils.isEmpty covers both null and empty trigger events, and both are stored as
            // null.
            experiment.triggerEventName = TextUtils.isEmpty(experimentItem.getTriggerEvent()) ? null : experimentItem.getTriggerEvent();
            experiment.triggerTimeout = experimentItem.getTriggerTimeout();
            experiment.timeToLive = experimentItem.getTimeToLive();
            analytics.setConditionalUserProperty(experiment);
            // New properties join the tail, so later items in the same call evict them only after
            // every survivor is gone.
            toOverwrite.offer(experiment);
        }
    }

}
