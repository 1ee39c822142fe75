/*
 * Builds a one-item JSON request for the traceroute topic, sending the target host and the hop
 * limit under options, with TraceRouteResponse as the reply type. Both fields are public and read
 * when buildRequest runs.
 */
package app.diag;

import com.lorsara.sse.network.data.TraceRouteResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class TraceRouteRequest extends DiagRequest {
    public String host;

    public int maxHop;
    public TraceRouteRequest(String _host, int _maxHop) {
        super();
        this.host = _host;
        this.maxHop = _maxHop;
    }

    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(TraceRouteResponse.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "traceroute");
            item.put("options", new JSONObject() {{
                put("host", host);
                // maxHop is a primitive int, so max_hop is always present, with no range check
                // here; a null host is dropped from options by org.json.
                put("max_hop", maxHop);
            }});
            request.put(item);
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.TraceRouteTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
