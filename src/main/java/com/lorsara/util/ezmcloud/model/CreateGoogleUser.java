package com.lorsara.util.ezmcloud.model;

/**
 * The body of POST /users/google: the Google id token stands for the e-mail and password.
 */
public class CreateGoogleUser {
    public String id_token = null;
    public String country = null;
    public Long privacy_policy_time = null;
}
