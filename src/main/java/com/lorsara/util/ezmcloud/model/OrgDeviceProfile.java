package com.lorsara.util.ezmcloud.model;

/**
 * A device as a registration QR code names it (type, model, serial number) and as the cloud
 * answers it (device_id).
 */
public class OrgDeviceProfile {
    public String type = null;
    public String model = null;
    public String serial_number = null;
    public String device_id = null;
}
