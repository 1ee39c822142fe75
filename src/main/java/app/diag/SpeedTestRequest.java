/*
 * Builds a one-item JSON request for the speedtest topic carrying the chosen server under options,
 * and names SpeedTestResponse as the reply type. The server field is public and read when
 * buildRequest runs, so it can be changed between calls.
 */
package app.diag;

import com.lorsara.sse.network.data.SpeedTestResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class SpeedTestRequest extends DiagRequest {

    public String server;

    public SpeedTestRequest(String _server) {
        super();
        this.server = _server;
    }

    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(SpeedTestResponse.class);
    }
    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "speedtest");
            item.put("options", new JSONObject() {{
                // If server is null, org.json drops the key and options is sent as an empty
                // object.
                put("server", server);
            }});
            request.put(item);
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.SpeedTestTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
