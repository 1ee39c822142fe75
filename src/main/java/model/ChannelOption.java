package model;

/**
 * One choice of a radio's channel picker: the text shown and the channel value sent.
 */
public class ChannelOption {
    public final String label;
    public final String value;

    public ChannelOption(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
