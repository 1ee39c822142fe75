/*
 * Once the statistics page finishes loading in a WebView, builds the chart payload and hands it to
 * the page's JavaScript. Traffic samples from the activity supply time labels and radio24G and
 * radio5G throughput series, and channel samples supply the two utilization series. These are
 * merged into a JSON template read from the app assets, together with localized labels and theme
 * colors converted to RGBA. The finished object is passed as the single argument of reqListener
 * through evaluateJavascript, and a JsCallback receives the script's return value.
 */
package app.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.APChannel;
import com.lorsara.util.ezmcloud.model.APTraffic;

import my.util.EzmUtils;

public final class ChannelChartClient extends WebViewClient {

    public final ChannelStatisticsActivity activity;

    public ChannelChartClient(ChannelStatisticsActivity activity) {
        this.activity = activity;
    }

    // Fills the chart template from the assets and passes it to the page's reqListener.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        // This prefix and the closing parenthesis appended at the end wrap the whole JSON object
        // as one call argument, giving javascript:reqListener({...}).
        StringBuilder builder = new StringBuilder("javascript:reqListener(");
        ChannelStatisticsActivity activity = this.activity;
        final  JsonArray labels = new JsonArray();
        final JsonArray data24g = new JsonArray();
        final JsonArray data5g = new JsonArray();
        final JsonArray clients = new JsonArray();
        // Each traffic entry adds exactly one item to labels, data24g and data5g, so the three
        // arrays stay the same length and line up index by index for the chart.
        for (final APTraffic traffic : activity.trafficList) {
            labels.add(traffic.getTime());
            data24g.add(traffic.getTraffic24());
            data5g.add(traffic.getTraffic5());
        }

        final JsonArray utilization24 = new JsonArray();
        final JsonArray utilization5 = new JsonArray();
        // The utilization arrays come from channelList, independently of trafficList, so their
        // length follows the number of channel samples, not the number of time labels.
        for (final APChannel channel : activity.channelList) {
            utilization24.add(channel.getUtilization24());
            utilization5.add(channel.getUtilization5());
        }

        // The template must contain config, throughput, channel and colors objects, and throughput
        // and channel each need radio24G and radio5G children. If a key is missing,
        // getAsJsonObject yields null and the next add or addProperty call throws.
        final String json = EzmUtils.loadJSONFromAsset(activity, "ap_throughput.json");
        final JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        final JsonObject config = data.getAsJsonObject("config");
        config.add("labels", labels);
        config.add("clients", clients);
        final JsonObject throughput = data.getAsJsonObject("throughput");
        throughput.addProperty("label", activity.getString(R.string.Throughput));
        throughput.getAsJsonObject("radio24G").add("data", data24g);
        // Colors are read as resource strings and converted to RGBA for the web chart; the
        // download colors go to radio24G and the upload colors to radio5G.
        throughput.getAsJsonObject("radio24G").addProperty("backgroundColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_download)));
        throughput.getAsJsonObject("radio24G").addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_download_light)));
        throughput.getAsJsonObject("radio24G").addProperty("borderColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_throughput_download)));
        throughput.getAsJsonObject("radio5G").add("data", data5g);
        throughput.getAsJsonObject("radio5G").addProperty("backgroundColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_upload)));
        throughput.getAsJsonObject("radio5G").addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_upload_light)));
        throughput.getAsJsonObject("radio5G").addProperty("borderColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_throughput_upload)));
        final JsonObject channel = data.getAsJsonObject("channel");
        // The utilization chart reuses the throughput palettes, so each radio is drawn in the same
        // colors on both charts.
        channel.addProperty("label", activity.getString(R.string.Radio_Utilization));
        channel.getAsJsonObject("radio24G").add("data", utilization24);
        channel.getAsJsonObject("radio24G").addProperty("backgroundColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_download)));
        channel.getAsJsonObject("radio24G").addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_download_light)));
        channel.getAsJsonObject("radio24G").addProperty("borderColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_throughput_download)));
        channel.getAsJsonObject("radio5G").add("data", utilization5);
        channel.getAsJsonObject("radio5G").addProperty("backgroundColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_upload)));
        channel.getAsJsonObject("radio5G").addProperty("backgroundColorLight", EzmUtils.convertArgbToRgba(activity.getString(R.color.background_throughput_upload_light)));
        channel.getAsJsonObject("radio5G").addProperty("borderColor", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_throughput_upload)));
        final JsonObject colors = data.getAsJsonObject("colors");
        // These four entries style the chart's titles, text, grid and lines from the app's theme
        // color resources.
        colors.addProperty("title_color", EzmUtils.convertArgbToRgba(activity.getString(R.color.textColorDescriptionTitle)));
        colors.addProperty("text_color", EzmUtils.convertArgbToRgba(activity.getString(R.color.textColorSecondary)));
        colors.addProperty("grid_color", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_chart)));
        colors.addProperty("line_color", EzmUtils.convertArgbToRgba(activity.getString(R.color.stroke_line)));

        // Gson's toString emits compact JSON, which the script receives directly as an object
        // literal.
        webView.evaluateJavascript(builder.append(data.toString()).append(")").toString(), new JsCallback(this));
    }
}
