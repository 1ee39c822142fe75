package app.model;

/**
 * One wired client of the network (a switch forwarding-table entry), as the dashboard's clients
 * tab shows it.
 */
public final class ClientData {
    public String name;
    public String mac;
    public String connectedMac;
    public Integer port;
    public int vlan;
}
