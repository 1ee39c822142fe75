// Stand-in for a DNS-SD browse of my.util.BonjourWatcher (see Dnssd): started on a service with the
// manager's handle and a listener; it finds the device the stand-in server holds (if any) and tells
// the listener on the main looper, unless stopped first.
package dnssd;

import com.google.gson.JsonObject;

public class DnssdBrowse extends DnssdOperation {
    public final Dnssd service;
    public final Object handle;

    public DnssdBrowse(Dnssd service, Object handle, Dnssd.BrowseListener listener) {
        this.service = service;
        this.handle = handle;
        DnssdImpl.answer(this, () -> {
            JsonObject sys = DnssdImpl.device();
            if (sys == null) return;
            try {
                listener.serviceFound(this, 0, 0, DnssdImpl.serviceName(sys), "_http._tcp.", "local.");
            } catch (DnssdException e) {
                DnssdImpl.fail(this, listener);
            }
        });
    }
}
