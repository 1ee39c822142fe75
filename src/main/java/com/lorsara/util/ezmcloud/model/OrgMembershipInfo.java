/*
 * Models a member's account together with their memberships: id, name, email, last login and
 * status, plus an organization entry and network entries, each carrying id, name, role, status and
 * timestamps.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrgMembershipInfo extends Empty {
    public String id = null;
    public String name = null;
    public String email = null;
    public Long last_login_time = null;
    public String status = null;
    /**
     * Both a list under "networks" and a single entry under "network" are mapped; either stays
     * null when its key is absent.
     */
    @SerializedName("networks") public List<MemberNetworkInfo> networkInfoListByOrg = null;
    @SerializedName("network") public MemberNetworkInfo singleNetworkInfo = null;
    @SerializedName("org") public MemberOrgInfo memberOrgInfo = null;

    /**
     * Sets only the organization entry; every other field stays null.
     */
    public OrgMembershipInfo(MemberOrgInfo orgInfo){
        this.memberOrgInfo = orgInfo;
    }

    public static class MemberOrgInfo {
        public String id = null;
        public String name = null;
        public String role = null;
        public String status = null;
        public Long created_time = null;
        public Long modified_time = null;

        /**
         * Leaves status and both timestamps null.
         */
        public MemberOrgInfo(String _id, String _name, String _role){
            this.id = _id;
            this.name = _name;
            this.role = _role;
        }
    }

    public static class MemberNetworkInfo {
        public String id = null;
        public String hierarchy_view_id = null;
        public String name = null;
        public String role = null;
        public String status = null;
        public Long created_time = null;
        public Long modified_time = null;

        /**
         * Leaves both timestamps null.
         */
        public MemberNetworkInfo(String _id, String _hierarchy_view_id, String _name, String _role, String _status){
            this.id = _id;
            this.hierarchy_view_id = _hierarchy_view_id;
            this.name = _name;
            this.role = _role;
            this.status = _status;
        }
    }
}
