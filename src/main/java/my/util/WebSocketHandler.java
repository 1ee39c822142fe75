/*
 * Runs the client side of a WAMP session over an OkHttp web socket. start opens the socket, onOpen
 * sends HELLO, and a WELCOME reply marks the session ready; after that, subscribe and unsubscribe
 * send frames, and EVENT frames are turned into T by the subclass's parseData and passed to the
 * caller's listener. Each text frame first goes through parseResponse, which stores its message
 * type in the shared event field, and onMessage then dispatches on that field. The isRunning,
 * isConnected and hasWelcome flags gate each step. eventList links server subscription ids to
 * caller request ids; it is filled on SUBSCRIBED and cleared on abort, goodbye or restart.
 */
package my.util;

import android.util.Log;
import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import okio.ByteString;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * WAMP client (hello, subscribe, unsubscribe, goodbye) on top of a web socket.
 * Subclasses turn the event payload into {@code T}.
 */
public abstract class WebSocketHandler<T> {
    private final static String TAG = "WebSocketHandler";
    private static final boolean DEBUG = false;
    private static final boolean DUMP_PACKET = false;
    /**
     * WAMP message type codes, read from the first element of each incoming frame and, for errors,
     * from the second element, which names the failed request type.
     */
    private static final int WAMP_EVENT = 36;
    private static final int WAMP_GOODBYE = 6;
    private static final int WAMP_ABORT = 3;
    private static final int WAMP_ERROR = 8;
    private static final int WAMP_HELLO = 1;
    private static final int WAMP_SUBSCRIBE = 32;
    private static final int WAMP_SUBSCRIBED = 33;
    private static final int WAMP_UNSUBSCRIBE = 34;
    private static final int WAMP_UNSUBSCRIBED = 35;
    private static final int WAMP_WELCOME = 2;
    /**
     * Values for the type argument of WebsocketEventListener.onError; in this class only DATA,
     * SUBSCRIBE and UNSUBSCRIBE are passed.
     */
    public static final int WAMP_ERROR_DATA = 101;
    public static final int WAMP_ERROR_EVENT = 102;
    public static final int WAMP_ERROR_SUBSCRIBE = 103;
    public static final int WAMP_ERROR_UNSUBSCRIBE = 104;
    public static final int WAMP_ERROR_UNKNOWN = 105;
    /**
     * Passed as the first onAbort argument when the transport fails or the peer closes, rather
     * than when a WAMP ABORT or GOODBYE arrives.
     */
    public static final String WAMP_ERROR_NETWORK = "Network broken";
    public static final String WAMP_ERROR_PEER = "Peer refused";
    private static final long CONNECT_TIMEOUT = 20000000;
    private static final long READ_TIMEOUT = 20000000;
    /**
     * Used both to read incoming frames and to serialize subscribe options when no OptionParser is
     * given.
     */
    public final Gson gson;
    private final WebSocketListener listener;
    private WebSocket socket = null;
    /**
     * isRunning spans start to stop, isConnected spans onOpen to failure or close, and hasWelcome
     * spans WELCOME to abort, goodbye or stop.
     */
    private boolean isRunning = false;
    private boolean isConnected = false;
    private boolean hasWelcome = false;
    /**
     * Holds the URL after start's ws rewrite, not necessarily the one the caller passed.
     */
    public String uri = null;
    public WebsocketEventListener<T> callback = null;
    private long session;
    /**
     * Key is the server subscription id and value is the caller's request id, as stored by
     * procSubscribed and looked up by procEvent. Listener callbacks and public calls may run on
     * different threads, so every access synchronizes on the map.
     */
    private LongSparseArray<Long> eventList = new LongSparseArray<>();
    /**
     * Written by parseResponse just before onMessage switches on it, so the two must run in that
     * order for each frame.
     */
    private int event = 0;
    private Pattern pattern = null;

