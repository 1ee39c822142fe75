package com.lorsara.util.ezmcloud.model;

import java.util.List;

import json.JsonKey;

/**
 * Per-AP traffic rows with overall totals. Every Long may be null, so check it before unboxing.
 */
public class TopnApStatsList extends Empty {
    public List<TopnApStats> aps = null;
    @JsonKey("total_download")
    public Long totalDownload = null;
    @JsonKey("total_upload")
    public Long totalUpload = null;
    @JsonKey("total_usage")
    public Long totalUsage = null;

    public static class TopnApStats {
        public String name = null;
        public String mac = null;
        public String network_id = null;
        public Long clients = null;
        public Long download = null;
        public Long upload = null;
        public Long usage = null;
        public String model = null;
    }
}
