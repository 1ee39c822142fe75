/*
 * Holds per-SSID traffic rows together with two sets of sums, the topn_ fields and the total_
 * fields, plus an SSID count, each read by Gson from the key given in its annotation.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopnSsidStatsList extends Empty {
    @SerializedName("ssid_traffic")
    public List<TopnSsidStats> ssidList = null;

    @SerializedName("topn_download")
    public Long topn_download = null;

    @SerializedName("topn_upload")
    public Long topn_upload = null;

    @SerializedName("topn_usage")
    public Long topn_usage = null;

    @SerializedName("total_download")
    public Long totalDownload = null;

    @SerializedName("total_upload")
    public Long totalUpload = null;

    @SerializedName("total_usage")
    public Long totalUsage = null;

    @SerializedName("total_ssid")
    public Long total_ssid = null;


    /**
     * One row of the ssid_traffic list; ssid_ids is a list, so a row can carry several SSID ids
     * under a single ssid_name and network.
     */
    public static class TopnSsidStats extends Empty {
        public String network_id = null;
        public String network_name = null;
        public Long upload = null;
        public Long download = null;
        public Long usage = null;
        public List<Integer> ssid_ids = null;
        public String ssid_name = null;
    }

}
