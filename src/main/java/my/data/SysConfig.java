/*
 * Holds system settings: name, model, LED and password-state flags, and a nested time
 * configuration. The copy constructors chain down through TimeConfig, TimerConfig, NtpConfig and
 * DaylightSavingConfig, so a copied SysConfig shares no mutable nested object with its source.
 * Null parts stay null at every level.
 */
package my.data;

public class SysConfig {
    public String device_name = null;
    public String model = null;
    public TimeConfig time = null;
    public Boolean led_enable = null;
    public Boolean pw_changed = null;  // 有改過預設密碼為 true
    public Boolean pw_ignore = null;  // 有確認過警告訊息為 true


    public SysConfig() {

    }

    /**
     * Strings and Boolean values are copied by reference because they are immutable; only the time
     * tree is rebuilt.
     */
    public SysConfig(SysConfig sysConfig) {
        this.device_name = sysConfig.device_name;
        this.model = sysConfig.model;
        TimeConfig cfg = sysConfig.time;
        if (cfg != null) {
            this.time = new TimeConfig(cfg);
        }
        this.led_enable = sysConfig.led_enable;
        this.pw_changed = sysConfig.pw_changed;
        this.pw_ignore = sysConfig.pw_ignore;
    }

    public static class TimeConfig {
        public TimerConfig current_time = null;
        public String mode = null; // Auto set, Manual set
        public TimerConfig	Manual_set = null;
        public NtpConfig	Auto_set = null;
        public String time_zone = null;
        public Boolean time_zone_auto_detect = null;
        public DaylightSavingConfig daylight_saving = null;

        public TimeConfig() {

        }

        /**
         * Each nested config goes through its own copy constructor, so editing the copy's
         * current_time, Manual_set, Auto_set or daylight_saving leaves the source untouched.
         */
        public TimeConfig(TimeConfig timeConfig) {
            this.time_zone = timeConfig.time_zone;
            this.time_zone_auto_detect = timeConfig.time_zone_auto_detect;
            this.mode = timeConfig.mode;

            TimerConfig cfg = timeConfig.current_time;
            if (cfg != null) {
                this.current_time = new TimerConfig(cfg);
            }
            // The same local variable is reused for Manual_set because it has the same TimerConfig
            // type as current_time.
            cfg = timeConfig.Manual_set;
            if (cfg != null) {
                this.Manual_set = new TimerConfig(cfg);
            }
            NtpConfig n_cfg = timeConfig.Auto_set;
            if (n_cfg != null) {
                this.Auto_set = new NtpConfig(n_cfg);
            }

            DaylightSavingConfig d_cfg = timeConfig.daylight_saving;
            if (d_cfg != null) {
                this.daylight_saving = new DaylightSavingConfig(d_cfg);
            }
        }
    }

    public static class DaylightSavingConfig {
        public Boolean enable = null;
        public String start_month = null;
        public Integer start_week = null;
        public String start_day = null;
        public String start_time = null;

        public String end_month = null;
        public Integer end_week = null;
        public String end_day = null;
        public String end_time = null;

        public DaylightSavingConfig() {

        }

        /**
         * Copies all eight start and end fields. Every value is a String, Integer or Boolean, so a
         * field-by-field copy is enough.
         */
        public DaylightSavingConfig(DaylightSavingConfig daylightSavingConfig) {
            this.enable = daylightSavingConfig.enable;
            this.start_time = daylightSavingConfig.start_time;
            this.start_day = daylightSavingConfig.start_day;
            this.start_week = daylightSavingConfig.start_week;
            this.start_month = daylightSavingConfig.start_month;

            this.end_time = daylightSavingConfig.end_time;
            this.end_day = daylightSavingConfig.end_day;
            this.end_week = daylightSavingConfig.end_week;
            this.end_month = daylightSavingConfig.end_month;
        }
    }

    public static class NtpConfig {
        public String ntp_server = null;

        public NtpConfig() {

        }

        public NtpConfig(NtpConfig ntpConfig) {
            this.ntp_server = ntpConfig.ntp_server;
        }
    }

    public static class TimerConfig {
        public String date = null;
        public String time = null;

        public TimerConfig() {

        }

        public TimerConfig(TimerConfig timerConfig) {
            this.date = timerConfig.date;
            this.time = timerConfig.time;
        }
    }
}
