/*
 * Holds a per-application usage list beside download, upload and usage totals; Gson fills each
 * field from its annotated key or, without one, from the field name itself, such as app_id.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopnAppStatsList extends Empty {
    public List<TopnAppStats> applications = null;
    @SerializedName("total_download")
    public Long totalDownload = null;
    @SerializedName("total_upload")
    public Long totalUpload = null;
    @SerializedName("total_usage")
    public Long totalUsage = null;

    public static class TopnAppStats {
        public Integer app_id = null;
        public String app_name = null;
        public Long usage = null;
        public Long download = null;
        public Long upload = null;
    }
}
