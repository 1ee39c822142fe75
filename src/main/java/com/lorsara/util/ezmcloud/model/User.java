/*
 * Holds a user record with status code, identifiers, timestamps, an auth token and optional nested
 * credentials; code starts at 200 and the timestamps at 0 when no value is given.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class User extends Empty {

    public int code = 200;

    public String message = null;

    public String id = null;

    public long created_time = 0;

    public long modified_time = 0;

    public long last_login_time = 0;

    public Credentials credentials = null;

    @SerializedName("auth_token")
    public String authToken = null;

    public User() {
    }

    public User(int code, String msg, String userId, String token, long created, long modified, long lastLogin) {
        this.code = code;
        this.message = msg;
        this.id = userId;
        this.authToken = token;
        this.created_time = created;
        this.modified_time = modified;
        this.last_login_time = lastLogin;
    }

    @Override
    public String toString() {
        // Prints only the class name and the three timestamps, e.g. "User modified:5, last
        // login:7, created:3"; the token and credentials are left out.
        return this.getClass().getSimpleName() + " modified:" + modified_time +", last login:"+ last_login_time + ", created:" + created_time;
    }

    public static class Credentials {
        public String access_key = null;

        public String secret_key = null;

        public String session_token = null;

        public long expiration = 0;
    }
}
