/*
 * Holds a VLAN's id and name plus an optional "applied_by" detail; its query methods answer false
 * or an empty array when that detail is null, and otherwise pass through to it.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public final class NetworkVLAN {
    public Integer id;
    public String name;
    @SerializedName("applied_by") public VLANDetail detail;

    public final boolean isAppliedByVoiceVlan(){
        return detail == null ? false : detail.isAppliedByVoiceVlan();
    }

    public final boolean isAppliedBySwitch(){
        return detail == null ? false : detail.isAppliedBySwitch();
    }

    public final SSIDProfile[] getSsidProfiles() {
        // Converts the detail's SSID profile collection into a new array on each call.
        return detail == null ? new SSIDProfile[0] : detail.getSsidProfiles().toArray(new SSIDProfile[0]);
    }

}
