/*
 * Same throughput chart feed as the realtime throughput fetcher, using the same page, template and
 * download and upload series. The difference is that it only sets backgroundColor and borderColor
 * on each series and leaves out the light background color. parseData casts the data to a List,
 * builds the option JSON, adds the colors with Gson and returns the text.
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

public final class ThroughputBasicColorFetcher extends WebviewFetcher {
    public final DashboardDeviceDetailActivity_RealtimeMeters meters;
    public final Context context;

    public ThroughputBasicColorFetcher(DashboardDeviceDetailActivity_RealtimeMeters meters,
                                       WebView webView, Context context) {
        super(webView, "file:///android_asset/device_realtime_throughput.html");
        this.meters = meters;
        this.context = context;
    }

    /**
     * ResourceType is suppressed because color resources are fetched as strings and then converted
     * to rgba text.
     */
    @SuppressLint("ResourceType")
    @Override
    public String parseData(Object data) {
        List traffic = (List) data;
        String jsonString = DashboardDeviceDetailActivity_RealtimeMeters.buildChartOption(meters, true,
                "realtime_throughput.json",
                traffic,
                new String[]{"download", "upload"});

        // A series key absent from the built option makes get return null, so the first
        // addProperty on that series throws.
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        jsonObject.get("download").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_download)));
        jsonObject.get("download").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_throughput_download)));
        jsonObject.get("upload").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_throughput_upload)));
        jsonObject.get("upload").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_throughput_upload)));

        return jsonObject.toString();
    }
}
