/*
 * Carries the name, country and time zone for a network update, with an optional local credential
 * that stays null until setLocalCredential is called.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class UpdateNetwork {
    public String name;
    public String country;
    public String time_zone;

    @SerializedName("local_credential")
    public LocalCredential localCredential = null;

    public UpdateNetwork(String networkName, String country, String timeZone) {
        this.name = networkName;
        this.country = country;
        this.time_zone = timeZone;
    }

    /**
     * Each call replaces any earlier credential with a new LocalCredential, whose userName is
     * written under the key "username".
     */
    public void setLocalCredential(String username, String password) {
        this.localCredential = new LocalCredential(username, password);
    }

    public class LocalCredential {
        @SerializedName("username")
        public String userName;

        public String password;

        public LocalCredential(String username, String password) {
            this.userName = username;
            this.password = password;
        }
    }
}