    /**
     * realm and roles are captured by the listener and used only when the socket opens, to build
     * HELLO.
     */
    public WebSocketHandler(final String realm, final String roles, boolean customizeValidJ) {
        // With customizeValidJ false, HTML escaping is turned off, so characters such as '<' stay
        // literal in JSON that gson writes instead of becoming unicode escapes.
        if (customizeValidJ) {
            gson = new Gson();
        } else {
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            gson = builder.create();
        }

        listener = new WebSocketListener() {
            // Transport failure; after stop this only clears isConnected, so no abort is reported
            // for a closed session.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Cleared before the isRunning check so that isConnected stays accurate even when
                // the failure arrives after stop.
                isConnected = false;
                if (!isRunning) return;
                Log.i(TAG, "onFailure: " + (response == null ? "null" : response.message()) + " (" + t.getMessage() + ")");
                if (callback != null)
                    callback.onAbort(WAMP_ERROR_NETWORK, t.getMessage());
            }

            // A close started by the peer is reported as an abort, but only while running; stop
            // clears isRunning first, so a local close stays silent.
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                isConnected = false;
                if (!isRunning) return;
                if (callback != null)
                    callback.onAbort(WAMP_ERROR_PEER, "WebSocket connection lost.");
            }

            // Only JSON text frames are understood, so any binary frame is reported as a data
            // error and dropped.
            @Override
            public void onMessage(WebSocket webSocket, ByteString byteString) {
                if (!isRunning) return;
                if (callback != null)
                    callback.onError(WAMP_ERROR_DATA, 0, "binary data!");
            }

