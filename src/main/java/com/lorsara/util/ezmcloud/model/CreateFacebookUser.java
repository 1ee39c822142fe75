package com.lorsara.util.ezmcloud.model;

/**
 * The body of POST /users/facebook: the Facebook access token stands for the e-mail and password.
 */
public class CreateFacebookUser {
    public String access_token = null;
    public String country = null;
    public Long privacy_policy_time = null;
}
