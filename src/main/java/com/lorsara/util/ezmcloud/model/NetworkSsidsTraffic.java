/*
 * Models SSID traffic as read from JSON in two views: details, one entry per time value with a
 * client count and per-SSID traffic statistics (id, rup, rdown), and summary, per-SSID client
 * counts with download and upload totals.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

public class NetworkSsidsTraffic extends Empty{
    /**
     * Starts at 200 and keeps that value unless the JSON supplies a code.
     */
    public int code = 200;
    public List<SsidsDetail> details = null;
    public SsidsSummary summary = null;

    public NetworkSsidsTraffic(){
    }

    public static class SsidsDetail{
        public String time = null;
        public int clients = 0;
        public List<SsidTraffic> ssids = null;

        public SsidsDetail(){
        }
    }

    public static class SsidStatistics{
        public int id = 0;
        public long rup = 0;;
        public long rdown = 0;;

        public SsidStatistics(){
        }
    }

    public static class SsidTraffic{
        public int id = 0;
        public int clients = 0;;
        public List<SsidStatistics> traffic = null;

        public SsidTraffic(){
        }
    }

    public static class SsidsSummary{
        public List<SsidSummary> ssids = null;

        public SsidsSummary(){
        }
    }

    public static class SsidSummary{
        public int id = 0;
        public int clients = 0;
        public List<SsidTrafficSummary> traffic = null;

        public SsidSummary(){
        }
    }

    public static class SsidTrafficSummary{
        public long download = 0;
        public int id = 0;
        public long upload = 0;

        public SsidTrafficSummary(){
        }
    }
}
