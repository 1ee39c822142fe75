/*
 * Stand-in for the live-data host (not the real service): JSON-RPC at
 * POST /api/v1/networks/{networkId}/rpc[?mac=] with {method, params, timeout}, and SSE topics at
 * GET /api/v1/networks/{networkId}/topics/{Base64 of a JSON array of {topic, options}}[?mac=].
 * Both need ?access_token= (the auth_token handed out by the cloud's /user/auth). Values are
 * computed from the request (target host, band, ports, ...) and the network's seeded devices,
 * clients and SSID profiles. Streams are bounded: each topic sends a fixed number of events
 * (-Dstandin.sse.count, default 20 for the periodic ones) one interval apart
 * (-Dstandin.sse.interval.ms, default 1000), then the stream ends (the app's topic subscribers read
 * "event:close" as the host closing a topic on an error, and a stream's end as the run's end).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LiveData {

    private final CloudApi cloud;
    private final JsonArray speedtestServers;

    LiveData(CloudApi cloud, JsonObject seed) {
        this.cloud = cloud;
        this.speedtestServers = seed.has("speedtest_servers") ? seed.getAsJsonArray("speedtest_servers") : new JsonArray();
    }

    static boolean handles(String path) {
        return path.startsWith("/api/v1/networks/") && (path.contains("/topics/") || path.endsWith("/rpc"));
    }

    void handle(StandInServer.Request r) throws Exception {
        String rest = r.path.substring("/api/v1/networks/".length());
        String networkId = rest.substring(0, rest.indexOf('/') < 0 ? rest.length() : rest.indexOf('/'));
        String token = r.query.get("access_token");
        String user = token == null ? null : cloud.liveUser(token);
        if (user == null) {
            StandInServer.sendJson(r, 401, StandInServer.error(401, "Unauthorized", "A valid access_token is required"));
            return;
        }
        String networkPath = cloud.networkPath(networkId);
        if (networkPath == null) {
            StandInServer.sendJson(r, 404, StandInServer.error(404, "Not Found", "No network " + networkId));
            return;
        }
        String denied = cloud.readDenied(user, networkPath);
        if (denied != null) {
            StandInServer.sendJson(r, 403, StandInServer.error(403, "Forbidden", denied));
            return;
        }
        String mac = r.query.get("mac");
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject d : cloud.devices(networkPath)) {
            if (mac != null && !mac.isEmpty() ? mac.equalsIgnoreCase(CloudApi.str(d, "mac")) : isAp(d)) devices.add(d);
        }
        if (mac != null && !mac.isEmpty() && devices.isEmpty()) {
            StandInServer.sendJson(r, 404, StandInServer.error(404, "Not Found", "No device " + mac + " in network " + networkId));
            return;
        }
        if (r.path.endsWith("/rpc")) rpc(r, networkPath, devices);
        else topics(r, networkPath, devices);
    }

    // ------------------------------------------------------------------ JSON-RPC

    private void rpc(StandInServer.Request r, String networkPath, List<JsonObject> devices) throws IOException {
        if (!r.method.equals("POST")) {
            StandInServer.sendJson(r, 405, StandInServer.error(405, "Method Not Allowed", r.method));
            return;
        }
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        String method = CloudApi.str(body, "method");
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonObject d : devices) {
            JsonElement result;
            if ("speedtest_serverlist".equals(method)) {
                JsonObject o = new JsonObject();
                o.add("ServersList", speedtestServers.deepCopy());
                result = o;
            } else if ("all_chan_util".equals(method)) {
                result = allChannels(d, CloudApi.str(params, "band"));
            } else if ("ssid_traffic".equals(method)) {
                result = ssidTraffic(networkPath, d);
            } else if (method != null && topicCount(method, params, d, networkPath) > 0) {
                result = rpcResult(method, params, d, networkPath);
            } else {
                StandInServer.sendJson(r, 400, StandInServer.error(400, "Bad Request", "Unknown method " + method));
                return;
            }
            JsonObject dev = new JsonObject();
            dev.addProperty("code", 200);
            dev.addProperty("device", CloudApi.str(d, "mac"));
            dev.add("result", result);
            out.add(dev);
        }
        JsonObject res = CloudApi.ok();
        res.add("devices", out);
        StandInServer.sendJson(r, 200, res);
    }

    /**
     * A topic asked for by RPC: one reading for the periodic topics, the whole run for the others
     * (every ping or cable pair, the full route, the final download and upload speeds).
     */
    private JsonElement rpcResult(String method, JsonObject params, JsonObject d, String networkPath) {
        int n = topicCount(method, params, d, networkPath);
        switch (method) {
            case "ping":
            case "cable_diag": {
                JsonArray all = new JsonArray();
                for (int i = 0; i < n; i++) all.add(content(method, params, d, i, networkPath));
                return all;
            }
            case "traceroute":
                return content(method, params, d, n - 1, networkPath);
            case "speedtest": {
                JsonObject both = content(method, params, d, 4, networkPath).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : content(method, params, d, 9, networkPath).getAsJsonObject().entrySet()) both.add(e.getKey(), e.getValue());
                return both;
            }
            default:
                return content(method, params, d, 0, networkPath);
        }
    }

    // ------------------------------------------------------------------ SSE topics

    private void topics(StandInServer.Request r, String networkPath, List<JsonObject> devices) throws Exception {
        String encoded = r.path.substring(r.path.indexOf("/topics/") + "/topics/".length());
        JsonArray requests;
        try {
            byte[] raw = Base64.getMimeDecoder().decode(encoded.replaceAll("\\s", "").replace('-', '+').replace('_', '/'));
            requests = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            StandInServer.sendJson(r, 400, StandInServer.error(400, "Bad Request", "The topic path is not Base64 of a JSON array"));
            return;
        }
        String first = requests.size() > 0 && requests.get(0).isJsonObject() ? CloudApi.str(requests.get(0).getAsJsonObject(), "topic") : null;
        if (blank(r.query.get("mac")) && ("fdb_list".equals(first) || "arp_list".equals(first))) { // a network's forwarding and ARP tables are its switches'
            devices = new ArrayList<>();
            for (JsonObject d : cloud.devices(networkPath)) if ("switch".equals(CloudApi.str(d, "type"))) devices.add(d);
        }
        long interval = Long.getLong("standin.sse.interval.ms", 1000L);
        r.out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nCache-Control: no-cache\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        r.out.flush();
        int n = requests.size();
        String[] topic = new String[n];
        JsonObject[] options = new JsonObject[n];
        int[] count = new int[n];
        int max = 0;
        for (int i = 0; i < n; i++) {
            JsonObject item = requests.get(i).isJsonObject() ? requests.get(i).getAsJsonObject() : new JsonObject();
            topic[i] = CloudApi.str(item, "topic");
            options[i] = item.has("options") && item.get("options").isJsonObject() ? item.getAsJsonObject("options") : new JsonObject();
            count[i] = devices.isEmpty() ? 0 : topicCount(topic[i], options[i], devices.get(0), networkPath);
            if (count[i] <= 0) {
                JsonObject err = new JsonObject();
                err.addProperty("tid", i);
                err.addProperty("error", topic[i] == null ? "topic missing" : devices.isEmpty() ? "no device for " + topic[i] : "unsupported topic or options: " + topic[i]);
                event(r, "error", err);
            }
            max = Math.max(max, count[i]);
        }
        for (int seq = 0; seq < max; seq++) {
            if (seq > 0) Thread.sleep(interval);
            for (int i = 0; i < n; i++) {
                if (seq >= count[i]) continue;
                if (i > 0) Thread.sleep(interval / n); // the topics of one stream answer one after another, as pings to several hosts do
                for (JsonObject d : devices) {
                    JsonObject ev = new JsonObject();
                    ev.addProperty("tid", i);
                    ev.addProperty("device", CloudApi.str(d, "mac"));
                    ev.add("content", content(topic[i], options[i], d, seq, networkPath));
                    event(r, "publish", ev);
                }
            }
        }
    }

    /** Writes one event as "event:name" and "data:json" lines (no space after the colon). */
    private static void event(StandInServer.Request r, String name, JsonObject data) throws IOException {
        r.out.write(("event:" + name + "\ndata:" + StandInServer.GSON.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        r.out.flush();
    }

    /** How many events a topic sends; 0 for an unknown topic or missing options. */
    private int topicCount(String topic, JsonObject o, JsonObject device, String networkPath) {
        int periodic = Integer.getInteger("standin.sse.count", 20);
        if (topic == null) return 0;
        switch (topic) {
            case "ping":
                if (blank(CloudApi.str(o, "host"))) return 0;
                return o.has("count") ? Math.max(1, Math.min(100, o.get("count").getAsInt())) : 5;
            case "speedtest":
                return 10;
            case "client_list":
            case "stat":
            case "port_stat":
            case "arp_list":
                return periodic;
            case "throughput":
            case "channel_utilization":
                return band(o) == null ? 0 : periodic;
            case "traceroute":
                if (blank(CloudApi.str(o, "host"))) return 0;
                return hops(o);
            case "fdb_list":
                return 1;
            case "cable_diag":
                return o.has("ports") && o.get("ports").isJsonArray() && o.getAsJsonArray("ports").size() > 0 ? o.getAsJsonArray("ports").size() : 0;
            default:
                return 0;
        }
    }

    /** The payload of event number seq of a topic for one device. */
    private JsonElement content(String topic, JsonObject o, JsonObject device, int seq, String networkPath) {
        String mac = String.valueOf(CloudApi.str(device, "mac"));
        JsonObject c = new JsonObject();
        switch (topic) {
            case "ping": {
                String host = CloudApi.str(o, "host");
                double base = 4 + hash(host) % 60;
                c.addProperty("time", String.format(Locale.ROOT, "%.3f", base + ((seq * 7 + hash(mac)) % 11) * 0.31));
                return c;
            }
            case "speedtest": {
                String server = String.valueOf(CloudApi.str(o, "server"));
                double down = 80 + hash(server + mac) % 400;
                double up = 20 + hash(mac + server) % 100;
                double f = ((seq % 5) + 1) / 5.0;
                // five download readings, then five upload readings
                if (seq < 5) {
                    c.addProperty("Download speed", String.format(Locale.ROOT, "%.2f Mbps", down * f));
                } else {
                    c.addProperty("Upload speed", String.format(Locale.ROOT, "%.2f Mbps", up * f));
                }
                return c;
            }
            case "client_list": {
                JsonArray list = new JsonArray();
                JsonArray clients = CloudApi.items(cloud.get(networkPath + "/statistics/clients"));
                if (clients != null) for (JsonElement e : clients) {
                    JsonObject cl = e.getAsJsonObject();
                    String apMac = CloudApi.str(cl, "last_ap");
                    if (apMac == null || !apMac.equalsIgnoreCase(mac)) continue; // an AP's clients are the wireless ones it serves
                    String cm = String.valueOf(CloudApi.str(cl, "mac"));
                    JsonObject x = new JsonObject();
                    x.add("device_name", cl.get("device_name"));
                    x.add("os", cl.get("os"));
                    x.addProperty("mac", cm);
                    x.add("ip", cl.get("ip"));
                    long down = 1000 + (hash(cm) % 50000) + seq * 137L;
                    long up = 500 + (hash(cm + "u") % 20000) + seq * 71L;
                    x.addProperty("down", down);
                    x.addProperty("up", up);
                    x.addProperty("tx", down * (seq + 10));
                    x.addProperty("rx", up * (seq + 10));
                    x.add("ssid_name", cl.get("ssid_name"));
                    x.add("band", cl.get("band"));
                    int rssi = -40 - hash(cm) % 40;
                    x.addProperty("rssi", rssi);
                    x.addProperty("rate", 144 + hash(cm) % 700);
                    x.addProperty("snr", 95 + rssi);
                    x.addProperty("assoc_time", 60 + hash(cm) % 3600 + seq);
                    list.add(x);
                }
                c.add("client_list", list);
                return c;
            }
            case "stat": {
                c.addProperty("cpu_load", 5 + (hash(mac) + seq * 3) % 40);
                JsonObject mem = new JsonObject();
                mem.addProperty("used", 30 + (hash(mac) + seq) % 30);
                mem.addProperty("cache_buffer", 10 + hash(mac) % 15);
                c.add("memory_usage", mem);
                return c;
            }
            case "throughput": {
                long base = "2_4g".equals(band(o)) ? 20000 : 80000;
                c.addProperty("download", base + (hash(mac) % 10000) + ((seq * 7919L) % 20000));
                c.addProperty("upload", base / 4 + (hash(mac) % 5000) + ((seq * 3571L) % 8000));
                return c;
            }
            case "channel_utilization": {
                boolean b24 = "2_4g".equals(band(o));
                c.addProperty("channel", b24 ? 1 + 5 * (hash(mac) % 3) : 36 + 4 * (hash(mac) % 4));
                c.addProperty("chan_util", 10 + (hash(mac) + seq * 5) % 60);
                c.addProperty("non_wifi_util", (hash(mac) + seq) % 10);
                return c;
            }
            case "traceroute": {
                String host = CloudApi.str(o, "host");
                int hop = seq + 1;
                int total = hops(o);
                JsonArray list = new JsonArray();
                for (int h = hop; h <= hop; h++) { // the replies of this hop alone
                    JsonObject x = new JsonObject();
                    boolean last = h == total;
                    int v = hash(host + h);
                    String ip = last && host.matches("[0-9.]+") ? host : (h == 1 ? "192.168.1.1" : (10 + v % 200) + "." + (v / 7 % 255) + "." + (v / 13 % 255) + "." + (1 + v % 254));
                    x.addProperty("domain", last ? host : h == 1 ? "gateway.local" : "hop" + h + ".isp.example");
                    x.addProperty("ip", ip);
                    JsonArray latency = new JsonArray(); // three probes per hop, as traceroute sends them
                    for (int p = 0; p < 3; p++) latency.add(String.format(Locale.ROOT, "%.3f ms", 0.5 + h * 2.7 + (v % 7) * 0.4 + p * 0.1));
                    x.add("latency", latency);
                    list.add(x);
                }
                c.addProperty("hop", hop);
                c.add("hop_list", list);
                return c;
            }
            case "port_stat": {
                JsonArray ports = new JsonArray();
                int n = portCount(device);
                for (int p = 1; p <= n; p++) {
                    JsonObject x = new JsonObject();
                    boolean up = (hash(mac + p) % 3) != 0;
                    x.addProperty("id", String.valueOf(p));
                    x.addProperty("link_speed", up ? (p % 4 == 0 ? "100" : "1000") : "0");
                    x.addProperty("rx", up ? 1000L * (hash(mac + p) % 5000) + seq * 1300L * p : 0);
                    x.addProperty("tx", up ? 1000L * (hash(p + mac) % 5000) + seq * 900L * p : 0);
                    x.addProperty("crc", 0);
                    ports.add(x);
                }
                c.add("ports", ports);
                c.addProperty("time", System.currentTimeMillis() / 1000);
                return c;
            }
            case "arp_list":
            case "fdb_list": {
                boolean arp = topic.equals("arp_list");
                StringBuilder sb = new StringBuilder();
                int total = 0;
                JsonArray clients = CloudApi.items(cloud.get(networkPath + "/statistics/clients"));
                String fIp = CloudApi.str(o, "ip"), fMac = CloudApi.str(o, "mac"), fVid = CloudApi.str(o, "vid"), fPort = CloudApi.str(o, "port");
                int pageSize = o.has("page_size") ? o.get("page_size").getAsInt() : 1000;
                if (clients != null) for (JsonElement e : clients) {
                    JsonObject cl = e.getAsJsonObject();
                    String cm = String.valueOf(CloudApi.str(cl, "mac")).toUpperCase(Locale.ROOT);
                    String ip = String.valueOf(CloudApi.str(cl, "ip"));
                    String vid = CloudApi.str(cl, "vlan_id") == null ? "1" : CloudApi.str(cl, "vlan_id");
                    // a wired client sits on its parent switch's port; the others behind a port of their own
                    String port = String.valueOf(CloudApi.str(device, "id")).equals(CloudApi.str(cl, "parentId")) ? CloudApi.str(cl, "parentPort") : String.valueOf(1 + hash(cm) % portCount(device));
                    if (!blank(fIp) && !ip.contains(fIp)) continue;
                    if (!blank(fMac) && !cm.contains(fMac.toUpperCase(Locale.ROOT))) continue;
                    if (!blank(fVid) && !vid.equals(fVid)) continue;
                    if (!arp && !blank(fPort) && !port.equals(fPort)) continue;
                    total++;
                    if (total > pageSize) continue;
                    sb.append(arp ? ip + "," + cm + "," + vid : cm + "," + port + "," + vid).append(';');
                }
                c.addProperty("entries", sb.toString());
                c.addProperty("total_entries", total);
                return c;
            }
            case "cable_diag": {
                JsonElement port = o.getAsJsonArray("ports").get(seq);
                c.addProperty("port", port.getAsString());
                String[] names = {"pair_a", "pair_b", "pair_c", "pair_d"};
                for (int i = 0; i < 4; i++) {
                    int v = hash(mac + port.getAsString() + i);
                    JsonObject pair = new JsonObject();
                    boolean open = v % 9 == 0;
                    pair.addProperty("len", String.valueOf(open ? 2 + v % 20 : 5 + v % 80));
                    pair.addProperty("status", open ? "OPEN" : "OK");
                    c.add(names[i], pair);
                }
                return c;
            }
            default:
                return c;
        }
    }

    private JsonArray allChannels(JsonObject device, String band) {
        JsonArray out = new JsonArray();
        String mac = String.valueOf(CloudApi.str(device, "mac"));
        boolean all = band == null || band.equals("all");
        if (all || band.equals("2_4g")) out.add(overview("2_4g", "HT20", new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, mac));
        if (all || band.equals("5g")) out.add(overview("5g", "VHT80", new int[]{36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 149, 153, 157, 161}, mac));
        return out;
    }

    private static JsonObject overview(String band, String ht, int[] channels, String mac) {
        JsonObject o = new JsonObject();
        o.addProperty("band", band);
        o.addProperty("ht_mode", ht);
        JsonArray list = new JsonArray();
        for (int ch : channels) {
            JsonObject x = new JsonObject();
            int v = hash(mac + band + ch);
            x.addProperty("channel", ch);
            x.addProperty("chan_util", v % 80);
            x.addProperty("non_wifi_util", v % 12);
            list.add(x);
        }
        o.add("all_chan_list", list);
        return o;
    }

    /** Hourly traffic (tid 0-23) of one AP, split over the network's SSID profiles and their clients. */
    private JsonArray ssidTraffic(String networkPath, JsonObject device) {
        String mac = String.valueOf(CloudApi.str(device, "mac"));
        JsonArray profiles = CloudApi.items(cloud.get(networkPath + "/policy/aps/ssid-profiles"));
        JsonArray clients = CloudApi.items(cloud.get(networkPath + "/statistics/clients"));
        JsonArray out = new JsonArray();
        for (int tid = 0; tid < 24; tid++) {
            long tx = 0, rx = 0;
            JsonArray ssids = new JsonArray();
            if (profiles != null) for (JsonElement pe : profiles) {
                JsonObject p = pe.getAsJsonObject();
                String name = String.valueOf(CloudApi.str(p, "ssid_name"));
                JsonArray cl = new JsonArray();
                if (clients != null) for (JsonElement ce : clients) {
                    JsonObject c = ce.getAsJsonObject();
                    if (name.equals(CloudApi.str(c, "ssid_name")) && (CloudApi.str(c, "last_ap") == null || mac.equalsIgnoreCase(CloudApi.str(c, "last_ap")))) {
                        JsonObject m = new JsonObject();
                        m.add("mac_addr", c.get("mac"));
                        cl.add(m);
                    }
                }
                long stx = cl.size() * (36000L + hash(name + tid) % 360000);
                long srx = cl.size() * (18000L + hash(tid + name) % 180000);
                tx += stx;
                rx += srx;
                JsonObject s = new JsonObject();
                s.add("ssidProfileId", p.get("id"));
                s.addProperty("ssidName", name);
                s.addProperty("tx", stx);
                s.addProperty("rx", srx);
                s.add("clients", cl);
                ssids.add(s);
            }
            JsonObject d = new JsonObject();
            d.addProperty("tid", tid);
            d.addProperty("tx", tx);
            d.addProperty("rx", rx);
            d.add("ssid_list", ssids);
            out.add(d);
        }
        return out;
    }

    private static int hops(JsonObject o) {
        int maxHop = o.has("max_hop") && !o.get("max_hop").isJsonNull() ? o.get("max_hop").getAsInt() : 30;
        return Math.max(1, Math.min(maxHop, 3 + hash(CloudApi.str(o, "host")) % 8));
    }

    private static int portCount(JsonObject device) {
        JsonElement ports = device.has("config") && device.get("config").isJsonObject() ? device.getAsJsonObject("config").get("ports") : null;
        if (ports != null && ports.isJsonArray() && ports.getAsJsonArray().size() > 0) return ports.getAsJsonArray().size();
        String model = String.valueOf(CloudApi.str(device, "model"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)").matcher(model);
        int n = 8;
        while (m.find()) {
            int v = Integer.parseInt(m.group(1));
            if (v == 8 || v == 10 || v == 12 || v == 16 || v == 24 || v == 28 || v == 48 || v == 52) n = v;
        }
        return n;
    }

    private static String band(JsonObject o) {
        String b = CloudApi.str(o, "band");
        return "2_4g".equals(b) || "5g".equals(b) || "6g".equals(b) ? b : null;
    }

    private static boolean isAp(JsonObject d) {
        String type = CloudApi.str(d, "type");
        return type == null || type.equals("ap");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int hash(String s) {
        return s == null ? 0 : (s.hashCode() & 0x7fffffff);
    }
}
