/*
 * Holds a list of per-access-point traffic rows with overall download, upload and usage totals,
 * each field filled by Gson from the key of the same name or the snake_case key in its annotation.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopnApStatsList extends Empty {
    public List<TopnApStats> aps = null;
    @SerializedName("total_download")
    public Long totalDownload = null;
    @SerializedName("total_upload")
    public Long totalUpload = null;
    @SerializedName("total_usage")
    public Long totalUsage = null;

    /**
     * One access point's row; snake_case names such as network_id match their JSON keys directly
     * without annotations.
     */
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
