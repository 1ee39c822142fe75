package my.data;

/**
 * The reply of a device's local web login.
 */
public class LoginInfo {
    public String token = null;
}
