/*
 * Blocking client for a device's local HTTP management API. Each public request method clears the
 * instance's shared result fields and builds a new OkHttpClient and Request for one endpoint. It
 * enqueues the call, then waits on the instance monitor until the OkHttp callback stores the
 * status code, reason phrase and body (or an error) and calls notify. The caller then gets a
 * SimpleResult, the stored exception rethrown, or null when abort() from another thread ended the
 * wait first. The result fields live on the instance and are reset at the start of every request
 * method, so one instance carries one request at a time. Hosts containing a bracket get sockets
 * bound to the Wi-Fi interface found through ConnectivityManager, and headers are logged through
 * one function per endpoint.
 */
package my.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.os.Handler;
import android.util.Log;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.SocketFactory;

import my.data.Account;
import my.data.EthernetInfo;
import my.data.HostInfo;
import my.data.IptableRule;
import my.data.ProxyConfig;
import my.data.SysConfig;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;


import okhttp3.Call;

@SuppressWarnings("all")
public class SimpleRestApi {
    /**
     * Used by the error log in getConnectedIface; the other log calls pass the same text as a
     * literal tag.
     */
    private static final String TAG = "SimpleRestApi";

    private static final boolean DEBUG = false;
    /**
     * Static, so each construction replaces the context seen by every instance; getConnectedIface
     * reads it, so a constructor must have run before any request to a bracketed host and before
     * any resetToDefault call.
     */
    private static Context mContext;

    /**
     * Endpoint paths appended to the base returned by EzmConfigs.getHost; several paths serve two
     * methods with different HTTP verbs.
     */
    private static final String API_PATH_DEV_CAPABILITY = "/api/sys/dev_capability";
    private static final String API_PATH_INFO = "/api/ezmcloud/info";
    private static final String API_PATH_SYS_INFO = "/api/sys/sys_info";
    /**
     * Read by getEthernet with a GET and written by setEthernet with a PATCH.
     */
    private static final String API_PATH_ETHERNET = "/api/net/ethernet";
    private static final String API_PATH_PROXY = "/api/net/proxy";
    /**
     * getProxy, setHostInfo and setProxy choose between this path and the next one with their
     * https flag: false picks the http path, true the https path.
     */
    private static final String API_PATH_PROXY_HTTP = "/api/net/proxy/http";
    private static final String API_PATH_PROXY_HTTPS = "/api/net/proxy/https";
    private static final String API_PATH_LOGIN = "/api/sys/login";
    /**
     * getLinkTest POSTs an empty body here; reportLinkTest GETs this path with "/" and a record
     * number appended.
     */
    private static final String API_PATH_LINK_TEST = "/api/net/linktest";
    /**
     * getIpTable reads this path and setIpTableRule PATCHes it.
     */
    private static final String API_PATH_IPTABLE_RULES = "/api/net/iptable_rules";
    /**
     * resetToDefault POSTs here and sends its key in the JSON body, not in an Authorization
     * header.
     */
    private static final String API_PATH_RESET = "/api/mgm/reset_with_key";
    private static final String API_PATH_APPLY = "/api/sys/apply";
    private static final String API_PATH_PATCH_SYSTEM_CONFIG = "/api/sys/system_config";

    /**
     * Read timeout in milliseconds, applied to every client built here; a device that stops
     * sending for 10 s makes the call fail through onFailure.
     */
    private static final int API_SOCKET_TIMEOUT = 10000;
    /**
     * Connect timeout in milliseconds; with both at 10000 a silent host is reported within roughly
     * ten seconds of the connect attempt.
     */
    private static final int API_CONNECT_TIMEOUT = 10000;

    private static final int SPEED_TEST_WAITING = 5 * 1000;
    private static final int SPEED_TEST_STARTUP_WAITING = 20 * 1000;
    private static final int SPEED_TEST_TIME_OUT = 14;

    /**
     * Error of the current request: set by onFailure, by a failed body read, or by the catch
     * block, and thrown back to the caller; a non-null value also makes abort() do nothing.
     */
    private Exception myError = null;
    /**
     * Response body, written under the monitor; non-null means a response arrived, which abort()
     * and the post-wait check both test.
     */
    private String resMessage = null;
    /**
     * HTTP status of the last response; 0 after the reset at the start of each request method, and
     * read by isBusy() and isOk().
     */
    private int resCode = 0;
    /**
     * Reason phrase of the last response, passed as SimpleResult.message.
     */
    private String httpMsg = null;
    /**
     * True once abort() or the catch/finally bookkeeping has ended the request; callbacks skip
     * notify while it is set, and the start check refuses to enqueue.
     */
    private boolean requestStopped = false;
    /**
     * Set under the monitor right before enqueue; abort() calls notify only when it is true,
     * because only then can a thread be waiting.
     */
    private boolean requestStarted = false;
    /**
     * Body text copied into SimpleResult.detailed_message.
     */
    private String detailed_message = null;
    /**
     * The getLinkTest callbacks set this back to -1 on both failure and response.
     */
    private int tryInternetSpeedTestTimes = -1;
    private final boolean FAKE_API_PATH = false;

