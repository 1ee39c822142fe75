package config;

/**
 * Settings of the remote-config client: the least time between two fetches, in seconds.
 */
public final class ConfigSettings {
    public final long minimumFetchInterval;

    public ConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = 12L * 60 * 60;
    }
}
