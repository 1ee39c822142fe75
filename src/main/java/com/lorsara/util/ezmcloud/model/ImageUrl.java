package com.lorsara.util.ezmcloud.model;

/**
 * The reply to adding a device image: the new image id and the URL to upload the picture to.
 */
public class ImageUrl extends Empty {
    public Integer code = null;
    public String id = null;
    public String upload_url = null;
}
