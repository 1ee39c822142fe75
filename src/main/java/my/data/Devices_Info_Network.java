/*
 * Summarizes one device within a network: its identifiers, client count, band flags, channels and
 * a per-SSID count map. The two constructors leave the map in different states, so readers must
 * not assume it is non-null.
 */
package my.data;

import java.util.HashMap;

public class Devices_Info_Network {
    public String orgid;
    public String networkid;
    public String deviceid;
    public String name;
    public String mac;
    public String type;
    public int clients;
    public boolean twofour_g;
    public boolean five_g;
    public int channel_twofourg;
    public int channel_fiveg;
    public HashMap<String, Integer> ssids_count = null;

    public Devices_Info_Network(
            String orgid,
            String networkid,
            String devid,
            String name,
            String mac,
            String type,
            int clients,
            boolean twofour_g,
            boolean five_g,
            int channel_tfg,
            int channel_fg,
            HashMap<String, Integer> ssids_count
    ) {
        // The map is always freshly created here, so the caller's map is copied and never shared.
        this.ssids_count = new HashMap<String, Integer>();
        this.orgid = orgid;
        this.networkid = networkid;
        this.deviceid = devid;
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.clients = clients;
        this.twofour_g = twofour_g;
        this.five_g = five_g;
        this.channel_twofourg = channel_tfg;
        this.channel_fiveg = channel_fg;
        // A null or empty argument leaves an empty map, never null.
        if (ssids_count != null && ssids_count.size() > 0) {
            this.ssids_count.putAll(ssids_count);
        }

    }
    /**
     * Fills identifier strings with empty strings and both channels with 0.
     */
    public Devices_Info_Network(
            String name,
            int clients,
            boolean twofour_g,
            boolean five_g
    ) {
        ssids_count = new HashMap<String, Integer>();
        this.orgid = "";
        this.networkid = "";
        this.deviceid = "";
        this.name = name;
        this.mac = "";
        this.type = "";
        this.clients = clients;
        this.twofour_g = twofour_g;
        this.five_g = five_g;
        this.channel_twofourg = 0;
        this.channel_fiveg = 0;
        // Replaces the map created above, so objects from this constructor carry a null
        // ssids_count.
        this.ssids_count = null;

    }
}
