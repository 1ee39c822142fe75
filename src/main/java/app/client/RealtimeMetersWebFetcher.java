/*
 * Feeds a realtime meter chart page loaded from a bundled HTML asset. parseData turns a List of
 * samples into chart JSON through the meters activity's buildChartOption, using the
 * realtime_cpu.json template and a single "value" series. It then adds background, light
 * background and border colors under "value", each read from a color resource and converted from
 * ARGB to RGBA. The returned string is what the WebviewFetcher base receives.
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

public final class RealtimeMetersWebFetcher extends WebviewFetcher {
    public final Context context;
    public final DashboardDeviceDetailActivity_RealtimeMeters meters;

    public RealtimeMetersWebFetcher(DashboardDeviceDetailActivity_RealtimeMeters meters, WebView webView, Context context) {
        // The page URL is fixed, so every instance loads the same asset.
        super(webView, "file:///android_asset/device_realtime_percentage.html");
        this.meters = meters;
        this.context = context;
    }

    @Override
    @SuppressLint("ResourceType")
    public final String parseData(Object data) {
        // data must be a List or the cast throws ClassCastException.
        List list = (List) data;

        // The option must parse to a JSON object, or getAsJsonObject throws IllegalStateException.
        JsonObject jsonObject = JsonParser.parseString(DashboardDeviceDetailActivity_RealtimeMeters.buildChartOption
                (this.meters, false, "realtime_cpu.json", list, new String[]{"value"}))
                .getAsJsonObject();

        // A "value" member holding an object is required. Without it, get returns null and this
        // line throws NullPointerException.
        jsonObject.get("value").getAsJsonObject().addProperty("backgroundColor", EzmUtils.convertArgbToRgba
                (this.context.getString(R.color.background_cpu_usage)));
        jsonObject.get("value").getAsJsonObject().addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba
                (this.context.getString(R.color.background_cpu_usage_light)));
        jsonObject.get("value").getAsJsonObject().addProperty("borderColor", EzmUtils.convertArgbToRgba
                (this.context.getString(R.color.stroke_cpu_usage)));
        // The result is the whole option with the three colors merged in, serialized as one JSON
        // string.
        return jsonObject.toString();
    }
}
