package com.lorsara.util.ezmcloud.model;

import java.util.List;

/**
 * The user's two-factor setting from GET /user/profile/tfa. qrcode_url is the otpauth link that
 * carries the secret.
 */
public class TfaProfile extends Empty {
    public boolean is_enable = false;
    public String qrcode_url = null;
    public List<String> backup_codes = null;
}
