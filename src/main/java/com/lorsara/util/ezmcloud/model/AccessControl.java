/*
 * Request body pairing a description with a scope and an access value, plus an optional list of
 * SSID profile ids. Gson serializes it under the snake_case keys given in the annotations.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccessControl {
    @SerializedName("description")
    private String description;

    @SerializedName("scope")
    private String scope;

    @SerializedName("access")
    private String access;

    @SerializedName("ssid_profile_ids")
    private List<String> ssidList = null;

    public AccessControl(String description, String scope, String access, List<String> ssidList) {
        super();
        this.description = description;
        this.scope = scope;
        this.access = access;
        this.ssidList = ssidList;
    }

    /**
     * Leaves ssidList null. Gson skips null fields by default, so no ssid_profile_ids key is
     * written.
     */
    public AccessControl(String description, String scope, String access) {
        super();
        this.description = description;
        this.scope = scope;
        this.access = access;
    }

    public List<String> getSsidList() {
        return ssidList;
    }
}
