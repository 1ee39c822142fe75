package com.lorsara.util.ezmcloud.model;

/**
 * The body of a device replacement: the device that takes the place, and the mode, "replace" or
 * "replace_and_deregister".
 */
public class OrgDeviceReplacement {
    public String device_id = null;
    public String mode = null;
}
