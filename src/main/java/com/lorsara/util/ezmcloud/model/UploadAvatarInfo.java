package com.lorsara.util.ezmcloud.model;

/**
 * The reply to PATCH /user/profile; the callers only need it to have parsed.
 */
public class UploadAvatarInfo extends Empty {
}
