/*
 * Subscribes to per-device statistics topics over a WAMP websocket, attaching to each subscription
 * an HMAC computed by JavaScript in an off-screen WebView. subscribe2 picks a free id and, when no
 * HMAC is cached, posts a request to the handler thread and polls until the WebView callback
 * stores a value. Cognito session credentials are fetched on a separate thread and passed to the
 * page's doHmac. One cached HMAC serves all subscriptions, guarded by the handler object as a
 * lock, and it is dropped when the last subscription goes or stop runs.
 */
package my.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DeviceMonitor extends WebSocketHandler<String[]>
{
    /**
     * Serialized with Gson and passed as the argument of the page's doHmac call: the auth host and
     * path plus the region and session credentials.
     */
    public class DeviceConfig
    {
        public final String host;
        public final String path;
        public final String region;
        public final String accessKeyId;
        public final String secretAccessKey;
        public final String sessionToken;

        public DeviceConfig(String host, String path, String region, String accessKeyId, String secretAccessKey, String sessionToken)
        {
            this.host = host;
            this.path = path;
            this.region = region;
            this.accessKeyId = accessKeyId;
            this.secretAccessKey = secretAccessKey;
            this.sessionToken = sessionToken;
        }
    }

    public static class DeviceStatus
    {
        public final Integer data1;
        public final Integer data2;

        /**
         * Splits on "/". "12/34" gives 12 and 34, and "12" gives 12 and null. "x/3" or "12/x"
         * leave both null, because data1 is assigned only after both parses succeed.
         */
        public DeviceStatus(String data)
        {
            Integer raw1 = null, raw2 = null;
            try
            {
                String[] data0 = data.split("/");
                Integer parsed1 = Integer.parseInt(data0[0]);

                if (data0.length > 1)
                {
                    raw2 = Integer.parseInt(data0[1]);
                }
                raw1 = parsed1;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                raw2 = null;
            }
            this.data1 = raw1;
            this.data2 = raw2;
        }
    }

    /**
     * The topic name is Base64-encoded into the subscription path.
     */
    public enum SubscriptionTopic
    {
        CPU_USAGE,
        MEM_USAGE,
        THROUGHPUT_24,
        THROUGHPUT_5,
        CLIENT_NUM
    }

    private static final String TAG = "DeviceMonitor";
    private static final boolean DEBUG = false;

    private static final String AUTH_HOST = "auth.example";
    private static final String AUTH_PATH = "/do-auth";
    private static final String WAMP_HOST = "wamp.example";
    private static final String WAMP_REALM = "ai.kaiwoo";
    /**
     * WAMP role and feature set announced to the router, handed to the base class together with
     * the realm.
     */
    private static final String WAMP_ROLES="{" +
            "\"caller\":{\"features\":{\"caller_identification\":true,\"call_canceling\":true,\"progressive_call_results\":true}}," +
            "\"callee\":{\"features\":{\"caller_identification\":true,\"pattern_based_registration\":true,\"shared_registration\":true,\"progressive_call_results\":true,\"registration_revocation\":true}}," +
            "\"publisher\":{\"features\":{\"publisher_identification\":true,\"subscriber_blackwhite_listing\":true,\"publisher_exclusion\":true}}," +
            "\"subscriber\":{\"features\":{\"publisher_identification\":true,\"pattern_based_subscription\":true,\"subscription_revocation\":true}}" +
            "}";

    /**
     * subscribe2 refuses only when more than this many ids are held.
     */
    private static final int MAX_SUBSCRIPTION = 3000;

    /**
     * Local asset page that defines the doHmac function run by evaluateJavascript.
     */
    private static final String AWS4_HTML_URI = "file:///android_asset/dashboard_aws4.html";

    private final List<Long> subscribeIds = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that constructs this object. It runs the WebView work and
     * also serves as the lock for aws4hmac.
     */
    private final Handler handler = new Handler();

    /**
     * Null means no HMAC is available yet; "" means a request finished without a value.
     */
    private String aws4hmac = null;

    public DeviceMonitor()
    {
        super(WAMP_REALM, WAMP_ROLES, DEBUG);
    }

    private void setAws4Hmac(String hmac)
    {
        synchronized (handler)
        {
            // Null is stored as "" so that the polling in prepareAws4Hmac ends even when the
            // request failed.
            this.aws4hmac = (hmac == null)? "": hmac;
        }
    }

    private void finishAws4Hmac()
    {
        synchronized (handler)
        {
            this.aws4hmac = null;
        }
    }
    
    /**
     * Each incoming payload is read as a JSON array of strings.
     */
    @Override
    public String[] parseData(Gson gson, JsonElement element)
    {
        return gson.fromJson(element, String[].class);
    }

    /**
     * Only the first array entry is parsed.
     */
    public static DeviceStatus getDeviceStatus(String[] data)
    {
        if (data != null && data[0] != null)
        {
            return new DeviceStatus(data[0]);
        }
        return null;
    }

    public boolean start(WebsocketEventListener<String[]> listener)
    {
        return super.start(null, "wss://" + WAMP_HOST, listener);
    }

    /**
     * Clearing the ids and the HMAC makes the next subscribe2 start numbering again and fetch a
     * fresh HMAC.
     */
    @Override
    public void stop()
    {
        super.stop();
        this.subscribeIds.clear();
        this.finishAws4Hmac();
    }

    /**
     * Blocks until an HMAC is available. It must not run on the handler's thread, or the posted
     * request can never execute. The id starts at the count plus one, for example 3 when two ids
     * are held, and moves up past any id still held. Returns -1 when the limit is reached, no HMAC
     * is available, or the subscribe fails.
     */
    public long subscribe2(String region, String poolId, String deviceMac, Context context, SubscriptionTopic topic)
    {
        if (this.subscribeIds.size() > MAX_SUBSCRIPTION)
        {
            return -1;
        }

        long subscribeId = this.subscribeIds.size() + 1;
        while (this.subscribeIds.contains(subscribeId))
        {
            subscribeId++;
        }
        String aws4hmac = null;
        synchronized (handler)
        {
            aws4hmac = this.aws4hmac;
        }

        if (aws4hmac == null)
        {
            prepareAws4Hmac(region, poolId, deviceMac, context);
        }
        // Read again because the value is written by the WebView callback on the handler thread. A
        // failed request leaves "", which passes this check and is sent as is.
        synchronized (handler)
        {
            aws4hmac = this.aws4hmac;
        }
        if (aws4hmac == null)
        {
            return -1;
        }

        // The topic is "/device/<mac>/<Base64 of topic name>".
        if (super.subscribe(("/device/" + deviceMac + "/" + EzmUtils.convertString2Base64(topic.name())).trim(), subscribeId, aws4hmac))
        {
            this.subscribeIds.add(subscribeId);
        }

        // The id is returned only when the base subscribe succeeded and recorded it.
        return (this.subscribeIds.contains(subscribeId)? subscribeId: -1);
    }

    public boolean unsubscribe(long subscribeId)
    {
        // A long argument is boxed to Long, so List.remove(Object) runs and removes by value, not
        // by index.
        this.subscribeIds.remove(subscribeId);

        Long originSubscribeId = this.getSubscriptId(subscribeId);
        // getSubscriptId supplies the second id passed to the base unsubscribe; a null result
        // skips the base call and ends in false.
        if (originSubscribeId != null && super.unsubscribe(subscribeId, originSubscribeId))
        {
            if (this.subscribeIds.isEmpty())
            {
                this.finishAws4Hmac();
            }
            return true;
        }

        // The HMAC is dropped once no subscriptions remain, whether or not the base unsubscribe
        // succeeded.
        if (this.subscribeIds.isEmpty())
        {
            this.finishAws4Hmac();
        }

        return false;
    }

    /**
     * subscribe2 ignores the return value and reads the field itself afterwards.
     */
    private boolean prepareAws4Hmac(String region, String poolId, String deviceMac, Context context)
    {
        synchronized (handler)
        {
            this.aws4hmac = null;
        }
        this.handler.post(() -> requestAws4Hmac(context, region, poolId, deviceMac));

        // Polls every 80 ms with no time limit; only a stored value, an interrupt or a lost
        // connection ends the wait.
        while (true)
        {
            try
            {
                Thread.sleep(80);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                return false;
            }

            synchronized (handler)
            {
                if (this.aws4hmac != null)
                {
                    return true;
                }
            }

            if (! this.isConnected())
            {
                return false;
            }
        }
    }

    private void getAws4HmacFromJS(Context context, String region, String poolId, String deviceMac, ValueCallback<String> callback)
    {
        @SuppressLint({"SetJavaScriptEnabled, AddJavascriptInterface"}) WebView webView = new WebView(context);
        // Hands the result to the caller, then destroys the WebView through the handler after the
        // callback returns.
        ValueCallback<String> done = value ->
        {
            callback.onReceiveValue(value);
            this.handler.post(webView::destroy);
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient()
        {
            public void onPageFinished(WebView view, String url)
            {
                // Lowercases the MAC and escapes each colon, e.g. "AA:BB:CC" becomes
                // "aa%3Abb%3Acc".
                String path = DeviceMonitor.AUTH_PATH + "?" + "mac=" + deviceMac.toLowerCase().replace(":", "%3A");

                // The credential request runs on its own thread, keeping the handler thread that
                // owns the WebView free.
                new Thread(() ->
                {
                    try
                    {
                        // The identity pool's own client, pointed at the host setting (EzmConfigs.getHost).
                        AmazonCognitoIdentityClient cognito = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
                        cognito.setRegion(Region.getRegion(Regions.fromName(region)));
                        cognito.setEndpoint(EzmConfigs.getHost("https://cognito-identity." + region + ".amazonaws.com"));
                        // The caching provider obtains and keeps session credentials for the given
                        // identity pool through the configured client.
                        CognitoCachingCredentialsProvider credProvider = new CognitoCachingCredentialsProvider(context, null, poolId, null, null, cognito, null);
                        AWSSessionCredentials cred = credProvider.getCredentials();
                        String config = gson.toJson(new DeviceConfig(DeviceMonitor.AUTH_HOST, path, region, cred.getAWSAccessKeyId(), cred.getAWSSecretKey(), cred.getSessionToken()));

                        // Posted back because WebView methods must be called on the thread that
                        // created the view.
                        DeviceMonitor.this.handler.post(() ->
                        {
                            try
                            {
                                view.evaluateJavascript("javascript:doHmac(" + config + ")", done);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // On failure done receives null, which setAws4Hmac stores as "" and which
                        // ends the polling loop.
                        DeviceMonitor.this.handler.post(() -> done.onReceiveValue(null));
                    }
                }).start();
            }
        });
        // Loading the asset triggers onPageFinished, which starts the credential request.
        webView.loadUrl(DeviceMonitor.AWS4_HTML_URI);
    }

    /**
     * Runs on the handler thread; the callback stores whatever value the page returns.
     */
    private void requestAws4Hmac(Context context, String region, String poolId, String deviceMac)
    {
        this.getAws4HmacFromJS(context, region, poolId, deviceMac, aws4hmac -> DeviceMonitor.this.setAws4Hmac(aws4hmac));
    }
}