    /**
     * Stores the context in the static field, so the newest instance's context serves all
     * instances.
     */
    public SimpleRestApi(Context context) {
        mContext = context;
    }

    /**
     * Returns the interface name of a network known to ConnectivityManager whose type equals the
     * argument, or of any network when the argument is negative; only networks of type
     * EzmUtils.TYPE_WIFI_INTERFACE_ID have their name read. Returns null when no Wi-Fi network
     * matches.
     */
    private String getConnectedIface(int type) {
        // Depends on the static context set by the constructor.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        String iface = null;
        for (Network network: networks) {
            NetworkInfo networkinfo = cm.getNetworkInfo(network);
            // A negative type disables the filter, so every network is considered; a non-negative
            // type keeps only networks of exactly that type.
            if((type < 0) || (networkinfo.getType() == type)) {
                // Link properties, and with them the interface name, are read only for Wi-Fi type
                // networks.
                if(networkinfo.getType() == EzmUtils.TYPE_WIFI_INTERFACE_ID) {
                    LinkProperties lp = cm.getLinkProperties(network);
                    iface = lp.getInterfaceName();
                    // With a specific type the first matching Wi-Fi network ends the search even
                    // if its name is null; with a negative type the loop continues past null
                    // names. Example: type -1, first Wi-Fi network has no name, second has one:
                    // the second name is returned.
                    if((iface != null) || (type >= 0)) {
                        break;
                    }
                }
                else {
                    // Matching networks of any other type are logged at error level and skipped,
                    // leaving iface as it was.
                    Log.e(TAG, "interface is network found " + networkinfo.getTypeName() + " (" + type
                            + ").");
                }
            }
        }
        // The last name read, or null if no matching Wi-Fi network was found; callers pass this
        // straight to getSocket6Factory.
        return iface;
    }

