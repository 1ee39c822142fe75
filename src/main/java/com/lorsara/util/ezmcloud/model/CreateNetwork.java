/*
 * Request body for creating a network. It is built either from explicit settings with local device
 * credentials (optionally with a serial number and device name) or from a backup configuration id.
 * Gson leaves out null fields by default, so the constructor used decides which keys are sent.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class CreateNetwork {
    /**
     * Copies the settings and builds a new credential from the source's user name and password.
     * serial_number and device_name are not copied. A source without a localCredential throws.
     */
    public CreateNetwork(CreateNetwork createNetwork) {
        this.name =  createNetwork.name;
        this.country =  createNetwork.country;
        this.time_zone = createNetwork.time_zone;
        this.description = createNetwork.description;
        this.backupConfigureId = createNetwork.backupConfigureId;
        this.localCredential = new LocalCredential(createNetwork.localCredential.userName,
                createNetwork.localCredential.password);
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing CreateNetwork. Gson
     * writes the user name under "username".
     */
    public class LocalCredential {
        @SerializedName("username")
        public String userName;
        public String password;

        public LocalCredential(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }

    public String name = null;
    public String country = null;
    public String time_zone = null;
    public String serial_number = null;
    public String device_name = null;
    public String description = null;

    @SerializedName("backup_config_id")
    public String backupConfigureId = null;

    @SerializedName("local_credential")
    public LocalCredential localCredential = null;

    public CreateNetwork(String name, String country, String time_zone, String description, String userName, String password) {
        this.name = name;
        this.country = country;
        this.time_zone = time_zone;
        this.description = description;
        localCredential = new LocalCredential(userName, password);
    }

    /**
     * Delegates the shared fields and the credential to the six-argument constructor, then adds
     * the device identifiers.
     */
    public CreateNetwork(String name, String country, String time_zone, String serial_number, String device_name, String description, String userName, String password) {
        this(name, country, time_zone, description, userName, password);
        this.serial_number = serial_number;
        this.device_name = device_name;
    }

    /**
     * Creates a network from a backup. No country, time zone or credential is set, so those keys
     * are left out.
     */
    public CreateNetwork(String name, String description, String backupConfigureId) {
        this.name = name;
        this.description = description;
        this.backupConfigureId = backupConfigureId;
    }
}
