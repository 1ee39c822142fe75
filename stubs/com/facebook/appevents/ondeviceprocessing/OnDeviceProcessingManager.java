// Stand-in for the Facebook SDK's OnDeviceProcessingManager (its object instance, which the crash shield keys on).
package com.facebook.appevents.ondeviceprocessing;

public final class OnDeviceProcessingManager {
    public static final OnDeviceProcessingManager INSTANCE = new OnDeviceProcessingManager();

    private OnDeviceProcessingManager() {
    }
}
