package my.data;

/**
 * A device found by Bonjour on the local network.
 */
public class BonjourDeviceInfo {
    public String deviceName;
    public String macAddress;
    public String domain;
    public String ipAddress;
    public String ip6Address;
    public int port;

    public BonjourDeviceInfo(String deviceName, String macAddress, String domain, String ipAddress, String ip6Address, int port) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.domain = domain;
        this.ipAddress = ipAddress;
        this.ip6Address = ip6Address;
        this.port = port;
    }

    /**
     * Takes what a newer answer for the same device knows: an IPv4 answer brings the IPv4 address,
     * an IPv6 one the IPv6 address, so each keeps the other's.
     */
    public void update(BonjourDeviceInfo info) {
        if (info.deviceName != null)
            deviceName = info.deviceName;
        if (info.macAddress != null)
            macAddress = info.macAddress;
        if (info.domain != null)
            domain = info.domain;
        if (info.ipAddress != null)
            ipAddress = info.ipAddress;
        if (info.ip6Address != null)
            ip6Address = info.ip6Address;
        if (info.port > 0)
            port = info.port;
    }
}
