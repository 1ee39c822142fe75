package com.lorsara.util.ezmcloud.model;

/**
 * The reply to creating a user; code 200 means the account was created, otherwise message says
 * why not.
 */
public class UserId extends Empty {
    public Integer code = null;
    public String message = null;
}
