package com.lorsara.util.ezmcloud.model;

/**
 * The reply to creating an org: its id and the root hierarchy view that new networks go under.
 */
public class OrgConfig extends Empty {
    public String id = null;
    public OrgHierarchy root_hierarchy_view = null;
}
