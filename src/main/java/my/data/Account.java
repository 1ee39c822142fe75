package my.data;

/**
 * The user name and password of a device's local web login.
 */
public class Account {
    public String username = null;
    public String password = null;

    public Account(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
