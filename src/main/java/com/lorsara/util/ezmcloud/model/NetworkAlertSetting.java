/*
 * Alert settings for a network, split into access point, switch and gateway sections. Gateways use
 * the base AlertSetting, which covers config changes, offline alerts and severity. The AP and
 * switch subclasses add their own event flags. Each copy constructor builds new offline and
 * severity objects, so changing a copy leaves the source's nested settings untouched. The
 * one-argument constructors fill a single section and leave the others null, which Gson omits by
 * default, so only that section is sent.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class NetworkAlertSetting extends Empty {
    @SerializedName("ap_alert")
    public ApAlertSetting apSetting = null;

    @SerializedName("switch_alert")
    public SwitchAlertSetting switchSetting = null;

    @SerializedName("gateway_alert")
    public AlertSetting gatewaySetting = null;

    public NetworkAlertSetting(ApAlertSetting apSetting) {
        this.apSetting = apSetting;
    }

    public NetworkAlertSetting(ApAlertSetting apSetting, SwitchAlertSetting switchSetting, AlertSetting gatewaySetting) {
        this.apSetting = apSetting;
        this.switchSetting = switchSetting;
        this.gatewaySetting = gatewaySetting;
    }

    public NetworkAlertSetting(SwitchAlertSetting switchSetting) {
        this.switchSetting = switchSetting;
    }

    /**
     * The boxed Booleans stay null until set, so an unset flag is left out of the JSON rather than
     * sent as false.
     */
    public static class AlertSetting {
        @SerializedName("is_config_changed")
        public Boolean isConfigChanged = null;

        @SerializedName("offline_setting")
        public OfflineSetting offlineSetting = null;

        @SerializedName("severity_setting")
        public SeveritySetting severitySetting = null;

        /**
         * The source must have non-null offlineSetting and severitySetting, or this throws. The
         * Boolean, Integer and String values are shared with the source, and they are immutable.
         */
        public AlertSetting(AlertSetting alertSetting) {
            this.isConfigChanged = alertSetting.isConfigChanged;
            this.offlineSetting = new OfflineSetting(alertSetting.offlineSetting.isEnable, alertSetting.offlineSetting.minutes);
            this.severitySetting = new SeveritySetting(alertSetting.severitySetting.isEnable, alertSetting.severitySetting.severity);
        }

        public AlertSetting() {

        }
    }

    public static class SwitchAlertSetting extends AlertSetting {
        @SerializedName("is_link_status_changed")
        public Boolean isLinkStatusChanged = null;

        @SerializedName("is_lbd_port_status_changed")
        public Boolean isLBDPortStatusChanged = null;

        @SerializedName("is_stp_port_status_changed")
        public Boolean isSTPPortStatusChanged = null;

        /**
         * Runs the base copy first, so it needs the same non-null nested settings, then copies the
         * three port-status flags.
         */
        public SwitchAlertSetting(SwitchAlertSetting alertSetting) {
            super(alertSetting);
            this.isLinkStatusChanged = alertSetting.isLinkStatusChanged;
            this.isSTPPortStatusChanged = alertSetting.isSTPPortStatusChanged;
            this.isLBDPortStatusChanged = alertSetting.isLBDPortStatusChanged;
        }

        public SwitchAlertSetting() {

        }
    }

    public static class ApAlertSetting extends AlertSetting {
        @SerializedName("is_rf_jamming_detected")
        public Boolean isRfJammingDetected = null;

        @SerializedName("is_malicious_attacks_detected")
        public Boolean isMaliciousAttacksDetected = null;

        @SerializedName("is_suspicious_ssids_detected")
        public Boolean isSuspiciousSsidsDetected = null;

        @SerializedName("is_evil_twins_detected")
        public Boolean isEvilTwinsDetected = null;

        /**
         * Runs the same base copy, then copies the four wireless detection flags.
         */
        public ApAlertSetting(ApAlertSetting alertSetting) {
            super(alertSetting);
            this.isSuspiciousSsidsDetected = alertSetting.isSuspiciousSsidsDetected;
            this.isEvilTwinsDetected = alertSetting.isEvilTwinsDetected;
            this.isMaliciousAttacksDetected = alertSetting.isMaliciousAttacksDetected;
            this.isRfJammingDetected = alertSetting.isRfJammingDetected;
        }

        public ApAlertSetting() {

        }
    }

    /**
     * Whether offline alerts are on, and after how many minutes they fire.
     */
    public static class OfflineSetting {
        @SerializedName("is_enable")
        public Boolean isEnable = null;

        @SerializedName("minutes")
        public Integer minutes = null;

        public OfflineSetting(Boolean isEnable, Integer minutes) {
            this.isEnable = isEnable;
            this.minutes = minutes;
        }
    }

    /**
     * Whether severity alerts are on, and the severity level as a string.
     */
    public static class SeveritySetting {
        @SerializedName("is_enable")
        public Boolean isEnable = null;

        public String severity = null;

        public SeveritySetting(Boolean isEnable, String severity) {
            this.isEnable = isEnable;
            this.severity = severity;
        }
    }
}