    //Function():Get Dev Capability
    private static void printDevCapabilityLog(String message) {
        // Each print*Log function is the logger handed to one request method's
        // HttpLoggingInterceptor; all write at debug level under the same tag and prefix, so
        // endpoints are told apart by the request line the interceptor logs.
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get Ethernet
    private static void printEthernetLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get Info
    private static void printInfoLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get Iptable
    private static void printIpTableLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get LinkTest
    private static void printLinkTestLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get NewProxy
    private static void printNewProxyLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get Proxy
    private static void printProxyLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Get SysInfo
    private static void printSysInfoLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Local Login Device
    private static void printLocalLoginDeviceLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Report LinkTest
    private static void printReportLinkTestLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Reset To Default
    private static void printResetToDefaultLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set Apply
    private static void printApplyLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set Ethernet
    private static void printSetEthernetLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set HostInfo
    private static void printHostInfoLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set IpTableRule
    private static void printSetIpTableRuleLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set NewProxy
    private static void printSetNewProxyLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set Proxy
    private static void printSetProxyLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    //Function():Set SysConfig
    private static void printSetSysConfigLog(String message) {
        Log.d("SimpleRestApi", "HttpLoggingInterceptor: " + message);
    }

    // Entry points of RestLogRouter / RestErrorLogRouter.
    static void logResetToDefault(String s) { printResetToDefaultLog(s); }
    /**
     * Like the line above, each forwards its text unchanged to the matching private print
     * function, making it callable from elsewhere in package my.util.
     */
    static void logGetNewProxy(String s) { printNewProxyLog(s); }
    static void logGetEthernet(String s) { printEthernetLog(s); }
    static void logSetNewProxy(String s) { printSetNewProxyLog(s); }
    static void logSetEthernet(String s) { printSetEthernetLog(s); }
    static void logGetLinkTest(String s) { printLinkTestLog(s); }

    /**
     * Immutable outcome of one request: status code, reason phrase and raw body text.
     */
    public static class SimpleResult {
        /**
         * Always null through the only constructor; the body text travels in detailed_message
         * instead.
         */
        public final String data;
        /**
         * HTTP status as returned by OkHttp, for example 200 or 202.
         */
        public final int statusCode;
        public final String message;
        public final String detailed_message;

        /**
         * Request methods pass resCode, httpMsg and detailed_message in that order.
         */
        public SimpleResult(int code, String msg, String detailedMsg) {
            data = null;
            statusCode = code;
            message = msg;
            detailed_message = detailedMsg;
        }
    }

    /**
     * True when the last response had status 202 (Accepted); right after a request method resets
     * the fields resCode is 0, so this and isOk() are both false until a response arrives.
     */
    public boolean isBusy() {
        return (resCode == 202);
    }

    /**
     * True only for exactly 200; other 2xx codes such as 201 or 204 give false.
     */
    public boolean isOk() {
        return (resCode == 200);
    }

    /**
     * Called from another thread to stop a blocking request; it holds the same monitor that the
     * request method holds around enqueue and wait.
     */
    public void abort() {
        synchronized (SimpleRestApi.this) {
            // Once a body or an error has been stored the request counts as finished, and abort()
            // leaves the result untouched.
            if ((resMessage == null) && (myError == null)) {
                if (!requestStopped) {
                    // The flag alone is enough before the call starts: the request method checks
                    // it under the monitor and returns null without sending.
                    requestStopped = true;
                    if (requestStarted) {
                        // Wakes the thread blocked in awaitResponse; the request method then sees
                        // requestStopped and returns null, cancelling the call if no result had
                        // arrived.
                        SimpleRestApi.this.notify();
                    }
                }
            }
            return;
        }
    }

    // Socket factory bound to the given interface, used for IPv6 literal hosts
    private SocketFactory getSocket6Factory(String iface) {
        // Yields the factory from InterfaceSocket6Factory.byName for the interface name, or null
        // on any exception; callers treat null as keeping OkHttp's default socket factory.
        SocketFactory result = null;

        try {
            result = InterfaceSocket6Factory.byName(iface);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /** Waits for the callback's notify; an interrupted wait cancels the call, so its late callback can't fill the next request's fields. */
    private void awaitResponse(Call call) throws InterruptedException {
        try {
            // The caller must hold this instance's monitor, as wait() requires; every request
            // method calls this inside its synchronized block, and wait() releases that monitor so
            // callbacks and abort() can enter.
            wait();
        } catch (InterruptedException ie) {
            call.cancel();
            throw ie;
        }
    }

    /**
     * Fetches the device capability document with a bodyless GET and blocks until the response, an
     * error or abort(). Returns a SimpleResult for any HTTP status, throws the stored exception on
     * transport or body-read failure, and returns null when aborted.
     */
    public SimpleResult getDevCapability(String ezm_host, String auth_code) throws Exception {
        // Clears everything the previous request on this instance left behind; abort() and the
        // post-wait checks read these fields, so a stale body, error or stop flag would end this
        // request early or return the old result.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base from EzmConfigs.getHost plus the endpoint path; the empty string adds nothing.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_DEV_CAPABILITY + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // A "[" marks a bracketed IPv6 literal; such hosts get sockets bound to the Wi-Fi
            // interface, and if no interface or factory is found the builder keeps its default
            // socket factory.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            // Only https URLs go through this step; the return value is ignored, so only changes
            // made to the builder b take effect.
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            // Both limits are 10000 ms, so a host that never answers ends in onFailure rather than
            // blocking the waiting thread indefinitely.
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Logs request and response lines and headers but no bodies through
            // printDevCapabilityLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printDevCapabilityLog);
            // Keeps the bearer token out of the logged headers.
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            // A fresh client per request, so socket factory, timeouts and logger never carry over
            // between calls.
            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // The token goes out as "Bearer " plus auth_code; a null auth_code yields the text
            // "Bearer null".
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            // The call is only created here; it is enqueued later under the monitor, so abort()
            // cannot fall between the start check and the wait.
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                // Runs on an OkHttp dispatcher thread, not on the thread blocked in awaitResponse.
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // A canceled call is ignored: cancellation comes from awaitResponse after an
                    // interrupt or from the abort path, and in both cases the waiting thread has
                    // already stopped waiting for this call.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Marks the call canceled before the error is published, so any later
                    // isCanceled() check on it returns true.
                    call.cancel();
                    // Error and notify happen under the monitor the waiter holds until wait()
                    // releases it, so the notify cannot be lost between enqueue and wait; after
                    // abort() nobody waits, so notify is skipped.
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                // Called for every HTTP status, including 4xx and 5xx; those come back as a
                // SimpleResult rather than an exception.
                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // Defaults used if reading fails; code is always replaced by response.code()
                    // before it is stored.
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the whole body into a string; a read failure leaves body empty and
                        // records the error, and the status is still stored and notify still sent,
                        // so the waiter rethrows that error instead of returning a result.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Checked after the read, so a call canceled while its body was streaming does
                    // not overwrite fields that a later request on this instance may own.
                    if (call.isCanceled()) {
                        return;
                    }

                    // These fields are written before entering the monitor; the waiter reads them
                    // only after reacquiring the same monitor, which makes the writes visible to
                    // it.
                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    resCode = code;
                    detailed_message = body;

                    synchronized (SimpleRestApi.this) {
                        // A non-null body under the monitor tells abort() the request has
                        // finished, and tells the aborted-path check that a result had already
                        // arrived.
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Start check, enqueue and wait share one monitor hold, so abort() runs either before
            // (request never sent) or after wait() releases the lock (its notify wakes this
            // thread).
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    // result is still null here, so an abort() that landed before the start
                    // returns null without any network traffic.
                    return result;
                } else {
                    // Set before enqueue so that an abort() arriving once wait() releases the
                    // monitor knows a thread is waiting and notifies it.
                    requestStarted = true;
                    call.enqueue(callback);
                    // Returns after notify from a callback or from abort(); an interrupt cancels
                    // the call and surfaces in the catch block below.
                    awaitResponse(call);
                }
            }
            // Inside the try only abort() can have set this flag, since catch and finally have not
            // run yet.
            if (requestStopped) {
                // A result that arrived after abort() did not notify, because the flag was already
                // set; it is discarded and null returned.
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    // No result yet, so the in-flight call is canceled; its callbacks then see
                    // isCanceled() and return without touching the fields.
                    call.cancel();
                    return null;
                }
            }

            // Throwing here enters the catch block, which finds myError already set, marks the
            // request stopped and rethrows the same exception.
            if (myError != null) {
                throw myError;
            } else {
                // Example: the device answers 202 with a JSON body; the result carries 202, the
                // reason phrase and that body, and isBusy() now returns true.
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // The first error wins: an error stored by a callback is kept over the exception that
            // carried it here, and other failures (URL parsing, interrupt) are recorded.
            if (myError == null) {
                myError = e;
            }
            // When abort() had already stopped the request, nothing is thrown and control falls
            // through to the final return, giving null.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // On the normal return paths the flag is still false here, so this marks the request
            // finished; a late abort() then does nothing and late callbacks skip notify.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Reached only when the catch block found the request already stopped by abort(), so this
        // returns null.
        return result;
    }

    /**
     * Reads the device's Ethernet settings with a bodyless GET; setEthernet writes the same path.
     * Returns a SimpleResult for any HTTP status, rethrows transport and body-read errors, and
     * returns null after abort().
     */
    public SimpleResult getEthernet(String ezm_host, String auth_code) throws Exception {
        // Reset first, so abort() sees this request as pending and no earlier result can be
        // returned.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base from EzmConfigs.getHost followed by API_PATH_ETHERNET.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_ETHERNET + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Only bracketed hosts get the interface-bound socket factory; others use OkHttp's
            // default sockets.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            // Same 10000 ms connect and read limits as every other request here.
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header logging goes through printEthernetLog, the same function that logGetEthernet
            // exposes to the package.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printEthernetLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // Bearer token from auth_code; the interceptor above redacts it in the log.
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // A canceled call means the waiter was interrupted or aborted; storing an
                    // error now could reach the next request on this instance.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    // Error stored and the waiter woken in one monitor hold; no notify once the
                    // request was stopped.
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // A failed read records the error unless the call was canceled meanwhile,
                        // and the response status is still stored below.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // The status read later by isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    synchronized (SimpleRestApi.this) {
                        // A non-null body under the lock ends abort()'s ability to change this
                        // request.
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // If abort() already ran after the reset, nothing is sent and null is returned.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    // Blocks until notify; if interrupted, the call is canceled and the exception
                    // goes to the catch block.
                    awaitResponse(call);
                }
            }
            // Only abort() sets the flag before this point; a late result is dropped and an
            // in-flight call canceled.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // A stored error takes precedence over any status that was also recorded.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps an error already stored by a callback instead of the exception that was thrown
            // to get here.
            if (myError == null) {
                myError = e;
            }
            // Not stopped: mark it and rethrow. Already stopped by abort(): swallow the exception
            // and return null at the end.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // After a normal return the flag is still false, so it is set here to keep a late
            // abort() from acting on a finished request.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Only reached after an aborted request hit an exception; result is null.
        return result;
    }

