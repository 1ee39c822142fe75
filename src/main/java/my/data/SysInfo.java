package my.data;

/**
 * A device's system information from its local web API.
 */
public class SysInfo {
    public String product_name = null;
    public String firmware_version = null;
    public String mac_address = null;
    public String serial_number = null;
    public String ip_address = null;
    public SysConfig sys_cfg = null;
}
