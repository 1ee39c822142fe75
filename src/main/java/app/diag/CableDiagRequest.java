/*
 * Builds a one-item JSON request for the cable_diag topic that lists the ports to test as an array
 * of ints, and names CableTestResponse as the reply type. The ports field holds the caller's own
 * list, not a copy, so changes made to it before buildRequest runs appear in the request.
 */
package app.diag;

import com.lorsara.sse.network.data.CableTestResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class CableDiagRequest extends DiagRequest{

    public final List<Integer> ports;

    public CableDiagRequest(List<Integer> _portList) {
        super();
        this.ports = _portList;
    }

    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(CableTestResponse.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "cable_diag");
            item.put("options", new JSONObject() {{
                JSONArray portJarr = new JSONArray();
                // An empty list yields an empty ports array; a null element fails on intValue with
                // a NullPointerException.
                for (Integer port: ports) {
                    portJarr.put(port.intValue());
                }
                put("ports", portJarr);
            }});
            request.put(item);

            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.CableDiagTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
