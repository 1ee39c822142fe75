/*
 * Builds one of two requests chosen by statMode: a single stat item, or a throughput item followed
 * by a channel_utilization item, each with its own band option. responseClasses follows the same
 * choice, listing Stat alone or Throughput then Channel, in the order the items are added. Both
 * modes use ThroughputTopic as their tag. statMode is fixed at construction, while the two band
 * flags are public and read on every build.
 */
package app.diag;

import com.lorsara.sse.network.data.Channel;
import com.lorsara.sse.network.data.Stat;
import com.lorsara.sse.network.data.Throughput;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class StatThroughputRequest extends DiagRequest {

    public final boolean statMode;

    public boolean throughputBand24g;
    public boolean channelUtilBand24g;

    public StatThroughputRequest(boolean _throughputBand24g,
                                 boolean _channelUtilityBand24g,
                                 boolean _statMode) {

        super();
        this.statMode = _statMode;
        this.throughputBand24g = _throughputBand24g;
        this.channelUtilBand24g = _channelUtilityBand24g;
    }
    @Override
    public List<Class<?>> responseClasses() {
        return statMode ? CollectionsKt.listOf(Stat.class) : CollectionsKt.listOf(Throughput.class, Channel.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            if (statMode) {
                item = new JSONObject();
                item.put("topic", "stat");
            } else {
                item = new JSONObject();
                item.put("topic", "throughput");
                item.put("options", new JSONObject() {{
                    // true picks 2_4g, false picks 5g; for example flags (true, false) in
                    // throughput mode give a throughput item with band 2_4g and a
                    // channel_utilization item with band 5g.
                    if (throughputBand24g) {
                        put("band", "2_4g");
                    } else {
                        put("band", "5g");
                    }

                }});
                request.put(item);

                item = new JSONObject();
                item.put("topic", "channel_utilization");
                item.put("options", new JSONObject() {{

                    if (channelUtilBand24g) {
                        put("band", "2_4g");
                    } else {
                        put("band", "5g");
                    }
                }});
            }
            // This put serves both branches: it adds the stat item, or the channel_utilization
            // item after the throughput item was added above.
            request.put(item);
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.ThroughputTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
