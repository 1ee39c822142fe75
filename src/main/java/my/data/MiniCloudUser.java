/*
 * Wraps a user login response: code starts at 200, and the nullable detail record carries tokens,
 * role and timestamps.
 */
package my.data;

import com.lorsara.util.ezmcloud.model.Empty;

import com.google.gson.annotations.SerializedName;

public class MiniCloudUser extends Empty {
    public int code = 200;

    /**
     * The JSON key "message", not "data", fills this field.
     */
    @SerializedName("message")
    public DetailData data = null;

    public static class DetailData {
        public String id = null;
        public String id_token = null;
        public String refresh_token = null;

        public String system_role = null;
        public long created_time = 0;
        public long modified_time = 0;
        public long last_login_time = 0;
        public long utc_time = 0;
    }
}
