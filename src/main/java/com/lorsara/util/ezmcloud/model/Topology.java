/*
 * Models one node of a network topology as read from JSON, with accessors that reach into optional
 * nested objects and return null when any link in the chain is missing.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class Topology {
    public String id;
    public TopologyInformation information;
    public String name;
    public TopologyParent parent;
    public String type;

    /**
     * Any exception along the chain, such as a null information, system or managementInterface, is
     * caught and turned into a null result.
     */
    public String getIP() {
        try {
            return this.information.system.managementInterface.ip;
        } catch (Exception ex) {
            return null;
        }
    }

    public String getParentId() {
        if (this.parent == null)
            return null;
        else
            return this.parent.id;
    }

    public String getWanIP() {
        try {
            return this.information.wanIp;
        } catch (Exception ex) {
            return null;
        }
    }

    public String getLanIP() {
        try {
            return this.information.lan.ip;
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean hasParent() {
        // A parent whose id is "internet" does not count, so a node directly under it reports
        // false even though getParentId still returns "internet".
        return this.parent != null && !"internet".equals(this.parent.id);
    }

    public class System {

        @SerializedName("management_interface")
        public ManagementInterface managementInterface;
    }

    public class ManagementInterface {
        public String ip;
    }

    public class Lan {
        public String ip;
    }

    public class TopologyInformation {
        public Lan lan;
        public System system;
        @SerializedName("wan_ip")
        public String wanIp;
    }

    public class TopologyParent {
        public String id;
    }

}
