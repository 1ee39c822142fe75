package com.lorsara.util.ezmcloud.model;

import java.util.List;

import json.JsonKey;

/**
 * Per-application traffic rows with overall totals. Long fields may be null and must be checked
 * before unboxing.
 */
public class TopnAppStatsList extends Empty {
    public List<TopnAppStats> applications = null;
    @JsonKey("total_download")
    public Long totalDownload = null;
    @JsonKey("total_upload")
    public Long totalUpload = null;
    @JsonKey("total_usage")
    public Long totalUsage = null;

    public static class TopnAppStats {
        public Integer app_id = null;
        public String app_name = null;
        public Long usage = null;
        public Long download = null;
        public Long upload = null;
    }
}
