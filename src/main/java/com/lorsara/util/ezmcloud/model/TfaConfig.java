package com.lorsara.util.ezmcloud.model;

/**
 * The body of PATCH /user/profile/tfa: enable with the authenticator code, or disable with none.
 */
public class TfaConfig {
    public Boolean is_enable = null;
    public String code = null;

    public TfaConfig(boolean enable, String code) {
        this.is_enable = enable;
        this.code = code;
    }
}
