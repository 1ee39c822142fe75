package app.model;

/** One host of a connectivity (ping) test: its display name and the host name or address pinged. */
public final class PingHostEntry {
    public String name;
    public String host;

    public PingHostEntry(String name, String host) {
        this.name = name;
        this.host = host;
    }
}
