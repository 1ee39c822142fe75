/*
 * Maps a user's id, role and email from the JSON keys user_id, role and email; all start null.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class NetworkUser {
    @SerializedName("user_id") public String id = null;
    @SerializedName("role") public String role = null;
    @SerializedName("email") public String email = null;
}
