package analytics.experiment;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the stored experiments for appId in line with a replacement list, capped at a maximum.
 */
public class ExperimentManager {

    private final com.google.firebase.analytics.a.a_2 analytics;
    private final String appId;
    private Integer maxExperiments;

    public ExperimentManager(Context context,com.google.firebase.analytics.a.a_2 analytics, String appId) {
        this.analytics = analytics;
        this.appId = appId;
        this.maxExperiments = null;
    }

    private void clearExperiment(String experimentId) {
        analytics.a(experimentId, null, null);
    }

    private void clearExperiments(Collection<com.google.firebase.analytics.a.a_2.c_2> list) {
        for(com.google.firebase.analytics.a.a_2.c_2 item:list){
            clearExperiment(item.b);
        }
    }

    /**
     * Public entry points call this first, so a null analytics fails with this checked exception
     * rather than a NullPointerException.
     */
    private void checkAvailable() throws AnalyticsException {
        if (analytics == null) {
            throw new AnalyticsException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    private List<com.google.firebase.analytics.a.a_2.c_2> loadExperiments() {
        return analytics.a(appId, "");
    }

    public void clearAllExperiments() throws AnalyticsException {
        checkAvailable();
        clearExperiments(loadExperiments());
    }

    /**
     * Every map goes through ExperimentItem.fromMap before anything is cleared, so if a conversion
     * throws, the stored experiments are untouched.
     */
    public void setReplacementExperiments(List<Map<String, String>> items) throws AnalyticsException {
        checkAvailable();
        if (items == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        List<ExperimentItem> experiments = new ArrayList<>();
        for(Map<String,String> map:items){
            experiments.add(ExperimentItem.fromMap(map));
        }
        // An empty replacement list clears every stored experiment.
        if (experiments.isEmpty()) {
            this.clearAllExperiments();
            return;
        }
        // Entries are matched by experiment ID only. A stored ID that is also in the new list is
        // neither cleared nor rewritten, even if its other fields differ.
        Set<String> newExperiments = new HashSet<>();
        for(ExperimentItem item:experiments){
            newExperiments.add(item.getExperimentId());
        }
        List<com.google.firebase.analytics.a.a_2.c_2> oldExperiments = loadExperiments();
        Set<String> oldExperimentsSet = new HashSet<>();
        for(com.google.firebase.analytics.a.a_2.c_2 item:oldExperiments){
            oldExperimentsSet.add(item.b);
        }
        // Old IDs missing from the new list are cleared before any additions, which frees their
        // slots under the cap.
        List<com.google.firebase.analytics.a.a_2.c_2> toClear = new ArrayList<>();
        for(com.google.firebase.analytics.a.a_2.c_2 item: oldExperiments){
            if(!newExperiments.contains(item.b)){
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
        // Reloaded after the clearing so the deque holds what is stored now. The front of the
        // deque is evicted first.
        Deque<com.google.firebase.analytics.a.a_2.c_2> toOverwrite = new ArrayDeque(loadExperiments());
        // The value from c(appId) is fetched once per manager and reused as the cap.
        if (maxExperiments == null) {
            maxExperiments = analytics.c(appId);
        }
        int max = maxExperiments;
        for(ExperimentItem experimentItem : toAdd){
            // Evicts from the front until there is room for one more. For example, with a cap of 3
            // and 3 stored, one is cleared before each addition.
            while(toOverwrite.size() >= max){
                clearExperiment((toOverwrite.pollFirst()).b);
            }
            com.google.firebase.analytics.a.a_2.c_2 experiment = new com.google.firebase.analytics.a.a_2.c_2();
            experiment.a = appId;
            experiment.g = experimentItem.getStartTime();
            experiment.b = experimentItem.getExperimentId();
            experiment.c = experimentItem.getVariantId();
            // An empty trigger event is stored as null.
            experiment.d = TextUtils.isEmpty(experimentItem.getTriggerEvent()) ? null : experimentItem.getTriggerEvent();
            experiment.e = experimentItem.getTriggerTimeout();
            experiment.f = experimentItem.getTimeToLive();
            analytics.a(experiment);
            // Added at the back, so experiments added in this call are evicted only after all
            // older ones.
            toOverwrite.offer(experiment);
        }
    }

}
