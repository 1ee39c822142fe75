package my.data;

/**
 * A device's cloud state from its local web API: registered and connected flags (> 0 is yes) and
 * the times in epoch seconds as text.
 */
public class CloudInfo {
    public Integer reg_status = null;
    public Integer cloud_status = null;
    public String created_time = null;
    public String modified_time = null;
}
