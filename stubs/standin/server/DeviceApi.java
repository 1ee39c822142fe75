/*
 * Stand-in for a device's local REST API (not real firmware), as my.util.SimpleRestApi calls it:
 * POST /api/sys/login with the device account ({username|account|user, password}) gives
 * {"data":{"token"}}; every other call needs "Authorization: Bearer <token>". Settings live in
 * memory, seeded from seed.json "device" (path -> data object): GET gives {"data": value}, PATCH
 * merges, POST on a list adds. GET or POST /api/net/linktest starts a link test ({"data":{"record_num"}}),
 * GET /api/net/linktest/{record_num} answers 202 while it runs and then 200 with its report,
 * POST /api/mgm/reset_with_key restores the seeded settings (without a login when {"key"} is the
 * md5 of the device's MAC), GET or POST /api/sys/apply applies.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeviceApi {

    private final JsonObject seed;
    private final Map<String, JsonElement> settings = new LinkedHashMap<>();
    private final List<String> tokens = new ArrayList<>();
    private final Map<Integer, Long> linkTests = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastRecord = 0;

    DeviceApi(JsonObject seed) {
        this.seed = seed.has("device") ? seed.getAsJsonObject("device") : new JsonObject();
        reset();
    }

    static boolean handles(String path) {
        return path.startsWith("/api/sys/") || path.startsWith("/api/net/") || path.startsWith("/api/mgm/") || path.startsWith("/api/ezmcloud/");
    }

    private void reset() {
        settings.clear();
        JsonObject paths = seed.has("paths") ? seed.getAsJsonObject("paths") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : paths.entrySet()) settings.put(CloudApi.norm(e.getKey()), e.getValue().deepCopy());
    }

    synchronized JsonElement setting(String path) {
        JsonElement v = settings.get(CloudApi.norm(path));
        return v == null ? null : v.deepCopy();
    }

    synchronized void handle(StandInServer.Request r) throws IOException {
        String p = CloudApi.norm(r.path);
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        if (p.equals("/api/sys/login") && r.method.equals("POST")) {
            JsonObject acc = seed.getAsJsonObject("account");
            String user = first(body, "username", "account", "user", "name");
            if (user == null || !user.equals(CloudApi.str(acc, "username")) || !String.valueOf(CloudApi.str(body, "password")).equals(CloudApi.str(acc, "password"))) {
                JsonObject err = new JsonObject();
                err.addProperty("error_message", "Invalid username or password");
                StandInServer.sendJson(r, 401, err);
                return;
            }
            byte[] t = new byte[16];
            random.nextBytes(t);
            StringBuilder token = new StringBuilder();
            for (byte x : t) token.append(String.format("%02x", x));
            tokens.add(token.toString());
            JsonObject data = new JsonObject();
            data.addProperty("token", token.toString());
            StandInServer.sendJson(r, 200, wrap(data));
            return;
        }
        if (p.equals("/api/mgm/reset_with_key") && r.method.equals("POST") && resetKey().equals(CloudApi.str(body, "key"))) {
            // the reset key (md5 of the device's own MAC, as the app computes it) resets without a login
            reset();
            tokens.clear();
            StandInServer.sendJson(r, 200, wrap(CloudApi.ok()));
            return;
        }
        String auth = r.header("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        if (token == null || !tokens.contains(token)) {
            JsonObject err = new JsonObject();
            err.addProperty("error_message", "Unauthorized");
            StandInServer.sendJson(r, 401, err);
            return;
        }
        if (p.equals("/api/mgm/reset_with_key") && r.method.equals("POST")) {
            reset();
            tokens.clear();
            StandInServer.sendJson(r, 200, wrap(CloudApi.ok()));
            return;
        }
        if (p.equals("/api/sys/apply") && (r.method.equals("GET") || r.method.equals("POST"))) { // the app applies with a GET
            StandInServer.sendJson(r, 200, wrap(CloudApi.ok()));
            return;
        }
        if (p.equals("/api/net/linktest") && (r.method.equals("GET") || r.method.equals("POST"))) { // the app starts it with a POST
            int record = ++lastRecord;
            linkTests.put(record, System.currentTimeMillis() + Long.getLong("standin.linktest.ms", 2000L));
            JsonObject data = new JsonObject();
            data.addProperty("record_num", record);
            StandInServer.sendJson(r, 200, wrap(data));
            return;
        }
        if (p.startsWith("/api/net/linktest/") && r.method.equals("GET")) {
            Long done;
            try {
                done = linkTests.get(Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)));
            } catch (NumberFormatException e) {
                done = null;
            }
            if (done == null) {
                StandInServer.sendJson(r, 404, message("No such link test"));
            } else if (System.currentTimeMillis() < done) {
                StandInServer.sendJson(r, 202, message("Link test in progress"));
            } else {
                StandInServer.sendJson(r, 200, wrap(linkReport()));
            }
            return;
        }
        JsonElement value = settings.get(p);
        switch (r.method) {
            case "GET":
                if (value == null) StandInServer.sendJson(r, 404, message("Not found: " + p));
                else StandInServer.sendJson(r, 200, wrap(value));
                return;
            case "PATCH":
            case "PUT":
                if (value != null && value.isJsonObject() && b != null && b.isJsonObject() && r.method.equals("PATCH")) {
                    CloudApi.merge(value.getAsJsonObject(), body);
                } else if (b != null) {
                    settings.put(p, b.deepCopy());
                }
                JsonElement sys = settings.get("/api/sys/sys_info");
                if (p.equals("/api/sys/system_config") && sys != null && sys.isJsonObject() && b != null && b.isJsonObject()) {
                    // the system settings are part of the system information
                    JsonObject cfg = sys.getAsJsonObject().has("sys_cfg") ? sys.getAsJsonObject().getAsJsonObject("sys_cfg") : new JsonObject();
                    CloudApi.merge(cfg, body);
                    sys.getAsJsonObject().add("sys_cfg", cfg);
                }
                StandInServer.sendJson(r, 200, wrap(settings.get(p)));
                return;
            case "POST":
                if (value != null && value.isJsonArray() && b != null) {
                    if (b.isJsonArray()) value.getAsJsonArray().addAll(b.getAsJsonArray().deepCopy());
                    else value.getAsJsonArray().add(b.deepCopy());
                } else if (b != null) {
                    settings.put(p, b.deepCopy());
                }
                StandInServer.sendJson(r, 200, wrap(settings.get(p)));
                return;
            default:
                StandInServer.sendJson(r, 405, message("Method not allowed"));
        }
    }

    /** The report of a finished link test, built from the current ethernet and proxy settings. */
    private JsonObject linkReport() {
        JsonObject eth = settings.get("/api/net/ethernet") != null && settings.get("/api/net/ethernet").isJsonObject() ? settings.get("/api/net/ethernet").getAsJsonObject() : new JsonObject();
        JsonObject v4 = eth.has("ipv4") && eth.get("ipv4").isJsonObject() ? eth.getAsJsonObject("ipv4") : new JsonObject();
        JsonObject proxy = settings.get("/api/net/proxy") != null && settings.get("/api/net/proxy").isJsonObject() ? settings.get("/api/net/proxy").getAsJsonObject() : new JsonObject();
        boolean proxyOn = false;
        for (String k : new String[]{"httpInfo", "httpsInfo"}) {
            if (proxy.has(k) && proxy.get(k).isJsonObject() && proxy.getAsJsonObject(k).has("enable")) proxyOn |= proxy.getAsJsonObject(k).get("enable").getAsBoolean();
        }
        JsonObject report = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("status", 1);
        report.add("DeviceStatus", status);
        JsonArray conn = new JsonArray();
        for (String proto : new String[]{"dns", "http", "https", "ntp"}) {
            JsonObject c = new JsonObject();
            c.addProperty("protocol", proto);
            c.addProperty("status", 1);
            conn.add(c);
        }
        status.add("Connectivity", conn);
        JsonObject local = new JsonObject();
        local.addProperty("status", 1);
        local.add("address", v4.get("ip"));
        local.add("mask", v4.get("mask"));
        local.add("gateway", v4.get("gateway"));
        local.addProperty("proto", String.valueOf(CloudApi.str(eth, "mode")).toLowerCase(java.util.Locale.ROOT)); // the settings name the mode DHCP/Static, the report dhcp/static
        local.addProperty("mesh_enabled", 0);
        local.addProperty("dhcp_addr_status", "dhcp".equalsIgnoreCase(CloudApi.str(eth, "mode")) ? "ok" : "static");
        status.add("LocalInfo", local);
        JsonObject internet = new JsonObject();
        internet.addProperty("status", 1);
        internet.addProperty("http_proxy", proxyOn ? 1 : 0);
        status.add("InternetInfo", internet);
        return report;
    }

    /** The device's reset key: the lower-case hex md5 of its upper-case MAC (sys_info mac_address). */
    private String resetKey() {
        JsonElement sys = settings.get("/api/sys/sys_info");
        String mac = sys != null && sys.isJsonObject() ? CloudApi.str(sys.getAsJsonObject(), "mac_address") : null;
        if (mac == null) return "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(mac.toUpperCase(java.util.Locale.ROOT).getBytes(java.nio.charset.StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String first(JsonObject o, String... names) {
        for (String n : names) if (CloudApi.str(o, n) != null) return CloudApi.str(o, n);
        return null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject message(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("error_message", m);
        return o;
    }
}
