package com.lorsara.util.ezmcloud.model;

/**
 * The reply to PATCH /user/profile: code 200 when the change was taken, otherwise message says
 * why not.
 */
public class UploadAvatarInfo extends Empty {
    public Integer code = null;
    public String message = null;
}
