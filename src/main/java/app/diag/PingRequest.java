/*
 * Builds a ping request holding one JSON item per target host, each with the topic ping and the
 * host under options, in the order of the target list. Only one reply type, PingResponse, is
 * declared however many targets there are. DEFAULT_TARGETS gives three named hosts a caller can
 * pass to the constructor.
 */
package app.diag;

import com.lorsara.sse.network.data.PingResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import app.model.PingHostEntry;


public final class PingRequest extends DiagRequest {
    public static final List<PingHostEntry> DEFAULT_TARGETS = CollectionsKt.listOf(
        new PingHostEntry("Google", "www.google.com"),
        new PingHostEntry("Facebook", "www.facebook.com"),
        new PingHostEntry("Twitter", "www.twitter.com")
    );
    public final ArrayList pingTargets;
    public PingRequest(List<PingHostEntry> _pingList) {
        super();
        // The result of CollectionsKt.toMutableList is a raw ArrayList. Each element must be a PingHostEntry, or the cast in
        // buildRequest fails.
        this.pingTargets = (ArrayList) CollectionsKt.toMutableList(_pingList);
    }

    @Override
    public List<Class<?>> responseClasses() {
        return CollectionsKt.listOf(PingResponse.class);
    }
    @Override
    public JSONArray buildRequest() {
        try {
            JSONArray request;
            request = new JSONArray();
            // An empty target list yields an empty JSON array. Only each entry's host is sent; the
            // label passed first to PingHostEntry is not.
            for (Object pingTarget : pingTargets) {
                JSONObject item;
                item = new JSONObject();
                item.put("topic", "ping");
                JSONObject options;
                options = new JSONObject();
                options.put("host", ((PingHostEntry) pingTarget).host);
                item.put("options", options);
                request.put(item);
            }
            return request;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }
    @Override
    public DiagRequest.Topic topic() {
        return Topic.PingTopic.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
