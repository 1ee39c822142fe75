/*
 * Builds the JSON that a bundled traffic chart page in a WebView renders for the last day.
 * parseData walks hourly slots from 24 back to 0, sums upload and download bytes and counts
 * distinct clients across every successful statistics result, optionally limited to one SSID
 * profile. It then loads a relation.json template from the assets, fills in theme colors and
 * localized labels, and attaches the slot labels and the three data series. Settings such as the
 * time zone, the SSID filter and the Android context come from the DashboardHost given to the
 * constructor.
 */
package app.ui.adapter;

import android.webkit.WebView;

import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.Client;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsData;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;
import com.lorsara.sse.network.data.SsidConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import my.util.EzmUtils;
import my.util.WebviewFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficDashboardFetcher extends WebviewFetcher {
    public final dashboard.DashboardHost dataSource;

    public TrafficDashboardFetcher(dashboard.DashboardHost tag, WebView webView) {
        // The base fetcher is given the WebView and the page it loads from the app's assets.
        super(webView, "file:///android_asset/dashboard_traffic.html");
        dataSource = tag;
    }

    @Override
    public final String parseData(Object data) {
        // data must be a list of statistics results or null; with null, the slot labels are still
        // built but all data arrays stay empty.
        List<NetworkDeviceStatisticsResult> dailyTraffic = (List<NetworkDeviceStatisticsResult>) data;

        JSONObject result = null;
        JSONObject jsonConfig = new JSONObject();
        JSONArray labels = new JSONArray();
        JSONArray uploadArray = new JSONArray();
        JSONArray downloadArray = new JSONArray();
        JSONArray totalArray = new JSONArray();
        JSONArray usersArray = new JSONArray();
        try {
            // Labels are formatted in the time zone derived from the host's subtitle.
            TimeZone timeZone = EzmUtils.getTimeZone(dataSource.subtitle);
            HashMap<String, Boolean> clientsForTid;
            // Walk the hourly slots from the oldest (24) down to the current one (0)
            for (int tid = 24; tid >= 0; tid--) {
                // A fresh map per slot, so each client is counted once per hour across all
                // results.
                clientsForTid = new HashMap<>();
                // Slot 0 is labelled with the current traffic time and the others with their own
                // slot time, oldest first.
                labels.put((tid == 0) ? EzmUtils.getTrafficTime(timeZone) : EzmUtils.getTidTrafficTime(tid, timeZone));
                if (dailyTraffic != null) {
                    long traffic = 0;
                    long txTraffic = 0;
                    long rxTraffic = 0;
                    for (NetworkDeviceStatisticsResult networkDeviceStatisticsResult : dailyTraffic) {
                        // Results whose code is not 200 are skipped, as are results with too few
                        // entries to reach this slot; slot 24 needs at least 25 entries.
                        if (networkDeviceStatisticsResult.code != 200 || networkDeviceStatisticsResult.result.size() - 1 < tid)
                            continue;
                        // Entries are expected to sit at the index equal to their tid; if not, the
                        // loop below searches the list for a matching tid, and the result is
                        // skipped if none matches.
                        NetworkDeviceStatisticsData tidData = (networkDeviceStatisticsResult.result.get(tid).tid != tid) ? null : networkDeviceStatisticsResult.result.get(tid);
                        if (tidData == null) {
                            for (NetworkDeviceStatisticsData networkDeviceStatisticsData : networkDeviceStatisticsResult.result) {
                                if (networkDeviceStatisticsData.tid != tid)
                                    continue;
                                tidData = networkDeviceStatisticsData;
                                break;
                            }
                        }
                        if (tidData != null) {
                            for (SsidConfig ssidCfg : tidData.ssidList) {
                                // A retryCount of 0 sums every SSID; otherwise only the SSID whose
                                // profile id matches ssidProfiles at index retryCount minus 1 is
                                // counted.
                                if (dataSource.retryCount == 0 || ssidCfg.ssidProfileId.equals(dataSource.ssidProfiles.get(dataSource.retryCount - 1).getProfile_id())) {
                                    txTraffic += ssidCfg.convertToTxBites;
                                    rxTraffic += ssidCfg.convertToRxBites;
                                    traffic += ssidCfg.convertToTxBites + ssidCfg.convertToRxBites;
                                    for (Client clientInfo : ssidCfg.clients) {
                                        // MAC addresses are uppercased so that "aa:bb" and "AA:BB"
                                        // count as one client.
                                        clientsForTid.put(clientInfo.macAddress.toUpperCase(Locale.ROOT), true);
                                    }
                                }
                            }
                        }
                    }
                    usersArray.put(clientsForTid.size());
                    totalArray.put(traffic);
                    uploadArray.put(txTraffic);
                    downloadArray.put(rxTraffic);

                    // After the current slot, one extra label with null values is appended, giving
                    // 26 labels and a last point with no data.
                    if (tid == 0) {
                        labels.put(EzmUtils.getTidTrafficTime(0, timeZone));
                        usersArray.put(null);
                        totalArray.put(null);
                        uploadArray.put(null);
                        downloadArray.put(null);
                    }
                }
            }

            // The template must hold colors, titles, upload, download and clients objects, or the
            // getJSONObject calls throw.
            String data_json_str = EzmUtils.loadJSONFromAsset(dataSource.context, "relation.json");
            result = new JSONObject(data_json_str);
            // Color resources are read as strings and converted from ARGB to an RGBA form before
            // being written into the template.
            result.getJSONObject("colors").put("text_color", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.textColorTraffic)));
            result.getJSONObject("colors").put("grid_color", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.borderColorTraffic)));
            result.getJSONObject("colors").put("tooltip_background_color", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.background_tooltip)));
            result.getJSONObject("colors").put("tooltip_text_color", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.textColorTooltip)));

            result.getJSONObject("upload").put("backgroundColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.color_uploadAlpha)));
            result.getJSONObject("upload").put("borderColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.color_upload)));
            result.getJSONObject("download").put("backgroundColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.color_downloadAlpha)));
            result.getJSONObject("download").put("borderColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.color_download)));
            result.getJSONObject("clients").put("backgroundColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.colorPrimaryAlpha)));
            result.getJSONObject("clients").put("borderColor", EzmUtils.convertArgbToRgba(dataSource.context.getString(R.color.colorPrimary)));
            result.getJSONObject("clients").put("label", dataSource.context.getString(R.string.WLAN_Client));

            result.getJSONObject("upload").put("label", dataSource.context.getString(R.string.Upload));
            result.getJSONObject("download").put("label", dataSource.context.getString(R.string.Download));

            result.getJSONObject("titles").put("label_clients", dataSource.context.getString(R.string.WLAN_Client));
            result.getJSONObject("titles").put("label_traffic", dataSource.context.getString(R.string.traffic));

            EzmUtils.PeriodType period = EzmUtils.PeriodType.PERIOD_DAY;
            jsonConfig.put("labels", labels);
            // The period is sent as the enum's ordinal, so the page must use the same ordering.
            jsonConfig.put("period", period.ordinal());
            result.put("config", jsonConfig);

            // Each series object from the template gets its matching data array.
            String[] sites = {"upload", "download", "clients"};
            for (String site : sites) {
                JSONObject config = result.getJSONObject(site);
                switch (site) {
                    case "upload":
                        config.put("data", uploadArray);
                        break;
                    case "download":
                        config.put("data", downloadArray);
                        break;
                    case "clients":
                        config.put("data", usersArray);
                        break;
                }
                result.put(site, config);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return (result == null) ? null : result.toString();
    }
}
