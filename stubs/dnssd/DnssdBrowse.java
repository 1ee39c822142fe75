// Stand-in for a DNS-SD browse of my.util.BonjourWatcher (see Dnssd): started on a service with the
// manager's handle; with no mDNS responder on this host it finds no services.
package dnssd;

public class DnssdBrowse extends DnssdOperation {
    public final Dnssd service;
    public final Object handle;

    public DnssdBrowse(Dnssd service, Object handle) {
        this.service = service;
        this.handle = handle;
    }
}
