package com.lorsara.util.ezmcloud.model;

/**
 * The reply to POST /user/profile/support/ticket: the pass code to give support, valid until
 * expiration_date (epoch milliseconds).
 */
public class SupportTicket extends Empty {
    public Integer code = null;
    public String ticket = null;
    public Long expiration_date = null;
}
