package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;

/**
 * Where a device stands on the map.
 */
public class LatLngInfo implements Serializable {
    public Double latitude = null;
    public Double longitude = null;
}
