/*
 * Stand-in for the cloud REST API of cloud.ellazo.FitCloudApi (not the real service): in-memory
 * resources keyed by path, seeded from seed.json ("resources"), with generic REST handling
 * (GET reads, lists paged by from/count/search/sort/order; POST adds with a new id; PATCH merges;
 * PUT replaces; DELETE removes, with a body: the items it names) and the calls that need more:
 * sign-in (/user/auth*, TOTP two-factor codes), sign-up (/users*), password reset and change, the
 * user's own resources (/user/... = /users/{me}/...), network and org lists derived from the orgs,
 * org and network creation, serial-number validation and device registration, the radar counts,
 * switch ports, client nicknames, SmartCast devices, SSID VLANs (and the SSIDs each VLAN lists), support tickets, picture uploads,
 * notifications marked read, and licence modes (no Pro mode without Pro licences).
 * Calls carry the credentials handed out by /user/auth (an AWS SigV4 Authorization header, checked
 * by SigV4, with x-amz-security-token, or "Bearer <auth_token>"); users see only their orgs and
 * networks (viewers read only). Errors come as {code, message, detailed_message}; 400 only for an
 * expired session or a wrong password at sign-in, 401 only when sign-in needs a two-factor code.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CloudApi {

    /** One signed-in session: the credentials /user/auth hands out. */
    static final class Session {
        String userId;
        String accessKey;
        String secretKey;
        String sessionToken;
        String authToken;
        long expiration;
    }

    private static final List<String> DEVICE_LISTS = java.util.Arrays.asList("aps", "switches", "switch-extenders", "gateways");

    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final JsonObject networkTemplate;
    private final JsonObject userTemplate;
    private final JsonObject deviceDefaults;
    private final JsonArray factoryDevices;
    private final long sessionSeconds;
    private final JsonObject maintenance;
    private final JsonObject ssidDefaults; // what a new SSID profile holds in each field its POST leaves out
    private final SecureRandom random = new SecureRandom();
    private long idCounter = 0x5f00000000L;
    private String caller; // the e-mail of the signed-in user whose request is being handled

    CloudApi(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("resources").entrySet()) {
            store.put(norm(e.getKey()), e.getValue().deepCopy());
        }
        for (JsonElement a : seed.getAsJsonArray("accounts")) accounts.add(a.getAsJsonObject().deepCopy());
        deviceDefaults = seed.has("device_defaults") ? seed.getAsJsonObject("device_defaults") : new JsonObject();
        userTemplate = seed.has("user_template") ? seed.getAsJsonObject("user_template") : new JsonObject();
        networkTemplate = seed.has("network_template") ? seed.getAsJsonObject("network_template") : new JsonObject();
        factoryDevices = seed.has("factory_devices") ? seed.getAsJsonArray("factory_devices") : new JsonArray();
        maintenance = seed.has("maintenance") && seed.get("maintenance").isJsonObject() ? seed.getAsJsonObject("maintenance") : null;
        // the seeded profiles' fields, with the value they all share or else the off/empty value of its type (a new profile gets its own id)
        List<JsonElement> seededSsids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.entrySet()) if (e.getKey().endsWith("/policy/aps/ssid-profiles")) seededSsids.addAll(items(e.getValue()).asList());
        ssidDefaults = seededSsids.isEmpty() ? new JsonObject() : shared(seededSsids).getAsJsonObject();
        ssidDefaults.remove("id");
        sessionSeconds = Long.getLong("standin.session.seconds", seed.has("session_seconds") ? seed.get("session_seconds").getAsLong() : 3600);
    }

    // ------------------------------------------------------------------ request entry

    void handle(StandInServer.Request r) throws IOException {
        String p = norm(r.path);
        if (p.startsWith("/api/v1/")) p = p.substring(7); // mini-cloud base URL ends in /api/v1
        String m = r.method;
        synchronized (this) {
            if (m.equals("GET") && (p.equals("/user/auth") || p.equals("/user/auth/google") || p.equals("/user/auth/facebook"))) {
                login(r, p);
                return;
            }
            if (m.equals("POST") && (p.equals("/users") || p.equals("/users/google") || p.equals("/users/facebook"))) {
                createUser(r, p);
                return;
            }
            if (m.equals("GET") && p.equals("/user/password/forgetting")) {
                JsonObject acc = account(r.query.get("email"));
                if (acc == null) reply(r, 404, StandInServer.error(404, "Not Found", "User not found"));
                else reply(r, 200, ok());
                return;
            }
            if (p.startsWith("/uploads/")) {
                upload(r, p);
                return;
            }
            Session s = authenticate(r);
            if (s == null) return;
            if (p.equals("/user") || p.startsWith("/user/")) p = "/users/" + s.userId + p.substring(5);
            JsonObject me = accountById(s.userId);
            caller = str(me, "email");
            String[] seg = p.substring(1).split("/");
            String denied = denied(m, seg, me);
            if (denied != null) {
                reply(r, 403, StandInServer.error(403, "Forbidden", denied));
                return;
            }

            if (m.equals("GET") && seg.length == 9 && seg[6].equals("devices") && seg[8].equals("reboot")) {
                String missing = missingAncestor(p);
                if (missing != null) reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + missing));
                else reply(r, 200, ok());
            } else if (m.equals("GET") && seg.length == 7 && seg[0].equals("orgs") && seg[6].equals("radar") && store.get(p) != null) {
                reply(r, 200, radar(p.substring(0, p.length() - "/radar".length()), store.get(p).getAsJsonObject()));
            } else if (m.equals("GET") && seg.length == 6 && seg[0].equals("orgs") && seg[2].equals("hvs") && seg[4].equals("devices")
                    && DEVICE_LISTS.contains(seg[5]) && !store.containsKey(p) && store.containsKey("/orgs/" + seg[1] + "/hvs/" + seg[3] + "/networks")) {
                reply(r, 200, page(hvDevices("/orgs/" + seg[1] + "/hvs/" + seg[3], seg[5]), r));
            } else if (m.equals("GET") && seg.length == 3 && seg[0].equals("orgs") && seg[2].equals("hvs") && items(store.get(p)) != null) {
                reply(r, 200, hierarchyViews(seg[1], items(store.get(p))));
            } else if (m.equals("GET") && seg.length == 3 && seg[0].equals("users") && seg[2].equals("networks")) {
                reply(r, 200, userNetworks(seg[1]));
            } else if (m.equals("GET") && seg.length == 3 && seg[0].equals("users") && seg[2].equals("orgs")) {
                reply(r, 200, userOrgs(seg[1]));
            } else if (m.equals("DELETE") && p.equals("/users/" + s.userId)) {
                accounts.remove(me);
                sessions.removeIf(x -> x.userId.equals(me.get("id").getAsString()));
                removeTree(p);
                reply(r, 200, ok());
            } else if (m.equals("PATCH") && p.equals("/users/" + s.userId + "/profile")) {
                patchProfile(r, p, me);
            } else if (m.equals("PATCH") && p.equals("/users/" + s.userId + "/profile/tfa")) {
                patchTfa(r, p, me);
            } else if (m.equals("POST") && p.equals("/users/" + s.userId + "/profile/tfa/backup-codes")) {
                JsonObject tfa = tfaProfile(p.substring(0, p.length() - "/backup-codes".length()), me);
                tfa.add("backup_codes", newBackupCodes());
                JsonObject res = ok();
                res.add("backup_codes", tfa.get("backup_codes").deepCopy());
                reply(r, 200, res);
            } else if (m.equals("GET") && p.equals("/users/" + s.userId + "/profile/tfa")) {
                reply(r, 200, tfaProfile(p, me));
            } else if (m.equals("PATCH") && seg.length == 2 && seg[0].equals("orgs") && proModeWithoutLicence(seg[1], r.json())) {
                // the licence mode follows the licences the org holds: no key, no Pro
                reply(r, 403, StandInServer.error(403, "Forbidden", "The organisation has no Pro licence for this device type"));
            } else if (m.equals("POST") && p.equals("/orgs")) {
                createOrg(r, me);
            } else if (m.equals("POST") && seg.length == 5 && seg[0].equals("orgs") && seg[2].equals("hvs") && seg[4].equals("networks")) {
                createNetwork(r, p, me);
            } else if (m.equals("POST") && seg.length == 3 && seg[0].equals("orgs") && seg[2].equals("backups") && items(store.get(p)) != null) {
                createBackup(r, p, seg[1], me);
            } else if (m.equals("POST") && seg.length == 5 && seg[0].equals("orgs") && seg[2].equals("backups") && seg[4].equals("restoration")) {
                restoreBackup(r, "/orgs/" + seg[1] + "/backups/" + seg[3]);
            } else if (m.equals("PATCH") && seg.length == 7 && seg[0].equals("orgs") && seg[6].equals("memberships") && store.containsKey(p)) {
                patchMembership(r, p, me);
            } else if (m.equals("POST") && p.equals("/users/" + s.userId + "/profile/support/ticket")) {
                JsonElement b = r.json();
                int hours = b != null && b.isJsonObject() && b.getAsJsonObject().has("period") ? b.getAsJsonObject().get("period").getAsInt()
                        : b != null && b.isJsonPrimitive() ? b.getAsInt() : 168;
                JsonObject ticket = ok();
                ticket.addProperty("ticket", token(4).toUpperCase(Locale.ROOT));
                ticket.addProperty("period", hours);
                ticket.addProperty("expiration_date", System.currentTimeMillis() + hours * 3600000L);
                store.put(p, ticket);
                reply(r, 200, ticket);
            } else if (m.equals("POST") && p.equals("/users/" + s.userId + "/notifications/commitments")) {
                // marks the listed notifications read
                JsonElement b = r.json();
                int marked = 0;
                for (Map.Entry<String, JsonElement> e : store.entrySet()) {
                    if (!e.getKey().startsWith("/users/" + s.userId + "/notifications/networks/") || b == null) continue;
                    JsonArray list = items(e.getValue());
                    if (list != null) for (JsonElement n : list) for (JsonElement k : keys(b)) if (matches(n, k)) {
                        n.getAsJsonObject().addProperty("is_read", true);
                        marked++;
                    }
                }
                reply(r, marked == 0 ? 404 : 200, marked == 0 ? StandInServer.error(404, "Not Found", "No such notification") : ok());
            } else if (m.equals("GET") && p.equals("/serial-numbers/validation")) {
                validateSerials(r);
            } else if (seg.length == 7 && seg[0].equals("orgs") && seg[6].equals("fit-devices")) {
                fitDevices(r, p);
            } else if ((m.equals("POST") || m.equals("DELETE")) && seg.length == 9 && seg[0].equals("orgs") && seg[6].equals("ssid-profiles") && seg[8].equals("smartcast-devices")) {
                smartcast(r, "/" + String.join("/", java.util.Arrays.copyOfRange(seg, 0, 6)) + "/policy/aps/ssid-profiles/" + seg[7]);
            } else if (m.equals("PATCH") && seg.length == 10 && seg[0].equals("orgs") && seg[6].equals("devices") && seg[9].equals("ports")) {
                switchPorts(r, p.substring(0, p.length() - "/ports".length()));
            } else if (m.equals("PATCH") && seg.length == 9 && seg[0].equals("orgs") && seg[6].equals("devices") && seg[7].startsWith("switch") && findItem(p) != null && oneVlan(r.json()) != null) {
                switchVlan(r, findItem(p), r.json().getAsJsonObject());
            } else if (m.equals("PUT") && seg.length == 10 && seg[0].equals("orgs") && seg[7].equals("switches") && seg[9].equals("poe-schedules") && items(store.get(p)) != null) {
                poeSchedules(r, items(store.get(p)));
            } else if (m.equals("PATCH") && seg.length == 9 && seg[0].equals("orgs") && seg[6].equals("clients") && seg[8].equals("info")) {
                clientInfo(r, "/" + String.join("/", java.util.Arrays.copyOfRange(seg, 0, 6)), seg[7]);
            } else if (m.equals("PATCH") && seg.length == 11 && seg[0].equals("orgs") && seg[8].equals("acls") && seg[9].equals("clients")) {
                aclClient(r, p.substring(0, p.lastIndexOf('/')), seg[10]);
            } else if (m.equals("POST") && p.endsWith("/facebook-wifi/unpairing") && findItem(p.substring(0, p.length() - "/facebook-wifi/unpairing".length())) != null) {
                facebookUnpair(r, findItem(p.substring(0, p.length() - "/facebook-wifi/unpairing".length())));
            } else if (m.equals("PATCH") && p.endsWith("/policy/aps/ssid-profiles/vlan")) {
                ssidVlan(r, p.substring(0, p.length() - "/vlan".length()));
            } else if (m.equals("GET") && seg.length == 8 && seg[0].equals("orgs") && p.endsWith("/policy/vlans") && items(store.get(p)) != null && missingAncestor(p) == null) {
                reply(r, 200, page(withSsidProfiles(p.substring(0, p.length() - "/vlans".length()), store.get(p)), r));
            } else if (m.equals("GET") && seg.length == 8 && seg[6].equals("devices") && seg[7].startsWith("switch") && store.get(p) != null && missingAncestor(p) == null) {
                reply(r, 200, page(withSwitchPolicy(p.substring(0, p.indexOf("/devices/")), seg[7], store.get(p)), r));
            } else if (m.equals("GET") && seg.length == 8 && seg[6].equals("devices") && seg[7].equals("aps") && store.get(p) != null && missingAncestor(p) == null) {
                JsonElement aps = withMeshFlags(p.substring(0, p.indexOf("/devices/")), store.get(p));
                for (JsonElement ap : items(aps)) withTxPower(p.substring(0, p.indexOf("/devices/")), ap.getAsJsonObject());
                reply(r, 200, page(aps, r));
            } else if (m.equals("GET") && seg.length == 9 && seg[6].equals("devices") && seg[7].equals("aps") && findItem(p) != null && missingAncestor(p) == null) {
                reply(r, 200, withTxPower(p.substring(0, p.indexOf("/devices/")), findItem(p).deepCopy()));
            } else if (m.equals("PATCH") && seg.length == 4 && seg[0].equals("orgs") && seg[2].equals("inventory") && findItem(p) != null && r.json() != null && r.json().isJsonObject()) {
                // an inventory device's name and note are the device's own: its network's record (which the detail reads) keeps them too
                String net = networkPath(String.valueOf(str(findItem(p), "network_id")));
                for (String t : DEVICE_LISTS) {
                    JsonObject device = net == null ? null : findItem(net + "/devices/" + t + "/" + seg[3]);
                    for (String f : new String[]{"name", "description"}) if (device != null && r.json().getAsJsonObject().has(f)) device.add(f, r.json().getAsJsonObject().get(f));
                }
                generic(r, p);
            } else {
                generic(r, p);
            }
        }
    }

    // ------------------------------------------------------------------ generic REST

    private void generic(StandInServer.Request r, String p) throws IOException {
        String missing = missingAncestor(p);
        if (missing != null) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + missing));
            return;
        }
        JsonElement body = r.json();
        JsonElement stored = store.get(p);
        JsonObject item = stored == null ? findItem(p) : null;
        switch (r.method) {
            case "GET": {
                if (stored != null) reply(r, 200, page(stored, r));
                else if (item != null) reply(r, 200, item);
                else reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + p));
                return;
            }
            case "POST": {
                if (stored == null && item == null) {
                    stored = new JsonArray();
                    store.put(p, stored);
                }
                JsonArray list = stored != null ? items(stored) : null;
                if (list == null) {
                    // an action on an existing resource (restoration, poe-reset, ...): accepted
                    JsonObject target = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : item;
                    if (target == null) {
                        reply(r, 405, StandInServer.error(405, "Method Not Allowed", "POST " + p));
                        return;
                    }
                    reply(r, 200, ok());
                    return;
                }
                JsonArray added = new JsonArray();
                for (JsonElement e : (body != null && body.isJsonArray()) ? body.getAsJsonArray() : single(body)) {
                    JsonObject existing = e != null && e.isJsonObject() ? match(list, e.getAsJsonObject()) : null;
                    if (existing != null && e.getAsJsonObject().has("id")) {
                        reply(r, 409, StandInServer.error(409, "Conflict", "An item with id " + e.getAsJsonObject().get("id") + " already exists"));
                        return;
                    }
                    if (existing != null) {
                        // the same token, e-mail, MAC or serial number again: updated, not repeated
                        merge(existing, e.getAsJsonObject());
                        added.add(existing);
                        continue;
                    }
                    JsonElement item2 = add(stored, list, p.endsWith("/policy/aps/ssid-profiles") && e != null && e.isJsonObject() ? withDefaults(ssidDefaults, e.getAsJsonObject()) : e);
                    if (p.endsWith("/policy/aps/ssid-profiles") && item2.isJsonObject()) // its splash pages, listed as the seeded SSIDs' are
                        store.put(p.replace("/policy/aps/", "/") + "/" + str(item2.getAsJsonObject(), "id") + "/captive-portal/splash-page-templates", com.google.gson.JsonParser.parseString("{\"templates\": []}"));
                    if (p.endsWith("/images") && item2.isJsonObject() && str(item2.getAsJsonObject(), "file_name") != null && !item2.getAsJsonObject().has("url")) {
                        // the URL the app PUTs the picture to, and later shows it from
                        String key = str(item2.getAsJsonObject(), "id") + "/" + str(item2.getAsJsonObject(), "file_name").replaceAll("[^A-Za-z0-9._-]", "_");
                        uploads.put(key, null);
                        item2.getAsJsonObject().addProperty("url", "http://" + (r.header("host") == null ? "127.0.0.1" : r.header("host")) + "/uploads/" + key);
                        JsonObject reply = item2.getAsJsonObject().deepCopy();
                        reply.add("upload_url", reply.get("url"));
                        added.add(reply);
                        continue;
                    }
                    added.add(item2);
                }
                if (p.endsWith("/updateFirmware") && body != null && body.isJsonObject()) {
                    // the upgrade's answer: a result for each of the network's devices of that platform
                    String platform = String.valueOf(str(body.getAsJsonObject(), "platform"));
                    JsonArray devices = items(store.get(parent(p) + "/devices/" + ("switch".equals(platform) ? "switches" : platform + "s")));
                    JsonArray results = new JsonArray();
                    if (devices != null) for (JsonElement d : devices) {
                        JsonObject result = new JsonObject();
                        result.addProperty("device", str(d.getAsJsonObject(), "mac"));
                        result.addProperty("code", 200);
                        results.add(result);
                    }
                    reply(r, 200, results);
                    return;
                }
                JsonElement res = added.size() == 1 ? withStatus(added.get(0)) : added;
                reply(r, 200, res);
                return;
            }
            case "PATCH": {
                if (stored == null && item == null) {
                    String parent = parent(p);
                    if (store.containsKey(parent) && items(store.get(parent)) != null) {
                        reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + p));
                        return;
                    }
                    store.put(p, body == null ? new JsonObject() : body.deepCopy());
                    reply(r, 200, withStatus(store.get(p)));
                    return;
                }
                JsonArray list = stored != null ? items(stored) : null;
                if (list != null && body != null && body.isJsonObject()) {
                    // PATCH on a list: update the item the body names, or add it
                    JsonObject match = match(list, body.getAsJsonObject());
                    if (match != null) merge(match, body.getAsJsonObject());
                    else match = add(stored, list, body).getAsJsonObject();
                    reply(r, 200, withStatus(match));
                    return;
                }
                JsonElement target = stored != null ? stored : item;
                if (target.isJsonObject() && body != null && body.isJsonObject()) {
                    merge(target.getAsJsonObject(), body.getAsJsonObject());
                    stamp(target.getAsJsonObject());
                } else if (stored != null && body != null) {
                    store.put(p, body.deepCopy());
                    target = store.get(p);
                }
                reply(r, 200, withStatus(target));
                return;
            }
            case "PUT": {
                JsonElement value = body == null ? new JsonObject() : body.deepCopy();
                if (p.contains("/captive-portal/splash-page-templates/")) {
                    // an SSID's page, saved under its own id or under the id of the global template it was made from
                    // (it then joins the SSID's list, which the app reads back); it keeps the type it is listed under
                    store.putIfAbsent(parent(p), com.google.gson.JsonParser.parseString("{\"templates\": []}"));
                    JsonObject from = item != null ? item : findItem("/captive-portal/splash-page-templates" + p.substring(p.lastIndexOf('/')));
                    if (item == null && from != null) item = add(store.get(parent(p)), items(store.get(parent(p))), from).getAsJsonObject();
                    if (from != null && value.isJsonObject() && !value.getAsJsonObject().has("type")) value.getAsJsonObject().add("type", from.get("type"));
                }
                if (item != null) {
                    JsonArray list = items(store.get(parent(p)));
                    int i = indexOf(list, item);
                    if (value.isJsonObject() && !value.getAsJsonObject().has("id")) value.getAsJsonObject().add("id", item.get("id"));
                    list.set(i, value);
                } else {
                    store.put(p, value);
                }
                reply(r, 200, withStatus(value));
                return;
            }
            case "DELETE": {
                if (stored != null && body != null && items(stored) != null) {
                    // DELETE on a list with a body: remove the items the body names
                    JsonArray list = items(stored);
                    int removed = 0;
                    for (JsonElement key : keys(body)) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (matches(list.get(i), key)) {
                                removeTree(p + "/" + idOf(list.get(i)));
                                list.remove(i);
                                removed++;
                            }
                        }
                    }
                    resize(stored);
                    if (removed == 0) reply(r, 404, StandInServer.error(404, "Not Found", "Nothing to delete in " + p));
                    else reply(r, 200, ok());
                    return;
                }
                if (stored != null) {
                    removeTree(p);
                    reply(r, 200, ok());
                } else if (item != null) {
                    JsonElement parentValue = store.get(parent(p));
                    items(parentValue).remove(item);
                    resize(parentValue);
                    removeTree(p);
                    reply(r, 200, ok());
                } else {
                    reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + p));
                }
                return;
            }
            default:
                reply(r, 405, StandInServer.error(405, "Method Not Allowed", r.method));
        }
    }

    /** The first path prefix that names an item missing from its parent list, or null. */
    private String missingAncestor(String p) {
        String[] seg = p.substring(1).split("/");
        StringBuilder prefix = new StringBuilder();
        for (int i = 0; i < seg.length - 1; i++) {
            String parent = prefix.toString();
            prefix.append('/').append(seg[i]);
            if (i == 0) continue;
            String pre = prefix.toString();
            if (i == 7 && seg[0].equals("orgs") && seg[6].equals("devices") && !DEVICE_LISTS.contains(seg[7])) {
                // /orgs/o/hvs/h/networks/n/devices/{deviceId}/...: the device must be in the network
                boolean known = false;
                for (String t : DEVICE_LISTS) known |= findItem(parent + "/" + t + "/" + seg[7]) != null;
                if (!known) return pre;
                continue;
            }
            JsonElement pv = store.get(parent);
            if (pv == null || items(pv) == null) continue;
            if (store.containsKey(pre) || hasKeyUnder(pre) || findItem(pre) != null) continue;
            return pre;
        }
        return null;
    }

    private boolean hasKeyUnder(String p) {
        String pre = p + "/";
        for (String k : store.keySet()) if (k.startsWith(pre)) return true;
        return false;
    }

    private void removeTree(String p) {
        store.remove(p);
        String pre = p + "/";
        store.keySet().removeIf(k -> k.startsWith(pre));
    }

    /** The item a path names inside its parent's list, or null. */
    private JsonObject findItem(String p) {
        JsonElement parent = store.get(parent(p));
        JsonArray list = parent == null ? null : items(parent);
        if (list == null) return null;
        String id = p.substring(p.lastIndexOf('/') + 1);
        for (JsonElement e : list) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "id")) || id.equalsIgnoreCase(str(o, "mac"))) return o;
        }
        return null;
    }

    /**
     * The items of a list resource: the array itself, or the first array of an object made only of
     * arrays and numbers, such as {size, aps:[...], networks:[...]}. Other values give null.
     */
    static JsonArray items(JsonElement v) {
        if (v == null) return null;
        if (v.isJsonArray()) return v.getAsJsonArray();
        if (!v.isJsonObject()) return null;
        JsonArray first = null;
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
            JsonElement x = e.getValue();
            if (x.isJsonArray()) {
                if (first == null) first = x.getAsJsonArray();
            } else if (!(x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber()) && !x.isJsonNull()) {
                return null;
            }
        }
        return first;
    }

    /** Adds one item to a list (a new id when it has none) and returns the stored item. */
    private JsonElement add(JsonElement collection, JsonArray list, JsonElement e) {
        JsonElement v = e == null ? new JsonObject() : e.deepCopy();
        if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            if (!o.has("id") || o.get("id").isJsonNull()) {
                boolean numeric = list.size() > 0 && list.get(0).isJsonObject() && list.get(0).getAsJsonObject().has("id")
                        && list.get(0).getAsJsonObject().get("id").isJsonPrimitive() && list.get(0).getAsJsonObject().get("id").getAsJsonPrimitive().isNumber();
                if (numeric) {
                    long max = 0;
                    for (JsonElement x : list) if (x.isJsonObject() && x.getAsJsonObject().has("id")) max = Math.max(max, x.getAsJsonObject().get("id").getAsLong());
                    o.addProperty("id", max + 1);
                } else {
                    o.addProperty("id", newId());
                }
            }
            long now = System.currentTimeMillis() / 1000;
            if (!o.has("created_time")) o.addProperty("created_time", now);
            if (!o.has("created_by") && caller != null) o.addProperty("created_by", caller);
            o.addProperty("modified_time", now);
        }
        list.add(v);
        resize(collection);
        return v;
    }

    private static void resize(JsonElement collection) {
        if (collection != null && collection.isJsonObject() && collection.getAsJsonObject().has("size")) {
            collection.getAsJsonObject().addProperty("size", items(collection).size());
        }
    }

    /** A list resource paged, searched and sorted by from, count, search, sort and order. */
    private static JsonElement page(JsonElement v, StandInServer.Request r) {
        JsonArray list = items(v);
        if (list == null) return v;
        List<JsonElement> out = new ArrayList<>();
        String search = r.query.get("search");
        boolean regex = search != null && search.startsWith("(?i)("); // the device lists send "(?i)(word)", a case-insensitive pattern
        for (JsonElement e : list) {
            if (search == null || search.isEmpty() || (regex ? java.util.regex.Pattern.compile(search).matcher(e.toString()).find()
                    : e.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) out.add(e);
        }
        String usage = r.query.get("usage"); // inventory: unused devices are in no network
        if ("unused".equals(usage) || "used".equals(usage)) out.removeIf(e -> e.isJsonObject() && "unused".equals(usage) != (str(e.getAsJsonObject(), "network_id") == null || str(e.getAsJsonObject(), "network_id").isEmpty()));
        String before = r.query.get("before_time");
        if (before != null && !before.isEmpty() && !before.equals("null")) {
            long t = Long.parseLong(before);
            out.removeIf(e -> e.isJsonObject() && e.getAsJsonObject().has("date") && e.getAsJsonObject().get("date").getAsLong() >= t);
        }
        String sort = r.query.get("sort");
        if (sort != null && !sort.isEmpty()) {
            Comparator<JsonElement> c = Comparator.comparing(e -> e.isJsonObject() ? String.valueOf(str(e.getAsJsonObject(), sort)) : "");
            String order = r.query.get("order");
            out.sort(order != null && (order.equals("-") || order.equalsIgnoreCase("desc")) ? c.reversed() : c);
        }
        int from = intQuery(r, "from", 0);
        int count = intQuery(r, "count", Integer.MAX_VALUE);
        JsonArray paged = new JsonArray();
        for (int i = Math.max(0, from); i < out.size() && paged.size() < count; i++) paged.add(out.get(i));
        if (v.isJsonArray()) return paged;
        JsonObject copy = new JsonObject();
        boolean done = false;
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
            if (!done && e.getValue().isJsonArray()) {
                copy.add(e.getKey(), paged);
                done = true;
            } else {
                copy.add(e.getKey(), e.getValue());
            }
        }
        if (copy.has("size")) copy.addProperty("size", out.size());
        return copy;
    }

    private static int intQuery(StandInServer.Request r, String name, int def) {
        try {
            return r.query.containsKey(name) ? Integer.parseInt(r.query.get(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The list item a PATCH body names by id, mac, email or serial_number. */
    private static JsonObject match(JsonArray list, JsonObject body) {
        for (JsonElement e : list) if (matches(e, body)) return e.getAsJsonObject();
        return null;
    }

    /** Whether an item is the one a key names: an id string/number, or an object's id, mac, email, serial_number or token. */
    private static boolean matches(JsonElement item, JsonElement key) {
        if (!item.isJsonObject()) return item.equals(key);
        JsonObject o = item.getAsJsonObject();
        if (key.isJsonPrimitive()) return key.getAsString().equals(str(o, "id")) || key.getAsString().equalsIgnoreCase(str(o, "mac"));
        if (!key.isJsonObject()) return false;
        JsonObject k = key.getAsJsonObject();
        for (String f : new String[]{"id", "device_id", "mac", "email", "serial_number", "token"}) {
            String field = f.equals("device_id") ? "id" : f;
            if (k.has(f) && !k.get(f).isJsonNull()) return k.get(f).getAsString().equalsIgnoreCase(String.valueOf(str(o, field)));
        }
        return false;
    }

    /** The keys a DELETE body names: its items, or the items of its first array member. */
    private static JsonArray keys(JsonElement body) {
        if (body.isJsonArray()) return body.getAsJsonArray();
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        }
        return single(body);
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e == null ? new JsonObject() : e);
        return a;
    }

    private static int indexOf(JsonArray list, JsonElement item) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == item) return i;
        return -1;
    }

    /** The value all of values share; objects field by field; a value that differs, or a field that some lack, is the off/empty value of its type. */
    private static JsonElement shared(List<JsonElement> values) {
        JsonElement first = values.get(0);
        if (!first.isJsonObject()) return values.stream().allMatch(first::equals) ? first.deepCopy() : blank(first);
        JsonObject o = new JsonObject();
        for (JsonElement v : values) for (String k : v.getAsJsonObject().keySet()) {
            if (o.has(k)) continue;
            List<JsonElement> fields = new ArrayList<>();
            for (JsonElement w : values) if (w.getAsJsonObject().has(k)) fields.add(w.getAsJsonObject().get(k));
            o.add(k, fields.size() == values.size() ? shared(fields) : blank(fields.get(0)));
        }
        return o;
    }

    /** The off/empty value of v's type: false, 0, "", [], an object of such values, null. */
    private static JsonElement blank(JsonElement v) {
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) o.add(e.getKey(), blank(e.getValue()));
            return o;
        }
        if (v.isJsonArray()) return new JsonArray();
        if (v.isJsonNull()) return JsonNull.INSTANCE;
        JsonPrimitive x = v.getAsJsonPrimitive();
        return x.isBoolean() ? new JsonPrimitive(false) : x.isNumber() ? new JsonPrimitive(0) : new JsonPrimitive("");
    }

    /** A posted item over the defaults of the fields it leaves out. */
    private static JsonObject withDefaults(JsonObject defaults, JsonObject posted) {
        JsonObject o = defaults.deepCopy();
        merge(o, posted);
        return o;
    }

    /** Deep merge: objects merge member by member, anything else is replaced. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static void stamp(JsonObject o) {
        if (o.has("modified_time")) o.addProperty("modified_time", System.currentTimeMillis() / 1000);
    }

    /** PUT stores a picture at a URL handed out for an image; GET gives it back. */
    private void upload(StandInServer.Request r, String p) throws IOException {
        String key = p.substring("/uploads/".length());
        if (!uploads.containsKey(key)) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No upload " + key));
        } else if (r.method.equals("PUT")) {
            uploads.put(key, r.body);
            StandInServer.send(r, 200, null, new byte[0]);
        } else if (r.method.equals("GET") && uploads.get(key) != null) {
            String lower = key.toLowerCase(Locale.ROOT);
            StandInServer.send(r, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".html") ? "text/html" : "image/jpeg", uploads.get(key));
        } else {
            reply(r, 404, StandInServer.error(404, "Not Found", "Nothing uploaded to " + key));
        }
    }

    // ------------------------------------------------------------------ sign-in and accounts

    private void login(StandInServer.Request r, String p) throws IOException {
        if (maintenance != null) {
            // the service is down for maintenance: {message, end}
            reply(r, 503, maintenance);
            return;
        }
        JsonObject acc;
        if (p.equals("/user/auth")) {
            acc = account(r.header("email"));
            if (acc == null) {
                reply(r, 404, StandInServer.error(404, "Not Found", "User not found"));
                return;
            }
            if (!String.valueOf(r.header("password")).equals(str(acc, "password"))) {
                reply(r, 400, StandInServer.error(400, "Bad Request", "Incorrect email or password"));
                return;
            }
        } else {
            boolean google = p.endsWith("/google");
            String token = google ? r.header("id-token") : r.header("access-token");
            String field = google ? "google_id_token" : "facebook_access_token";
            acc = null;
            for (JsonObject a : accounts) if (token != null && token.equals(str(a, field))) acc = a;
            if (acc == null) {
                JsonObject err = StandInServer.error(404, "Not Found", "No account is linked to this " + (google ? "Google" : "Facebook") + " identity");
                err.addProperty("email", jwtEmail(token));
                reply(r, 404, err);
                return;
            }
        }
        if (acc.has("confirmed") && !acc.get("confirmed").getAsBoolean()) {
            reply(r, 409, StandInServer.error(409, "Conflict", "Email address is not confirmed"));
            return;
        }
        JsonObject tfa = tfaProfile("/users/" + str(acc, "id") + "/profile/tfa", acc);
        if (tfa.has("is_enable") && tfa.get("is_enable").getAsBoolean()) {
            String otp = r.header("otp-code");
            if (otp == null || otp.isEmpty() || otp.equals("null")) {
                reply(r, 401, StandInServer.error(401, "Unauthorized", "Two-factor code required"));
                return;
            }
            if (!checkOtp(tfa, otp)) {
                reply(r, 403, StandInServer.error(403, "Forbidden", "Invalid two-factor code"));
                return;
            }
        }
        Session s = new Session();
        s.userId = str(acc, "id");
        s.accessKey = "ASIA" + token(8).toUpperCase(Locale.ROOT);
        s.secretKey = token(20);
        s.sessionToken = token(48);
        s.authToken = token(32);
        s.expiration = System.currentTimeMillis() + sessionSeconds * 1000;
        sessions.add(s);
        long now = System.currentTimeMillis() / 1000;
        JsonObject res = ok();
        res.addProperty("id", s.userId);
        res.add("created_time", acc.has("created_time") ? acc.get("created_time") : new JsonPrimitive(now));
        res.add("modified_time", acc.has("modified_time") ? acc.get("modified_time") : new JsonPrimitive(now));
        res.add("last_login_time", acc.has("last_login_time") ? acc.get("last_login_time") : new JsonPrimitive(now));
        acc.addProperty("last_login_time", now);
        res.addProperty("auth_token", s.authToken);
        JsonObject cred = new JsonObject();
        cred.addProperty("access_key", s.accessKey);
        cred.addProperty("secret_key", s.secretKey);
        cred.addProperty("session_token", s.sessionToken);
        cred.addProperty("expiration", s.expiration);
        res.add("credentials", cred);
        reply(r, 200, res);
    }

    /** The session a request's credentials belong to; sends the error and gives null otherwise. */
    private Session authenticate(StandInServer.Request r) throws IOException {
        String auth = r.header("authorization");
        String securityToken = r.header("x-amz-security-token");
        Session found = null;
        boolean given = false;
        if (auth != null && auth.startsWith("AWS4-HMAC-SHA256")) {
            given = true;
            int c = auth.indexOf("Credential=");
            String key = c < 0 ? "" : auth.substring(c + 11, Math.max(c + 11, auth.indexOf('/', c)));
            for (Session s : sessions) if (s.accessKey.equals(key)) found = s;
            // The session token is compared only when the request sends one, so a SigV4 header
            // with a known access key and no x-amz-security-token is still matched to its session
            // in this stub; AWS rejects temporary credentials (the ASIA keys handed out by login)
            // that are used without their session token.
            if (found != null && securityToken != null && !securityToken.equals(found.sessionToken)) found = null;
            // The signature is checked only when the header contains Signature=; in this stub a
            // header holding just a known Credential= is accepted on the access key alone, whereas
            // AWS refuses a SigV4 Authorization header that carries no signature.
            if (found != null && auth.contains("Signature=") && !SigV4.verify(r, auth, found.secretKey)) {
                reply(r, 403, message("The request signature we calculated does not match the signature you provided."));
                return null;
            }
        } else if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            given = true;
            String t = auth.substring(7).trim();
            found = sessionByAuthToken(t);
        } else if (securityToken != null) {
            given = true;
            for (Session s : sessions) if (s.sessionToken.equals(securityToken)) found = s;
        } else if (r.query.get("access_token") != null) {
            given = true;
            found = sessionByAuthToken(r.query.get("access_token"));
        }
        if (!given) {
            reply(r, 403, message("Missing Authentication Token"));
            return null;
        }
        if (found == null || accountById(found.userId) == null) {
            reply(r, 403, message("The security token included in the request is invalid."));
            return null;
        }
        if (found.expiration < System.currentTimeMillis()) {
            // the app signs in again on 400
            reply(r, 400, StandInServer.error(400, "Bad Request", "The security token included in the request is expired"));
            return null;
        }
        return found;
    }

    /** The user a live-data token belongs to: a current auth_token, or a linked Google/Facebook token; else null. */
    synchronized String liveUser(String t) {
        Session s = sessionByAuthToken(t);
        if (s != null) return s.userId;
        for (JsonObject a : accounts) if (t.equals(str(a, "google_id_token")) || t.equals(str(a, "facebook_access_token"))) return str(a, "id");
        return null;
    }

    /** Why the user may not read this store path (e.g. a network's live data), or null. */
    synchronized String readDenied(String userId, String p) {
        JsonObject me = accountById(userId);
        return me == null ? "No such user" : denied("GET", p.substring(1).split("/"), me);
    }

    synchronized Session sessionByAuthToken(String t) {
        for (Session s : sessions) if (s.authToken.equals(t) && s.expiration >= System.currentTimeMillis()) return s;
        return null;
    }

    private void createUser(StandInServer.Request r, String p) throws IOException {
        JsonElement b = r.json();
        if (b == null || !b.isJsonObject()) {
            reply(r, 400, StandInServer.error(400, "Bad Request", "Body must be a JSON object"));
            return;
        }
        JsonObject body = b.getAsJsonObject();
        JsonObject acc = new JsonObject();
        String id = newId();
        acc.addProperty("id", id);
        if (p.equals("/users")) {
            String email = str(body, "email");
            if (email == null || str(body, "password") == null) {
                reply(r, 400, StandInServer.error(400, "Bad Request", "email and password are required"));
                return;
            }
            if (account(email) != null) {
                reply(r, 409, StandInServer.error(409, "Conflict", "Email address is already registered"));
                return;
            }
            acc.addProperty("email", email);
            acc.addProperty("password", str(body, "password"));
        } else {
            boolean google = p.endsWith("/google");
            String token = str(body, google ? "id_token" : "access_token");
            if (token == null) {
                reply(r, 400, StandInServer.error(400, "Bad Request", (google ? "id_token" : "access_token") + " is required"));
                return;
            }
            acc.addProperty(google ? "google_id_token" : "facebook_access_token", token);
            String email = str(body, "email") != null ? str(body, "email") : jwtEmail(token);
            if (email == null) {
                reply(r, 400, StandInServer.error(400, "Bad Request", "email is required"));
                return;
            }
            if (account(email) != null) {
                reply(r, 409, StandInServer.error(409, "Conflict", "Email address is already registered"));
                return;
            }
            acc.addProperty("email", email);
        }
        long now = System.currentTimeMillis() / 1000;
        acc.addProperty("created_time", now);
        acc.addProperty("modified_time", now);
        accounts.add(acc);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("email", str(acc, "email"));
        for (String f : new String[]{"given_name", "family_name", "company", "country", "time_zone", "language", "mobile"}) {
            if (body.has(f)) profile.add(f, body.get(f));
        }
        if (!profile.has("country") && body.has("region")) profile.add("country", body.get("region"));
        profile.addProperty("is_send_marketing_message", body.has("is_send_marketing_message") && body.get("is_send_marketing_message").getAsBoolean());
        profile.addProperty("created_time", now);
        profile.addProperty("modified_time", now);
        store.put("/users/" + id + "/profile", profile);
        for (Map.Entry<String, JsonElement> e : userTemplate.entrySet()) store.put("/users/" + id + norm(e.getKey()), e.getValue().deepCopy());
        JsonObject res = ok();
        res.addProperty("id", id);
        reply(r, 200, res);
    }

    private void patchProfile(StandInServer.Request r, String p, JsonObject me) throws IOException {
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject().deepCopy() : new JsonObject();
        if (body.has("new_password")) {
            String old = str(body, "password");
            String np = str(body, "new_password");
            String again = str(body, "new_password_again");
            if (old == null || !old.equals(str(me, "password"))) {
                reply(r, 403, StandInServer.error(403, "Forbidden", "The current password is incorrect"));
                return;
            }
            if (np == null || np.length() < 8 || (again != null && !again.equals(np))) {
                reply(r, 422, StandInServer.error(422, "Unprocessable Entity", "The new password is not valid"));
                return;
            }
            me.addProperty("password", np);
        }
        body.remove("password");
        body.remove("new_password");
        body.remove("new_password_again");
        body.remove("id");
        body.remove("email");
        JsonElement profile = store.get(p);
        if (profile == null || !profile.isJsonObject()) store.put(p, profile = new JsonObject());
        merge(profile.getAsJsonObject(), body);
        stamp(profile.getAsJsonObject());
        reply(r, 200, withStatus(profile));
    }

    // ------------------------------------------------------------------ two-factor codes

    private JsonObject tfaProfile(String p, JsonObject acc) {
        JsonElement t = store.get(p);
        if (t == null || !t.isJsonObject()) {
            JsonObject o = new JsonObject();
            o.addProperty("is_enable", false);
            store.put(p, t = o);
        }
        JsonObject o = t.getAsJsonObject();
        if (!o.has("qrcode_url")) {
            StringBuilder secret = new StringBuilder();
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
            for (int i = 0; i < 16; i++) secret.append(alphabet.charAt(random.nextInt(32)));
            o.addProperty("qrcode_url", "otpauth://totp/Cloud:" + str(acc, "email") + "?secret=" + secret + "&issuer=Cloud");
        }
        if (!o.has("backup_codes")) o.add("backup_codes", newBackupCodes());
        return o;
    }

    private void patchTfa(StandInServer.Request r, String p, JsonObject me) throws IOException {
        JsonObject tfa = tfaProfile(p, me);
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        Boolean enable = null;
        for (String f : new String[]{"is_enable", "enable", "enabled"}) if (body.has(f) && !body.get(f).isJsonNull()) enable = body.get(f).getAsBoolean();
        String code = str(body, "code") != null ? str(body, "code") : str(body, "otp_code");
        if (enable == null) {
            reply(r, 422, StandInServer.error(422, "Unprocessable Entity", "is_enable is required"));
            return;
        }
        if (enable && !checkOtp(tfa, code)) {
            reply(r, 403, StandInServer.error(403, "Forbidden", "Invalid two-factor code"));
            return;
        }
        tfa.addProperty("is_enable", enable);
        if (enable) tfa.add("backup_codes", newBackupCodes());
        reply(r, 200, withStatus(tfa));
    }

    /** A six-digit TOTP code of the profile's secret (30 s steps, one step either side) or an unused backup code. */
    private static boolean checkOtp(JsonObject tfa, String code) {
        if (code == null) return false;
        code = code.trim();
        if (code.matches("\\d{1,5}")) code = String.format(Locale.ROOT, "%06d", Integer.parseInt(code)); // the app sends the six digits as a number
        JsonArray backup = tfa.has("backup_codes") ? tfa.getAsJsonArray("backup_codes") : new JsonArray();
        for (int i = 0; i < backup.size(); i++) {
            if (backup.get(i).getAsString().equals(code)) {
                backup.remove(i);
                return true;
            }
        }
        String url = str(tfa, "qrcode_url");
        int at = url == null ? -1 : url.indexOf("secret=");
        if (at < 0) return false;
        String secret = url.substring(at + 7).split("&")[0];
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) if (totp(secret, s).equals(code)) return true;
        return false;
    }

    /** The RFC 6238 code (30 s steps, 6 digits) of a base32 secret, as an authenticator app shows it. */
    public static String totp(String base32Secret, long step) {
        try {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
            java.io.ByteArrayOutputStream key = new java.io.ByteArrayOutputStream();
            int buffer = 0, bits = 0;
            for (char ch : base32Secret.toUpperCase(Locale.ROOT).toCharArray()) {
                int v = alphabet.indexOf(ch);
                if (v < 0) continue;
                buffer = (buffer << 5) | v;
                bits += 5;
                if (bits >= 8) {
                    key.write((buffer >> (bits - 8)) & 0xff);
                    bits -= 8;
                }
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray newBackupCodes() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < 10; i++) a.add(String.format(Locale.ROOT, "%04d-%04d", random.nextInt(10000), random.nextInt(10000))); // 9 characters, as the app shows them
        return a;
    }

    // ------------------------------------------------------------------ orgs and networks

    /**
     * Why the user may not make this call, or null: another user's resources, an org the user is
     * not in, a network the user is not a member of (org admins see all of the org's networks),
     * or a change by a network viewer.
     */
    private String denied(String method, String[] seg, JsonObject me) {
        String id = str(me, "id");
        if (seg.length >= 2 && seg[0].equals("users") && !seg[1].equals(id)) return "Not your account";
        if (seg.length < 2 || !seg[0].equals("orgs")) return null;
        JsonObject org = null;
        JsonArray orgs = items(store.get("/orgs"));
        if (orgs != null) for (JsonElement o : orgs) if (seg[1].equals(str(o.getAsJsonObject(), "id"))) org = o.getAsJsonObject();
        if (org == null) return null; // the generic handling answers 404
        String orgRole = null;
        if (org.has("users")) for (JsonElement u : org.getAsJsonArray("users")) if (id.equals(str(u.getAsJsonObject(), "id"))) orgRole = str(u.getAsJsonObject(), "role");
        if (seg.length >= 6 && seg[2].equals("hvs") && seg[4].equals("networks")) {
            String base = "/orgs/" + seg[1] + "/hvs/" + seg[3] + "/networks/" + seg[5];
            if (findItem(base) == null) return null;
            JsonObject member = membership(base, id, me);
            if (member == null) return "admin".equals(orgRole) || "owner".equals(orgRole) ? null : "Not a member of this network";
            if ("viewer".equals(str(member, "role")) && !method.equals("GET")) return "Viewers cannot change this network";
            return null;
        }
        if (orgRole != null) return null;
        // network members may read the org-level lists they need (e.g. vpn-nodes, inventory)
        for (String k : store.keySet()) {
            String[] ks = k.substring(1).split("/");
            if (ks.length == 5 && ks[0].equals("orgs") && ks[1].equals(seg[1]) && ks[4].equals("networks")) {
                JsonArray nets = items(store.get(k));
                if (nets != null) for (JsonElement n : nets) if (membership(k + "/" + str(n.getAsJsonObject(), "id"), id, me) != null) return method.equals("GET") ? null : "Not an admin of this organisation";
            }
        }
        return "Not a member of this organisation";
    }

    /** An org's hierarchy views (OrgHierarchy), each with the networks stored under it (NetworkHierarchy). */
    private JsonArray hierarchyViews(String orgId, JsonArray hvs) {
        JsonArray out = new JsonArray();
        JsonElement general = networkTemplate.get("/policy/general-settings");
        JsonElement defaultCredential = general != null && general.isJsonObject() ? general.getAsJsonObject().get("local_credential") : null;
        for (JsonElement e : hvs) {
            JsonObject hv = e.getAsJsonObject().deepCopy();
            String hvPath = "/orgs/" + orgId + "/hvs/" + str(hv, "id");
            hv.addProperty("org_id", orgId);
            if (!hv.has("hierarchy_views")) hv.add("hierarchy_views", new JsonArray());
            JsonArray nets = new JsonArray();
            JsonArray stored = items(store.get(hvPath + "/networks"));
            if (stored != null) for (JsonElement n : stored) {
                JsonObject o = n.getAsJsonObject().deepCopy();
                String base = hvPath + "/networks/" + str(o, "id");
                o.add("parent_hierarchy_view_id", hv.get("id"));
                o.addProperty("ap_counts", count(base + "/devices/aps"));
                o.addProperty("switch_counts", count(base + "/devices/switches"));
                o.addProperty("gateway_counts", count(base + "/devices/gateways"));
                o.addProperty("device_counts", count(base + "/devices/aps") + count(base + "/devices/switches") + count(base + "/devices/switch-extenders") + count(base + "/devices/gateways"));
                JsonArray clients = items(store.get(base + "/statistics/clients"));
                o.addProperty("client_counts", clients == null ? 0 : clients.size());
                // the hierarchy tells only whether the local credential was changed from the default
                o.addProperty("local_credential", defaultCredential != null && defaultCredential.equals(o.get("local_credential")) ? "default" : "customized");
                if (!o.has("description")) o.addProperty("description", "");
                JsonArray users = new JsonArray();
                JsonArray members = items(store.get(base + "/memberships"));
                if (members != null) for (JsonElement m : members) users.add(orgUser(m.getAsJsonObject()));
                o.add("users", users);
                nets.add(o);
            }
            hv.add("networks", nets);
            out.add(hv);
        }
        return out;
    }

    /** A network member as the hierarchy lists it (OrgUser): the membership's name split into given and family name. */
    private static JsonObject orgUser(JsonObject member) {
        String name = str(member, "name") == null ? "" : str(member, "name").trim();
        int cut = name.indexOf(' ');
        JsonObject u = new JsonObject();
        u.add("id", member.get("id"));
        u.add("email", member.get("email"));
        u.addProperty("given_name", cut < 0 ? name : name.substring(0, cut));
        u.addProperty("family_name", cut < 0 ? "" : name.substring(cut + 1));
        u.add("role", member.get("role"));
        u.add("created_time", member.get("added_date"));
        u.add("modified_time", member.get("added_date"));
        return u;
    }

    /** The networks the user is a member of, as NetworkStatInfo, from the orgs' network lists. */
    private JsonArray userNetworks(String userId) {
        JsonArray out = new JsonArray();
        JsonObject acc = accountById(userId);
        for (String key : new ArrayList<>(store.keySet())) {
            String[] seg = key.substring(1).split("/");
            if (seg.length != 5 || !seg[0].equals("orgs") || !seg[2].equals("hvs") || !seg[4].equals("networks")) continue;
            JsonArray nets = items(store.get(key));
            if (nets == null) continue;
            for (JsonElement e : nets) {
                JsonObject n = e.getAsJsonObject();
                String base = key + "/" + str(n, "id");
                JsonObject member = membership(base, userId, acc);
                if (member == null) continue;
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("name", n.get("name"));
                o.addProperty("org_id", seg[1]);
                o.addProperty("hierarchy_view_id", seg[3]);
                o.addProperty("ap_count", count(base + "/devices/aps"));
                o.addProperty("switch_count", count(base + "/devices/switches"));
                o.addProperty("switch_extender_count", count(base + "/devices/switch-extenders"));
                o.addProperty("gateway_count", count(base + "/devices/gateways"));
                JsonArray clients = items(store.get(base + "/statistics/clients"));
                o.addProperty("client_count", clients == null ? 0 : clients.size());
                String role = str(member, "role");
                o.addProperty("is_owner", "owner".equals(role) || (member.has("is_owner") && member.get("is_owner").getAsBoolean()));
                o.addProperty("user_role", role);
                o.add("country", n.get("country"));
                o.add("time_zone", n.get("time_zone"));
                int read = 0, unread = 0;
                JsonArray notes = items(store.get("/users/" + userId + "/notifications/networks/" + str(n, "id")));
                if (notes != null) for (JsonElement x : notes) {
                    if (x.isJsonObject() && x.getAsJsonObject().has("is_read") && x.getAsJsonObject().get("is_read").getAsBoolean()) read++;
                    else unread++;
                }
                o.addProperty("read_notification_count", read);
                o.addProperty("unread_notification_count", unread);
                o.add("created_time", n.has("created_time") ? n.get("created_time") : new JsonPrimitive(0));
                o.add("modified_time", n.has("modified_time") ? n.get("modified_time") : new JsonPrimitive(0));
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject membership(String networkPath, String userId, JsonObject acc) {
        JsonArray members = items(store.get(networkPath + "/memberships"));
        if (members == null) return null;
        for (JsonElement m : members) {
            JsonObject o = m.getAsJsonObject();
            if (userId.equals(str(o, "id")) || (acc != null && str(acc, "email") != null && str(acc, "email").equalsIgnoreCase(str(o, "email")))) return o;
        }
        return null;
    }

    private int count(String p) {
        JsonArray a = items(store.get(p));
        return a == null ? 0 : a.size();
    }

    /** The orgs whose users include the user, each with that user first in "users". */
    private JsonArray userOrgs(String userId) {
        JsonArray out = new JsonArray();
        JsonArray orgs = items(store.get("/orgs"));
        if (orgs == null) return out;
        for (JsonElement e : orgs) {
            JsonObject org = e.getAsJsonObject();
            JsonArray users = org.has("users") ? org.getAsJsonArray("users") : new JsonArray();
            JsonObject mine = null;
            for (JsonElement u : users) if (userId.equals(str(u.getAsJsonObject(), "id"))) mine = u.getAsJsonObject();
            if (mine == null) continue;
            JsonObject copy = org.deepCopy();
            JsonArray ordered = new JsonArray();
            ordered.add(mine.deepCopy());
            for (JsonElement u : users) if (u != mine) ordered.add(u.deepCopy());
            copy.add("users", ordered);
            String orgId = str(org, "id");
            int nets = 0, aps = 0, switches = 0, gateways = 0;
            for (String k : new ArrayList<>(store.keySet())) {
                if (!k.startsWith("/orgs/" + orgId + "/hvs/") || !k.endsWith("/networks") || k.split("/").length != 6) continue;
                nets += count(k);
                JsonArray list = items(store.get(k));
                if (list != null) for (JsonElement n : list) {
                    String base = k + "/" + str(n.getAsJsonObject(), "id");
                    aps += count(base + "/devices/aps");
                    switches += count(base + "/devices/switches") + count(base + "/devices/switch-extenders");
                    gateways += count(base + "/devices/gateways");
                }
            }
            copy.addProperty("network_count", nets);
            copy.addProperty("ap_count", aps);
            copy.addProperty("switch_count", switches);
            copy.addProperty("gateway_count", gateways);
            copy.addProperty("managed_count", aps + switches + gateways);
            copy.addProperty("inventory_count", Math.max(count("/orgs/" + orgId + "/inventory"), aps + switches + gateways));
            out.add(copy);
        }
        return out;
    }

    /** Whether a PATCH body asks for a licence mode other than basic that the org holds no licences for. */
    private boolean proModeWithoutLicence(String orgId, JsonElement body) {
        if (body == null || !body.isJsonObject()) return false;
        JsonObject org = findItem("/orgs/" + orgId);
        for (String type : new String[]{"ap", "switch", "gateway"}) {
            String mode = str(body.getAsJsonObject(), type + "_license_mode");
            if (mode == null || mode.equals("basic")) continue;
            JsonObject held = org == null || !org.has("pro_licenses") ? null : org.getAsJsonObject("pro_licenses");
            if (held == null || !held.has(type) || held.get(type).getAsInt() <= 0) return true;
        }
        String mode = str(body.getAsJsonObject(), "license_mode");
        return mode != null && !mode.equals("basic") && (org == null || !org.has("pro_licenses"));
    }

    private void createOrg(StandInServer.Request r, JsonObject me) throws IOException {
        JsonElement b = r.json();
        JsonObject org = b != null && b.isJsonObject() ? b.getAsJsonObject().deepCopy() : new JsonObject();
        String orgId = newId();
        String hvId = newId();
        long now = System.currentTimeMillis() / 1000;
        org.addProperty("id", orgId);
        org.addProperty("creator", str(me, "id"));
        org.addProperty("root_hv_id", hvId);
        JsonObject root = new JsonObject();
        root.addProperty("id", hvId);
        org.add("root_hierarchy_view", root);
        // a new org starts on the basic licence
        for (String f : new String[]{"license_mode", "ap_license_mode", "switch_license_mode", "gateway_license_mode"}) org.addProperty(f, "basic");
        org.remove("pro_licenses");
        if (!org.has("is_tfa_enable")) org.addProperty("is_tfa_enable", false);
        org.addProperty("is_engenius_remote_support", false);
        org.addProperty("is_exposure_analysis_enable", false);
        org.addProperty("skykey_count", 0);
        if (!org.has("description")) org.addProperty("description", "");
        JsonArray users = new JsonArray();
        JsonObject u = new JsonObject();
        u.addProperty("id", str(me, "id"));
        u.addProperty("email", str(me, "email"));
        u.addProperty("role", "admin");
        u.addProperty("created_time", now);
        u.addProperty("modified_time", now);
        users.add(u);
        org.add("users", users);
        org.addProperty("created_time", now);
        org.addProperty("modified_time", now);
        JsonElement orgs = store.get("/orgs");
        if (orgs == null) store.put("/orgs", orgs = new JsonArray());
        items(orgs).add(org);
        resize(orgs);
        JsonArray hvs = new JsonArray();
        JsonObject hv = new JsonObject();
        hv.addProperty("id", hvId);
        hv.addProperty("name", str(org, "name") == null ? "root" : str(org, "name"));
        hvs.add(hv);
        store.put("/orgs/" + orgId + "/hvs", hvs);
        store.put("/orgs/" + orgId + "/hvs/" + hvId + "/networks", new JsonArray());
        store.put("/orgs/" + orgId + "/backups", parse("{\"size\":0,\"backups\":[]}"));
        store.put("/orgs/" + orgId + "/inventory", parse("{\"size\":0,\"devices\":[]}"));
        reply(r, 200, withStatus(org));
    }

    /**
     * POST /orgs/{o}/backups {name, hierarchy_view_id, network_id, is_protected, description}: a snapshot of the
     * network's settings (its /policy resources). A network keeps at most two backups: a third replaces the oldest
     * unprotected one, and with two protected ones it is refused.
     */
    private void createBackup(StandInServer.Request r, String p, String orgId, JsonObject me) throws IOException {
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        String name = str(body, "name"), networkId = str(body, "network_id"), hvId = str(body, "hierarchy_view_id");
        String base = "/orgs/" + orgId + "/hvs/" + hvId + "/networks/" + networkId;
        JsonObject network = hvId == null || networkId == null ? null : findItem(base);
        if (name == null || name.trim().isEmpty() || network == null) {
            reply(r, 422, StandInServer.error(422, "Unprocessable Entity", network == null ? "No such network" : "name is required"));
            return;
        }
        JsonArray list = items(store.get(p));
        JsonObject oldest = null;
        int count = 0;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (!networkId.equals(str(o, "network_id"))) continue;
            count++;
            boolean isProtected = o.has("is_protected") && o.get("is_protected").getAsBoolean();
            if (!isProtected && (oldest == null || o.get("snapshot_time").getAsLong() < oldest.get("snapshot_time").getAsLong())) oldest = o;
        }
        if (count >= 2 && oldest == null) {
            reply(r, 200, StandInServer.error(409, "Conflict", "This network already has two protected backups"));
            return;
        }
        if (count >= 2) {
            list.remove(oldest);
            removeTree(p + "/" + str(oldest, "id"));
        }
        JsonObject backup = new JsonObject();
        backup.addProperty("name", name.trim());
        backup.addProperty("network_id", networkId);
        backup.add("network_name", network.get("name"));
        backup.addProperty("hierarchy_view_id", hvId);
        backup.addProperty("is_protected", body.has("is_protected") && body.get("is_protected").getAsBoolean());
        backup.addProperty("creator", str(me, "email"));
        backup.addProperty("description", str(body, "description") == null ? "" : str(body, "description"));
        backup.addProperty("snapshot_time", System.currentTimeMillis()); // milliseconds, as the app formats it
        JsonObject added = add(store.get(p), list, backup).getAsJsonObject();
        JsonObject snapshot = new JsonObject();
        for (String k : new ArrayList<>(store.keySet())) if (k.startsWith(base + "/policy/")) snapshot.add(k, store.get(k).deepCopy());
        store.put(p + "/" + str(added, "id") + "/snapshot", snapshot);
        reply(r, 200, withStatus(added));
    }

    /** POST /orgs/{o}/backups/{id}/restoration: the network's /policy resources as the backup holds them (taken when created here). */
    private void restoreBackup(StandInServer.Request r, String backupPath) throws IOException {
        if (!store.containsKey(backupPath + "/snapshot")) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No snapshot for " + backupPath));
            return;
        }
        for (Map.Entry<String, JsonElement> e : store.get(backupPath + "/snapshot").getAsJsonObject().entrySet()) store.put(e.getKey(), e.getValue().deepCopy());
        reply(r, 200, ok());
    }

    /** PATCH N/memberships {email, role}: a member's new role, or an invitation (status "invited") for a new e-mail. */
    private void patchMembership(StandInServer.Request r, String p, JsonObject me) throws IOException {
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        String email = str(body, "email"), role = str(body, "role");
        if (email == null || role == null) {
            reply(r, 422, StandInServer.error(422, "Unprocessable Entity", "email and role are required"));
            return;
        }
        JsonObject member = null;
        for (JsonElement e : items(store.get(p))) if (email.equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) member = e.getAsJsonObject();
        if (member == null) {
            JsonObject acc = account(email);
            member = new JsonObject();
            member.addProperty("id", acc != null ? str(acc, "id") : newId());
            member.addProperty("email", email);
            member.addProperty("name", "");
            member.addProperty("status", "invited");
            member.addProperty("last_login_time", 0);
            member.addProperty("is_owner", false);
            member.addProperty("added_date", System.currentTimeMillis() / 1000);
            member.addProperty("added_by", str(me, "email"));
            items(store.get(p)).add(member);
        }
        member.addProperty("role", role);
        reply(r, 200, withStatus(member));
    }

    private void createNetwork(StandInServer.Request r, String p, JsonObject me) throws IOException {
        String missing = missingAncestor(p + "/x");
        if (missing != null || !store.containsKey(p)) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + (missing != null ? missing : p)));
            return;
        }
        JsonElement b = r.json();
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        if (str(body, "name") == null || str(body, "name").trim().isEmpty()) {
            reply(r, 422, StandInServer.error(422, "Unprocessable Entity", "name is required"));
            return;
        }
        JsonObject net = new JsonObject();
        for (String f : new String[]{"name", "country", "time_zone", "description", "local_credential"}) if (body.has(f)) net.add(f, body.get(f));
        JsonObject added = add(store.get(p), items(store.get(p)), net).getAsJsonObject();
        String base = p + "/" + str(added, "id");
        for (Map.Entry<String, JsonElement> e : networkTemplate.entrySet()) store.put(base + norm(e.getKey()), e.getValue().deepCopy());
        for (String f : new String[]{"name", "country", "time_zone"}) {
            JsonElement g = store.get(base + "/policy/general-settings");
            if (g != null && g.isJsonObject() && body.has(f)) g.getAsJsonObject().add(f, body.get(f));
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("id", str(me, "id"));
        owner.addProperty("email", str(me, "email"));
        JsonElement profile = store.get("/users/" + str(me, "id") + "/profile");
        owner.addProperty("name", profile == null ? str(me, "email") : (String.valueOf(str(profile.getAsJsonObject(), "given_name")) + " " + String.valueOf(str(profile.getAsJsonObject(), "family_name"))).trim());
        owner.addProperty("role", "admin");
        owner.addProperty("status", "active");
        owner.addProperty("is_owner", true);
        owner.addProperty("added_date", System.currentTimeMillis() / 1000);
        owner.addProperty("added_by", str(me, "email"));
        if (!store.containsKey(base + "/memberships")) store.put(base + "/memberships", new JsonArray());
        items(store.get(base + "/memberships")).add(owner);
        JsonObject res = ok();
        res.add("id", added.get("id"));
        res.add("name", added.get("name"));
        String serial = str(body, "serial_number");
        if (serial != null && !serial.isEmpty()) {
            JsonObject reg = new JsonObject();
            reg.addProperty("serial_number", serial);
            reg.add("device_name", body.get("device_name"));
            JsonObject dev = register(base, reg);
            if (dev != null) res.add("device_id", dev.get("id"));
        }
        reply(r, 200, res);
    }

    /** A network's switch list whose "networks" entries carry the network's switch policy (the app reads them as NetworkSwitchSetting). */
    private JsonElement withSwitchPolicy(String networkPath, String kind, JsonElement stored) {
        JsonElement o = stored.deepCopy();
        JsonElement policy = store.get(networkPath + "/policy/" + kind);
        if (o.isJsonObject() && o.getAsJsonObject().has("networks") && policy != null && policy.isJsonObject())
            for (JsonElement n : o.getAsJsonObject().getAsJsonArray("networks")) merge(n.getAsJsonObject(), policy.getAsJsonObject().deepCopy());
        return o;
    }

    /** A network's AP list whose "networks" entries' radios carry the mesh flags of the network's AP policy (the AP detail's mesh row reads them). */
    private JsonElement withMeshFlags(String networkPath, JsonElement stored) {
        JsonElement o = stored.deepCopy();
        JsonElement policy = store.get(networkPath + "/policy/aps");
        JsonArray policyRadios = policy != null && policy.isJsonObject() && policy.getAsJsonObject().has("radios") ? policy.getAsJsonObject().getAsJsonArray("radios") : null;
        if (o.isJsonObject() && o.getAsJsonObject().has("networks") && policyRadios != null)
            for (JsonElement n : o.getAsJsonObject().getAsJsonArray("networks"))
                for (String list : new String[]{"radios", "radios_outdoor"})
                    if (n.getAsJsonObject().has(list)) for (JsonElement radio : n.getAsJsonObject().getAsJsonArray(list))
                        for (JsonElement pr : policyRadios)
                            if (java.util.Objects.equals(str(pr.getAsJsonObject(), "type"), str(radio.getAsJsonObject(), "type")) && pr.getAsJsonObject().has("is_mesh_enable"))
                                radio.getAsJsonObject().add("is_mesh_enable", pr.getAsJsonObject().get("is_mesh_enable"));
        return o;
    }

    /**
     * An AP record (a copy) with information.tx_power as the AP reports it: per band of its radios, the power of the
     * radio's effective settings (the AP's own where it overrides a setting, else the network's AP policy radio of that
     * type); Auto (0) runs at the AP's max_tx_power_limit; a disabled band reports none.
     */
    private JsonObject withTxPower(String networkPath, JsonObject ap) {
        JsonElement policy = store.get(networkPath + "/policy/aps");
        String kind = "indoor".equals(str(ap, "category")) ? "radios" : "radios_outdoor";
        JsonArray networkRadios = policy != null && policy.isJsonObject() && policy.getAsJsonObject().has(kind) ? policy.getAsJsonObject().getAsJsonArray(kind) : new JsonArray();
        JsonObject config = ap.has("config") && ap.get("config").isJsonObject() ? ap.getAsJsonObject("config") : new JsonObject();
        JsonArray radios = config.has("radios") && config.get("radios").isJsonArray() && config.getAsJsonArray("radios").size() > 0 ? config.getAsJsonArray("radios") : networkRadios;
        JsonObject limits = ap.has("max_tx_power_limit") && ap.get("max_tx_power_limit").isJsonObject() ? ap.getAsJsonObject("max_tx_power_limit") : new JsonObject();
        JsonObject power = new JsonObject();
        for (JsonElement e : radios) {
            JsonObject own = e.getAsJsonObject(), net = new JsonObject();
            for (JsonElement n : networkRadios) if (java.util.Objects.equals(str(own, "type"), str(n.getAsJsonObject(), "type"))) net = n.getAsJsonObject();
            boolean override = "true".equals(str(own, "is_override"));
            String enable = override && str(own, "is_enable") != null ? str(own, "is_enable") : str(net, "is_enable");
            String tx = override && str(own, "tx_power") != null ? str(own, "tx_power") : str(net, "tx_power");
            if (!"true".equals(enable) || tx == null) continue;
            if (Integer.parseInt(tx) != 0) power.addProperty(str(own, "type"), Integer.parseInt(tx));
            else if (str(limits, str(own, "type")) != null) power.add(str(own, "type"), limits.get(str(own, "type")));
        }
        if (!ap.has("information") || !ap.get("information").isJsonObject()) ap.add("information", new JsonObject());
        ap.getAsJsonObject("information").add("tx_power", power);
        return ap;
    }

    /** The devices of one kind in all networks of a hierarchy view: {size, <kind>:[...], networks:[{id, name, country, time_zone}]}. */
    private JsonObject hvDevices(String hvPath, String kind) {
        JsonArray all = new JsonArray();
        JsonArray nets = new JsonArray();
        JsonArray networks = items(store.get(hvPath + "/networks"));
        if (networks != null) for (JsonElement n : networks) {
            JsonObject net = n.getAsJsonObject();
            JsonArray list = items(store.get(hvPath + "/networks/" + str(net, "id") + "/devices/" + kind));
            if (list != null) for (JsonElement d : list) all.add(d.deepCopy());
            JsonObject info = new JsonObject();
            for (String f : new String[]{"id", "name", "country", "time_zone"}) info.add(f, net.get(f));
            nets.add(info);
        }
        JsonObject o = new JsonObject();
        o.addProperty("size", all.size());
        o.add(kind.replace('-', '_'), all);
        o.add("networks", nets);
        return o;
    }

    /** The network's radar: the stored scores with the device and client counts taken from its lists. */
    private JsonObject radar(String base, JsonObject stored) {
        JsonObject o = stored.deepCopy();
        String[][] kinds = {{"ap", "aps"}, {"switch", "switches"}, {"switch_ext", "switch-extenders"}, {"gateway", "gateways"}};
        for (String[] k : kinds) {
            JsonArray list = items(store.get(base + "/devices/" + k[1]));
            int total = list == null ? 0 : list.size(), off = 0;
            if (list != null) for (JsonElement d : list) {
                JsonObject info = d.getAsJsonObject().has("information") && d.getAsJsonObject().get("information").isJsonObject() ? d.getAsJsonObject().getAsJsonObject("information") : null;
                if (info == null || !"online".equals(str(info, "status"))) off++;
            }
            o.addProperty(k[0] + "_total_count", total);
            o.addProperty(k[0] + "_off_count", off);
        }
        int c24 = 0, c5 = 0;
        JsonArray clients = items(store.get(base + "/statistics/clients"));
        if (clients != null) for (JsonElement c : clients) {
            String band = str(c.getAsJsonObject(), "band");
            if ("2_4G".equalsIgnoreCase(band) || "2_4g".equals(band)) c24++;
            else if (band != null && band.toLowerCase(Locale.ROOT).startsWith("5")) c5++;
        }
        o.addProperty("ap_total_client_count_2_4g", c24);
        o.addProperty("ap_total_client_count_5g", c5);
        return o;
    }

    // ------------------------------------------------------------------ devices

    private JsonObject factoryDevice(String serial) {
        for (JsonElement e : factoryDevices) if (serial != null && serial.equalsIgnoreCase(str(e.getAsJsonObject(), "serial_number"))) return e.getAsJsonObject();
        return null;
    }

    /** The network device list holding the device with this serial number, or null. */
    private JsonObject registeredDevice(String serial) {
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (!e.getKey().contains("/devices/")) continue;
            JsonArray list = items(e.getValue());
            if (list == null) continue;
            for (JsonElement d : list) if (d.isJsonObject() && serial.equalsIgnoreCase(String.valueOf(str(d.getAsJsonObject(), "serial_number")))) return d.getAsJsonObject();
        }
        return null;
    }

    private void validateSerials(StandInServer.Request r) throws IOException {
        String q = r.query.get("serial_numbers");
        JsonArray out = new JsonArray();
        for (String serial : (q == null ? "" : q).split(",")) {
            if (serial.trim().isEmpty()) continue;
            serial = serial.trim();
            JsonObject f = factoryDevice(serial);
            JsonObject o = new JsonObject();
            o.addProperty("serial_number", serial);
            if (f == null) {
                o.addProperty("status", "unexisting");
            } else {
                JsonObject reg = registeredDevice(serial);
                o.addProperty("status", reg == null ? "unused" : "used");
                o.add("mac", f.get("mac"));
                o.add("type", f.get("type"));
                o.add("model", f.get("model"));
                if (reg != null) o.add("register_time", reg.get("created_time"));
            }
            out.add(o);
        }
        reply(r, 200, out);
    }

    /** Adds a factory device to a network's device list of its type; null when unknown or used. */
    private JsonObject register(String networkPath, JsonObject req) {
        String serial = str(req, "serial_number");
        JsonObject f = factoryDevice(serial);
        if (f == null || registeredDevice(serial) != null) return null;
        String type = str(f, "type");
        String listPath = networkPath + "/devices/" + ("switch".equals(type) ? "switches" : "gateway".equals(type) ? "gateways" : "aps");
        JsonElement coll = store.get(listPath);
        if (coll == null) store.put(listPath, coll = parse("{\"size\":0,\"" + ("switch".equals(type) ? "switches" : "gateway".equals(type) ? "gateways" : "aps") + "\":[]}"));
        JsonObject dev = deviceDefaults.has(type) ? deviceDefaults.getAsJsonObject(type).deepCopy() : new JsonObject();
        merge(dev, f);
        String[] seg = networkPath.substring(1).split("/");
        dev.addProperty("org_id", seg[1]);
        dev.addProperty("hierarchy_view_id", seg[3]);
        dev.addProperty("network_id", seg[5]);
        String name = str(req, "device_name");
        dev.addProperty("name", name == null || name.isEmpty() ? str(f, "model") + "-" + str(f, "mac").replace(":", "").substring(6) : name);
        return add(coll, items(coll), dev).getAsJsonObject();
    }

    private void fitDevices(StandInServer.Request r, String p) throws IOException {
        String networkPath = p.substring(0, p.length() - "/fit-devices".length());
        String missing = missingAncestor(networkPath + "/x");
        if (missing != null) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + missing));
            return;
        }
        JsonElement b = r.json();
        JsonArray list = b == null ? new JsonArray() : b.isJsonArray() ? b.getAsJsonArray() : keys(b);
        if (r.method.equals("POST")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list) {
                JsonObject dev = e.isJsonObject() ? register(networkPath, e.getAsJsonObject()) : null;
                if (dev == null) {
                    reply(r, 422, StandInServer.error(422, "Unprocessable Entity", "Device " + (e.isJsonObject() ? str(e.getAsJsonObject(), "serial_number") : e) + " cannot be registered"));
                    return;
                }
                JsonObject o = new JsonObject();
                o.add("device_id", dev.get("id"));
                out.add(o);
            }
            reply(r, 200, out);
        } else if (r.method.equals("DELETE")) {
            int removed = 0;
            for (String t : new String[]{"aps", "switches", "switch-extenders", "gateways"}) {
                JsonElement coll = store.get(networkPath + "/devices/" + t);
                JsonArray devs = items(coll);
                if (devs == null) continue;
                for (JsonElement key : list) {
                    for (int i = devs.size() - 1; i >= 0; i--) {
                        if (matches(devs.get(i), key)) {
                            removeTree(networkPath + "/devices/" + idOf(devs.get(i)));
                            devs.remove(i);
                            removed++;
                        }
                    }
                }
                resize(coll);
            }
            if (removed == 0) reply(r, 404, StandInServer.error(404, "Not Found", "No such device in the network"));
            else reply(r, 200, ok());
        } else {
            reply(r, 405, StandInServer.error(405, "Method Not Allowed", r.method));
        }
    }

    /** POST N/policy/aps/ssid-profiles/{id}/facebook-wifi/unpairing: the portal leaves its Facebook page; answers the URL that pairs a page again. */
    private void facebookUnpair(StandInServer.Request r, JsonObject profile) throws IOException {
        if (!profile.has("captive_portal") || !profile.get("captive_portal").isJsonObject()) profile.add("captive_portal", new JsonObject());
        JsonObject portal = profile.getAsJsonObject("captive_portal");
        portal.addProperty("is_facebook_wifi_paired", false);
        portal.remove("facebook_wifi_page_name");
        portal.remove("facebook_wifi_page_link");
        portal.addProperty("facebook_wifi_auth_url", StandInServer.baseUrl() + "/facebook-wifi/pairing?ssid_profile_id=" + str(profile, "id"));
        JsonObject res = ok();
        res.addProperty("facebook_wifi_auth_url", str(portal, "facebook_wifi_auth_url"));
        reply(r, 200, res);
    }

    /** POST / DELETE N/ssid-profiles/{id}/smartcast-devices: adds devices to, or removes MACs from, the profile's smartcast_devices. */
    private void smartcast(StandInServer.Request r, String profilePath) throws IOException {
        JsonObject profile = findItem(profilePath);
        JsonElement b = r.json();
        if (profile == null || b == null) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No SSID profile " + profilePath.substring(profilePath.lastIndexOf('/') + 1)));
            return;
        }
        if (!profile.has("smartcast_devices") || !profile.get("smartcast_devices").isJsonArray()) profile.add("smartcast_devices", new JsonArray());
        JsonArray devices = profile.getAsJsonArray("smartcast_devices");
        for (JsonElement e : keys(b)) {
            if (r.method.equals("DELETE")) {
                for (int i = devices.size() - 1; i >= 0; i--) if (matches(devices.get(i), e)) devices.remove(i);
            } else if (e.isJsonObject()) {
                JsonObject existing = match(devices, e.getAsJsonObject());
                if (existing != null) merge(existing, e.getAsJsonObject());
                else add(null, devices, e);
            }
        }
        reply(r, 200, devices);
    }

    /**
     * PATCH N/devices/{switchType}/{id}/ports: one port setting (the body) applied to the ports the
     * body's "ports" lists, in the switch's config.ports; answers a status per port.
     */
    private void switchPorts(StandInServer.Request r, String devicePath) throws IOException {
        JsonObject device = findItem(devicePath);
        JsonElement b = r.json();
        if (device == null || b == null || !b.isJsonObject() || !b.getAsJsonObject().has("ports")) {
            reply(r, 404, StandInServer.error(404, "Not Found", device == null ? "No device " + devicePath.substring(devicePath.lastIndexOf('/') + 1) : "No ports given"));
            return;
        }
        JsonObject setting = b.getAsJsonObject().deepCopy();
        JsonArray ids = setting.getAsJsonArray("ports");
        setting.remove("ports");
        setting.remove("id");
        if (!device.has("config") || !device.get("config").isJsonObject()) device.add("config", new JsonObject());
        JsonObject config = device.getAsJsonObject("config");
        if (!config.has("ports") || !config.get("ports").isJsonArray()) config.add("ports", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonElement idElement : ids) {
            // a port id, or a port object with its own settings
            String id = idElement.isJsonObject() ? String.valueOf(str(idElement.getAsJsonObject(), "id")) : idElement.getAsString();
            JsonObject port = null;
            for (JsonElement e : config.getAsJsonArray("ports")) if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "id"))) port = e.getAsJsonObject();
            JsonObject status = port == null ? StandInServer.error(404, "Not Found", "No port " + id) : ok();
            if (port != null) merge(port, setting);
            if (port != null && idElement.isJsonObject()) merge(port, idElement.getAsJsonObject());
            status.addProperty("id", id);
            out.add(status);
        }
        stamp(device);
        reply(r, 200, out);
    }

    /** The one VLAN a switch PATCH carries as config.vlan.vlans (an object, as VLAN phase 2 sends it), or null. */
    private static JsonObject oneVlan(JsonElement b) {
        JsonElement v = b != null && b.isJsonObject() ? b.getAsJsonObject().get("config") : null;
        v = v != null && v.isJsonObject() ? v.getAsJsonObject().get("vlan") : null;
        v = v != null && v.isJsonObject() ? v.getAsJsonObject().get("vlans") : null;
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    /** PATCH N/devices/{switchType}/{id} with one VLAN: it replaces the switch's VLAN of its id in config.vlan.vlans (or is added); the rest is merged. */
    private void switchVlan(StandInServer.Request r, JsonObject device, JsonObject body) throws IOException {
        JsonObject one = oneVlan(body).deepCopy();
        body.getAsJsonObject("config").getAsJsonObject("vlan").remove("vlans");
        if (!device.has("config") || !device.get("config").isJsonObject()) device.add("config", new JsonObject());
        JsonObject config = device.getAsJsonObject("config");
        if (!config.has("vlan") || !config.get("vlan").isJsonObject()) config.add("vlan", new JsonObject());
        JsonObject vlan = config.getAsJsonObject("vlan");
        if (!vlan.has("vlans") || !vlan.get("vlans").isJsonArray()) vlan.add("vlans", new JsonArray());
        JsonArray vlans = vlan.getAsJsonArray("vlans");
        String id = one.get("id").getAsString();
        for (int i = vlans.size() - 1; i >= 0; i--)
            if (vlans.get(i).isJsonObject() && id.equals(String.valueOf(str(vlans.get(i).getAsJsonObject(), "id")))) vlans.remove(i);
        one.addProperty("id", Integer.parseInt(id)); // a number, as in the switch's own list
        vlans.add(one);
        merge(device, body);
        stamp(device);
        reply(r, 200, withStatus(device));
    }

    /** PUT N/devices/switches/{id}/poe-schedules: the body's schedule (is_schedule_enable, schedules) set on each port its "ports" lists. */
    private void poeSchedules(StandInServer.Request r, JsonArray list) throws IOException {
        JsonElement b = r.json();
        if (b == null || !b.isJsonObject() || !b.getAsJsonObject().has("ports")) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No ports given"));
            return;
        }
        JsonObject setting = b.getAsJsonObject().deepCopy();
        setting.remove("ports");
        for (JsonElement id : b.getAsJsonObject().getAsJsonArray("ports"))
            for (JsonElement e : list) if (e.isJsonObject() && id.getAsString().equals(str(e.getAsJsonObject(), "port"))) merge(e.getAsJsonObject(), setting);
        reply(r, 200, ok());
    }

    /** PATCH N/clients/{mac}/info: a nickname (shown as device_name) or favourite flag for a client; answers with the client. A MAC that is no client now (a TV added to SmartCast by hand) keeps its nickname as its SmartCast entries' name. */
    private void clientInfo(StandInServer.Request r, String networkPath, String mac) throws IOException {
        JsonArray clients = items(store.get(networkPath + "/statistics/clients"));
        JsonObject client = null;
        if (clients != null) for (JsonElement c : clients) if (mac.equalsIgnoreCase(str(c.getAsJsonObject(), "mac"))) client = c.getAsJsonObject();
        JsonElement b = r.json();
        if (b == null || !b.isJsonObject()) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No client " + mac + " in this network"));
            return;
        }
        if (client == null) (client = new JsonObject()).addProperty("mac", mac); // not connected now: named on its SmartCast entries alone
        JsonObject body = b.getAsJsonObject().deepCopy();
        if (body.has("nickname")) {
            if (!client.has("original_device_name")) client.add("original_device_name", client.get("device_name"));
            String nick = str(body, "nickname");
            client.add("device_name", nick == null || nick.isEmpty() ? client.get("original_device_name") : body.get("nickname"));
            body.remove("nickname");
            // the network's SmartCast devices carry their client's name
            JsonArray profiles = items(store.get(networkPath + "/policy/aps/ssid-profiles"));
            if (profiles != null) for (JsonElement p : profiles) if (p.getAsJsonObject().get("smartcast_devices") instanceof JsonArray)
                for (JsonElement d : p.getAsJsonObject().getAsJsonArray("smartcast_devices")) if (mac.equalsIgnoreCase(str(d.getAsJsonObject(), "mac"))) d.getAsJsonObject().add("name", client.get("device_name"));
        }
        merge(client, body);
        JsonObject res = ok();
        JsonArray list = new JsonArray();
        list.add(client.deepCopy());
        res.add("clients", list);
        reply(r, 200, res);
    }

    /** PATCH N/policy/aps/acls/clients/{mac}: sets one client's access entry (access, scope, SSIDs) in the ACL list. */
    private void aclClient(StandInServer.Request r, String listPath, String mac) throws IOException {
        JsonElement b = r.json();
        JsonArray list = items(store.get(listPath));
        if (list == null || b == null || !b.isJsonObject()) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + listPath + "/" + mac));
            return;
        }
        JsonObject entry = null;
        for (JsonElement e : list) if (mac.equalsIgnoreCase(str(e.getAsJsonObject(), "mac"))) entry = e.getAsJsonObject();
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("mac", mac);
            list.add(entry);
            resize(store.get(listPath));
        }
        merge(entry, b.getAsJsonObject());
        // read back, the entry names its SSIDs as profiles (id, name): AccessInfo's ssid_profiles
        JsonArray profiles = new JsonArray();
        JsonArray all = items(store.get(listPath.replace("/acls/clients", "/ssid-profiles")));
        if (entry.has("ssid_profile_ids") && all != null)
            for (JsonElement id : entry.getAsJsonArray("ssid_profile_ids"))
                for (JsonElement p : all)
                    if (id.getAsString().equals(str(p.getAsJsonObject(), "id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", str(p.getAsJsonObject(), "id"));
                        o.addProperty("name", str(p.getAsJsonObject(), "name"));
                        profiles.add(o);
                    }
        entry.add("ssid_profiles", profiles);
        reply(r, 200, withStatus(entry));
    }

    /** PATCH .../ssid-profiles/vlan: sets vlan_id on the SSID profiles the body lists, and is_vlan_isolation to each one's is_enable. */
    private void ssidVlan(StandInServer.Request r, String profilesPath) throws IOException {
        JsonElement b = r.json();
        JsonArray profiles = items(store.get(profilesPath));
        if (b == null || !b.isJsonObject() || profiles == null) {
            reply(r, 404, StandInServer.error(404, "Not Found", "No resource " + profilesPath));
            return;
        }
        JsonObject body = b.getAsJsonObject();
        JsonElement vlan = body.get("vlan_id");
        JsonArray assign = body.has("assign_ssid_profiles") ? body.getAsJsonArray("assign_ssid_profiles") : new JsonArray();
        for (JsonElement a : assign) {
            for (JsonElement p : profiles) {
                if (matches(p, a.isJsonObject() && a.getAsJsonObject().has("ssid_profile_id") ? a.getAsJsonObject().get("ssid_profile_id") : a)) {
                    try {
                        p.getAsJsonObject().addProperty("vlan_id", Integer.parseInt(vlan.getAsString()));
                    } catch (RuntimeException e) {
                        p.getAsJsonObject().add("vlan_id", vlan);
                    }
                    if (a.isJsonObject() && a.getAsJsonObject().has("is_enable")) p.getAsJsonObject().add("is_vlan_isolation", a.getAsJsonObject().get("is_enable"));
                }
            }
        }
        reply(r, 200, ok());
    }

    /** The VLANs (a copy), each with applied_by.ssid_profiles naming (id, name) the SSID profiles on it (its vlan_id, is_vlan_isolation on, as the app counts them), whichever screen set it. */
    private JsonElement withSsidProfiles(String policyPath, JsonElement stored) {
        JsonElement o = stored.deepCopy();
        JsonArray ssids = items(store.get(policyPath + "/aps/ssid-profiles"));
        for (JsonElement v : items(o)) {
            String id = str(v.getAsJsonObject(), "id");
            JsonArray profiles = new JsonArray();
            if (ssids != null) for (JsonElement s : ssids) if (id != null && id.equals(str(s.getAsJsonObject(), "vlan_id")) && "true".equals(str(s.getAsJsonObject(), "is_vlan_isolation"))) {
                JsonObject one = new JsonObject();
                one.add("id", s.getAsJsonObject().get("id"));
                one.add("name", s.getAsJsonObject().get("ssid_name"));
                profiles.add(one);
            }
            if (!v.getAsJsonObject().has("applied_by")) v.getAsJsonObject().add("applied_by", new JsonObject());
            v.getAsJsonObject().getAsJsonObject("applied_by").add("ssid_profiles", profiles);
        }
        return o;
    }

    // ------------------------------------------------------------------ shared look-ups (LiveData, Wamp)

    /** The store path of a network, such as /orgs/o/hvs/h/networks/n, or null. */
    synchronized String networkPath(String networkId) {
        for (String key : store.keySet()) {
            String[] seg = key.substring(1).split("/");
            if (seg.length != 5 || !seg[0].equals("orgs") || !seg[4].equals("networks")) continue;
            JsonArray nets = items(store.get(key));
            if (nets != null) for (JsonElement n : nets) if (networkId.equals(str(n.getAsJsonObject(), "id"))) return key + "/" + networkId;
        }
        return null;
    }

    /** A copy of a resource: a stored value or an item of a stored list; null when there is none. */
    synchronized JsonElement resource(String path) {
        String p = norm(path);
        JsonElement v = store.containsKey(p) ? store.get(p) : findItem(p);
        return v == null ? null : v.deepCopy();
    }

    /** A deep copy of a stored value, or null. */
    synchronized JsonElement get(String p) {
        JsonElement v = store.get(p);
        return v == null ? null : v.deepCopy();
    }

    /** The devices of a network (APs, switches, gateways), copied. */
    synchronized List<JsonObject> devices(String networkPath) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : new String[]{"aps", "switches", "switch-extenders", "gateways"}) {
            JsonArray a = items(store.get(networkPath + "/devices/" + t));
            if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** The device with this MAC in any network, copied, or null. */
    synchronized JsonObject deviceByMac(String mac) {
        for (Map.Entry<String, JsonElement> e : store.entrySet()) {
            if (!e.getKey().contains("/devices/")) continue;
            JsonArray list = items(e.getValue());
            if (list == null) continue;
            for (JsonElement d : list) if (d.isJsonObject() && mac.equalsIgnoreCase(String.valueOf(str(d.getAsJsonObject(), "mac")))) return d.getAsJsonObject().deepCopy();
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    /** The "email" claim of a JWT (a Google ID token), read without checking its signature; null otherwise. */
    private static String jwtEmail(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            JsonElement claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")), java.nio.charset.StandardCharsets.UTF_8));
            return claims.isJsonObject() ? str(claims.getAsJsonObject(), "email") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject account(String email) {
        if (email == null) return null;
        for (JsonObject a : accounts) if (email.trim().equalsIgnoreCase(str(a, "email"))) return a;
        return null;
    }

    private JsonObject accountById(String id) {
        for (JsonObject a : accounts) if (id.equals(str(a, "id"))) return a;
        return null;
    }

    private String newId() {
        return String.format(Locale.ROOT, "%024x", ++idCounter);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format(Locale.ROOT, "%02x", x));
        return s.toString();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String idOf(JsonElement e) {
        return e.isJsonObject() ? String.valueOf(str(e.getAsJsonObject(), "id")) : e.getAsString();
    }

    static String norm(String p) {
        if (p == null || p.isEmpty()) return "/";
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.replaceAll("/+", "/");
    }

    private static String parent(String p) {
        int i = p.lastIndexOf('/');
        return i <= 0 ? "/" : p.substring(0, i);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "OK");
        return o;
    }

    /** An object reply with code 200 and message OK added; other values as they are. */
    private static JsonElement withStatus(JsonElement v) {
        if (v == null || !v.isJsonObject()) return v == null ? JsonNull.INSTANCE : v;
        JsonObject o = v.getAsJsonObject().deepCopy();
        if (!o.has("code")) o.addProperty("code", 200);
        if (!o.has("message")) o.addProperty("message", "OK");
        return o;
    }

    private static JsonObject message(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("message", m);
        return o;
    }

    private static JsonElement parse(String s) {
        return com.google.gson.JsonParser.parseString(s);
    }

    private static void reply(StandInServer.Request r, int status, JsonElement body) throws IOException {
        StandInServer.sendJson(r, status, body);
    }
}
