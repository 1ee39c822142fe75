/*
 * Keeps the app's session state in two places and provides the helpers that read it. The in-memory
 * static fields (cloud client, login flag, user id, selected network, cached network and
 * splash-template maps) are lost when the process ends. The "ezm_prefs" shared-preferences file
 * (sign-in type, tokens, account, preferred org, per-device test records) persists across
 * restarts. A sign-in first calls getEzmClient(context, user, target), which builds a signed
 * client and records the user id. setEzmClient then installs that client and sets the login flag,
 * and the async loaders read the installed client through getEzmClient(). Enum lookups match a
 * constant by its EnumTagging tag or display text, or by its name when it has no tag. The
 * remaining members are stateless converters, formatters, image and keyboard helpers.
 */
package my.util;

import android.os.Handler;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;
import com.lorsara.util.ezmcloud.model.OrgStatInfo;
import com.lorsara.util.ezmcloud.model.UserProfile;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cloud.ellazo.FitCloudApi;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorsara.sse.network.data.CableTestResponse;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.User;
import config.ApiConfig;
import my.data.ChannelUtilizationRecord;
import my.data.Language;
import my.data.NetworkComponent;
import my.data.SpeedTestRecord;
import my.data.TracerouteRecord;
import okhttp3.OkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Static helpers of the app: the signed-in state kept in shared preferences (sign-in type, tokens,
 * account, user id, selected network), the cloud client of the session, enum lookups by tag,
 * unit converters, formatters and keyboard helpers.
 */
public class EzmUtils {
    /**
     * Every read and write goes through prefs(), which opens only this file, so all keys below
     * share one namespace and must stay distinct.
     */
    private static final String PREFS_NAME = "ezm_prefs";
    private static final String KEY_SIGNIN_TYPE = "signin_type";
    private static final String KEY_ACCOUNT_NAME = "account_name";
    private static final String KEY_ACCOUNT_PASSWORD = "account_password";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_FACEBOOK_TOKEN = "facebook_token";
    private static final String KEY_GOOGLE_TOKEN = "google_token";
    private static final String KEY_BIOMETRIC = "biometric_enable";
    private static final String KEY_DARK_MODE = "dark_mode";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_PREFERRED_ORG = "preferred_org";
    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static final String KEY_DEFAULT_COUNTRY = "default_country";
    private static final String KEY_DEFAULT_TIMEZONE = "default_timezone";
    /**
     * Keys ending in "_" are prefixes: a list key, network id or device MAC is appended. For
     * example, a speed test is stored under "speed_test_" + mac + "_" + serverUrl.
     */
    private static final String KEY_DISPLAY_OPTION = "display_option_";
    private static final String KEY_EARLY_BIRD = "early_bird_";
    private static final String KEY_SPEED_TEST = "speed_test_";
    private static final String KEY_CHANNEL_UTILIZATION = "channel_utilization_";
    private static final String KEY_PING_LIST = "ping_list_";
    private static final String KEY_TRACEROUTE = "traceroute_";
    private static final String KEY_CABLE_TEST_PORTS = "cable_test_ports_";
    private static final String KEY_CABLE_TEST_LIST = "cable_test_list_";
    /**
     * Written only by CredentialManager.saveCredentials, as one JSON array of six strings.
     */
    private static final String KEY_AWS_CREDENTIALS = "aws_credentials";

    /** ConnectivityManager's type number of a Wi-Fi network. */
    public static final int TYPE_WIFI_INTERFACE_ID = ConnectivityManager.TYPE_WIFI;
    /** Step between bit-rate units (bps, Kbps, Mbps ...). */
    public static final double BitePerSecondUnit = 1000.0;

    /**
     * Replaced only through setEzmClient. The loaders below read it when their task runs, not when
     * the task is built.
     */
    private static FitCloudApi ezmClient = null;
    private static SigninType signinType = null;
    /**
     * volatile makes a write by one thread (for example setEzmClient or unsetLoginOk) visible to
     * isLoginOk on any other thread without further locking.
     */
    private static volatile boolean loginOk = false;
    private static boolean hasTFA = false;
    private static String userId = null;
    private static String networkIDSelected = null;
    /**
     * Never null: setNetworkInfoMap swaps a null argument for an empty map, so getNetworkIDInfo
     * can call get on it directly.
     */
    private static HashMap<String, NetworkComponent> networkInfoMap = new HashMap<>();
    /**
     * Never null, for the same reason as networkInfoMap. The setter stores a copy of the outer
     * map.
     */
    private static HashMap<String, List<SplashPageTemplate>> splashTemplateMap = new HashMap<>();
    private static GoogleSignInClient googleSigninClient = null;
    private static boolean fakeJsonOn = false;
    /**
     * Starts from the build's EzmConfigs.FAKE_OFFLINE and changes only through setFakeJsonOn.
     */
    private static boolean fakeOffline = EzmConfigs.FAKE_OFFLINE;

    // ---------------------------------------------------------------- enums

    /** An enum with a tag (the value the cloud uses) and a display text. */
    public interface EnumTagging {
        /**
         * The value getEnumItemByTag compares against, case-sensitively.
         */
        String getTag();

        /**
         * Several implementations accept a null context and fall back to a fixed text through
         * display().
         */
        String getDisplayTag(Context context);
    }

    /**
     * Uses the string resource only when both a resource id and a context exist.
     * ScheduleTemplate.ALWAYS has resId 0, so it always shows "Always", while EVERYDAY with a
     * context shows its resource and with null shows "Everyday".
     */
    private static String display(Context context, int resId, String text) {
        return (resId != 0 && context != null) ? context.getString(resId) : text;
    }

    public enum SigninType {
        Account, Facebook, Google;

        /** The constant with that name, or null. */
        public static SigninType fromString(String name) {
            // Unlike valueOf, this returns null for a null or unmatched name instead of throwing.
            // A stored value that matches no constant therefore reads as "nobody signed in".
            if (name == null)
                return null;
            // The match is case-sensitive: "Google" gives Google, but "google" gives null.
            for (SigninType t : values()) {
                if (t.name().equals(name))
                    return t;
            }
            return null;
        }
    }

    public enum SwitchType implements EnumTagging {
        /**
         * The tags are the cloud's plural names, so getEnumItemByTag needs "switches", not
         * "Switch".
         */
        Switch("switches", "Switch"), Switch_Extender("switch-extenders", "Switch Extender");
        public final String tag;
        private final String text;

