/*
 * Builds the client_list request, a JSON array with one object holding only a topic and no
 * options, and pairs it with LiveClientsResponse as the reply type and ClientListTopic as the
 * topic tag. The class has no state, so each call to buildRequest returns a new array with the
 * same content.
 */
package app.diag;

import com.lorsara.sse.network.data.LiveClientsResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class ClientListRequest extends DiagRequest {
    public ClientListRequest() {
        super();
    }
    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(LiveClientsResponse.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "client_list");
            request.put(item);
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.ClientListTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
