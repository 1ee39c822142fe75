/*
 * Stand-in server (not part of the app, not the real service): one small HTTP/1.1 server on
 * 127.0.0.1 that stands in for the outside servers the app talks to, seeded from seed.json:
 *  - the cloud REST API of cloud.ellazo.FitCloudApi (CloudApi),
 *  - the live-data host: JSON-RPC and SSE topics under /api/v1/networks/{id}/ (LiveData),
 *  - the realtime-meter WAMP websocket (Wamp, any path with "Upgrade: websocket"),
 *  - a device's local REST API under /api/sys, /api/net, /api/mgm, /api/ezmcloud (DeviceApi),
 *  - the IP-location service the app asks for a default country and time zone (GET /json/).
 * Start from code with start(0) (a free port; the port is returned) and stop(); from the command
 * line: java -cp target/classes standin.server.StandInServer [port] [seed.json].
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Connections served at the same time (streams end on their own); further ones are closed. */
    private static final int THREADS = 256;

    private static final java.util.ArrayDeque<String> LOG = new java.util.ArrayDeque<>();
    private static final java.util.Set<Socket> OPEN = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static ServerSocket serverSocket;
    private static ExecutorService pool;
    private static CloudApi cloud;
    private static LiveData live;
    private static DeviceApi device;
    private static Wamp wamp;
    private static JsonObject ipLocation;

    private StandInServer() {
    }

    /**
     * Starts the server on 127.0.0.1 with the default seed; port 0 picks a free port. Each start
     * after a stop begins again from the seed; a start while running returns the running port.
     */
    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts the server with the seed read from seedFile (null: the default seed.json). */
    public static synchronized int start(int port, File seedFile) throws IOException {
        if (serverSocket != null) return serverSocket.getLocalPort();
        JsonObject seed = loadSeed(seedFile);
        clearRequests();
        cloud = new CloudApi(seed);
        live = new LiveData(cloud, seed);
        device = new DeviceApi(seed);
        wamp = new Wamp(cloud);
        ipLocation = seed.has("ip_location") ? seed.getAsJsonObject("ip_location") : new JsonObject();
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = new ThreadPoolExecutor(0, THREADS, 30, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket ss = serverSocket;
        final ExecutorService p = pool;
        Thread acceptor = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    try {
                        p.execute(() -> serve(s));
                    } catch (java.util.concurrent.RejectedExecutionException e) {
                        s.close(); // all threads busy, or stopping
                    }
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "standin-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    /** The port in use, or -1 when stopped. */
    public static synchronized int port() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    /** "http://127.0.0.1:port", the value for the telrotra.host system property. */
    public static synchronized String baseUrl() {
        return serverSocket == null ? null : "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    /**
     * The requests that reached the server since it started (or since clearRequests), oldest first,
     * each as "METHOD /path?query" plus " " and the body when there is one; at most the last 1000.
     */
    public static List<String> requests() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** Adds an entry to requests() for what reached the server inside a connection (e.g. a WAMP message). */
    static void log(String entry) {
        synchronized (LOG) {
            LOG.addLast(entry);
            while (LOG.size() > 1000) LOG.removeFirst();
        }
    }

    public static void clearRequests() {
        synchronized (LOG) {
            LOG.clear();
        }
    }

    /** A copy of a cloud resource as the server holds it now (e.g. "/users/user1/profile"), or null. */
    public static JsonElement resource(String path) {
        CloudApi c; // read under this class's lock, asked outside it: a request that holds the cloud's lock may wait for this one (baseUrl)
        synchronized (StandInServer.class) {
            c = cloud;
        }
        return c == null ? null : c.resource(path);
    }

    /** A copy of a setting of the device's local API as the device holds it now (e.g. "/api/sys/sys_info"), or null. */
    public static synchronized JsonElement deviceSetting(String path) {
        return device == null ? null : device.setting(path);
    }

    public static synchronized void stop() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : OPEN.toArray(new Socket[0])) {
            try {
                s.close(); // ends streams and websockets still open
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        serverSocket = null;
        pool = null;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File seed = args.length > 1 ? new File(args[1]) : null;
        int p = start(port, seed);
        System.out.println("stand-in server on http://127.0.0.1:" + p + "  (run the app with -Dtelrotra.host=http://127.0.0.1:" + p + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    static JsonObject loadSeed(File seedFile) throws IOException {
        if (seedFile == null && System.getProperty("standin.seed") != null) seedFile = new File(System.getProperty("standin.seed"));
        if (seedFile == null) {
            InputStream in = StandInServer.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            // the build keeps no resources of the stubs/ folder: read the file beside this source
            File dir = new File(System.getProperty("user.dir"));
            for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/standin/server/seed.json");
                if (f.isFile()) {
                    seedFile = f;
                    break;
                }
            }
            if (seedFile == null) throw new IOException("seed.json not found (set -Dstandin.seed=path)");
        }
        return JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** One parsed request. Header names are lower case. */
    static final class Request {
        String method;
        String target;
        String rawPath;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        Socket socket;
        InputStream in;
        OutputStream out;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, or null when empty or not JSON. */
        JsonElement json() {
            String t = bodyText().trim();
            if (t.isEmpty()) return null;
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private static void serve(Socket s) {
        OPEN.add(s);
        try (Socket socket = s) {
            socket.setSoTimeout(30000);
            Request r = read(socket);
            if (r == null) return;
            synchronized (LOG) {
                String body = r.bodyText();
                LOG.addLast(r.method + " " + r.target + (body.isEmpty() ? "" : " " + (body.length() > 4000 ? body.substring(0, 4000) : body)));
                while (LOG.size() > 1000) LOG.removeFirst();
            }
            try {
                String upgrade = r.header("upgrade");
                if (upgrade != null && upgrade.equalsIgnoreCase("websocket")) {
                    wamp.handle(r);
                } else if (LiveData.handles(r.path)) {
                    live.handle(r);
                } else if (DeviceApi.handles(r.path)) {
                    device.handle(r);
                } else if (r.header("x-amz-target") != null && r.header("x-amz-target").startsWith("AWSCognitoIdentityService.")) {
                    wamp.cognito(r); // the identity pool whose credentials sign the realtime-meter subscriptions
                } else if (r.path.equals("/json/") || r.path.equals("/json")) {
                    // the IP-location service: where this (local) address is, from the seed
                    sendJson(r, 200, ipLocation);
                } else {
                    cloud.handle(r);
                }
            } catch (RuntimeException e) {
                // a body of an unexpected shape (wrong JSON types): the request is refused, not the server
                sendJson(r, 422, error(422, "Unprocessable Entity", "Malformed request: " + e));
            }
        } catch (Exception e) {
            // connection dropped by the client, or a bad request: nothing more to send
        } finally {
            OPEN.remove(s);
        }
    }

    private static Request read(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String line = readLine(in);
        if (line == null || line.isEmpty()) return null;
        String[] parts = line.split(" ");
        if (parts.length < 2) return null;
        Request r = new Request();
        r.socket = socket;
        r.in = in;
        r.out = socket.getOutputStream();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        String target = parts[1];
        r.target = target;
        int q = target.indexOf('?');
        r.rawPath = q < 0 ? target : target.substring(0, q);
        r.path = decode(r.rawPath);
        if (q >= 0) {
            for (String kv : target.substring(q + 1).split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                r.query.put(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
            }
        }
        for (int i = 0; i < 200; i++) {
            String h = readLine(in);
            if (h == null || h.isEmpty()) break;
            int c = h.indexOf(':');
            if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
        }
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int i = 0; i < 100000; i++) {
                String size = readLine(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    readLine(in);
                    break;
                }
                b.write(in.readNBytes(n));
                readLine(in);
            }
            r.body = b.toByteArray();
        } else if (r.header("content-length") != null) {
            r.body = in.readNBytes(Integer.parseInt(r.header("content-length").trim()));
        }
        return r;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (b.size() > 65536) throw new IOException("line too long");
            b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.UTF_8.name());
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /** Sends a complete response and closes the exchange (Connection: close). */
    static void send(Request r, int status, String contentType, byte[] body) throws IOException {
        StringBuilder h = new StringBuilder();
        h.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        if (contentType != null) h.append("Content-Type: ").append(contentType).append("\r\n");
        h.append("Content-Length: ").append(body.length).append("\r\n");
        h.append("Connection: close\r\n\r\n");
        r.out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        if (!r.method.equals("HEAD")) r.out.write(body);
        r.out.flush();
    }

    static void sendJson(Request r, int status, JsonElement body) throws IOException {
        send(r, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** An error body as the cloud writes it: {code, message, detailed_message}. */
    static JsonObject error(int code, String message, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("detailed_message", detail);
        return o;
    }

    static String reason(int status) {
        switch (status) {
            case 101: return "Switching Protocols";
            case 200: return "OK";
            case 201: return "Created";
            case 202: return "Accepted";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 422: return "Unprocessable Entity";
            case 503: return "Service Unavailable";
            default: return "Status";
        }
    }
}
