/*
 * Holds HTTP and HTTPS proxy settings plus an exclude_subnet string, with all fields nullable.
 */
package my.data;

public class ProxyConfig {
    public http httpInfo = null;
    public https httpsInfo = null;
    public String exclude_subnet = null;


    public static class http {
        public Boolean enable = null;
        public String ip = null;
        public Integer port = null;
        public Boolean is_auth_en = null;
        public String username = null;
        public String password = null;

        public http(){
        }
        /**
         * Copies field by field; every value copied is a String or an immutable wrapper.
         */
        public http(http http) {
            this.enable = http.enable;
            this.ip = http.ip;
            this.port = http.port;
            this.is_auth_en = http.is_auth_en;
            this.username = http.username;
            this.password = http.password;
        }
        /**
         * Primitive parameters are boxed, so every field built here is non-null.
         */
        public http(boolean enable, String ip, int port, boolean is_auth_en, String username, String password) {
            this.enable = enable;
            this.ip = ip;
            this.port = port;
            this.is_auth_en = is_auth_en;
            this.username = username;
            this.password = password;
        }
    }

    /**
     * Adds nothing to http and, since constructors are not inherited, has only the no-argument
     * constructor.
     */
    public static class https extends http{
    }
}
