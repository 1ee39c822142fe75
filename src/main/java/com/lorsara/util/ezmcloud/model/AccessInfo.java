/*
 * Holds the client access entries read from "clients" and answers per-MAC questions about them.
 * Each query walks the list in order and matches the MAC case-insensitively. It then filters on
 * the entry's scope, "network" or "ssid". The note lookups return a non-empty description or "".
 * The two scope checks return false at once while size is 0, so they search only when the payload
 * supplied a size. An exception during a walk is printed and ends the walk with the default
 * result.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccessInfo extends Empty {
    @SerializedName("clients")
    private List<ClientAccessInfo> mList = new ArrayList<ClientAccessInfo>();

    /**
     * Has no annotation, so Gson reads it from a "size" key. It stays 0 when that key is absent,
     * and then both scope checks return false without searching.
     */
    private Integer size = 0;

    public List<ClientAccessInfo> getList() {
        return mList;
    }

    /**
     * Stops at the first network-scope entry whose MAC matches and returns its description if that
     * is non-empty, else "". A null mac throws in equalsIgnoreCase and ends in "" through the
     * catch.
     */
    public String getNetworkNote(String mac) {
        String note = "";
        try {
            for (ClientAccessInfo clientAccessInfo : mList) {
                if (mac.equalsIgnoreCase(clientAccessInfo.mac)) {
                    if (clientAccessInfo.isNetworkScope()) {
                        String description = clientAccessInfo.description;
                        if (description != null && !description.isEmpty()) {
                            return description;
                        }
                        // only the first network-scope entry for this MAC is considered
                        return note;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }

    /**
     * Unlike getNetworkNote, it keeps searching after an SSID-scope match whose description is
     * empty. The note comes from the first entry of that client's ssid_profiles. An entry with no
     * profiles throws, which ends the search with "".
     */
    public String getSSIDNote(String mac) {
        String note = "";
        try {
            for (ClientAccessInfo clientAccessInfo : mList) {
                if (mac.equalsIgnoreCase(clientAccessInfo.mac)) {
                    if (clientAccessInfo.isSSIDScope()) {
                        String description = clientAccessInfo.mList.get(0).description;
                        if (description != null && !description.isEmpty()) {
                            return description;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }

    public boolean isNetworkScope(String mac) {
        if (size == 0) {
            return false;
        }

        try {
            for (ClientAccessInfo clientAccessInfo : mList) {
                if (mac.equalsIgnoreCase(clientAccessInfo.mac)) {
                    if (clientAccessInfo.isNetworkScope()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when an SSID-scope entry for this MAC lists a profile whose id equals ssidId. For
     * example, mac "AA:BB" with profiles [p1, p2] and ssidId "p2" returns true.
     */
    public boolean isSSIDScope(String mac, String ssidId) {
        if (size == 0) {
            return false;
        }

        try {
            for (ClientAccessInfo clientAccessInfo : mList) {
                if (mac.equalsIgnoreCase(clientAccessInfo.mac)) {
                    if (clientAccessInfo.isSSIDScope()) {
                        if (clientAccessInfo.containSSID(ssidId)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One client's access entry. Its scope decides whether the rule applies to the whole network
     * or only to the listed SSID profiles.
     */
    public static class ClientAccessInfo {
        private static final String SCOPE_NETWORK = "network";
        private static final String SCOPE_SSID = "ssid";

        @SerializedName("device_name")
        private String deviceName;

        @SerializedName("original_device_name")
        private String originalName;

        private String description;

        private String mac;

        private String scope;

        @SerializedName("ssid_profiles")
        private final List<SSIDProfile> mList = new ArrayList<SSIDProfile>();

        /**
         * Prefers device_name, then original_device_name, then "", so callers never get null.
         */
        public String getName() {
            if (deviceName != null) {
                return deviceName;
            }

            if (originalName != null) {
                return originalName;
            }

            return "";
        }

        public boolean containSSID(String ssidId) {
            for (SSIDProfile ssidProfile : mList) {
                if (ssidProfile.id.equals(ssidId)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Uses an exact, case-sensitive comparison. A null scope throws, and the AccessInfo
         * callers catch that.
         */
        public boolean isNetworkScope() {
            return scope.equals(SCOPE_NETWORK);
        }

        public boolean isSSIDScope() {
            return scope.equals(SCOPE_SSID);
        }

        public String getMac() {
            return mac;
        }

        public int getSsidSize() {
            return mList.size();
        }
    }

    public static class SSIDProfile {
        private String id;
        private String name;
        private String description;
    }
}
