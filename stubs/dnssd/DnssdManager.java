// Stand-in for the process-wide DNS-SD manager of my.util.BonjourWatcher's Bonjour service (see
// Dnssd): one instance, one handle that browses run under, and commit() which sends nothing here.
package dnssd;

public final class DnssdManager {
    private static final DnssdManager INSTANCE = new DnssdManager();
    private final Object handle = new Object();

    private DnssdManager() {
    }

    public static DnssdManager getInstance() {
        return INSTANCE;
    }

    public Object getHandle() {
        return handle;
    }

    public void commit() {
    }
}
