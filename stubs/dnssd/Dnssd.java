// Stand-in for the DNS-SD (Bonjour) service the app uses to find devices on the local network (the
// renamed library API my.util.BonjourWatcher calls). There is no mDNS responder here: start() and
// resolve() find nothing, so a browse just runs until BonjourWatcher's own timeout.
package dnssd;

public interface Dnssd {
    void start();

    void resolve(int flags, int ifIndex, String serviceName, String regType, String domain) throws DnssdException;
}
