/*
 * Turns a NetworkGatewayTraffic result into the JSON text that a chart page in a WebView consumes.
 * parseData gathers throughput or latency records by mode and sums one value per record for each
 * WAN. It fills a template from the relation_gw.json asset with resource colors, the WAN1 series,
 * time labels and the current period index, and returns it as a string. Through the shared hasData
 * array it reports whether any record carried interfaces. Null data or a JSON error yields null
 * and leaves hasData untouched.
 */
package com.lorsara.telrotra.NwDashboard;

import android.util.Pair;
import android.webkit.WebView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLatency;
import com.lorsara.util.ezmcloud.model.GatewayThroughput;
import com.lorsara.util.ezmcloud.model.LatencyInterfaces;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;
import com.lorsara.util.ezmcloud.model.TrafficInterfaces;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.ui.adapter.NetworkViewModel;
import my.util.EzmUtils;
import my.util.WebviewFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads activity.viewModel at parse time for the application context and the period values.
 */
public final class TrafficChartFetcher extends WebviewFetcher {
    public final DashboardDeviceDetailActivity_gateway activity;
    public final EzmUtils.TrafficMode mode;
    /**
     * One-element array used as an out-parameter, so the creator can read index 0 after parsing.
     */
    public final boolean[] hasData;

    public TrafficChartFetcher(DashboardDeviceDetailActivity_gateway activity, WebView webView, String url, EzmUtils.TrafficMode mode, boolean[] hasData) {
        super(webView, url);

        this.activity = activity;
        this.mode = mode;
        this.hasData = hasData;
    }

    @Override
    public final String parseData(Object dataObject) {
        final NetworkGatewayTraffic data = (NetworkGatewayTraffic) dataObject;
        final NetworkViewModel viewModel = activity.viewModel;
        Pair<Boolean, JSONObject> jsonObject;

        // Null data skips all work and returns null.
        if (data != null) {
            JSONObject config = new JSONObject();
            JSONArray wan1Values = new JSONArray();
            JSONArray wan2Values = new JSONArray();
            JSONArray labels = new JSONArray();
            try {
                TimeZone timeZone = TimeZone.getDefault();
                // Holding both record types as Object lets one loop serve both modes; the casts
                // below rely on mode matching what was added here. Any other mode leaves the list
                // empty, which gives empty labels and hasInterfaces false.
                List<Object> records = new ArrayList<>();
                if (mode == EzmUtils.TrafficMode.throughput) {
                    if (data.getThroughputList() != null) {
                        records.addAll(data.getThroughputList());
                    }
                } else if (mode == EzmUtils.TrafficMode.latency && data.getLatencyList() != null) {
                    records.addAll(data.getLatencyList());
                }
                int size = records.size();
                boolean hasInterfaces = false;
                for (int i = 0; i < size; i++) {
                    if (i <= records.size() - 1) {
                        // Totals reset for every record, so each chart point covers only its own
                        // record.
                        long wan1Primary = 0L;
                        long wan1Secondary = 0L;
                        long wan2Primary = 0L;
                        long wan2Secondary = 0L;
                        if (mode == EzmUtils.TrafficMode.throughput) {
                            GatewayThroughput throughput = (GatewayThroughput) records.get(i);
                            labels.put(EzmUtils.getTrafficTime(throughput.getTime(), timeZone));
                            if (throughput.getInterfaces() != null) {
                                for (TrafficInterfaces item : throughput.getInterfaces()) {
                                    if ("wan1".equalsIgnoreCase(item.getId())) {
                                        // Throughput point is upload plus download: a wan1 entry
                                        // with upload 300 and download 700 gives 1000. Repeated
                                        // entries with the same id add up.
                                        wan1Primary += item.getUpload();
                                        wan1Secondary += item.getDownload();
                                    } else if ("wan2".equalsIgnoreCase(item.getId())) {
                                        wan2Primary += item.getUpload();
                                        wan2Secondary += item.getDownload();
                                    }
                                    // Set for any interface entry, including ids that are neither
                                    // wan1 nor wan2.
                                    hasInterfaces = true;
                                }
                            }
                        } else if (mode == EzmUtils.TrafficMode.latency) {
                            GatewayLatency latency = (GatewayLatency) records.get(i);
                            labels.put(EzmUtils.getTrafficTime(latency.getTime(), timeZone));
                            if (latency.getInterfaces() != null) {
                                for (LatencyInterfaces item : latency.getInterfaces()) {
                                    if ("wan1".equalsIgnoreCase(item.getId())) {
                                        // Latency is divided by 1000 with integer division, then
                                        // loss is added: latency 45000 and loss 2 give 45 + 2 =
                                        // 47. A latency of 999 contributes 0.
                                        wan1Primary += item.getLatency() / 1000L;
                                        wan1Secondary += item.getLoss();
                                    } else if ("wan2".equalsIgnoreCase(item.getId())) {
                                        wan2Primary += item.getLatency() / 1000L;
                                        wan2Secondary += item.getLoss();
                                    }
                                    hasInterfaces = true;
                                }
                            }
                        }
                        // One value per record, so the series stays aligned with labels by index.
                        wan1Values.put(wan1Primary + wan1Secondary);
                        wan2Values.put(wan2Primary + wan2Secondary);
                    }
                }
                // The template must contain "colors", "wan" and "titles" objects; a missing one
                // throws JSONException and the result becomes null.
                String json = EzmUtils.loadJSONFromAsset(viewModel.getApplication(), "relation_gw.json");
                JSONObject chart = new JSONObject(json);
                chart.getJSONObject("colors")
                        .put("text_color", EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.textColorSecondary)));
                chart.getJSONObject("colors")
                        .put("grid_color", EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.stroke_chart)));
                chart.getJSONObject("colors")
                        .put("tooltip_background_color",
                        EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.background_tooltip)));
                chart.getJSONObject("colors")
                        .put("tooltip_text_color",
                        EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.textColorTooltip)));
                chart.getJSONObject("wan")
                        .put("backgroundColor",
                        EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.stroke_js_wan1_alpha)));
                chart.getJSONObject("wan")
                        .put("borderColor", EzmUtils.convertArgbToRgba(viewModel.getApplication().getString(R.color.stroke_wan1)));
                // The chart's "wan" entry gets the WAN1 series.
                chart.getJSONObject("wan").put("data", wan1Values);
                JSONObject titles = chart.getJSONObject("titles");
                titles.put("label_traffic",
                        mode == EzmUtils.TrafficMode.throughput ? viewModel.getApplication().getString(R.string.traffic)
                        : viewModel.getApplication().getString(R.string.Latency) + " [ms]");
                config.put("labels", labels);
                // The page receives the enum ordinal: periodType for throughput, chartPeriodType
                // otherwise. Reordering the enum's constants changes the numbers it sees.
                config.put("period", (mode == EzmUtils.TrafficMode.throughput ? viewModel.periodType : viewModel.chartPeriodType).getValue().ordinal());
                chart.put("config", config);
                jsonObject = new Pair<>(hasInterfaces, chart);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        } else {
            jsonObject = null;
        }

        if (jsonObject != null) {
            // Written only on success, so a failed parse leaves the caller's earlier value in
            // place.
            hasData[0] = jsonObject.first;
        }

        return jsonObject == null ? null : jsonObject.second.toString();
    }
}
