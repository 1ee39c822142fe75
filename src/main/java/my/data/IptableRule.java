package my.data;

/**
 * A device's iptable rule: the proxy profiles it uses, e.g. "proxy1 proxy2" or "none none".
 */
public class IptableRule {
    public String use_profile = null;

    public IptableRule() {
    }
}
