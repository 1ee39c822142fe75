package com.lorsara.util.ezmcloud.model;

/**
 * One stored image of a device or a splash page template.
 */
public class Image extends Empty {
    public String id = null;
    public String url = null;
    public String description = null;
}
