/*
 * Holds one SSID's settings together with its client counts on the 2.4G and 5G bands. It can be
 * built empty, or built from an SsidConfig plus counts supplied separately by the caller.
 */
package my.data;

import com.lorsara.util.ezmcloud.model.ApNetworkList.CaptivePortalConfig;
import com.lorsara.util.ezmcloud.model.ApNetworkList.SimpleSecurity;
import com.lorsara.util.ezmcloud.model.ApNetworkList.SsidConfig;
import com.lorsara.util.ezmcloud.model.ApNetworkList.SsidType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DeviceDetail_SSIDs implements Serializable {
    public String id = null;
    public String ssid_name = null;
    public Boolean is_enable = null;
    public Boolean is_hidden = null;
    public List<SsidType> ssid_types = null;
    public SimpleSecurity security = null;
    public CaptivePortalConfig captive_portal = null;

    // extended parameter
    public int client24 = 0;
    /**
     * Both counts stay 0 when the empty constructor is used.
     */
    public int client5 = 0;

    // default empty constructor
    public DeviceDetail_SSIDs() {
    }

    /**
     * ssid_info must be non-null. security and captive_portal keep references to the source
     * objects, while the type list is copied.
     */
    public DeviceDetail_SSIDs(SsidConfig ssid_info, int client24, int client5) {
        this.id = ssid_info.id;
        this.ssid_name = ssid_info.ssid_name;
        this.is_enable = ssid_info.is_enable;
        this.is_hidden = ssid_info.is_hidden;
        this.security = ssid_info.security;
        this.captive_portal = ssid_info.captive_portal;
        // A null type list stays null; otherwise the new list keeps later changes to the source
        // list from leaking in.
        if (ssid_info.ssid_types != null) {
            this.ssid_types = new ArrayList<>(ssid_info.ssid_types);
        }

        // extended
        this.client24 = client24;
        this.client5 = client5;
    }
}
