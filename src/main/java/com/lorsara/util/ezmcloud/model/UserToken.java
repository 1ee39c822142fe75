package com.lorsara.util.ezmcloud.model;

/**
 * The body that registers or removes this device's push notification token.
 */
public class UserToken {
    public String token = null;

    public UserToken(String token) {
        this.token = token;
    }
}
