/*
 * Receives the string value returned when a WebView evaluates script, and is created with a
 * ChannelChartClient reference.
 */
package app.client;

import android.webkit.ValueCallback;

public final class JsCallback implements ValueCallback<String> {
    public final ChannelChartClient webClient;

    public JsCallback(ChannelChartClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onReceiveValue(String jsonString) {
        // the script's result is not used
    }
}
