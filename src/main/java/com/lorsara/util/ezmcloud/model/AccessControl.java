package com.lorsara.util.ezmcloud.model;

import java.util.List;

import wf.b_2;

/**
 * Request body for an access rule. ssidList stays null unless the four-argument constructor
 * supplies it.
 */
public class AccessControl {
    @b_2("description")
    private String description;

    @b_2("scope")
    private String scope;

    @b_2("access")
    private String access;

    @b_2("ssid_profile_ids")
    private List<String> ssidList = null;

    public AccessControl(String description, String scope, String access, List<String> ssidList) {
        super();
        this.description = description;
        this.scope = scope;
        this.access = access;
        this.ssidList = ssidList;
    }

    /**
     * Leaves ssidList null, for rules that carry no SSID profile ids.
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
