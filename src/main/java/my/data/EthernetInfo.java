/*
 * Holds a device's Ethernet settings: LACP and management VLAN options, an addressing mode string,
 * and optional IPv4 and IPv6 blocks. The copy constructors create new IPv4Info and IPv6Info
 * objects instead of sharing them. The editing constructor keeps the VLAN and IPv6 settings, sets
 * the mode, and rebuilds IPv4 from raw strings.
 */
package my.data;

import java.io.Serializable;

public class EthernetInfo {
    /**
     * The mode field stores the name() text of these constants, "Static" or "DHCP".
     */
    public enum DhcpMode { Static, DHCP;};

    public Boolean lacp_mode = null;
    public Boolean mgm_vlan_enable = null;
    public Integer mgm_vlan_id = null;

    public String mode = null;
    public IPv4Info ipv4 = null;
    public IPv6Info ipv6 = null;

    public static class IPv4Info implements Serializable{
        public String ip = null;
        public String mask = null;
        public String gateway = null;
        public String primary_dns = null;
        public String secondary_dns = null;

        public IPv4Info(String ip, String mask, String gateway, String primary_dns, String secondary_dns) {
            this.ip = ip.isEmpty()? "192.168.1.1" : ip;
            this.mask = mask.isEmpty()? "255.255.255.0" : mask;
            this.gateway = gateway.isEmpty()? "0.0.0.0" : gateway;
            this.primary_dns = primary_dns.isEmpty()? "0.0.0.0" : primary_dns;
            this.secondary_dns = secondary_dns.isEmpty()? "0.0.0.0" : secondary_dns;
        }
        public IPv4Info(IPv4Info ipv4Info) {
            this.ip = ipv4Info.ip;
            this.mask = ipv4Info.mask;
            this.gateway = ipv4Info.gateway;
            this.primary_dns = ipv4Info.primary_dns;
            this.secondary_dns = ipv4Info.secondary_dns;
        }
    }

    public static class IPv6Info implements Serializable{
        public Boolean linklocal = null;
        public String ip = null;
        public Integer prefix = null;
        public String gateway = null;
        public String primary_dns = null;
        public String secondary_dns = null;

        public IPv6Info() {
        }

        public IPv6Info(IPv6Info ipv6Info) {
            this.ip = ipv6Info.ip;
            this.linklocal = ipv6Info.linklocal;
            this.prefix = ipv6Info.prefix;
            this.gateway = ipv6Info.gateway;
            this.primary_dns = ipv6Info.primary_dns;
            this.secondary_dns = ipv6Info.secondary_dns;
        }
    }

    // default... no ipv6 setting
    public EthernetInfo() {

    }
    /**
     * A null ipv4 or ipv6 in the source stays null in the copy.
     */
    public EthernetInfo(EthernetInfo eth_info) {
        this.lacp_mode = eth_info.lacp_mode;
        this.mgm_vlan_enable = eth_info.mgm_vlan_enable;
        this.mgm_vlan_id = eth_info.mgm_vlan_id;
        this.mode = eth_info.mode;

        IPv4Info ipv4 = eth_info.ipv4;
        if (ipv4 != null)  this.ipv4 = new IPv4Info(ipv4);
        IPv6Info ipv6 = eth_info.ipv6;
        if (ipv6 != null)  this.ipv6 = new IPv6Info(ipv6);
    }
    /**
     * Even in DHCP mode the IPv4 block is rebuilt from the given strings, and the source's ipv4 is
     * ignored.
     */
    public EthernetInfo(EthernetInfo eth_info, boolean dhcp, String ip, String mask, String gateway, String dns1, String dns2) {
        this.lacp_mode = eth_info.lacp_mode;
        this.mgm_vlan_enable = eth_info.mgm_vlan_enable;
        this.mgm_vlan_id = eth_info.mgm_vlan_id;
        this.mode = (dhcp ? DhcpMode.DHCP : DhcpMode.Static).name();

        this.ipv4 = new IPv4Info(ip, mask, gateway, dns1, dns2);
        IPv6Info ipv6 = eth_info.ipv6;
        if (ipv6 != null)  this.ipv6 = new IPv6Info(ipv6);
    }
}
