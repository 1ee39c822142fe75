/*
 * Builds the port_stat request, a JSON array with one object that holds only the topic, and
 * declares ActPortsResponse as the reply type with PortStatTopic as its tag. Nothing is stored, so
 * every call returns a new array with the same content.
 */
package app.diag;

import com.lorsara.sse.network.data.ActPortsResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class PortStatRequest extends DiagRequest{

    @Override
    public DiagRequest.Topic topic() {
        return Topic.PortStatTopic.INSTANCE;
    }

    @Override
    public List<Class<? extends Object>> responseClasses() {
        return CollectionsKt.listOf(ActPortsResponse.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "port_stat");
            request.put(item);

            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the JSONException itself leaves buildRequest.
        throw (T) thrown;
    }
}
