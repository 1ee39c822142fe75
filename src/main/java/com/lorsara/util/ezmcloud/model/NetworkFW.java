/*
 * Holds firmware upgrade schedules: an FWSetting for AP upgrades, one for switch upgrades and a
 * tempGwSetting. Each has an auto flag, a target version, a seven-entry weekly Period schedule and
 * per-model FWDetail lists of FWVersion entries grouped by release channel. The NetworkFW copy
 * constructor passes each non-null setting through FWSetting's copy constructor, which normalizes
 * it: a null isAuto gets a default, periods are rebuilt as new objects or replaced with a default
 * week, and details becomes a new array. The constructor that takes a single FWSetting instead
 * wraps it as tempGwSetting only.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class NetworkFW extends Empty{
    @SerializedName("time_zone") public String timezone;
    @SerializedName("ap_firmware_upgrade") public FWSetting apSetting;
    @SerializedName("switch_firmware_upgrade")public FWSetting switchSetting;
    public FWSetting tempGwSetting;
    public static class FWSetting extends Empty {
        @SerializedName("time_zone") public String timezone;
        @SerializedName("is_auto") public Boolean isAuto;
        public String version;
        public Period[] periods;
        @SerializedName("firmwares") public FWDetail[] details;

        public FWSetting(Boolean isAuto, String version, Period[] periods) {
            this.isAuto = isAuto;
            this.version = version;
            this.periods = periods;
        }

        public FWSetting(Boolean isAuto, String version, Period[] periods, FWDetail[] details) {
            this.isAuto = isAuto;
            this.version = version;
            this.periods = periods;
            this.details = details;
        }

        /**
         * The nested timezone is not assigned here, so a copy keeps only the outer NetworkFW
         * timezone.
         */
        public FWSetting(FWSetting setting) {
            this.isAuto = (setting.isAuto == null ) ? Boolean.TRUE : setting.isAuto; //預設值TRUE
            this.version = setting.version;
            // Only an array of exactly seven entries is copied. For example, a six-entry array or
            // a null one is replaced by the default week from create().
            if (setting.periods == null || setting.periods.length != 7){
                this.periods = create();
            } else{
                this.periods = new Period[7];
                for (int i=0 ; i<7 ; i++ ){
                    Period p = setting.periods[i];
                    // Each source period must be non-null with a non-null isEnable, because the
                    // boolean parameter unboxes it and a null would throw NullPointerException.
                    this.periods[i] = new Period(p.isEnable, p.weekday, p.startTime, p.endTime);
                }
            }
            if (setting.details == null){
                this.details = new FWDetail[0];
            } else {
                // Arrays.copyOf makes a new array that refers to the same FWDetail objects, so
                // changes to a detail affect both settings.
                this.details = Arrays.copyOf(setting.details,setting.details.length);
            }

        }

        //初始化Period Array，每天的開始時間00:00，結束時間24:00
        private Period[] create(){
            // Index 0 is sunday and index 6 is saturday, and every day starts disabled.
            Period[] ps = new Period[7];
            ps[0] =  new Period(false, "sunday","00:00","24:00");
            ps[1] =  new Period(false, "monday","00:00","24:00");
            ps[2] =  new Period(false, "tuesday","00:00","24:00");
            ps[3] =  new Period(false, "wednesday","00:00","24:00");
            ps[4] =  new Period(false, "thursday","00:00","24:00");
            ps[5] =  new Period(false, "friday","00:00","24:00");
            ps[6] =  new Period(false, "saturday","00:00","24:00");
            return ps;
        }

    }

    public static class Period{
        @SerializedName("is_enable") public Boolean isEnable;
        @SerializedName("week_day")public String weekday;
        @SerializedName("start_time") public String startTime;
        @SerializedName("end_time") public String endTime;

        public Period(boolean isEnable, String weekday, String start, String end) {
            this.isEnable = isEnable;
            this.weekday = weekday;
            this.startTime = start;
            this.endTime = end;
        }
    }

    public class FWDetail{
        public String model;
        public @SerializedName("release") FWVersion[] releases;
        public @SerializedName("beta") FWVersion[] betas;
        @SerializedName("pre-alpha") public FWVersion[] preAlphas;
        public @SerializedName("alpha") FWVersion[] alphas;
        @SerializedName("previous_release") public FWVersion[] previousReleases;
    }

    public enum VersionCategory {UNKNOWN,ALPHA, PRE_ALPHA, BETA, STABLE, PREVIOUS_STABLE}

    public class FWVersion {
        public String version;
        public @SerializedName("is_latest") Boolean isLatest;
        public @SerializedName("is_previous") Boolean isPrevious;
        public @SerializedName("created_time") String createdTime;
        public @SerializedName("modified_time") String modifiedTime;
    }

    public NetworkFW(FWSetting tempGwFwSetting) {
        this.timezone = tempGwFwSetting.timezone;
        this.apSetting = null;
        this.switchSetting = null;
        // The four-argument constructor reuses the given periods and details arrays as they are;
        // only the outer timezone is taken over, and the AP and switch settings are null.
        this.tempGwSetting = new FWSetting(tempGwFwSetting.isAuto, tempGwFwSetting.version, tempGwFwSetting.periods, tempGwFwSetting.details);
    }

    /**
     * A null AP, switch or temp setting stays null; the others become normalized copies.
     */
    public NetworkFW(NetworkFW setting) {
        this.timezone = setting.timezone;
        this.apSetting = setting.apSetting == null ? null : new FWSetting(setting.apSetting);
        this.switchSetting = setting.switchSetting == null ? null : new FWSetting(setting.switchSetting);
        this.tempGwSetting = setting.tempGwSetting == null ? null : new FWSetting(setting.tempGwSetting);
    }

}