            // The socket is up, but the session is not usable until WELCOME arrives; subscribe
            // checks hasWelcome as well as isConnected.
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                isConnected = true;
                if (!isRunning) {
                    Log.e(TAG, "receive open event after close!?");
                    return;
                }
                sayHello(realm, roles);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (!isRunning) return;
                // A null result means the frame could not be read as a JSON array with an integer
                // type; in that case event is not relied on.
                JsonElement[] responseJson = parseResponse(text);
                if (responseJson == null) {
                    if (callback != null)
                        callback.onError(WAMP_ERROR_DATA, 0, "gson parsing failed");
                    return;
                }
                // Fixed-position indexing throws if a frame is shorter than its type requires; the
                // catch below turns that into a DATA error instead of letting it escape.
                try {
                    switch (event) {
                        case WAMP_ABORT:
                        case WAMP_GOODBYE:
                            // ABORT and GOODBYE have the same shape [type, details, reason], so
                            // one handler serves both.
                            procAbort(responseJson[1], responseJson[2]);
                            break;
                        case WAMP_ERROR:
                            procError(responseJson[1], responseJson[2], responseJson[3],
                                    responseJson[4],
                                    responseJson.length > 5 ? responseJson[5] : null);

                            break;
                        case WAMP_EVENT:
                            // Arguments and keyword arguments are optional in EVENT, so elements 4
                            // and 5 become null when absent.
                            procEvent(responseJson[1], responseJson[2], responseJson[3],
                                    responseJson.length > 4 ? responseJson[4] : null,
                                    responseJson.length > 5 ? responseJson[5] : null);
                            break;
                        case WAMP_SUBSCRIBED:
                            procSubscribed(responseJson[1], responseJson[2]);
                            break;
                        case WAMP_UNSUBSCRIBED:
                            procUnsubscribed(responseJson[1]);
                            break;
                        case WAMP_WELCOME:
                            // For example, [2, 12345, {}] stores session 12345 and fires onOpen.
                            procWelcome(responseJson[1]);
                            break;
                        // Other types, including UNSUBSCRIBED, need no action here.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null)
                        callback.onError(WAMP_ERROR_DATA, 0, "gson data proc failed");
                }
            }
        }; // listener obj
    }

    /**
     * The builder is changed in place; start ignores the return value. Any failure, such as no
     * X509 manager, is rethrown unchecked.
     */
    private static OkHttpClient.Builder setSimpleTlsClient(OkHttpClient.Builder cBuilder) {
        try {
            // validates server certificates against the platform's default trust store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Only the first X509TrustManager is kept, since OkHttp's sslSocketFactory takes a
            // single manager.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) throw new IllegalStateException("no X509TrustManager available");

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            cBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            return cBuilder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static UrlData parseUrlData(@Nullable final String urlText) {
        if (urlText == null) return null;
        String[] tempA = urlText.split("://");
        String schema = "";
        if (tempA.length == 2) schema = tempA[0];
        String addr = tempA.length == 2 ? tempA[1] : urlText;
        tempA = addr.split("/");

        String ipv6 = "";
        String host = tempA[0];
        // The static pattern is compiled on first use and shared by all instances.
        if (ipv6Pattern == null) ipv6Pattern = Pattern.compile("\\[.*\\]");
        Matcher matcher = ipv6Pattern.matcher(tempA[0]);
        // A bracketed literal is tried first. A bare IPv6 host such as "fe80::1" is taken whole,
        // since its colons cannot be told apart from a port separator.
        if (matcher.find()) {
            ipv6 = matcher.group(0);
        } else if (isIpv6Host(tempA[0])) {
            ipv6 = tempA[0];
        }
        // The IPv6 part is cut off before splitting on ':', so "[::1]:8080" leaves ":8080" and
        // splits into "" and "8080". The -1 limit keeps an empty port after a trailing colon.
        String[] hostPortA = tempA[0].substring(ipv6.length()).split(":", -1);

        String port = "";
        // With no single ':' split, host keeps the whole first segment, which includes the
        // brackets for a bracketed IPv6 address.
        if (hostPortA.length == 2) {
            port = hostPortA[1];
            host = ipv6.isEmpty() ? hostPortA[0] : ipv6;
        }
        String path = "/";
        for (int i1 = 1; i1 < tempA.length; ++i1) {
            if (i1 > 1) path += "/";
            path += tempA[i1];
        }
        @Nullable Integer port1 = null;
        // An empty or non-numeric port leaves port1 null, which UrlData turns into 0.
        try {
            port1 = Integer.parseInt(port);
        } catch (Exception e) {
            // ignore
        }

        return new UrlData(schema, host, port1, path, !ipv6.isEmpty());
    }

    /**
     * Ignored unless a session was welcomed, so a repeated ABORT or GOODBYE reports only once.
     * Example: [6, {"message":"bye"}, "wamp.close.normal"] gives onAbort("wamp.close.normal",
     * "bye").
     */
    private void procAbort(JsonElement elt1, JsonElement elt2) {
        if (!hasWelcome) return;
        hasWelcome = false;
        String abort = null;
        String errorMess = null;
        // All subscriptions end with the session, so later EVENT frames for old ids are dropped by
        // procEvent.
        synchronized (eventList) {
            eventList.clear();
        }
        try {
            // If reading the details fails, for example because its first value is an object, the
            // reason already read is kept and the message becomes "".
            abort = gson.fromJson(elt2, String.class);
            // only the first entry of the details object is looked at
            JsonObject argsObj = elt1.getAsJsonObject();
            Iterator<Map.Entry<String, JsonElement>> itr = argsObj.entrySet().iterator();
            if (itr.hasNext()) {
                Map.Entry<String, JsonElement> entry = itr.next();
                JsonElement elt = entry.getValue();
                if (elt.getAsJsonPrimitive().isString()) {
                    errorMess = gson.fromJson(elt, String.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        errorMess = errorMess == null ? "" : errorMess;
        abort = abort == null ? "" : abort;
        if (callback != null) callback.onAbort(abort, errorMess);
    }

    /**
     * ERROR frames are [8, request type, request id, details, error uri, ...]; only the type,
     * request id and uri are read.
     */
    private void procError(JsonElement elt1, JsonElement elt2, JsonElement elt3, JsonElement elt4, JsonElement elt5) {
        try {
            final long type = gson.fromJson(elt1, Long.class);
            if (type == WAMP_SUBSCRIBE) { // could not subscribe
                long reqId = gson.fromJson(elt2, Long.class);
                String error = gson.fromJson(elt4, String.class);
                synchronized (eventList) {
                    eventList.remove(reqId);
                }
                if (callback != null) callback.onError(WAMP_ERROR_SUBSCRIBE, reqId, error);
            } else if (type == WAMP_UNSUBSCRIBE) { // could not unsubscribe
                long reqId = gson.fromJson(elt2, Long.class);
                String error = gson.fromJson(elt4, String.class);
                if (callback != null) callback.onError(WAMP_ERROR_UNSUBSCRIBE, reqId, error);
            } else
                Log.e(TAG, "unsupported error tag: " + type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EVENT frames are [36, subscription id, publication id, details, args]; the subscription id
     * is mapped back to the caller's request id, which onReport receives first.
     */
    private void procEvent(JsonElement elt1, JsonElement elt2, JsonElement elt3, JsonElement elt4, JsonElement elt5) {
        try {
            final long subscriptId = gson.fromJson(elt1, Long.class);
            final long publicatId = gson.fromJson(elt2, Long.class);
            final Long id;

            synchronized (eventList) {
                id = eventList.get(subscriptId);
            }
            // Events for a subscription that is not in eventList, such as one cleared by an abort,
            // are dropped without a callback.
            if (id == null) return;

            if (elt4 != null) {
                T args = null;
                // A parseData failure still delivers the report, with a null payload.
                try {
                    args = parseData(gson, elt4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) callback.onReport(id, subscriptId, publicatId, args);
            } else {
                if (callback != null) callback.onReport(id, subscriptId, publicatId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SUBSCRIBED frames are [33, request id, subscription id]; the map is keyed by the second
     * value so that EVENT frames can find the request id.
     */
    private void procSubscribed(JsonElement elt1, JsonElement elt2) {
        long reqId = 0;
        try {
            final Long subscriptId = gson.fromJson(elt1, Long.class);
            // The request id is copied before elt2 is read, so an error report carries it when
            // only the subscription id is bad, and 0 when the request id itself fails.
            reqId = subscriptId;
            final Long userId = gson.fromJson(elt2, Long.class);

            synchronized (eventList) {
                eventList.put(userId, subscriptId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onError(WAMP_ERROR_SUBSCRIBE, reqId, "illegal subscribed data");
        }
    }

    private void procUnsubscribed(JsonElement elt1) {
        // no actions now.
    }

    /**
     * WELCOME frames are [2, session id, details]. A failure is silent: hasWelcome stays false and
     * onOpen is not called.
     */
    private boolean procWelcome(JsonElement elt1) {
        try {
            session = gson.fromJson(elt1, Long.class);
            hasWelcome = true;
            if (callback != null) callback.onOpen();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void sayAbort() {
        hasWelcome = false;
        synchronized (eventList) {
            eventList.clear();
        }
        if (!isConnected) return;
        String response = "[3, {}, \"wamp.close.close_realm\"]";
        sendMessage("abort", response);
    }

    /**
     * The local state is reset even when the socket is already down; the frame itself is only sent
     * while connected.
     */
    private void sayGoodbye() {
        hasWelcome = false;
        synchronized (eventList) {
            eventList.clear();
        }
        if (!isConnected) return;
        String response = "[6, {}, \"wamp.close.close_realm\"]";
        sendMessage("goodbye", response);
    }

    /**
     * roles is inserted as raw JSON. For example, realm "r" with null roles sends [1, "r",
     * {"roles":null}].
     */
    private void sayHello(String realm, String roles) {
        if (roles == null) roles = "null";
        String response = "[1, \"" + realm + "\", {\"roles\":" + roles + "}]";
        sendMessage("hello", response);
    }

    /**
     * Does nothing once stopNow has cleared the socket; msgName only labels the message.
     */
    private void sendMessage(String msgName, String msgStr) {
        if (socket != null) socket.send(msgStr);
    }

    /**
     * Closes with status 1000, the normal closure code. Clearing the socket turns later sends into
     * no-ops.
     */
    private void stopNow() {
        if (socket != null) {
            socket.close(1000, "onClick");
            socket = null;
        }
        isConnected = false;
    }

    /**
     * A linear scan from request id back to subscription id; it returns the first match, or null
     * when that request has no live subscription.
     */
    public Long getSubscriptId(long eventId) {
        synchronized (eventList) {
            for (int i = 0; i < eventList.size(); ++i) {
                if (eventList.valueAt(i) == eventId) return eventList.keyAt(i);
            }
            return null;
        }
    }

    public final boolean hasWelcome() {
        return hasWelcome;
    }

    public final boolean isConnected() {
        return isConnected;
    }

    public final boolean isRunning() {
        return isRunning;
    }

    /**
     * Called for each EVENT that has an arguments element; an exception it throws is caught in
     * procEvent.
     */
    public abstract T parseData(Gson gson, JsonElement elt);

    // Only one connection may run at a time.
    public boolean start(SocketFactory socketFactory, String url, WebsocketEventListener<T> callbackFunc) {
        // A second start while running returns false and changes nothing; stop must run first.
        if (isRunning) return false;
        isRunning = true;
        // The replaceFirst maps "http" to "ws", and therefore "https" to "wss", keeping TLS
        // detection in UrlData consistent.
        if (!EzmConfigs.getHost(url).equals(url)) url = EzmConfigs.getHost(url).replaceFirst("^http", "ws");
        uri = url;
        callback = callbackFunc;
        // Session state from a previous run is reset before any callback from the new socket can
        // arrive.
        hasWelcome = false;
        isConnected = false;
        event = 0;
        session = 0;
        synchronized (eventList) {
            eventList.clear();
        }

        UrlData url1 = parseUrlData(url);
        boolean hasIpv6 = url1.isV6;
        boolean ssl = url1.sslOn;
        boolean ipv6 = hasIpv6 && url1.host.startsWith("[");

        // In this mode start reports success and stays running, but no socket exists, so later
        // sends do nothing.
        if (EzmUtils.isFakeJsonOn()) {
            Log.i(TAG, "fake connection w/o web socket: " + url);
            return true;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        OkHttpClient.Builder bld = new OkHttpClient.Builder();
        // no connect or read timeout
        bld.connectTimeout(0L, TimeUnit.NANOSECONDS);
        bld.readTimeout(0L, TimeUnit.NANOSECONDS);

        // Every request gets the WAMP JSON subprotocol header, which the server uses to pick its
        // framing.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Headers headers = request.headers();
                Headers.Builder builder = headers.newBuilder();
                builder.add("Sec-WebSocket-Protocol", "wamp.2.json");
                builder.add("User-Agent", "Mozilla/5.0");
                headers = builder.build();
                Request.Builder builder1 = new Request.Builder(request);
                builder1.headers(headers);
                return chain.proceed(builder1.build());
            }
        };
        bld.addInterceptor(interceptor);
        // The caller's socket factory is used only for IPv6 hosts.
        if (hasIpv6 && socketFactory != null) {
            Log.i(TAG, "set IPv6 socket factory");
            bld.socketFactory(socketFactory);
        }

        // For wss or https schemes, TLS uses the platform default trust store.
        if (ssl) setSimpleTlsClient(bld);

        OkHttpClient client = new OkHttpClient(bld);
        // The connection opens asynchronously; onOpen on the listener continues the handshake.
        socket = client.newWebSocket(request, listener);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) client.dispatcher().executorService();
        // ThreadPoolExecutor.shutdown refuses new tasks but lets tasks already submitted keep
        // running.
        executor.shutdown();
        return true;
    }

    public void stop() {
        if (!isRunning) return;
        // Cleared first so that the close below makes listener callbacks return early instead of
        // reporting an abort.
        isRunning = false;
        // GOODBYE is sent before stopNow, while the socket still exists.
        if (hasWelcome) sayGoodbye();
        stopNow();
    }

    /**
     * options is inserted as raw JSON. For example, title "t", id 7 and options "{}" send [32, 7,
     * {}, "t"]. The id comes back in SUBSCRIBED and later as the first onReport argument.
     */
    public boolean subscribe(String title, long id, String options) {
        if (!hasWelcome || !isConnected) return false;
        if (options == null) options = "";
        String response = "[32, " + id + ", " + options + ", \"" + title + "\"]";
        sendMessage("subscribe", response);
        return true;
    }

    /**
     * A given parser takes priority; otherwise the options are serialized with this handler's gson
     * and its escaping setting.
     */
    public <V extends SubscribeOptions> boolean subscribe(String title, long id, V options, OptionParser<V> parser) {
        if (!hasWelcome || !isConnected) return false;
        String optionStr = parser != null ? parser.toJson(options) : gson.toJson(options);
        String response = "[32, " + id + ", " + optionStr + ", \"" + title + "\"]";
        sendMessage("subscribe", response);
        return true;
    }

    /**
     * Sends [34, sub_id, req_id] with the arguments in that order.
     */
    public boolean unsubscribe(long sub_id, long req_id) {
        if (!hasWelcome || !isConnected) return false;
        synchronized (eventList) {
            eventList.delete(req_id);
        }
        String response = "[34, " + sub_id + ", " + req_id + "]";
        sendMessage("unsubscribe", response);
        return true;
    }

    /**
     * A host counts as IPv6 if it contains "::" or more than one ':'. For example, "fe80::1" and
     * "1:2:3" return true, and "h:80" returns false.
     */
    private static boolean isIpv6Host(@Nullable String hostUrl) {
        if (hostUrl == null) return false;
        if (hostUrl.isEmpty()) return false;
        String[] urlAddr = hostUrl.split("://");
        String address1 = urlAddr.length > 1 ? urlAddr[1] : hostUrl;
        String address2 = address1.split("/")[0];
        String[] adrSec = address2.split("::");
        if (adrSec.length > 1) return true;
        adrSec = address2.split(":");
        return adrSec.length > 2;
    }

    private static Pattern ipv6Pattern = null;

    /**
     * The greedy match runs from the first '[' to the last ']' it can reach without a line break,
     * skipping any text around the array.
     */
    private JsonElement[] parseResponse(String responseJson) {
        if (pattern == null) pattern = Pattern.compile("\\[.*\\]");
        Matcher matcher = pattern.matcher(responseJson);
        String jsonString = "";
        if (matcher.find()) jsonString = matcher.group(0);
        try {
            JsonElement[] elts = gson.fromJson(jsonString, JsonElement[].class);
            // The type is recorded before the array is returned, for onMessage's switch; a
            // non-integer first element makes the whole parse return null.
            event = gson.fromJson(elts[0], Integer.class);
            return elts;
        } catch (Exception e1) {
            return null;
        }
    }

    /**
     * Lets callers control how a SubscribeOptions value becomes the JSON options element of
     * SUBSCRIBE.
     */
    public interface OptionParser<W> {
        String toJson(W option);
    }

    public interface WebsocketEventListener<S> {
        void onAbort(String msg, String message);

        /**
         * event receives the request id the error refers to, or 0 when there is none.
         */
        void onError(int type, long event, String message);

        void onOpen();

        /**
         * As called from procEvent, the values are, in order, request id, subscription id,
         * publication id and the parsed payload, or null.
         */
        void onReport(long subid, long reqid, long details, S resp);
    }

    public abstract class SubscribeOptions {
    }

    /**
     * Holds the result of parseUrlData; start reads only isV6, sslOn and host.
     */
    public static class UrlData {
        public final int port;
        public final String host;
        public final String path;
        public final String schema;
        public final boolean isV6;
        public final boolean sslOn;

        /**
         * A null or empty schema becomes null, an empty host becomes "localhost", and a missing
         * port becomes 0.
         */
        public UrlData(@Nullable String schema, @Nullable String host, @Nullable Integer port, @Nullable String path, boolean isV6) {
            this.schema = schema == null || schema.isEmpty() ? null : schema;
            this.host = host == null || host.isEmpty() ? "localhost" : host;
            this.port = port == null ? 0 : port;
            this.path = path == null ? "" : path;
            this.isV6 = isV6;
            // Computed from the raw schema argument, matching "wss" or "https" in any case.
            this.sslOn = schema != null && (schema.equalsIgnoreCase("wss") || schema.equalsIgnoreCase("https"));
        }
    }
}
