package com.lorsara.util.ezmcloud.model;

import java.io.Serializable;

/**
 * Where a device stands on the map.
 */
public class LatLngInfo implements Serializable {
    @com.google.gson.annotations.SerializedName("lat") public Double latitude = null; // a device's "map" as the cloud lists it: {lat, lng}
    @com.google.gson.annotations.SerializedName("lng") public Double longitude = null;
}
