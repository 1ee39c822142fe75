package app.model;

/**
 * One wireless client of the network's live client list, as the dashboard's clients tab shows it.
 */
public final class ClientInfo {
    public String name;
    public String deviceName;
    public String mac;
    public String ip;
    public String os;
    public String apMac;
    public String ssidName;
    public RadioBand radioBand;
    public int rate;
    public int rssi;
    public int snr;
    public long download;
    public long upload;
}
