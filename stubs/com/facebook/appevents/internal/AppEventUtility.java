// Stand-in for the Facebook SDK's AppEventUtility: whether this runs on an emulator.
package com.facebook.appevents.internal;

import android.os.Build;

public final class AppEventUtility {
    private AppEventUtility() {
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "robolectric".equals(Build.FINGERPRINT) || Build.PRODUCT.contains("sdk");
    }
}
