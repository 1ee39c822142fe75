/*
 * Builds an organisation update in which each constructor sets only its own fields and leaves
 * every other field null.
 */
package com.lorsara.util.ezmcloud.model;

public class UpdateOrg {
    public String name = null;
    public String description = null;
    public String country = null;
    public String time_zone = null;

    public Boolean is_engenius_remote_support = null;
    public Boolean is_tfa_enable = null;

    public String ap_license_mode = null;
    public String switch_license_mode = null;
    public String gateway_license_mode = null;

    public UpdateOrg() {
    }

    /**
     * Sets only is_tfa_enable, leaving the name, license and other flag fields null.
     */
    public UpdateOrg(Boolean isOn) {
        this.is_tfa_enable = isOn;
    }

    /**
     * The license type picks which one of the three license-mode fields receives mode; for
     * example, Switch sets only switch_license_mode.
     */
    public UpdateOrg(LicenseType type, String mode) {
        switch (type) {
            case AP:
                this.ap_license_mode = mode;
                break;
            case Gateway:
                this.gateway_license_mode = mode;
                break;
            case Switch:
                this.switch_license_mode = mode;
                break;
        }
    }

    public UpdateOrg(String name, String country, String time_zone) {
        this.name = name;
        this.country = country;
        this.time_zone = time_zone;
    }

    public enum LicenseType {
        AP,
        Switch,
        Gateway
    }
}
