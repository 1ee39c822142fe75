/*
 * Request body for a "patch_device_info" action that carries a device's name and description.
 */
package com.lorsara.util.ezmcloud.model;

public class DeviceDescription {
    public String action = "patch_device_info";
    public String name = null;
    public String description = null;

    public DeviceDescription(String name) {
        this.name = name;
    }

    public DeviceDescription() {

    }
}
