/*
 * Streams diagnostic topics as server-sent events and turns each event line and data line pair
 * into an SseEvent. publishTopic encodes a DiagRequest into the URL and runs TopicStreamTask in a
 * coroutine scope, giving it the request's response classes; parseEvent takes such a class list to
 * decode publish content. isValidPayload screens long data lines, and closeConnection disconnects
 * the connection stored for a topic.
 */
package app.sse2;

import android.util.Base64;

import com.lorsara.sse.network.data.EventResponse;

import app.diag.DiagRequest;

import events.SseEvent;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okio.Buffer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.MapsKt;


/**
 * SSE 連接管理器，處理連接與 JSON 解析。
 */
public final class SseClient {
    public final String baseUrl;
    /**
     * Not final: each publishTopic call reads the current value when it builds the URL, so a
     * replaced token applies to later topics.
     */
    public String accessToken;
    /**
     * One connection per topic; closeConnection disconnects an entry and drops it while holding
     * this map's lock.
     */
    public final ConcurrentHashMap<DiagRequest.Topic, HttpURLConnection> activeConnections;
    public final Moshi json;

    public SseClient(String baseUrl, String accessToken) {
        this.baseUrl = baseUrl;
        this.accessToken = accessToken;
        activeConnections = new ConcurrentHashMap<>();
        Moshi.Builder builder = new Moshi.Builder();
        json = builder.build();
    }

    /**
     * Splits both lines at their first colon (a line without one is used whole), decodes the data
     * as an EventResponse and maps the event name to a typed SseEvent. Any Exception on the way,
     * such as malformed JSON or a null result, yields a RawEvent holding the exception message, or
     * the text null when there is none.
     */
    public static final SseEvent parseEvent(
        SseClient client,
        String eventLine,
        String dataLine,
        List responseClasses) {
        SseEvent event;
        try {
            String eventName = eventLine.substring(eventLine.indexOf(":") + 1);
            String data = dataLine.substring(dataLine.indexOf(":") + 1);
            JsonAdapter adapter = client.json.adapter(EventResponse.class);
            Buffer buffer = new Buffer();
            buffer.writeUtf8(data);
            JsonReader reader = JsonReader.of(buffer);
            Object parsed = adapter.fromJson(reader);
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            Objects.requireNonNull(parsed);
            EventResponse eventResponse = (EventResponse) parsed;

            switch (eventName) {
                case "publish": {
                    // The transaction id picks the response class, and an id past the list falls
                    // back to the first one: with two classes, an id of 5 decodes with index 0.
                    int index = eventResponse.transactionId < responseClasses.size() ? eventResponse.transactionId : 0;
                    int eventId = eventResponse.transactionId;
                    String deviceId = eventResponse.device;
                    JsonAdapter contentAdapter = client.json.adapter((Class) responseClasses.get(index));
                    // The content is written back to JSON with an untyped adapter so it can be
                    // read again as the chosen class.
                    JsonReader valueReader = JsonReader.of(new Buffer().writeUtf8(client.json.adapter(Object.class).toJson(eventResponse.content)));
                    Object content;
                    try {
                        content = contentAdapter.fromJson(valueReader);
                    } catch (IOException e) {
                        // AssertionError is an Error, not an Exception, so it passes the outer
                        // catch and reaches the caller.
                        throw new AssertionError(e);
                    }
                    Objects.requireNonNull(content);
                    return new SseEvent.PublishEvent(deviceId, eventId, content);
                }

                case "error": {
                    int eventId = eventResponse.transactionId;
                    String message = eventResponse.errorMessage != null ? eventResponse.errorMessage : "";
                    return new SseEvent.ErrorEvent(eventId, message);
                }

                case "close": {
                    int eventId = eventResponse.transactionId;
                    String reason = eventResponse.reason != null ? eventResponse.reason : "";
                    return new SseEvent.CloseEvent(eventId, reason);
                }

                default:
                    break;
            }
            // Any other name comes back raw as the name, a colon and a space, then the data.
            event = new SseEvent.RawEvent(eventName + ": " + data);
        } catch (Exception e) {
            event = new SseEvent.RawEvent(String.valueOf(e.getMessage()));
        }
        return event;
    }

    /**
     * Encodes the request, builds the stream URL and runs TopicStreamTask in a coroutine scope. It
     * returns the suspension marker while suspended and Unit once the scope has finished.
     */
    public final Object publishTopic(
        DiagRequest request,
        String networkId,
        String mac,
        SseListener listener,
        kotlin.coroutines.Continuation continuation) {
        // base64 encoded JSON array string
        String jsonArrayString = request.buildRequest().toString();
        byte[] bytes = jsonArrayString.getBytes(kotlin.text.Charsets.UTF_8);
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);

        Map queryParams = mac != null ? MapsKt.mapOf(new Pair<>("mac", mac)) : MapsKt.emptyMap();
        // Build query parameters manually
        String path = "/api/v1/networks/" + networkId + "/topics/" + encoded + "?access_token=" + accessToken;
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            path = path + "&" + (String) entry.getKey() + "=" + (String) entry.getValue();
        }

        String fullUrl = baseUrl + path;
        List responseClasses = request.responseClasses();

        Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(
            new TopicStreamTask(fullUrl, this, request, listener, responseClasses, null),
            continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final boolean isValidPayload(SseClient client, String payload) {
        // Only long payloads are checked for a complete JSON object
        if (payload.length() >= 2225) {
            String dataSubstring = payload.substring(payload.indexOf(":") + 1);
            try {
                new JSONObject(dataSubstring);
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a topic with no stored connection, nothing is disconnected and the remove changes
     * nothing. The lock keeps the lookup, disconnect and removal together.
     */
    public final Unit closeConnection(DiagRequest.Topic topic) {
        synchronized (activeConnections) {
            HttpURLConnection connection = activeConnections.get(topic);
            if (connection != null) {
                connection.disconnect();
            }
            activeConnections.remove(topic);
        }
        return Unit.INSTANCE;
    }
}
