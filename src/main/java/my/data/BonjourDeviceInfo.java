package my.data;

/**
 * A device found by Bonjour on the local network.
 */
public class BonjourDeviceInfo {
    public final String deviceName;
    public final String macAddress;
    public final String domain;
    public final String ipAddress;
    public final String ip6Address;
    public final int port;

    public BonjourDeviceInfo(String deviceName, String macAddress, String domain, String ipAddress, String ip6Address, int port) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.domain = domain;
        this.ipAddress = ipAddress;
        this.ip6Address = ip6Address;
        this.port = port;
    }
}
