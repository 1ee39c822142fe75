package com.lorsara.util.ezmcloud.model;

/**
 * The body of POST /orgs.
 */
public class CreateOrg {
    public String name = null;
    public String country = null;
    public String time_zone = null;
}
