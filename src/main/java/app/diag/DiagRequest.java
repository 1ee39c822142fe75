/*
 * Defines what each diagnostic request in this package supplies: topic() gives a tag object,
 * buildRequest() gives the JSON array of topic items to send, and responseClasses() lists the
 * reply types expected for it. Topic carries no data; its nested classes serve only as tags, and
 * each request returns one class's static INSTANCE.
 */
package app.diag;

import java.util.List;

import org.json.JSONArray;

public abstract class DiagRequest {

    /**
     * Nine tag classes follow; StatThroughputRequest returns ThroughputTopic in both its stat and
     * throughput modes, so the tag alone does not tell those modes apart.
     */
    public abstract static class Topic {

        public static final class PortStatTopic extends Topic {
            public static final PortStatTopic INSTANCE =
                new PortStatTopic();
        }
        public static final class ThroughputTopic extends Topic {
            public static final ThroughputTopic INSTANCE =
                new ThroughputTopic();
        }
        public static final class ArpListTopic extends Topic {
            public static final ArpListTopic INSTANCE =
                new ArpListTopic();
        }
        public static final class CableDiagTopic extends Topic {
            public static final CableDiagTopic INSTANCE =
                new CableDiagTopic();
        }
        public static final class PingTopic extends Topic {
            public static final PingTopic INSTANCE =
                new PingTopic();
        }
        public static final class FdbListTopic extends Topic {
            public static final FdbListTopic INSTANCE =
                new FdbListTopic();
        }
        public static final class ClientListTopic extends Topic {
            public static final ClientListTopic INSTANCE =
                new ClientListTopic();
        }
        public static final class SpeedTestTopic extends Topic {
            public static final SpeedTestTopic INSTANCE =
                new SpeedTestTopic();
        }
        public static final class TraceRouteTopic extends Topic {
            public static final TraceRouteTopic INSTANCE =
                new TraceRouteTopic();
        }

    }

    public abstract List<Class<?>> responseClasses();
    public abstract DiagRequest.Topic topic();

    public abstract JSONArray buildRequest();

}
