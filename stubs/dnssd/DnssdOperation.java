// Stand-in for a running DNS-SD operation (browse, resolve, query) of my.util.BonjourWatcher's
// Bonjour service (see Dnssd): it can be stopped, after which it reports nothing more.
package dnssd;

public class DnssdOperation {
    private boolean stopped = false;

    public synchronized void stop() {
        stopped = true;
    }

    public synchronized boolean isStopped() {
        return stopped;
    }
}
