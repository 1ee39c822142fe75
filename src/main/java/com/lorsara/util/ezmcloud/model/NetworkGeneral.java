/*
 * Holds a network's general settings as read from and written to JSON through Gson's
 * SerializedName keys: name, country and time zone, LED switches, a local login, multicast
 * conversion, LAN ports, access point and switch remote logging, two blocked-page messages and
 * presence reporting. The copy constructor builds a new object for every nested value through that
 * type's own copy constructor, so the copy shares no nested instance with its source. The two
 * small constructors fill only a few fields and leave the rest null; with Gson's default settings,
 * null fields are left out of the JSON.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class NetworkGeneral extends Empty{
    @SerializedName("name") public String name;
    @SerializedName("country") public String country;
    @SerializedName("time_zone") public String timezone;
    /**
     * Reads the flag from either JSON key "is_ap_led_enable" or "is_led_enable"; when written out,
     * only "is_ap_led_enable" is used.
     */
    @SerializedName(value = "is_ap_led_enable", alternate = {"is_led_enable"}) public Boolean isAPLedEnable;
    @SerializedName("is_switch_led_enable") public Boolean isSwitchLedEnable;
    @SerializedName("local_credential") public LocalCredential localCredential;
    @SerializedName("is_multicast_to_unicast") public Boolean isMulticastToUnicast;

    @SerializedName("lan_ports") public LanPort[] lanPorts;
    @SerializedName("ap_remote_log") public RemoteLog apRemoteLog;
    @SerializedName("switch_remote_log") public RemoteLog switchRemoteLog;
    @SerializedName("blocked_message_setting") public HTMLSetting blockedSetting;
    @SerializedName("blocked_random_mac_setting") public HTMLSetting blockedRandomClientSetting;
    @SerializedName("presence_reporting") public PresenceReporting presenceReporting;

    public NetworkGeneral(){
    }

    /**
     * Expects a fully populated source: lanPorts, both remote logs, both HTML settings and
     * presenceReporting are dereferenced, so a null in any of them throws NullPointerException;
     * only localCredential may be null.
     */
    public NetworkGeneral(NetworkGeneral networkGeneral){
        this.name = networkGeneral.name;
        this.country = networkGeneral.country;
        this.timezone = networkGeneral.timezone;
        // A null source credential yields a LocalCredential whose username and password are both
        // null.
        this.localCredential = new LocalCredential(networkGeneral.localCredential);
        this.isAPLedEnable = networkGeneral.isAPLedEnable;

        if(networkGeneral.isSwitchLedEnable != null)
            this.isSwitchLedEnable = networkGeneral.isSwitchLedEnable;

        // A fresh array of the same length, each slot filled with a new LanPort built from the
        // matching source port; an empty source array gives an empty copy.
        this.lanPorts = new LanPort[ networkGeneral.lanPorts.length ];
        for(int i = 0; i < networkGeneral.lanPorts.length; i++){
            this.lanPorts[i] = new LanPort(networkGeneral.lanPorts[i]);
        }

        this.apRemoteLog = new RemoteLog(networkGeneral.apRemoteLog);
        this.switchRemoteLog = new RemoteLog(networkGeneral.switchRemoteLog);
        this.blockedSetting = new HTMLSetting(networkGeneral.blockedSetting);
        this.blockedRandomClientSetting = new HTMLSetting(networkGeneral.blockedRandomClientSetting);
        this.presenceReporting = new PresenceReporting(networkGeneral.presenceReporting);
        this.isMulticastToUnicast = networkGeneral.isMulticastToUnicast;
    }

    /**
     * Login for local device access; built from a null source, both fields stay null.
     */
    public static class LocalCredential{
        @SerializedName("username") public String userName = null;
        /**
         * Has no annotation, so under Gson's default naming its JSON key is the field name
         * "password".
         */
        public String password = null;

        public LocalCredential(){
        }

        public LocalCredential(LocalCredential localCredential){
            if (localCredential == null)
                return;

            this.userName = localCredential.userName;
            this.password = localCredential.password;
        }

        /**
         * A missing username or password counts as default; otherwise only the exact,
         * case-sensitive pair admin/admin does. For example, admin with a null password gives
         * true, while Admin/admin gives false.
         */
        public boolean isDefaultLocalCredential(){
            if(this.userName == null || this.password == null)
                return true;

            return (this.userName.equals("admin") && this.password.equals("admin"));
        }
    }

    public static class RemoteLog{
        @SerializedName("is_enable") public Boolean isEnable;
        public String host;
        public Integer port;
        @SerializedName("is_traffic_log") public Boolean isTrafficLog;

        public RemoteLog(RemoteLog remoteLog){
            this.isEnable = remoteLog.isEnable;
            this.host = remoteLog.host;
            this.port = remoteLog.port;
            this.isTrafficLog = remoteLog.isTrafficLog;
        }

        /**
         * Leaves isTrafficLog null, so it is absent from default Gson output.
         */
        public RemoteLog(Boolean isEnable, String host, Integer port){
            this.isEnable = isEnable;
            this.host = host;
            this.port = port;
        }
    }

    public static class HTMLSetting{
        @SerializedName("is_enable") public Boolean isEnable;
        public String message;
        public String html;

        public HTMLSetting(HTMLSetting htmlSetting){
            this.isEnable = htmlSetting.isEnable;
            this.message = htmlSetting.message;
            this.html = htmlSetting.html;
        }

        public HTMLSetting(Boolean isEnable, String message, String html){
            this.isEnable = isEnable;
            this.message = message;
            this.html = html;
        }
    }

    public static class PresenceReporting{
        @SerializedName("is_enable") public Boolean isEnable;
        @SerializedName("server_url") public String serverLocation;
        public String key;
        /**
         * Mapped from the JSON key "rate".
         */
        @SerializedName("rate") public Integer intervalSeconds;

        public PresenceReporting(PresenceReporting presenceReporting){
            this.isEnable = presenceReporting.isEnable;
            this.serverLocation = presenceReporting.serverLocation;
            this.key = presenceReporting.key;
            this.intervalSeconds = presenceReporting.intervalSeconds;
        }

        public PresenceReporting(Boolean isEnable, String serverLocation, String key, Integer intervalSeconds){
            this.isEnable = isEnable;
            this.serverLocation = serverLocation;
            this.key = key;
            this.intervalSeconds = intervalSeconds;
        }
    }

    /**
     * Sets only name, country and time zone; all other fields, including every nested setting,
     * stay null.
     */
    public NetworkGeneral(String name, String country, String timezone){
        this.name= name;
        this.country= country;
        this.timezone= timezone;
    }

    /**
     * Sets only the switch LED flag and switch remote log, storing the given RemoteLog reference
     * itself rather than a copy.
     */
    public NetworkGeneral(Boolean isSwitchLedEnable, RemoteLog switchRemoteLog){
        this.isSwitchLedEnable = isSwitchLedEnable;
        this.switchRemoteLog = switchRemoteLog;
    }
}
