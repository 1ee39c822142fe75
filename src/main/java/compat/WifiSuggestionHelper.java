package compat;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import java.util.List;

/**
 * Calls into the Android 10 (API 29) Wi-Fi suggestion API, kept apart so older-release code paths never link it.
 */
public final class WifiSuggestionHelper {
    private WifiSuggestionHelper() {}

    /** Removes the suggestions that the last connect added; returns the WifiManager status code. */
    public static int removeNetworkSuggestions(WifiManager wifiManager, List<WifiNetworkSuggestion> suggestions) {
        return wifiManager.removeNetworkSuggestions(suggestions);
    }
}
