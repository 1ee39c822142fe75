package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;

/**
 * A device's wired address setting: mode (DHCP or static) and the static addresses.
 */
public class EthernetConfig implements Serializable {
    public String mode = null;
    public String ip = null;
    public String mask = null;
    public String gateway = null;
    public String primary_dns = null;
    public String secondary_dns = null;
}