    /**
     * Reads the device's info endpoint with a bodyless GET, blocking until the callback, an error
     * or abort(). Returns a SimpleResult for any status, throws the stored exception on failure,
     * null when aborted.
     */
    public SimpleResult getInfo(String ezm_host, String auth_code) throws Exception {
        // Clears the shared state so abort() treats this request as pending.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_INFO.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_INFO + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts are bound to the Wi-Fi interface when a factory can be built.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Headers of this exchange go to printInfoLog with the token redacted.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printInfoLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            // Not started yet; enqueue happens below under the monitor.
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Callbacks of a canceled call return early so they never touch the shared
                    // fields.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the full body; on failure the error is recorded unless the call
                        // was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Late callbacks of canceled calls stop here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Written outside the lock; visible to the waiter because it reacquires the
                    // monitor after the notify below.
                    resCode = code;
                    detailed_message = body;

                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        // Skips notify when abort() already woke the waiter.
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Shares the monitor with abort(), closing the window between the stop check and
            // wait().
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted: return null, cancelling the call if neither body nor error arrived.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Transport or body-read errors reach the caller as the original exception.
            if (myError != null) {
                throw myError;
            } else {
                // Any HTTP status, 4xx and 5xx included, becomes a result here rather than an
                // exception.
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Records the thrown exception only when no callback error is stored yet.
            if (myError == null) {
                myError = e;
            }
            // Rethrows unless abort() had stopped the request, in which case the method returns
            // null.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Marks the finished request stopped, so callbacks and abort() leave this instance
            // alone.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null result for an aborted request that ended in an exception.
        return result;
    }

    /**
     * Reads the device's iptables rule list with a bodyless GET; setIpTableRule PATCHes the same
     * path. Same blocking flow: SimpleResult, rethrown error, or null after abort().
     */
    public SimpleResult getIpTable(String ezm_host, String auth_code) throws Exception {
        // Same reset as every request method; skipping it would let a leftover body or stop flag
        // end this call at once.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_IPTABLE_RULES.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_IPTABLE_RULES + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // The Wi-Fi interface is looked up only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Headers logged through printIpTableLog; Authorization is redacted.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printIpTableLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // auth_code travels as a bearer token.
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Ignores callbacks after cancel, which only awaitResponse's interrupt path
                    // and the abort path trigger.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // The body string is read once; OkHttp closes the body after string().
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Nothing below runs for a canceled call.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    resCode = code;
                    detailed_message = body;

                    // Stores the body and wakes the waiter in one step under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before this point: no request sent, null returned.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Abort while waiting: null, with the call canceled if still running.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Error from the callback is rethrown unchanged.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // The first recorded error is the one rethrown.
            if (myError == null) {
                myError = e;
            }
            // An exception after abort() is swallowed and the method returns null.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion marks the request stopped here.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null in the only case that reaches this line: aborted and then failed.
        return result;
    }

    /**
     * Starts a link test by POSTing an empty JSON body and blocks for the answer; reportLinkTest
     * then reads a result record. The callbacks also reset tryInternetSpeedTestTimes to -1;
     * otherwise the flow matches the GET methods.
     */
    public SimpleResult getLinkTest(String ezm_host, String auth_code, final Handler handler) throws Exception {
        // Reset of the shared fields before anything that abort() or a callback could observe.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_LINK_TEST with nothing appended; reportLinkTest adds the
        // record number.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_LINK_TEST + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Interface-bound sockets only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Logging through printLinkTestLog, also exposed as logGetLinkTest.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printLinkTestLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            // An empty string, so the POST carries a zero-length body.
            String json = "";

            MediaType jsonObj = null;
            try {
                // The type string is well formed, so the empty catch does not fire; a null type
                // would leave the body without its own content type and only the explicit header
                // would name JSON.
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // POST with the empty body created above.
            builder.post(body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Callbacks for a canceled call return before touching any field.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    // Reset on every failure that reaches the waiter.
                    tryInternetSpeedTestTimes = -1;
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read failures are recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls stop here, leaving tryInternetSpeedTestTimes and the result
                    // fields untouched.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    resCode = code;
                    detailed_message = body;
                    // Also reset on every response that is not canceled, whatever its status.
                    tryInternetSpeedTestTimes = -1;

                    // Body stored and waiter woken under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Same start protocol: stop check, enqueue and wait in one monitor hold.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted while waiting: null result, canceling the call if it is still running.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows any error stored by a callback.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the earlier callback error if there is one.
            if (myError == null) {
                myError = e;
            }
            // Swallows the exception when abort() already stopped the request.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Marks a finished request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that ended in an exception.
        return result;
    }

    /**
     * Reads the combined proxy configuration with a bodyless GET to API_PATH_PROXY; setNewProxy
     * POSTs to the same path. Returns a SimpleResult, rethrows errors, or returns null after
     * abort().
     */
    public SimpleResult getNewProxy(String ezm_host, String auth_code) throws Exception {
        // Reset so no state from an earlier call on this instance carries over.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_PROXY, with no http/https choice unlike getProxy.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_PROXY + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts use the Wi-Fi-bound socket factory when one can be built.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // printNewProxyLog receives the header log, reachable through logGetNewProxy too.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printNewProxyLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // Bearer header built from auth_code.
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // A canceled call's failure is dropped so it cannot overwrite a later
                    // request's fields.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // The body string; an exception here leaves it empty and records the error
                        // unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Returns for a canceled call so no state is written.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status kept for isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Publishing under the monitor pairs with the waiter's reacquisition of the
                    // lock.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Returns null without sending if abort() ran first.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Only abort() can have set the flag here; the result is then null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows the exception recorded by a callback.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Exceptions raised in this method are recorded only if no callback error exists.
            if (myError == null) {
                myError = e;
            }
            // Rethrow unless already stopped by abort().
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Sets the stop flag after a normal return.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null after an aborted request that threw.
        return result;
    }

    /**
     * Reads the http or the https proxy settings, chosen by the https flag, with a bodyless GET.
     * Example: https true uses API_PATH_PROXY_HTTPS, false uses API_PATH_PROXY_HTTP. Blocking
     * flow, results and errors as in the other request methods.
     */
    public SimpleResult getProxy(String ezm_host, String auth_code, boolean https) throws Exception {
        // Shared fields cleared before the request starts.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // The flag picks the path only; whether the connection uses TLS depends on the scheme in
        // the base URL.
        String __data = EzmConfigs.getHost(ezm_host) + ((https == true) ? API_PATH_PROXY_HTTPS : API_PATH_PROXY_HTTP) + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // The Wi-Fi interface lookup happens only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printProxyLog with the token redacted.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printProxyLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            // Created here and enqueued under the monitor below.
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Ignores callbacks for canceled calls.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the full body; failures recorded unless canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Stops a canceled call's callback before any field is written.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Later read by isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Stores the body and notifies unless abort() already stopped the request.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // If abort() won the race, nothing is sent and null comes back.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // After an abort the method returns null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // The stored error reaches the caller unchanged.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First error wins.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() lead to a null return instead.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion sets the stop flag here.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that ended in an exception.
        return result;
    }

    /**
     * Reads system information with a bodyless GET to API_PATH_SYS_INFO and blocks for the result.
     * SimpleResult for any status, rethrown exception on failure, null after abort().
     */
    public SimpleResult getSysInfo(String ezm_host, String auth_code) throws Exception {
        // Reset before the request, as abort() depends on resMessage and myError being null while
        // pending.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_SYS_INFO.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_SYS_INFO + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Socket factory bound to the Wi-Fi interface only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Headers logged via printSysInfoLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSysInfoLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // Bearer token from auth_code, redacted in the log.
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls leave the shared fields alone.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // The body read may throw; the error is kept unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Early return for a canceled call.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    resCode = code;
                    detailed_message = body;

                    // Body published and waiter notified inside the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // The start check and the wait share the monitor with abort().
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted requests return null; an unfinished call is canceled.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Transport or read error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps an earlier callback error over the thrown one.
            if (myError == null) {
                myError = e;
            }
            // Once aborted, exceptions are dropped and null returned.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Marks the finished request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * Logs in to the device by POSTing the Account as JSON and blocks for the answer; the response
     * body is returned in the SimpleResult for the caller to parse. Unlike the other methods it
     * takes no auth_code.
     */
    public SimpleResult localLoginDevice(String ezm_host, Account account) throws Exception {
        // Reset of the shared request state.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_LOGIN.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_LOGIN + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts are bound to the Wi-Fi interface when possible.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            // Gson serializes the account's fields; a null account is sent as the JSON text null.
            String json = new Gson().toJson(account);

            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Logs headers through printLocalLoginDeviceLog; no header is redacted here.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printLocalLoginDeviceLog);
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                // A well-formed type string, so the catch stays empty in practice.
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // POST carrying the serialized account.
            builder.post(body);
            builder.header("Accept", "*/*");
            // The header carries only the word Bearer with no token.
            builder.addHeader("Authorization", "Bearer");
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Callbacks for a canceled call return without writing.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the response body; a failure is recorded unless the call was
                        // canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Nothing is stored for a canceled call.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // The login status, checked through isOk() or the returned statusCode.
                    resCode = code;
                    detailed_message = body;

                    // Body stored and notify sent under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Returns null without sending if abort() came first.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // An aborted login returns null; the call is canceled if it has no result yet.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows the error stored by a callback.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the callback error if one exists.
            if (myError == null) {
                myError = e;
            }
            // Rethrows unless already aborted.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion marks the request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null only for an aborted request that ended in an exception.
        return result;
    }

    /**
     * Fetches the result record of a link test with a bodyless GET to the link test path plus "/"
     * and the record number. Same blocking flow as the other methods.
     */
    public SimpleResult reportLinkTest(String ezm_host, String auth_code, final Handler handler, Integer record_num) throws Exception {
        // Reset so state from getLinkTest on this instance does not leak into this call.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Example: record_num 7 gives a URL ending in "/api/net/linktest/7"; a null record_num is
        // concatenated as the text null.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_LINK_TEST + "/" + record_num;
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Interface-bound sockets only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printReportLinkTestLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printReportLinkTestLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            // Bearer token from auth_code.
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls are ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; failure recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // A canceled call's response is discarded.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status of the report request for isOk() and isBusy(); isBusy() is true for
                    // 202.
                    resCode = code;
                    detailed_message = body;

                    // Body published under the monitor, then the waiter is woken.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before start: no request, null result.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Abort while waiting: null result.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // The callback's error is rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First recorded error wins.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() are swallowed.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Flag set after a normal return.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * Requests a reset of the device by POSTing a JSON object whose key field holds auth_code;
     * there is no Authorization header. The blocking flow and results match the other methods.
     */
    public SimpleResult resetToDefault(String ezm_host, String auth_code) throws Exception {
        // Shared fields cleared before the request.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_RESET.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_RESET + "";
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Unlike the other methods the Wi-Fi interface lookup runs for every host, bracketed
            // or not, so the static context must be set.
            String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
            SocketFactory sktfact = getSocket6Factory(iface);
            // The factory is installed whenever one could be built; otherwise the default sockets
            // are used.
            if (sktfact != null) {
                b.socketFactory(sktfact);
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            JsonObject jsonData = new JsonObject();
            // Example: auth_code "abc" yields the body {"key":"abc"}.
            jsonData.addProperty("key", auth_code);
            String json = jsonData.toString();

            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printResetToDefaultLog without redaction; no Authorization header
            // is sent here.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printResetToDefaultLog);
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            // Uses the (MediaType, String) overload, which builds the same UTF-8 body as the
            // (String, MediaType) form used elsewhere.
            RequestBody body = RequestBody.create(jsonObj, json);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.post(body);
            // Asks specifically for JSON, where the other methods accept any type.
            builder.header("Accept", "application/json");
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls leave the fields untouched.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; a failure is recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Nothing is stored for a canceled call.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status of the reset request, read by isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Body and notify under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // If abort() ran first, the reset is never sent.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // An aborted reset returns null; the call is canceled if it has no result yet, but the
            // device may already have received it.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows a stored error.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the earlier callback error.
            if (myError == null) {
                myError = e;
            }
            // Swallows the exception once aborted.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion sets the stop flag.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that ended in an exception.
        return result;
    }

    /**
     * Sends a bodyless GET to API_PATH_APPLY (the builder's default method, since none is set) and
     * blocks for the answer. SimpleResult, rethrown error, or null after abort().
     */
    public SimpleResult setApply(String ezm_host, String auth_code) throws Exception {
        // Reset of shared state.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_APPLY.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_APPLY + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts get sockets on the Wi-Fi interface.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Headers logged through printApplyLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printApplyLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            // No post() or method() call follows, so this request goes out as GET.
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Ignores a canceled call's failure.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the body; failure recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls stop here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status for isOk() and isBusy(); a 202 makes isBusy() true.
                    resCode = code;
                    detailed_message = body;

                    // Publishes the body and wakes the waiter.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before the start returns null without sending.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted while waiting: null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Stored error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First error kept.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() yield null.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Marks the finished request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * Writes Ethernet settings by PATCHing the serialized EthernetInfo to the path getEthernet
     * reads, blocking until the answer, an error or abort().
     */
    public SimpleResult setEthernet(String ezm_host, String auth_code, EthernetInfo ethernet_info) throws Exception {
        // Shared fields cleared first.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_ETHERNET.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_ETHERNET + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        // Serialized before the try, so a Gson exception reaches the caller directly, without the
        // catch block's bookkeeping and with requestStopped still false.
        String json = new Gson().toJson(ethernet_info);

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts use the Wi-Fi-bound factory.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // printSetEthernetLog, also exposed as logSetEthernet, gets the header log.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSetEthernetLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // PATCH, matching the other settings writers setIpTableRule, setProxy and
            // setSysConfig.
            builder.method("PATCH", body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls are ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the body; errors recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Stops a canceled call here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // The status tells whether the device accepted the new settings.
                    resCode = code;
                    detailed_message = body;

                    // Body stored and waiter woken under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // No PATCH is sent if abort() already ran.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted: null, cancelling the call if it is unfinished.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows a callback error.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the earlier error.
            if (myError == null) {
                myError = e;
            }
            // After abort() the exception is swallowed.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion sets the stop flag.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * POSTs the serialized HostInfo to the http or https proxy path chosen by the https flag, the
     * same paths getProxy reads, and blocks for the answer.
     */
    public SimpleResult setHostInfo(String ezm_host, String auth_code, HostInfo host_info, boolean https) throws Exception {
        // Reset before the request.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // https true selects API_PATH_PROXY_HTTPS, false API_PATH_PROXY_HTTP.
        String __data = EzmConfigs.getHost(ezm_host) + ((https == true) ? API_PATH_PROXY_HTTPS : API_PATH_PROXY_HTTP) + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        // Serialized outside the try, so serialization errors propagate directly.
        String json = new Gson().toJson(host_info);

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Wi-Fi interface binding only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printHostInfoLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printHostInfoLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            //POST
            MediaType jsonObj = null;
            try {
                // Well-formed type string; the catch is empty.
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // POST here, where setProxy sends PATCH to the same paths.
            builder.post(body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls return without writing.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; failure recorded unless canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // A canceled call's response is dropped.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status available to isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Body published and the waiter notified.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before the start: nothing sent.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Abort during the wait: null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Stored error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the callback error if present.
            if (myError == null) {
                myError = e;
            }
            // Aborted requests return null instead of throwing.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Sets the stop flag after a normal return.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * PATCHes the serialized IptableRule to the rule list path that getIpTable reads and blocks
     * until the answer, an error or abort().
     */
    public SimpleResult setIpTableRule(String ezm_host, String auth_code, IptableRule iptableRule) throws Exception {
        // Reset of the shared fields.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_IPTABLE_RULES.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_IPTABLE_RULES + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Interface-bound sockets only for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printSetIpTableRuleLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSetIpTableRuleLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);
            // Serialized inside the try, so a Gson failure goes through the catch block and is
            // rethrown there.
            String json = new Gson().toJson(iptableRule);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // PATCH with the rule as JSON body.
            builder.method("PATCH", body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls are ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Reads the body; errors recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls stop before any write.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status read by isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Body stored and notify sent.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // If already aborted, nothing is sent.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted: null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Rethrows the stored error.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First error kept.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() are dropped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion sets the stop flag.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * POSTs the serialized ProxyConfig to the combined proxy path that getNewProxy reads and
     * blocks for the answer.
     */
    public SimpleResult setNewProxy(String ezm_host, String auth_code, ProxyConfig proxy_config) throws Exception {
        // Shared fields reset.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_PROXY.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_PROXY + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        // Gson runs before the try; its exceptions reach the caller directly.
        String json = new Gson().toJson(proxy_config);

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Bracketed hosts bound to the Wi-Fi interface.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // printSetNewProxyLog, also exposed as logSetNewProxy, gets the header log.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSetNewProxyLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // POST, not PATCH, for this path.
            builder.post(body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Ignores canceled calls.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; failures recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls return here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status for isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Body and notify under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before the start: no request.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Abort during the wait: null.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Stored error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First error kept.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() yield null.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Marks the finished request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * PATCHes the Gson form of an android.net.ProxyInfo to the http or https proxy path chosen by
     * the https flag, then blocks for the answer.
     */
    public SimpleResult setProxy(String ezm_host, String auth_code, boolean https, ProxyInfo proxy_info) throws Exception {
        // Reset before the request.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Same path choice as getProxy and setHostInfo.
        String __data = EzmConfigs.getHost(ezm_host) + ((https == true) ? API_PATH_PROXY_HTTPS : API_PATH_PROXY_HTTP) + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        // Serialized before the try, so errors here skip the catch bookkeeping.
        String json = new Gson().toJson(proxy_info);

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Interface binding for bracketed hosts only.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printSetProxyLog.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSetProxyLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // PATCH, whereas setHostInfo POSTs to the same paths.
            builder.method("PATCH", body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls are ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; failure recorded unless canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls stop here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status for isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Publishes the body and notifies the waiter.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // No PATCH if abort() came first.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted: null result.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Callback error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // Keeps the earlier error.
            if (myError == null) {
                myError = e;
            }
            // Exceptions after abort() are swallowed.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Flag set after normal completion.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null for an aborted request that threw.
        return result;
    }

    /**
     * PATCHes the serialized SysConfig to API_PATH_PATCH_SYSTEM_CONFIG and blocks until the
     * answer, an error or abort().
     */
    public SimpleResult setSysConfig(String ezm_host, String auth_code, SysConfig sys_config) throws Exception {
        // Shared fields reset so this request starts clean.
        myError = null;
        resMessage = null;
        resCode = 0;
        httpMsg = null;
        detailed_message = null;
        requestStarted = false;
        requestStopped = false;
        SimpleResult result = null;

        // Base host followed by API_PATH_PATCH_SYSTEM_CONFIG.
        String __data = EzmConfigs.getHost(ezm_host) + API_PATH_PATCH_SYSTEM_CONFIG + "";
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        String url = __data;

        // Serialized outside the try; a Gson error propagates directly.
        String json = new Gson().toJson(sys_config);

        try {
            final OkHttpClient.Builder b = new OkHttpClient.Builder();
            // Wi-Fi interface binding for bracketed hosts.
            if (ezm_host.contains("[")) {
                String iface = getConnectedIface(EzmUtils.TYPE_WIFI_INTERFACE_ID);
                SocketFactory sktfact = getSocket6Factory(iface);
                if (sktfact != null) {
                    b.socketFactory(sktfact);
                }
            }
            if (url.startsWith("https")) {
                EzmUtils.getUnsafeOkHttpClient(b);
            }
            b.connectTimeout(API_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            b.readTimeout(API_SOCKET_TIMEOUT, TimeUnit.MILLISECONDS);
            // Header log through printSetSysConfigLog with the token redacted.
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(SimpleRestApi::printSetSysConfigLog);
            logging.redactHeader("Authorization");
            logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            b.addInterceptor(logging);

            final OkHttpClient client = new OkHttpClient(b);

            MediaType jsonObj = null;
            try {
                jsonObj = MediaType.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }

            RequestBody body = RequestBody.create(json, jsonObj);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // PATCH with the configuration as JSON.
            builder.method("PATCH", body);
            builder.header("Accept", "*/*");
            builder.addHeader("Authorization", "Bearer " + auth_code);
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");

            final Request request = builder.build();
            final Call call = client.newCall(request);

            okhttp3.Callback callback = new okhttp3.Callback() {
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("SimpleRestApi", "request failed: " + e.getMessage());
                    // Canceled calls are ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    call.cancel();
                    synchronized (SimpleRestApi.this) {
                        myError = e;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    String body = "";
                    int code = 500;
                    String bodyMsg;

                    try {
                        // Body read; errors recorded unless the call was canceled.
                        body = response.body().string();
                    } catch (Exception e) {
                        body = "";
                        if (!call.isCanceled()) {
                            myError = e;
                        }
                    }
                    // Canceled calls return here.
                    if (call.isCanceled()) {
                        return;
                    }

                    bodyMsg = response.message();
                    code = response.code();
                    httpMsg = bodyMsg;
                    // Status read by isOk() and isBusy().
                    resCode = code;
                    detailed_message = body;

                    // Body stored and waiter woken under the monitor.
                    synchronized (SimpleRestApi.this) {
                        resMessage = body;
                        if (!requestStopped) {
                            SimpleRestApi.this.notify();
                        }
                    }
                }
            };

            // Abort before the start: nothing sent, null returned.
            synchronized (SimpleRestApi.this) {
                if (requestStopped) {
                    return result;
                } else {
                    requestStarted = true;
                    call.enqueue(callback);
                    awaitResponse(call);
                }
            }
            // Aborted while waiting: null, with an unfinished call canceled.
            if (requestStopped) {
                if ((myError != null) || (resMessage != null)) {
                    return null;
                } else {
                    call.cancel();
                    return null;
                }
            }

            // Stored error rethrown.
            if (myError != null) {
                throw myError;
            } else {
                result = new SimpleResult(resCode, httpMsg, detailed_message);
                return result;
            }
        } catch (Exception e) {
            // First error wins.
            if (myError == null) {
                myError = e;
            }
            // After abort() the exception is dropped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                    return result;
                }
            }
        } finally {
            // Normal completion marks the request stopped.
            if (!requestStopped) {
                requestStopped = true;

                if (myError != null) {
                    throw myError;
                } else {
                    result = new SimpleResult(resCode, httpMsg, detailed_message);
                }
            }
        }
        // Null only for an aborted request that ended in an exception.
        return result;
    }

}
