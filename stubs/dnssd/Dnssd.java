// Stand-in for the DNS-SD (Bonjour) service the app uses to find devices on the local network (the
// renamed library API my.util.BonjourWatcher calls). The only responder is the device part of the
// stand-in server (standin.server.StandInServer): a browse finds the device it holds, a resolve gives
// its host, the server's port and its TXT record, a query gives the address it listens on (127.0.0.1).
// Answers come later on the main looper, like a responder's; with no server running nothing is found.
package dnssd;

import java.util.Map;

public interface Dnssd {
    void start();

    void resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DnssdException;

    void queryRecord(int flags, int ifIndex, String fullName, int rrType, int rrClass, QueryListener listener) throws DnssdException;

    interface Listener {
        void operationFailed(DnssdOperation service, int errorCode);
    }

    interface BrowseListener extends Listener {
        void serviceFound(DnssdOperation browser, int flags, int ifIndex, String serviceName, String regType, String domain) throws DnssdException;

        void serviceLost(DnssdOperation browser, int flags, int ifIndex, String serviceName, String regType, String domain) throws DnssdException;
    }

    interface ResolveListener extends Listener {
        void serviceResolved(DnssdOperation resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord) throws DnssdException;
    }

    interface QueryListener extends Listener {
        void queryAnswered(DnssdOperation query, int flags, int ifIndex, String fullName, int rrType, int rrClass, byte[] rdata, int ttl);
    }
}
