package my.data;

/**
 * A proxy host of a device's local settings.
 */
public class HostInfo {
    public String ip = null;
    public Integer port = null;

    public HostInfo() {
    }
}
