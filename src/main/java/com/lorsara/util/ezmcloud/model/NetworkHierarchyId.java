/*
 * Holds a code and message plus a network's id, device id, name, country and time zone; every
 * field starts null.
 */
package com.lorsara.util.ezmcloud.model;

public class NetworkHierarchyId extends Empty {
    public Integer code = null;
    public String message = null;
    public String id = null;
    public String device_id = null;
    public String name = null;
    public String country= null;
    public String time_zone= null;

    public NetworkHierarchyId(){

    }
}