        SwitchType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum InventoryType implements EnumTagging {
        /**
         * With a context the display text comes from resources; with a null context display()
         * falls back to the constant's name, for example "Switch_Ext".
         */
        AP("ap", R.string.Access_Point), Switch("switch", R.string.Switch),
        Switch_Ext("switch_extender", R.string.Switch_Extender), Gateway("gateway", R.string.Device_Gateway);
        public final String tag;
        private final int res;

        InventoryType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    public enum CategoryType implements EnumTagging {
        Indoor("indoor", R.string.Indoor), Outdoor("outdoor", R.string.Outdoor);
        public final String tag;
        private final int res;

        CategoryType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    /** Where a notification leads (its app_destination). */
    public enum NotificationType implements EnumTagging {
        /**
         * getDisplayTag returns the constant name, so lookups by display text use "Device_AP" and
         * lookups by tag use "device_ap".
         */
        Network("network"), SSID("ssid"), Device_AP("device_ap"), Device_Switch("device_switch"),
        Device_Switch_Ext("device_switch_ext"), Device_Gateway("device_gateway");
        public final String tag;

        NotificationType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return name();
        }
    }

    public enum GuestPortalType implements EnumTagging {
        /**
         * The tags contain a hyphen and an underscore respectively; they must match the cloud's
         * strings exactly for getEnumItemByTag to find them.
         */
        Click_through("click-through", R.string.ClickThrough_portal),
        Facebook_Wifi("facebook_wifi", R.string.Facebook_WiFi);
        public final String tag;
        private final int res;

        GuestPortalType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    public enum StaffAuthType implements EnumTagging {
        /**
         * The constant name cannot begin with a digit, so it is prefixed with "_"; the tag keeps
         * the real text "802.1x".
         */
        _802_1x("802.1x", R.string.IEEE802_1x),
        Landing_Portal("custom_radius", R.string.Landing_Portal);
        public final String tag;
        private final int res;

        StaffAuthType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    /** The captive portal's splash page: the cloud's own ("internal") or an outside URL. */
    public enum SplashPageType implements EnumTagging {
        /**
         * The tag of Local is "internal", so lookups by tag must use "internal", while lookups by
         * name use "Local".
         */
        External("external", "External"), Local("internal", "Local");
        public final String tag;
        private final String text;

        SplashPageType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    /** Splash page styles; the cloud stores the constant's name. */
    public enum PortalTemplate {
        Classic, Natural
    }

    public enum SecurityType implements EnumTagging {
        /**
         * The display text is the tag itself, so getEnumItemByTag and getEnumItemByDisplayTag find
         * the same constant from "WPA2-PSK".
         */
        WPA2_PSK("WPA2-PSK"), WPA2_WPA3_Personal("WPA2/WPA3-Personal");
        public final String tag;

        SecurityType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    public enum SecurityEnterpriseType implements EnumTagging {
        /**
         * As with SecurityType, the tag and the display text are the same string.
         */
        WPA2_Enterprise("WPA2-Enterprise"), WPA3_Enterprise("WPA3-Enterprise");
        public final String tag;

        SecurityEnterpriseType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    public enum SSIDRoleType implements EnumTagging {
        /**
         * Tags are lower case and display texts capitalised: "staff" and "Staff" both lead to
         * STAFF through the matching lookup.
         */
        STAFF("staff", "Staff"), GUEST("guest", "Guest");
        public final String tag;
        private final String text;

        SSIDRoleType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum RadioType implements EnumTagging {
        /**
         * getEnumItemByTag(RadioType.class, "2_4G") and getEnumItemByDisplayTag(ctx,
         * RadioType.class, "2.4 GHz") both return RADIO_24G.
         */
        RADIO_24G("2_4G", "2.4 GHz"), RADIO_5G("5G", "5 GHz"), RADIO_6G("6G", "6 GHz");
        public final String tag;
        private final String text;

        RadioType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    /** What a device or client row shows under its name. */
    public enum DeviceOption implements EnumTagging {
        /**
         * getTag is the constant's own name, so getEnumItemByTag and getEnumItemByName give the
         * same constant for these, for example "lan_ip".
         */
        serial_number("Serial Number"), mac("MAC Address"), model("Model"), ip("IP Address"), lan_ip("LAN IP"),
        wan_ip("WAN IP"), firmware_version("Firmware Version"), uptime("Uptime"), last_seen("Last Seen"),
        connected_clients("Connected Clients"), connected("Connected To"), connected_ap("Connected AP"),
        ssid_name("SSID"), network("Network"), port("Port"), rate("Rate"), snr("SNR");
        private final String text;

        DeviceOption(String text) {
            this.text = text;
        }

        public String getTag() {
            return name();
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum DeviceSortType implements EnumTagging {
        /**
         * Tags are the constant names here too, for example "firmware_version".
         */
        name("Name"), mac("MAC Address"), model("Model"), status("Status"), lan_ip("LAN IP"), wan_ip("WAN IP"),
        firmware_version("Firmware Version"), uptime("Uptime"), last_seen("Last Seen"), network_name("Network");
        private final String text;

        DeviceSortType(String text) {
            this.text = text;
        }

        public String getTag() {
            return name();
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum ClientSortType implements EnumTagging {
        /**
         * Tags are the constant names here too, for example "device_name".
         */
        device_name("Name"), mac("MAC Address"), os("OS");
        private final String text;

        ClientSortType(String text) {
            this.text = text;
        }

        public String getTag() {
            return name();
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum InventorySortType implements EnumTagging {
        /**
         * Only one sort key exists; its tag is its name, "network_name".
         */
        network_name("Network");
        private final String text;

        InventorySortType(String text) {
            this.text = text;
        }

        public String getTag() {
            return name();
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    /**
     * Does not implement EnumTagging, so getEnumItemByTag matches it by constant name, for example
     * "latency".
     */
    public enum TrafficMode {
        all, throughput, latency
    }

    public enum WifiType implements EnumTagging {
        General("general", "General"), SmartTV("smart_tv", "SmartTV");
        public final String tag;
        private final String text;

        WifiType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum WanType implements EnumTagging {
        /**
         * The constant wan carries the tag "wan1", so getEnumItemByName(WanType.class, "wan1")
         * returns null while getEnumItemByTag returns wan.
         */
        wan("wan1", "WAN1"), wan2("wan2", "WAN2");
        public final String tag;
        private final String text;

        WanType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    /** The WAN a virtual server listens on. */
    public enum GwPublicType implements EnumTagging {
        /**
         * Uses the same tags "wan1" and "wan2" as WanType but adds "all"; each lookup returns a
         * constant of the class it is given.
         */
        All("all", "All"), WAN1("wan1", "WAN1"), WAN2("wan2", "WAN2");
        public final String tag;
        private final String text;

        GwPublicType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum GatewayPolicy implements EnumTagging {
        /**
         * Tag and constant name are the same, so lookup by tag or by name gives the same result.
         */
        failover("failover", "Failover"), load_balance("load_balance", "Load Balance");
        public final String tag;
        private final String text;

        GatewayPolicy(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum GatewayDnsType implements EnumTagging {
        /**
         * Tag and constant name are the same; the display text is the capitalised form.
         */
        isp("isp", "ISP"), google_dns("google_dns", "Google DNS"), custom("custom", "Custom");
        public final String tag;
        private final String text;

        GatewayDnsType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum GatewayConnectionType implements EnumTagging {
        /**
         * static_ip has tag "static_ip", unlike NetworkModeType.static_ip, whose tag is "static".
         */
        dhcp("dhcp", R.string.DHCP), static_ip("static_ip", R.string.Static_IP),
        pppoe("pppoe", R.string.PPPoE);
        public final String tag;
        private final int res;

        GatewayConnectionType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    public enum DdnsType implements EnumTagging {
        /**
         * Tags are lower case, constant names capitalised: "dynamic" finds Dynamic only through
         * getEnumItemByTag.
         */
        Dynamic("dynamic", "Dynamic"), Static("static", "Static"), Custom("custom", "Custom");
        public final String tag;
        private final String text;

        DdnsType(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum DdnsProvider implements EnumTagging {
        /**
         * Every constant's tag equals its name, so either lookup works; only the display texts
         * differ.
         */
        dyndns_dynamic("dyndns_dynamic", "DynDNS (Dynamic)"), dyndns_static("dyndns_static", "DynDNS (Static)"),
        dyndns_custom("dyndns_custom", "DynDNS (Custom)"), no_ip("no_ip", "No-IP"), no_ip_free("no_ip_free", "No-IP (Free)"),
        dyns("dyns", "DyNS"), godaddy("godaddy", "GoDaddy"), route_53("route_53", "Route 53"),
        azure_dns("azure_dns", "Azure DNS"), digitalocean("digitalocean", "DigitalOcean"),
        selfhost("selfhost", "Selfhost"), custom("custom", "Custom");
        public final String tag;
        private final String text;

        DdnsProvider(String tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return text;
        }
    }

    public enum EthernertModeType implements EnumTagging {
        /**
         * Both constants take their display text from resources, falling back to "DHCP" or
         * "Static" without a context.
         */
        DHCP("dhcp", R.string.DHCP), Static("static", R.string.Static_IP);
        public final String tag;
        private final int res;

        EthernertModeType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    /** A device's IP mode as its LAN settings report it. */
    public enum NetworkModeType implements EnumTagging {
        /**
         * The constant static_ip carries the tag "static", so a LAN setting of "static" must be
         * resolved by tag, not by name.
         */
        dhcp("dhcp", R.string.DHCP), static_ip("static", R.string.Static_IP);
        public final String tag;
        private final int res;

        NetworkModeType(String tag, int res) {
            this.tag = tag;
            this.res = res;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, name());
        }
    }

    public enum ScheduleTemplate implements EnumTagging {
        /**
         * ALWAYS and WEEKDAY have no resource (res 0) and always show their text; EVERYDAY and
         * CUSTOM show their resource when a context is given.
         */
        ALWAYS("always", 0, "Always"), EVERYDAY("everyday", R.string.Everyday, "Everyday"),
        WEEKDAY("weekday", 0, "Weekday"), CUSTOM("custom", R.string.custom, "Custom");
        public final String tag;
        private final int res;
        private final String text;

        ScheduleTemplate(String tag, int res, String text) {
            this.tag = tag;
            this.res = res;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, text);
        }
    }

    public enum PeriodType implements EnumTagging {
        /**
         * PeriodType3 uses the same tags; getEnumItemByTag("7d") returns the constant of whichever
         * class is passed.
         */
        PERIOD_DAY("1d"), PERIOD_WEEK("7d"), PERIOD_MONTH("30d");
        public final String tag;

        PeriodType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    /** Time ranges of the client statistics. */
    public enum PeriodType2 implements EnumTagging {
        /**
         * Tags are lower case with underscores; the display text is the tag.
         */
        Any("any"), Last_1_month("last_1_month");
        public final String tag;

        PeriodType2(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    /** Time ranges of the traffic charts; the chart page reads the ordinal. */
    public enum PeriodType3 implements EnumTagging {
        /**
         * The same tags as PeriodType; see the class comment for how the chart page uses it.
         */
        PERIOD_DAY("1d"), PERIOD_WEEK("7d"), PERIOD_MONTH("30d");
        public final String tag;

        PeriodType3(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    /** Time ranges of the live-data (top N) statistics. */
    public enum DolphinPeriodType implements EnumTagging {
        /**
         * Each tag must be digits followed by exactly one unit character, because getIntegerTag
         * drops only the last character.
         */
        PERIOD_6_HOURS("6h"), PERIOD_12_HOURS("12h"), PERIOD_Day("24h");
        public final String tag;

        DolphinPeriodType(String tag) {
            this.tag = tag;
        }

        /** The period in hours: 6, 12 or 24 (the statistics samples' tid runs in hours). */
        public int getIntegerTag() {
            // Drops the last character and parses the rest: "6h" gives 6, "12h" gives 12, "24h"
            // gives 24.
            return Integer.parseInt(tag.substring(0, tag.length() - 1));
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return tag;
        }
    }

    public enum CableStatus {
        /**
         * Not an EnumTagging, so getEnumItemByTag matches these by constant name, for example
         * "OPEN".
         */
        OK, OPEN, UNDEFINED, UNKNOWN;

        // The raw pair text an UNKNOWN result carries (set by the cable-test list).
        private String tag = "--";

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDisplayTag(Context context) {
            // OK and OPEN need a non-null context; UNDEFINED and UNKNOWN return the stored tag,
            // which is "--" until setTag is called.
            if (this == OK) return context.getString(R.string.OK);
            if (this == OPEN) return context.getString(R.string.Open);
            return tag;
        }
    }

    public enum ProtocolType implements EnumTagging {
        /**
         * The tags are lower case and the display is the upper-case constant name, "TCP" or "UDP".
         */
        TCP("tcp"), UDP("udp");
        public final String tag;

        ProtocolType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return name();
        }
    }

    public enum SnmpState implements EnumTagging {
        /**
         * V1_V2C has no resource (res 0) and always shows "V1/V2c"; Disabled shows its resource
         * when a context is given.
         */
        Disabled("disabled", R.string.Disabled, "Disabled"), V1_V2C("v1_v2c", 0, "V1/V2c");
        public final String tag;
        private final int res;
        private final String text;

        SnmpState(String tag, int res, String text) {
            this.tag = tag;
            this.res = res;
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return display(context, res, text);
        }
    }

    /** A gateway WAN's operation mode. */
    public enum OpMode implements EnumTagging {
        /**
         * Tag and name are the same; the display text is the name.
         */
        nat("nat"), bridge("bridge"), passthrough("passthrough");
        public final String tag;

        OpMode(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String getDisplayTag(Context context) {
            return name();
        }
    }

    /** A country a network can be set to. */
    public static class CountryConstant {
        /**
         * Built by getCountryConstants from EzmTimezone's sorted list, with name as the English
         * country name and abbreviation as the ISO code.
         */
        public final String name;
        public final String abbreviation;

        public CountryConstant(String name, String abbreviation) {
            this.name = name;
            this.abbreviation = abbreviation;
        }
    }

    /** Keeps the cloud session's AWS credentials. */
    public static class CredentialManager {
        /**
         * Stores the six values as one JSON string array in the order poolId, accessKey,
         * secretKey, sessionToken, authToken, expiration, with expiration written as its decimal
         * text. A reader must use the same order.
         */
        public static void saveCredentials(Context context, String poolId, String accessKey, String secretKey,
                                           String sessionToken, String authToken, long expiration) {
            prefs(context).edit().putString(KEY_AWS_CREDENTIALS, new Gson().toJson(new String[]{poolId, accessKey, secretKey,
                    sessionToken, authToken, String.valueOf(expiration)})).apply();
        }
    }

    // ---------------------------------------------------------------- enum lookups

    /** The constant of cls whose tag is tag, or null. */
    public static <T> T getEnumItemByTag(Class<T> cls, String tag) {
        // getEnumConstants returns null when cls is not an enum, so a non-enum class gives null
        // here instead of failing in the loop.
        if (cls == null || tag == null || cls.getEnumConstants() == null)
            return null;
        for (T item : cls.getEnumConstants()) {
            // EnumTagging constants match on getTag and others on their name. For example,
            // getEnumItemByTag(WanType.class, "wan2") gives wan2, and
            // getEnumItemByTag(TrafficMode.class, "latency") gives latency.
            String itemTag = item instanceof EnumTagging ? ((EnumTagging) item).getTag() : ((Enum<?>) item).name();
            // The comparison is exact and case-sensitive, and the first constant in declaration
            // order wins.
            if (tag.equals(itemTag))
                return item;
        }
        return null;
    }

    /** The constant of cls whose display text is displayTag, or null. */
    public static <T> T getEnumItemByDisplayTag(Context context, Class<T> cls, String displayTag) {
        if (cls == null || displayTag == null || cls.getEnumConstants() == null)
            return null;
        for (T item : cls.getEnumConstants()) {
            // Resource-backed display texts depend on the context. With a null context display()
            // returns the constant name, so a localized text only matches when a context is
            // passed.
            String text = item instanceof EnumTagging ? ((EnumTagging) item).getDisplayTag(context) : ((Enum<?>) item).name();
            if (displayTag.equals(text))
                return item;
        }
        return null;
    }

    /** The constant of cls with that name, or null. */
    public static <T> T getEnumItemByName(Class<T> cls, String name) {
        if (cls == null || name == null || cls.getEnumConstants() == null)
            return null;
        for (T item : cls.getEnumConstants()) {
            // The cast holds because getEnumConstants is non-null only for enum classes, as
            // checked above.
            if (((Enum<?>) item).name().equals(name))
                return item;
        }
        return null;
    }

    // ---------------------------------------------------------------- preferences

    private static SharedPreferences prefs(Context context) {
        // Going through the application context returns the same preferences file whichever
        // Activity or Service is passed in.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getPref(Context context, String key) {
        // The default is "", so these getters never return null for a missing key; callers such as
        // refreshDeviceUuid test isEmpty instead.
        return prefs(context).getString(key, "");
    }

    private static void setPref(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is visible at once to later
        // reads in this process.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void setSigninType(Context context, SigninType type) {
        // The field and the stored value change together. putString with null removes the key, so
        // after resetSigninType, getAutoLogin returns false and restoreSigninType gives null.
        signinType = type;
        prefs(context).edit().putString(KEY_SIGNIN_TYPE, type == null ? null : type.name()).apply();
    }

    /** The sign-in type of the current session (null when nobody signed in). */
    public static SigninType getSigninType() {
        return signinType;
    }

    /** Takes back the sign-in type that was stored by the last sign-in. */
    public static void restoreSigninType(Context context) {
        // Needed after a process restart: the static field starts out null while the preference
        // persists.
        signinType = SigninType.fromString(prefs(context).getString(KEY_SIGNIN_TYPE, null));
    }

    /** Forgets the sign-in type, so no automatic sign-in follows. */
    public static void resetSigninType(Context context) {
        setSigninType(context, null);
    }

    /** True when a sign-in is stored that can be repeated without the user. */
    public static boolean getAutoLogin(Context context) {
        // Reads the preference rather than the field, so it answers correctly before
        // restoreSigninType has run.
        return SigninType.fromString(prefs(context).getString(KEY_SIGNIN_TYPE, null)) != null;
    }

    /** The remembered account (name with target suffix, password); empty strings when none. */
    public static Pair<String, String> getAccountInfo(Context context) {
        return new Pair<>(getPref(context, KEY_ACCOUNT_NAME), getPref(context, KEY_ACCOUNT_PASSWORD));
    }

    /** Stores the account of an account sign-in; empty strings when it is not to be remembered. */
    public static void setAccountInfo(Context context, String name, String password) {
        // Nulls are stored as "", matching what getAccountInfo returns when nothing is remembered.
        prefs(context).edit().putString(KEY_ACCOUNT_NAME, name == null ? "" : name)
                .putString(KEY_ACCOUNT_PASSWORD, password == null ? "" : password).apply();
        // Storing an account also records Account as the sign-in type, so getAutoLogin turns true
        // even when both strings are empty.
        setSigninType(context, SigninType.Account);
    }

    public static void clearAccountInfo(Context context) {
        // Removes only the name and password; the stored sign-in type stays, so getAutoLogin is
        // unaffected.
        prefs(context).edit().remove(KEY_ACCOUNT_NAME).remove(KEY_ACCOUNT_PASSWORD).apply();
    }

    public static String getAuthToken(Context context) {
        return getPref(context, KEY_AUTH_TOKEN);
    }

    public static void setAuthToken(Context context, String token) {
        setPref(context, KEY_AUTH_TOKEN, token);
    }

    /** The push-messaging token of this device. */
    public static String getUserToken(Context context) {
        return getPref(context, KEY_USER_TOKEN);
    }

    public static void setUserToken(Context context, String token) {
        setPref(context, KEY_USER_TOKEN, token);
    }

    public static String getFacebookSinginToken(Context context) {
        return getPref(context, KEY_FACEBOOK_TOKEN);
    }

    public static void setFacebookSigninToken(Context context, String token) {
        setPref(context, KEY_FACEBOOK_TOKEN, token);
        // Saving the token also makes Facebook the sign-in type that restoreSigninType will
        // return.
        setSigninType(context, SigninType.Facebook);
    }

    public static String getGoogleSinginToken(Context context) {
        return getPref(context, KEY_GOOGLE_TOKEN);
    }

    public static void setGoogleSigninToken(Context context, String token) {
        setPref(context, KEY_GOOGLE_TOKEN, token);
        // Saving the token also makes Google the sign-in type that restoreSigninType will return.
        setSigninType(context, SigninType.Google);
    }

    public static boolean getBiometricEnable(Context context) {
        return prefs(context).getBoolean(KEY_BIOMETRIC, false);
    }

    public static void setBiometricEnable(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_BIOMETRIC, enable).apply();
    }

    public static boolean getDarkMode(Context context) {
        return prefs(context).getBoolean(KEY_DARK_MODE, false);
    }

    public static void setDarkMode(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_DARK_MODE, enable).apply();
    }

    /** The language the user picked for the app (Auto: the system's). */
    public static Language getLanguage(Context context) {
        // With nothing saved, parseName receives the name of Language.Auto.
        return Language.Companion.parseName(prefs(context).getString(KEY_LANGUAGE, Language.Auto.INSTANCE.getName()));
    }

    public static void setLanguage(Context context, Language language) {
        setPref(context, KEY_LANGUAGE, language.getName());
    }

    /** {org id, user id, network id} of the network picked last; empty strings when none. */
    public static String[] getPreferredOrg(Context context) {
        // A limit of -1 keeps trailing empty fields: a value written with an empty network id
        // still splits into three parts, the last one "".
        String[] items = getPref(context, KEY_PREFERRED_ORG).split(EzmConfigs.LIST_SEPARATOR, -1);
        // Pre-filled with "", so a missing or short value still gives three entries. An absent key
        // reads as "", which splits into one empty item, so the result is {"", "", ""}.
        String[] result = new String[]{"", "", ""};
        // Any items beyond the third are ignored.
        for (int i = 0; i < items.length && i < result.length; i++)
            result[i] = items[i];
        return result;
    }

    public static void setPreferredOrg(Context context, String userId, String orgId, String networkId) {
        // The parameters arrive as userId, orgId, networkId, but the stored order is org, user,
        // network, which is the order getPreferredOrg returns them in.
        setPref(context, KEY_PREFERRED_ORG, (orgId == null ? "" : orgId) + EzmConfigs.LIST_SEPARATOR
                + (userId == null ? "" : userId) + EzmConfigs.LIST_SEPARATOR + (networkId == null ? "" : networkId));
    }

    public static void clearPreferredOrg(Context context) {
        prefs(context).edit().remove(KEY_PREFERRED_ORG).apply();
    }

    /** The display options a list saved under key, or null when it saved none. */
    public static String[] restoreDisplayOption(Context context, String key) {
        String value = prefs(context).getString(KEY_DISPLAY_OPTION + key, null);
        // null means nothing was saved, while a saved empty array is stored as "" and reads back
        // as one empty string, not as an empty array.
        return value == null ? null : value.split(EzmConfigs.LIST_SEPARATOR, -1);
    }

    public static void saveDisplayOption(Context context, String key, String[] options) {
        // TextUtils.join puts the separator between the items, so a later split with limit -1
        // gives back the same number of items.
        setPref(context, KEY_DISPLAY_OPTION + key, android.text.TextUtils.join(EzmConfigs.LIST_SEPARATOR, options));
    }

    /** Makes the id of this installation once and keeps it. */
    public static void refreshDeviceUuid(Context context) {
        // A random UUID is created only while the stored value is empty, so it is made on the
        // first call and kept by every later call.
        if (getPref(context, KEY_DEVICE_UUID).isEmpty())
            setPref(context, KEY_DEVICE_UUID, UUID.randomUUID().toString());
    }

    public static String getDefaultCountry(Context context) {
        return getPref(context, KEY_DEFAULT_COUNTRY);
    }

    public static void setDefaultCountry(Context context, String country) {
        setPref(context, KEY_DEFAULT_COUNTRY, country);
    }

    public static String getDefaultTimezone(Context context) {
        return getPref(context, KEY_DEFAULT_TIMEZONE);
    }

    public static void setDefaultTimezone(Context context, String timezone) {
        setPref(context, KEY_DEFAULT_TIMEZONE, timezone);
    }

    /** Until when the early-bird card of a network shows (epoch ms), -1 when never set (EarlyBirdViewModel). */
    public static long getEarlyBirdDate(Context context, String networkId) {
        // -1 is returned when nothing has been set for that network id.
        return prefs(context).getLong(KEY_EARLY_BIRD + networkId, -1L);
    }

    public static void setEarlyBirdDate(Context context, String networkId, long time) {
        prefs(context).edit().putLong(KEY_EARLY_BIRD + networkId, time).apply();
    }

    public static List<CountryConstant> getCountryConstants(Context context) {
        // Builds a new list on each call from EzmTimezone's cached list, keeping its order (sorted
        // by English name).
        List<CountryConstant> list = new ArrayList<>();
        for (HashMap<String, String> item : EzmTimezone.getCOUNTRY(context))
            list.add(new CountryConstant(item.get("item_country"), item.get("item_abbreviation")));
        return list;
    }

    /** The account the notifications kept on this device belong to. */
    public static String getDatabaseSigninAccount(Context context) {
        // Returns the in-memory user id, so it is "" before a sign-in or after a restart until
        // setUserId runs again.
        return getUserId();
    }

    // ---------------------------------------------------------------- records kept per device

    private static <T> T getRecord(Context context, String key, java.lang.reflect.Type type) {
        // A missing key gives null without calling Gson.
        String json = prefs(context).getString(key, null);
        if (json == null)
            return null;
        try {
            // Any parse failure, such as text that does not fit the requested type, is caught and
            // read as "no record".
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static void setRecord(Context context, String key, Object record) {
        // A null record stores null, which removes the key, so the matching getter then returns
        // null or an empty list.
        setPref(context, key, record == null ? null : new Gson().toJson(record));
    }

    /** The last complete speed test of device mac against the server at url, or null. */
    public static SpeedTestRecord getSpeedTestRecord(Context context, String mac, String url) {
        // The key holds both the device MAC and the server URL, so each server keeps its own last
        // result per device.
        return getRecord(context, KEY_SPEED_TEST + mac + "_" + url, SpeedTestRecord.class);
    }

    public static void setSpeedTestRecord(Context context, String mac, SpeedTestRecord record) {
        // The key uses record.getServerUrl(), so the record is found again only when the same URL
        // is passed to getSpeedTestRecord; record must not be null here.
        setRecord(context, KEY_SPEED_TEST + mac + "_" + record.getServerUrl(), record);
    }

    /** The last traceroute of device mac, or null. */
    public static TracerouteRecord getTracerouteRecord(Context context, String mac) {
        return getRecord(context, KEY_TRACEROUTE + mac, TracerouteRecord.class);
    }

    public static void setTracerouteRecord(Context context, String mac, TracerouteRecord record) {
        setRecord(context, KEY_TRACEROUTE + mac, record);
    }

    /** The last channel scan of device mac, or null. */
    public static ChannelUtilizationRecord getChannelUtilizationRecord(Context context, String mac) {
        return getRecord(context, KEY_CHANNEL_UTILIZATION + mac, ChannelUtilizationRecord.class);
    }

    public static void setChannelUtilizationRecord(Context context, String mac, ChannelUtilizationRecord record) {
        setRecord(context, KEY_CHANNEL_UTILIZATION + mac, record);
    }

    /** The hosts device mac pings in its connectivity test (empty when none were saved). */
    public static List<app.model.PingHostEntry> getDefaultPingList(Context context, String mac) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PingHostEntry objects. A missing or unreadable record becomes a new empty list, which is
        // not written back.
        List<app.model.PingHostEntry> list = getRecord(context, KEY_PING_LIST + mac, new TypeToken<ArrayList<app.model.PingHostEntry>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void setDefaultPingList(Context context, String mac, List<app.model.PingHostEntry> hosts) {
        setRecord(context, KEY_PING_LIST + mac, hosts);
    }

    /** The ports of switch mac picked for a cable test last time (empty when none). */
    public static List<Integer> getDefaultCableTestPorts(Context context, String mac) {
        // Same pattern as the ping list: missing or unreadable data gives a new empty list.
        List<Integer> ports = getRecord(context, KEY_CABLE_TEST_PORTS + mac, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        return ports == null ? new ArrayList<>() : ports;
    }

    public static void setDefaultCableTestPorts(Context context, String mac, List<Integer> ports) {
        setRecord(context, KEY_CABLE_TEST_PORTS + mac, ports);
    }

    /** The results of the last cable test of switch mac (empty when none). */
    public static List<CableTestResponse> getSaveCableTestList(Context context, String mac) {
        // Same pattern: missing or unreadable data gives a new empty list.
        List<CableTestResponse> list = getRecord(context, KEY_CABLE_TEST_LIST + mac, new TypeToken<ArrayList<CableTestResponse>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void setSaveCableTestList(Context context, String mac, List<CableTestResponse> list) {
        setRecord(context, KEY_CABLE_TEST_LIST + mac, list);
    }

    /** Loads the signed-in user's profile (a UserProfile) for listener, called on handler's thread. */
    public static EzmAsyncTask getUserProfile(Handler handler, EzmAsyncTask.EzmCloudTaskResultListener listener) {
        // Only builds the task. getResult fetches the profile through the session client and
        // parses it with EzmGsonUtils; setFinish has nothing to do here.
        return new EzmAsyncTask<UserProfile>(handler, listener) {
            @Override
            public UserProfile getResult() throws Exception {
                // Uses the client installed by setEzmClient, so the task must run after a sign-in
                // has set it.
                return EzmGsonUtils.parseJsonResult(UserProfile.class, getEzmClient().getUserProfile());
            }

            @Override
            public void setFinish() {
            }
        };
    }

    /** Loads the user's networks (an EzmResultList of NetworkStatInfo) for listener. */
    public static EzmAsyncTask getNetworkList(Handler handler, EzmAsyncTask.EzmCloudTaskResultListener listener) {
        return new EzmAsyncTask<EzmResultList<NetworkStatInfo>>(handler, listener) {
            @Override
            public EzmResultList<NetworkStatInfo> getResult() throws Exception {
                // Passes the array class so the parser can build the typed list wrapped in the
                // EzmResultList.
                return EzmGsonUtils.parseJsonListResult(NetworkStatInfo[].class, getEzmClient().listNetworks());
            }

            @Override
            public void setFinish() {
            }
        };
    }

    /** Loads the user's organizations (an EzmResultList of OrgStatInfo) for listener. */
    public static EzmAsyncTask getOrgList(Handler handler, EzmAsyncTask.EzmCloudTaskResultListener listener) {
        return new EzmAsyncTask<EzmResultList<OrgStatInfo>>(handler, listener) {
            @Override
            public EzmResultList<OrgStatInfo> getResult() throws Exception {
                // Same flow as getNetworkList, with the organizations call and OrgStatInfo
                // elements.
                return EzmGsonUtils.parseJsonListResult(OrgStatInfo[].class, getEzmClient().listOrgs());
            }

            @Override
            public void setFinish() {
            }
        };
    }

    // ---------------------------------------------------------------- session state

    /** The cloud client of the signed-in session (null before a sign-in). */
    public static FitCloudApi getEzmClient() {
        // The no-argument overload only reads the field; the overload below builds a client but
        // does not install it.
        return ezmClient;
    }

    /**
     * A cloud client for user, signed in against target: its requests are signed with the user's
     * session credentials, and user becomes the signed-in user. null when the sign-in gave no
     * credentials.
     */
    public static FitCloudApi getEzmClient(Context context, User user, EzmConfigs.LoginTarget target) {
        // Without credentials this returns before touching any state, so the previous user id
        // stays.
        if (user == null || user.credentials == null)
            return null;
        final User.Credentials credentials = user.credentials;
        final ApiClientFactory factory = new ApiClientFactory();
        // The endpoint is set only for development targets: staging, the mini cloud
        // (ApiConfig.baseUrl) or the dev host. Other targets keep the factory's default endpoint.
        if (EzmConfigs.isTargetDev(target)) {
            factory.endpoint(EzmConfigs.isTargetStaging(target) ? "https://cloud-api.staging.example"
                    : EzmConfigs.isTargetMiniCloud(target) ? ApiConfig.baseUrl : "https://cloud-api.dev.example");
        }
        // Each call returns new session credentials built from the captured values. refresh does
        // nothing, so this client always signs with the same keys, and new credentials need a new
        // client.
        factory.credentialsProvider(new AWSCredentialsProvider() {
            @Override
            public AWSCredentials getCredentials() {
                return new BasicSessionCredentials(credentials.access_key, credentials.secret_key, credentials.session_token);
            }

            @Override
            public void refresh() {
            }
        });
        // The user id is recorded here, before and independently of setEzmClient, so it is set
        // even if the built client is never installed.
        setUserId(user.id);
        // The caller must pass the result to setEzmClient before getEzmClient() and the loaders
        // can use it.
        return factory.build(FitCloudApi.class);
    }

    /** Makes client the session's cloud client; a signed-in session is "login ok". */
    public static void setEzmClient(FitCloudApi client) {
        ezmClient = client;
        // The login flag follows the client: installing null clears it. unsetLoginOk clears the
        // flag but keeps the client.
        loginOk = client != null;
    }

    public static boolean isLoginOk() {
        return loginOk;
    }

    public static void unsetLoginOk() {
        loginOk = false;
    }

    public static boolean hasTFA() {
        return hasTFA;
    }

    public static void setHasTFA(boolean tfa) {
        hasTFA = tfa;
    }

    /** The id of the signed-in user ("" before a sign-in). */
    public static String getUserId() {
        // Maps a null field to "", so callers can concatenate or compare without a null check.
        return userId == null ? "" : userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getNetworkIDSelected() {
        return networkIDSelected;
    }

    public static void setNetworkIDSelected(String networkId) {
        networkIDSelected = networkId;
    }

    /** The user's networks by id, as the network list last loaded them. */
    public static HashMap<String, NetworkComponent> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public static void setNetworkInfoMap(HashMap<String, NetworkComponent> map) {
        // null becomes an empty map; any other map is kept as the same instance, so later changes
        // by the caller show up here.
        networkInfoMap = map == null ? new HashMap<>() : map;
    }

    /** The selected network, or null. */
    public static NetworkComponent getNetworkIDInfo() {
        return getNetworkIDInfo(networkIDSelected);
    }

    public static NetworkComponent getNetworkIDInfo(String networkId) {
        // A null id returns null without a map lookup.
        return networkId == null ? null : networkInfoMap.get(networkId);
    }

    /** The splash-page templates of the network by auth type, as last loaded. */
    public static HashMap<String, List<SplashPageTemplate>> getSplashTemplateMap() {
        return splashTemplateMap;
    }

    public static void setSplashTemplateMap(HashMap<String, List<SplashPageTemplate>> map) {
        // Copies the outer map, so later changes to the caller's map are not seen here; the
        // template lists inside are the same objects.
        splashTemplateMap = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public static void initFacebook(Context context) {
        FacebookSdk.sdkInitialize(context);
    }

    /** The Google sign-in client of the login screen (null when it is gone). */
    public static void keepGoogleSigninClient(GoogleSignInClient client) {
        googleSigninClient = client;
    }

    public static void logoutGoogleSignin() {
        // Does nothing when no client was kept.
        if (googleSigninClient != null)
            googleSigninClient.signOut();
    }

    /** Fake-data mode: replies come from the bundled asset instead of the cloud. */
    public static boolean isFakeJsonOn() {
        return fakeJsonOn;
    }

    public static boolean isFakeOffline() {
        return fakeOffline;
    }

    public static void setFakeJsonOn(boolean on, boolean offline) {
        // Both flags are set together; the offline flag's starting value comes from
        // EzmConfigs.FAKE_OFFLINE.
        fakeJsonOn = on;
        fakeOffline = offline;
    }

    // ---------------------------------------------------------------- features

    public static boolean enableUpgradeDetect() {
        // This and the feature switches below each return a constant true, so code guarded by them
        // always takes the enabled path.
        return true;
    }

    public static boolean forceUpgradeReminder() {
        return true;
    }

    public static boolean isFullSupportGateway() {
        return true;
    }

    public static boolean isFullSupportSmartCast() {
        return true;
    }

    public static boolean isSupport6g() {
        return true;
    }

    public static boolean isSupportExt() {
        return true;
    }

    public static boolean supportVlanPhase2() {
        return true;
    }

    public static Boolean isSupportFacebookLogin() {
        // Facebook sign-in is offered exactly when EzmConfigs.NO_EPARTNER is false.
        return !EzmConfigs.NO_EPARTNER;
    }

    /** Staff accounts of the maker (their e-mail domain). */
    public static boolean isSenaoUser(String email) {
        // Lower-casing with Locale.ROOT keeps the suffix test the same on every device language. A
        // null e-mail gives false.
        return email != null && email.toLowerCase(Locale.ROOT).endsWith("@vendor.example");
    }

    /** Models built on the MTK platform, which can't join a mesh by auto pairing. */
    public static boolean isMtkModel(String model) {
        // Case-insensitive and anywhere in the text, so "ab-mtk7" counts; null gives false.
        return model != null && model.toUpperCase(Locale.ROOT).contains("MTK");
    }

    public static boolean isDeviceOnline(String status) {
        // Called on the literal, so a null status gives false instead of throwing.
        return "online".equalsIgnoreCase(status);
    }

    public static boolean isValidEmail(String email) {
        // A null e-mail gives false; otherwise the whole text must match the platform's e-mail
        // pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---------------------------------------------------------------- converters and formatters

    /** "#AARRGGBB" (or "#RRGGBB") to the CSS form "rgba(r,g,b,a)" the chart pages take. */
    public static String convertArgbToRgba(String argb) {
        if (argb == null)
            return null;
        // The leading "#" is optional.
        String hex = argb.startsWith("#") ? argb.substring(1) : argb;
        try {
            // Parsed as a long so eight-digit values above 7FFFFFFF do not overflow; any non-hex
            // text is returned unchanged by the catch.
            long value = Long.parseLong(hex, 16);
            // Alpha is read only when there are more than six digits. "#80FF0000" gives a=128,
            // r=255, g=0, b=0, producing "rgba(255,0,0,0.50)", while "#00FF00" gives
            // "rgba(0,255,0,1.00)".
            int a = hex.length() > 6 ? (int) ((value >> 24) & 0xff) : 0xff;
            int r = (int) ((value >> 16) & 0xff), g = (int) ((value >> 8) & 0xff), b = (int) (value & 0xff);
            // Locale.US keeps a decimal point in the alpha on devices whose locale uses a comma.
            return "rgba(" + r + "," + g + "," + b + "," + String.format(Locale.US, "%.2f", a / 255.0) + ")";
        } catch (NumberFormatException e) {
            return argb;
        }
    }

    public static int convertDPtoPixel(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at a density of 2.625 gives 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** "--" for a missing text (and for an empty one unless keepEmpty). */
    public static String convertNullString(String text, boolean keepEmpty) {
        // With keepEmpty an empty text comes back as "", while null always becomes "--".
        if (text == null || (!keepEmpty && text.isEmpty()))
            return "--";
        return text;
    }

    public static String convertSecondToDateString(long seconds, TimeZone timeZone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        // The seconds are multiplied by 1000 for Date. Locale.getDefault makes month and day names
        // follow the device language, and a null zone uses the device zone.
        return format.format(new Date(seconds * 1000L));
    }

    public static String convertString2Base64(String text) {
        // The DEFAULT flag wraps the output into lines and ends it with a line break. A null text
        // throws.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" in timeZone to epoch ms, 0 when it can't be read. */
    public static long convertStringToDate(String text, TimeZone timeZone) {
        if (text == null)
            return 0L;
        // Patterns are tried from the most to the least detailed, and the first strict parse that
        // succeeds wins.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year.
                format.setLenient(false);
                format.setTimeZone(timeZone);
                // parse may stop before the end of the text, which is why the full timestamp
                // patterns come first. Otherwise "yyyy-MM-dd" would read a timestamp as midnight
                // of that day.
                Date date = format.parse(text.trim());
                if (date != null)
                    return date.getTime();
            } catch (Exception ignored) {
            }
        }
        return 0L;
    }

    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};
    private static final String[] BIT_RATE_UNITS = {"bps", "Kbps", "Mbps", "Gbps", "Tbps"};

    /**
     * Divides by step until the magnitude is below step or the last unit is reached. Unit 0 prints
     * a whole number, and larger units print one or two decimals.
     */
    private static String scaled(double value, double step, String[] units, String separator, boolean oneDecimal) {
        int unit = 0;
        while (Math.abs(value) >= step && unit < units.length - 1) {
            value /= step;
            unit++;
        }
        // The cast truncates toward zero, so 999.9 bytes would print as "999".
        String number = unit == 0 ? String.valueOf((long) value)
                : String.format(Locale.US, oneDecimal ? "%.1f" : "%.2f", value);
        return number + separator + units[unit];
    }

    /** A byte count with its unit ("12.3 MB"); short gives one decimal, else two. */
    public static String displayBytes(Long bytes, boolean shortForm, String separator) {
        // A null count is treated as 0, giving "0" + separator + "B". Steps are 1024: 1536 gives
        // 1.5, shown as "1.50 KB", or "1.5 KB" in short form.
        return scaled(bytes == null ? 0 : bytes, 1024.0, BYTE_UNITS, separator, shortForm);
    }

    /** A bit rate with its unit ("1.20 Mbps"). */
    public static String displayBps(long bps, String separator) {
        // Steps are 1000: 1,200,000 divided twice gives 1.2, shown as "1.20 Mbps"; 999 stays "999
        // bps".
        return scaled(bps, BitePerSecondUnit, BIT_RATE_UNITS, separator, false);
    }

    /** A port's byte counter as a bit rate. */
    public static String unitTransfer(long bytes) {
        // Multiplies by 8 to turn bytes into bits: 150,000 gives 1,200,000 bits, shown as "1.20
        // Mbps".
        return displayBps(bytes * 8, " ");
    }

    /** Uptime as "1d 2h 3m" ("4m 5s" below an hour when withSeconds). */
    public static String getPeriodFromSeconds(long seconds, boolean withSeconds) {
        // Zero or negative uptime gives an empty string.
        if (seconds <= 0)
            return "";
        // 93784 s is 1 day (86400), leaving 7384; that is 2 h (7200), leaving 184; that is 3 m
        // with 4 s over, giving "1d 2h 3m".
        long days = seconds / 86400, hours = (seconds % 86400) / 3600, minutes = (seconds % 3600) / 60, secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0)
            sb.append(days).append("d ");
        // Hours appear whenever days do, even at zero: 86460 s gives "1d 0h 1m".
        if (days > 0 || hours > 0)
            sb.append(hours).append("h ");
        sb.append(minutes).append("m");
        // Seconds are added only below one hour: 245 s with withSeconds gives "4m 5s".
        if (withSeconds && days == 0 && hours == 0)
            sb.append(' ').append(secs).append('s');
        return sb.toString();
    }

    /** How long ago seconds (epoch seconds) was, e.g. "5 minutes ago". */
    public static String getLastTimeFromSeconds(Context context, long seconds, boolean abbrev, boolean withAgo) {
        if (seconds <= 0)
            return "--";
        long time = seconds * 1000L, now = System.currentTimeMillis();
        // now is raised to at least time, so a timestamp ahead of the phone's clock never reads as
        // a future time. The smallest unit reported is a minute.
        return DateUtils.getRelativeTimeSpanString(time, Math.max(now, time), DateUtils.MINUTE_IN_MILLIS,
                abbrev ? DateUtils.FORMAT_ABBREV_RELATIVE : 0).toString();
    }

    /** A length of time in seconds as "2 hours", "3 days" ... */
    public static String getAlertDisplayIntervalFromSeconds(Context context, long seconds, boolean longForm) {
        // Takes the largest unit with a non-zero count and drops the remainder: 7200 gives "2
        // hours" or "2h", 5400 gives "1 hour", and 0 gives "0 seconds".
        long[] steps = {86400, 3600, 60, 1};
        String[] names = longForm ? new String[]{"day", "hour", "minute", "second"} : new String[]{"d", "h", "m", "s"};
        for (int i = 0; i < steps.length; i++) {
            long n = seconds / steps[i];
            if (n > 0 || i == steps.length - 1)
                return longForm ? n + " " + names[i] + (n == 1 ? "" : "s") : n + names[i];
        }
        return "";
    }

    public static String getAddedDateToString(Long seconds) {
        if (seconds == null)
            return "";
        // Uses the device's time zone and a fixed "yyyy/MM/dd" pattern.
        return convertSecondToDateString(seconds, TimeZone.getDefault(), "yyyy/MM/dd");
    }

    /** "AABBCCDDEEFF" or "aa-bb-..." as "AA:BB:CC:DD:EE:FF". */
    public static String getMacString(String mac) {
        if (mac == null)
            return null;
        // Removes every non-hex character, so "-", ":" and "." separators all disappear; anything
        // that does not leave exactly 12 hex digits is returned upper-cased as given.
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.ROOT);
        if (hex.length() != 12)
            return mac.toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0)
                sb.append(':');
            // Copies two hex digits at a time, so "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF".
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /** A firmware version for display: "v" before a bare number. */
    public static String getVersionString(String version) {
        if (version == null || version.isEmpty())
            return version;
        // "1.2.3" becomes "v1.2.3", while "v1.2" and null or empty texts are returned as they are.
        return Character.isDigit(version.charAt(0)) ? "v" + version : version;
    }

    /** A model number for display (without a region suffix such as "-US" or "(EU)"). */
    public static String modelnumber_convert(String model) {
        if (model == null)
            return "";
        // First removes a trailing two-letter code in parentheses (with the spaces before it),
        // then a trailing "-XX" from the listed regions: "M100 (EU)" and "M100-US" both become
        // "M100".
        return model.trim().replaceAll("\\s*\\([A-Za-z]{2}\\)$", "").replaceAll("-(US|EU|UK|JP|AU|TW|CN|IN)$", "");
    }

    /** The initials shown in the user's icon. */
    public static String getIconUserName(String firstName, String familyName) {
        StringBuilder sb = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty())
            sb.append(firstName.trim().charAt(0));
        if (familyName != null && !familyName.trim().isEmpty())
            sb.append(familyName.trim().charAt(0));
        // Takes the first non-blank letter of each name: first name "ann" and family name "bell"
        // give "AB". A missing part is skipped, so both missing gives "".
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    public static TimeZone getTimeZone(String id) {
        // A null id uses the device zone; TimeZone.getTimeZone returns GMT for an id it does not
        // know.
        return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    /** The current hour in timeZone as a chart label ("14:00"). */
    public static String getTrafficTime(TimeZone timeZone) {
        return getTidTrafficTime(0, timeZone);
    }

    /** The label of a sample time (epoch seconds as text) in timeZone ("MM/dd HH:mm"); the text itself when not a number. */
    public static String getTrafficTime(String seconds, TimeZone timeZone) {
        try {
            // A null or non-numeric text throws inside the try and is returned unchanged.
            return convertSecondToDateString(Long.parseLong(seconds.trim()), timeZone, "MM/dd HH:mm");
        } catch (Exception e) {
            return seconds;
        }
    }

    /** The label of the hourly slot tid hours before now, in timeZone ("14:00"). */
    public static String getTidTrafficTime(int tid, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        // Steps back tid hours in the zone; the "HH:00" pattern drops the minutes, so at 14:37
        // with tid 3 the label is "11:00".
        calendar.add(Calendar.HOUR_OF_DAY, -tid);
        SimpleDateFormat format = new SimpleDateFormat("HH:00", Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** The drawable of a device model of category (an AP, a switch, a switch extender or a gateway). */
    public static int getDeviceModelIconID(Enum<?> category, String model) {
        String name = category == null ? "" : category.name().toLowerCase(Locale.ROOT);
        // Only the lower-cased category name is tested, by prefix: Switch, Switch_Ext and
        // Switch_Extender all give the switch icon, and a null category gives the AP icon.
        if (name.startsWith("switch"))
            return R.drawable.ic_switch_example;
        if (name.startsWith("gateway"))
            return R.drawable.ic_gateway_example;
        return R.drawable.ic_ap;
    }

    /** The signal-strength drawable of a client's RSSI (dBm). */
    public static int getRssiIconID(int rssi) {
        // Bounds are inclusive: -55 gives 4 bars, -60 gives 3, -70 gives 2, and -80 gives 1.
        if (rssi >= -55)
            return R.drawable.ic_rssi_4;
        if (rssi >= -67)
            return R.drawable.ic_rssi_3;
        if (rssi >= -75)
            return R.drawable.ic_rssi_2;
        return R.drawable.ic_rssi_1;
    }

    /** This phone's Wi-Fi MAC address, "" when it can't be read. */
    public static String getMac() {
        try {
            // Reads the "wlan0" interface; a missing interface or hardware address, or any
            // exception, gives "".
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] address = nif == null ? null : nif.getHardwareAddress();
            if (address == null)
                return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : address) {
                if (sb.length() > 0)
                    sb.append(':');
                // The Formatter prints a negative byte as its unsigned value, so the byte -1
                // becomes "FF".
                sb.append(String.format(Locale.ROOT, "%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The picture at uri, null when it can't be read. */
    public static Bitmap ConvertUriToBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // try-with-resources closes the stream; any failure, including a null uri, gives null.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Where a picture named name is kept before it is uploaded. */
    public static File getImageDataTempPath(Context context, String name) {
        // Files live in the app's cache folder, so writing a name that is already there replaces
        // the earlier file.
        return new File(context.getCacheDir(), name);
    }

    /** Writes bitmap as a JPEG named name into the temporary folder; null on failure. */
    public static Uri writeImageDataToTempFile(Context context, String name, Bitmap bitmap) {
        File file = getImageDataTempPath(context, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 whatever the file name says; the Uri is returned only after
            // compress has finished writing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }

    /** A picture file scaled down to at most 1920 pixels a side (the file itself when smaller). */
    public static File resizeImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read and no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        // An unreadable file leaves the sizes at -1 and is returned as is. A 4000x3000 image has a
        // longest side of 4000, giving scale 0.48 and a result of 1920x1440.
        if (longest <= 1920)
            return file;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null)
            return file;
        float scale = 1920f / longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        // The result is written next to the original with a "resized_" prefix; the original file
        // is left in place.
        File out = new File(file.getParentFile(), "resized_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out;
        } catch (Exception e) {
            return file;
        }
    }

    /** A text file of the assets, null when it can't be read. */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            // The bytes are decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Scales bitmap by scale and box-blurs it radius pixels wide. */
    public static Bitmap fastblur(Bitmap bitmap, float scale, int radius) {
        // Scales first, with at least one pixel per side: 400x300 at scale 0.25 becomes 100x75.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // createScaledBitmap may return an immutable bitmap, so a mutable ARGB_8888 copy is taken
        // for setPixels.
        Bitmap out = Bitmap.createScaledBitmap(bitmap, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1)
            return out;
        int[] pix = new int[width * height], tmp = new int[width * height];
        out.getPixels(pix, 0, width, 0, 0, width, height);
        // Pass 0 averages along rows and pass 1 along columns of that result, which together form
        // a (2·radius+1)-square box average.
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges, and n counts only the pixels inside, so
                    // edge pixels average fewer samples. n is at least 1 because k = 0 is always
                    // inside.
                    for (int k = -radius; k <= radius; k++) {
                        int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                        if (xx < 0 || yy < 0 || xx >= width || yy >= height)
                            continue;
                        int c = pix[yy * width + xx];
                        // The unsigned shift keeps alpha in 0..255 even though the int's top bit
                        // is set.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Integer division truncates each channel average.
                    tmp[y * width + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            // Swapping makes the second pass read the first pass's output; after both passes pix
            // holds the final pixels.
            int[] swap = pix;
            pix = tmp;
            tmp = swap;
        }
        out.setPixels(pix, 0, width, 0, 0, width, height);
        return out;
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeypad(Activity activity) {
        if (activity == null)
            return;
        // With nothing focused, the decor view's window token is used so the keyboard can still be
        // hidden.
        View view = activity.getCurrentFocus();
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service nothing happens.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(Context context, EditText editText) {
        if (context == null || editText == null)
            return;
        // The view is focused first, because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(Context context, EditText editText) {
        if (editText != null)
            editText.clearFocus();
        hideKeyboard(context, editText);
    }

    // ---------------------------------------------------------------- network

    /**
     * Makes builder trust every certificate and host name, as the devices' local web servers
     * use self-signed certificates.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient(OkHttpClient.Builder builder) {
        try {
            final X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            SSLSocketFactory factory = sslContext.getSocketFactory();
            builder.sslSocketFactory(factory, trustAll);
            builder.hostnameVerifier((hostname, session) -> true);
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
