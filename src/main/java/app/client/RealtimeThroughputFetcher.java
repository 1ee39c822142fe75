/*
 * Feeds realtime throughput samples to the device throughput chart page in the given WebView.
 * parseData fills the realtime_throughput.json template with the sample list under the series
 * names download and upload. It then uses Gson to add a background color, a light background color
 * and a border color to each series, and returns the JSON text.
 */
package app.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RealtimeMeters;
import com.lorsara.telrotra.R;

import java.util.List;

import my.util.EzmUtils;
import my.util.WebviewFetcher;

public final class RealtimeThroughputFetcher extends WebviewFetcher {
    public final DashboardDeviceDetailActivity_RealtimeMeters meters;
    public final Context context;

    public RealtimeThroughputFetcher(DashboardDeviceDetailActivity_RealtimeMeters meters,
                                     WebView webView, Context context) {
        super(webView, "file:///android_asset/device_realtime_throughput.html");
        this.meters = meters;
        this.context = context;
    }

    /**
     * The lint suppression covers reading color resources through getString, which gives their
     * text form for convertArgbToRgba.
     */
    @SuppressLint("ResourceType")
    @Override
    public String parseData(Object data) {
        List traffic = (List) data;

        String jsonString = DashboardDeviceDetailActivity_RealtimeMeters.buildChartOption(meters, true,
                "realtime_throughput.json",
                traffic,
                new String[]{"download", "upload"});

        // Colors are added only after the template is built, so the download and upload objects
        // must already exist in its output; otherwise get returns null and the call throws.
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        jsonObject.get("download").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_download)));
        jsonObject.get("download").getAsJsonObject().addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_download_light)));
        jsonObject.get("download").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_throughput_download)));
        jsonObject.get("upload").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_upload)));
        jsonObject.get("upload").getAsJsonObject().addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_upload_light)));
        jsonObject.get("upload").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_throughput_upload)));

        return jsonObject.toString();
    }
}
