/*
 * Wraps a device id so that it serializes as an object with a single id key.
 */
package com.lorsara.util.ezmcloud.model;

public class DeviceId {
    public String id;

    public DeviceId(String id) {
        this.id = id;
    }
}
