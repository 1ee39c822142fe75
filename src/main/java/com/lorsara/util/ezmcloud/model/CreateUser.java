/*
 * A request body whose eight fields are all set by its one constructor. Any argument may be null,
 * including privacy_policy_time, which is a boxed Long.
 */
package com.lorsara.util.ezmcloud.model;

/**
 * The body of POST /users. privacy_policy_time is when the user accepted the policy, in epoch
 * milliseconds.
 */
public class CreateUser {
    public String email = null;
    public String password = null;
    public String given_name = null;
    public String family_name = null;
    public String country = null;
    public String company = null;
    public String time_zone = null;
    /**
     * Boxed, so passing null leaves it null rather than 0.
     */
    public Long privacy_policy_time = null;

    public CreateUser(String email, String password, String given_name, String family_name, String country, String company, String time_zone, Long privacy_policy_time) {
        this.email = email;
        this.password = password;
        this.given_name = given_name;
        this.family_name = family_name;
        this.country = country;
        this.company = company;
        this.time_zone = time_zone;
        this.privacy_policy_time = privacy_policy_time;
    }
}
