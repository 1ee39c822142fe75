/*
 * A reply model listing devices by id, name, model and MAC. devices stays null until it is filled.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

/**
 * One page of the org's inventory.
 */
public class OrgInventoryInfoList extends Empty {
    public List<OrgInventoryInfo> devices = null;

    public static class OrgInventoryInfo {
        public String id = null;
        public String name = null;
        public String model = null;
        public String mac = null;
    }
}
