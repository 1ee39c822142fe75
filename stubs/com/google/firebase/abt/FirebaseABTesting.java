// Stand-in for Firebase A/B Testing's FirebaseABTesting: the running experiments, as maps of their fields.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        for (Map<String, String> experiment : replacementExperiments) {
            if (!experiment.containsKey("experimentId") || !experiment.containsKey("variantId")) {
                throw new AbtException("The experiment is missing an id or variant: " + experiment);
            }
        }
        // The experiments are kept only in this list, while the SDK registers them with Analytics
        // as conditional user properties.
        experiments.clear();
        experiments.addAll(replacementExperiments);
    }
}
