// Stand-in for the Facebook SDK's GraphRequestBatch: requests sent together, and the callbacks told when all are done.
package com.facebook;

import java.util.ArrayList;

public final class GraphRequestBatch {
    /** Called once every request of the batch has answered. */
    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    public final ArrayList<GraphRequest> requests = new ArrayList<>();
    public final ArrayList<Callback> callbacks = new ArrayList<>();
}
