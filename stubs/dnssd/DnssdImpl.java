// Stand-in for the DNS-SD (Bonjour) service of my.util.BonjourWatcher (see Dnssd): remembers whether
// it was started; with no mDNS responder on this host it resolves nothing.
package dnssd;

import android.content.Context;

public class DnssdImpl implements Dnssd {
    private final Context context;
    private boolean started = false;

    public DnssdImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void start() {
        started = true;
    }

    @Override
    public synchronized void resolve(int flags, int ifIndex, String serviceName, String regType, String domain) throws DnssdException {
        if (!started)
            throw new DnssdException("DNS-SD service not started");
    }
}
