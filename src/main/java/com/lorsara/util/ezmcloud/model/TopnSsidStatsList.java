package com.lorsara.util.ezmcloud.model;

import java.util.List;

import json.JsonKey;

/**
 * Keeps the topn_* sums apart from the total_* sums and the total_ssid count. All of them are
 * boxed and may be null.
 */
public class TopnSsidStatsList extends Empty {
    @JsonKey("ssid_traffic")
    public List<TopnSsidStats> ssidList = null;

    @JsonKey("topn_download")
    public Long topn_download = null;

    @JsonKey("topn_upload")
    public Long topn_upload = null;

    @JsonKey("topn_usage")
    public Long topn_usage = null;

    @JsonKey("total_download")
    public Long totalDownload = null;

    @JsonKey("total_upload")
    public Long totalUpload = null;

    @JsonKey("total_usage")
    public Long totalUsage = null;

    @JsonKey("total_ssid")
    public Long total_ssid = null;


    /**
     * ssid_ids holds a list of ids for one row, while ssid_name is a single string.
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
