/*
 * Feeds realtime memory samples to the local memory chart page loaded into the given WebView.
 * parseData fills the realtime_memory.json template with the sample list under the series names
 * memory and cache. It then parses the result back with Gson, adds color values to each series and
 * returns the JSON text.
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

public final class RealtimeMemoryFetcher extends WebviewFetcher {
    public final DashboardDeviceDetailActivity_RealtimeMeters meters;
    public final Context context;

    public RealtimeMemoryFetcher(DashboardDeviceDetailActivity_RealtimeMeters realtimeMeters,
                                 WebView webView, Context context) {
        super(webView, "file:///android_asset/device_realtime_memory.html");
        this.meters = realtimeMeters;
        this.context = context;
    }

    /**
     * Color resources are read with getString to get their text form, which is why ResourceType
     * lint is suppressed, and that text is then passed through convertArgbToRgba.
     */
    @SuppressLint("ResourceType")
    @Override
    public String parseData(Object data) {
        // data must be a List; any other type throws ClassCastException here.
        List memory = (List) data;

        String jsonString = DashboardDeviceDetailActivity_RealtimeMeters.buildChartOption(meters, true,
                "realtime_memory.json",
                memory,
                new String[]{"memory", "cache"});
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        // Both memory and cache must be JSON objects in the built option; a missing key makes get
        // return null, and this line then throws.
        jsonObject.get("memory").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_memory)));
        jsonObject.get("memory").getAsJsonObject().addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(context.getString(R.color.background_memory_light)));
        jsonObject.get("memory").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_memory)));
        jsonObject.get("cache").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba(context.getString(R.color.background_memory_cache)));
        jsonObject.get("cache").getAsJsonObject().addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(context.getString(R.color.background_memory_cache)));
        jsonObject.get("cache").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_memory_cache)));

        return jsonObject.toString();
    }
}
