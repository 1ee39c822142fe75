/*
 * Builds a one-item JSON request for the fdb_list topic, filtered by the public port, mac and vid
 * fields with a page size of 1000, and names TotalEntriesResponse as the reply type, as
 * ArpListRequest does. Unlike vid, port is sent as a string. The fields are read when buildRequest
 * runs, so later changes reach the next request.
 */
package app.diag;

import com.lorsara.sse.network.data.TotalEntriesResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class FdbListRequest extends DiagRequest {
    public String port;
    public Integer vid;
    public String mac;
    public FdbListRequest(Integer _vid,
                          String _port,
                          String _mac) {

        super();
        this.port = _port;
        this.vid = _vid;
        this.mac = _mac;
    }
    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(TotalEntriesResponse.class);
    }

    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            JSONObject item;
            item = new JSONObject();
            item.put("topic", "fdb_list");
            // Null filters are left out, since org.json removes a key put with a null value.
            item.put("options", new JSONObject() {{
                put("page_size", 1000);
                put("port", port);
                put("mac", mac);
                put("vid", vid);
            }});
            request.put(item);
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.FdbListTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
