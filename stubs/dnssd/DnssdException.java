// Stand-in for the error of the DNS-SD (Bonjour) service of my.util.BonjourWatcher (see Dnssd).
package dnssd;

public class DnssdException extends Exception {
    public DnssdException(String message) {
        super(message);
    }
}
