// Stand-in for the DNS-SD (Bonjour) service of my.util.BonjourWatcher (see Dnssd): must be started;
// browse, resolve and query look the device up in the stand-in server's device part and answer on
// the main looper; an operation stopped before its answer reports nothing.
package dnssd;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

public class DnssdImpl implements Dnssd {
    private static final Handler ANSWERS = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean started = false;

    public DnssdImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void start() {
        started = true;
    }

    /** The device's system information as the stand-in server holds it now, or null (no server). */
    static JsonObject device() {
        JsonElement sys = StandInServer.port() < 0 ? null : StandInServer.deviceSetting("/api/sys/sys_info");
        return sys != null && sys.isJsonObject() && sys.getAsJsonObject().has("mac_address") ? sys.getAsJsonObject() : null;
    }

    /** The service name the device announces: its device name, else its serial number. */
    static String serviceName(JsonObject sys) {
        JsonObject cfg = sys.has("sys_cfg") && sys.get("sys_cfg").isJsonObject() ? sys.getAsJsonObject("sys_cfg") : new JsonObject();
        return cfg.has("device_name") ? cfg.get("device_name").getAsString() : sys.get("serial_number").getAsString();
    }

    static String hostName(JsonObject sys) {
        return sys.get("mac_address").getAsString().replace(":", "") + ".local.";
    }

    static void answer(DnssdOperation op, Runnable r) {
        ANSWERS.post(() -> {
            if (!op.isStopped()) r.run();
        });
    }

    static void fail(DnssdOperation op, Dnssd.Listener listener) {
        listener.operationFailed(op, -65537); // the DNS-SD "unknown" error code
    }

    @Override
    public synchronized void resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DnssdException {
        if (!started)
            throw new DnssdException("DNS-SD service not started");
        DnssdOperation op = new DnssdOperation();
        answer(op, () -> {
            JsonObject sys = device();
            if (sys == null || !serviceName(sys).equals(serviceName)) return; // nobody answers: the caller's timeout ends it
            Map<String, String> txt = new HashMap<>();
            txt.put("mac", sys.get("mac_address").getAsString());
            txt.put("app_ipv6", "::1"); // the server's host, like 127.0.0.1
            try {
                listener.serviceResolved(op, flags, ifIndex, serviceName + "." + regType + domain, hostName(sys), StandInServer.port(), txt);
            } catch (DnssdException e) {
                fail(op, listener);
            }
        });
    }

    @Override
    public synchronized void queryRecord(int flags, int ifIndex, String fullName, int rrType, int rrClass, QueryListener listener) throws DnssdException {
        if (!started)
            throw new DnssdException("DNS-SD service not started");
        DnssdOperation op = new DnssdOperation();
        answer(op, () -> {
            JsonObject sys = device();
            if (sys == null || !hostName(sys).equalsIgnoreCase(fullName) || rrType != 1) return; // the server listens on IPv4 only
            try {
                listener.queryAnswered(op, flags, ifIndex, fullName, rrType, rrClass, InetAddress.getByName("127.0.0.1").getAddress(), 120);
            } catch (java.net.UnknownHostException e) {
                fail(op, listener);
            }
        });
    }
}
