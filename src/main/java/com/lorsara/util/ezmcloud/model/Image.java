package com.lorsara.util.ezmcloud.model;

/**
 * One stored image of a device or a splash page template; a new one, with no id yet ("" as
 * TemplateImageAdapter reads it), is the image sheet's upload cell.
 */
public class Image extends Empty {
    public String id = "";
    public String url = null;
    public String description = null;
}
