/*
 * Holds a link test result as a tree: one status with a list of per-protocol connectivity entries
 * plus local and internet details, all nullable.
 */
package my.data;

import java.util.List;

public class LinkTestInfo {

    /**
     * The field shares its name with the nested type. In expressions the name resolves to the
     * field, so refer to the type as LinkTestInfo.DeviceStatus.
     */
    public DeviceStatus DeviceStatus = null;

    public static class DeviceStatus {
        public List<Connectivity> Connectivity = null;
        public LocalInfo LocalInfo = null;
        public InternetInfo InternetInfo = null;
    }

    public static class Connectivity {
        public String protocol = null;
        public Integer status = null;
    }

    public static class LocalInfo {
        public Integer status = null;
        public String address = null;
        public String mask = null;
        public String gateway = null;
        public String proto = null;
        public Integer mesh_enabled = null;
        public String dhcp_addr_status = null;
    }

    public static class InternetInfo {
        public Integer status = null;
        public Integer http_proxy = null;
    }
}
