package com.lorsara.util.ezmcloud.model;

/**
 * The body of PATCH /user/profile. Fields left null are not sent, so a name change and a password
 * change each send only their own fields.
 */
public class UpdateUserProfile {
    public String family_name = null;
    public String given_name = null;
    public String company = null;
    public String password = null;
    public String new_password = null;
    public String new_password_again = null;
}
