/*
 * Gson shapes for a listing of networks and access points. Each network carries its SSID
 * configurations and its indoor and outdoor radio lists. Fields without annotations are read from
 * JSON keys spelled the same way. The SSID configuration and every type nested in it implement
 * Serializable, so a whole SSID configuration can be written with Java serialization.
 */
package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ApNetworkList  extends Empty {
    public Integer size = null;

    public List<NetworkInfo> networks = null;

    public List<NetworkDeviceAp> aps = null;

    public static class NetworkInfo {
        public String id = null;
        public String name = null;
        public String country = null;
        public String time_zone = null;
        public List<SsidConfig> ssids = null;

        public List<NetworkDeviceAp.NetworkDeviceRadioInfo> radios= null;

        @SerializedName("radios_outdoor")
        public List<NetworkDeviceAp.NetworkDeviceRadioInfo> outDoorRadioList = null;

        /**
         * The field name differs from the JSON key. It stays false when the is_ap_led_enable key
         * is absent.
         */
        @SerializedName("is_ap_led_enable")
        public Boolean is_led_enable = false;
    }

    public static class SsidConfig implements Serializable {
        public String id = null;
        public String ssid_name = null;
        public Boolean is_enable = null;
        public Boolean is_hidden = null;

        public List<SsidType> ssid_types = null;
        public SimpleSecurity security = null;
        public CaptivePortalConfig captive_portal = null;
    }

    public static class SimpleSecurity implements Serializable {
        public String auth_type = null;
    }

    public static class CaptivePortalConfig implements Serializable {
        public Boolean is_enable = null;
        public String auth_type = null;
    }

    public static class SsidType implements Serializable {
        public Integer id = null;
        public String type = null;
        public Boolean is_enable = null;
    }
}
