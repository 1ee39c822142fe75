/*
 * Holds the app's fixed switches, limits, URLs and test credentials, plus the process-wide current
 * LoginTarget that selects which server set the getters return. setLoginTarget or
 * setDefaultLoginTarget should run before the target-dependent getters, which otherwise see null;
 * null counts as not a dev target and falls through to the production values. LoginTarget maps
 * account names ending in a suffix such as ":staging" to a target and strips that suffix before
 * login, as EzmAsyncTask's relogin does. getHost lets a system property replace a host.
 */
package my.util;

public class EzmConfigs {
    public final static boolean NO_SKYKEY = false;
    public final static boolean NO_GOOGLE = false;  //remove google code
    public final static boolean NO_EPARTNER = false;
    public final static boolean FAKE_OFFLINE = false;
    /**
     * Computed once when the class loads, from EzmUtils at that moment.
     */
    public final static boolean WITH_UPGRADE_DETECT = EzmUtils.enableUpgradeDetect();
    public final static String PASSWORD_OFFLINE = "<offline-password>";
    public final static String FAKE_DATA_ASSET = "fakedata.txt";
    public final static String FAKE_EMAIL = "demo@mail.example";
    public final static String FAKE_PASSWORD = "<fake-password>";
    public final static String LIST_SEPARATOR = "__,__";
    public final static String DEFAULT_SSID_PREFIX = "ENMGMT";
    public final static String URL_RELEASE_NOTE = "https://docs.vendor.example/release-note/";
    public final static String URL_PRIVACY_POLICY = "https://www.vendor.example/privacy-policy";
    public final static String URL_TERMS_OF_USE = "https://www.vendor.example/terms-of-use";
    public final static String EarlybirdHelpCenter = "https://help.vendor.example/en";
    public final static String EarlybirdCommunity = "https://community.example/";
    public final static String EarlybirdEmailClient = "helpdesk@mail.example";

    public final static int DEVICES_LIMIT = 30;
    public final static int USERS_LIMIT = 5;
    public final static int NETWORKS_LIMIT = 8;
    public final static int MAX_TXPOWER_VALUE = 28;
    public final static boolean WITH_EMAIL_FILTER = false;

    /**
     * Not final: both gateway support flags start from EzmUtils at class load and are refreshed by
     * setLoginTarget.
     */
    public static boolean isSenaoAccount = false, support_wired = EzmUtils.isFullSupportGateway(), support_network_wide_gateway = EzmUtils.isFullSupportGateway();
    public final static boolean device_support6G = EzmUtils.isSupport6g(), network_support6G = EzmUtils.isSupport6g();
    public final static EzmUtils.DeviceOption DEFAULT_DEVICE_OPTION = EzmUtils.DeviceOption.serial_number, DEFAULT_CLIENT_WIRELESS_OPTION = EzmUtils.DeviceOption.ssid_name, DEFAULT_CLIENT_WIRED_OPTION = EzmUtils.DeviceOption.connected;
    public final static String[] TEST_DEVICE_LIST = new String[]{"1811QCH111PK","1811QCH111WM"};

    public final static int MONITOR_RECORD_SIZE = 5;  // integer > 0
    public final static int DOUBLE_EXIT_DELAY = 1000;   /// time delay for double-click exit
    public static final boolean ONLY_BLOCK_MODE= false;

    public final static boolean NOTIFICATION_CENTER_TEST = true;
    public final static boolean ShowAllNotificationData = false;
    private final static String TEST_PASSWORD_PRODUCT = "<test-password-product>";
    private final static String TEST_USERNAME_PRODUCT = "tester@mail.example";
    private final static String TEST_DEV_USERNAME1 = "tester@mail.example";
    private final static String TEST_DEV_PASSWORD1 = "<test-password-dev1>";
    private final static String TEST_DEV_USERNAME2 = "tester2@mail.example";
    private final static String TEST_DEV_PASSWORD2 = "<test-password-dev2>";
    private final static String TEST_STAGING_USERNAME = "tester@mail.example";
    private final static String TEST_STAGING_PASSWORD = "<test-password-staging>";
    private final static String FIT_DYNAMIC_SERVER_URL_DEV = "https://links.example/DEV";
    private final static String FIT_DYNAMIC_SERVER_URL_STA = "https://links.example/Staging";
    private final static String FIT_DYNAMIC_SERVER_URL_PROD = "https://links.example/Prod";
    private final static String FIT_SERVER_URL_DEV = "https://portal.dev.example";
    private final static String FIT_SERVER_URL_STA = "https://portal.staging.example";
    private final static String FIT_SERVER_URL_PROD = "https://portal.example";
    private final static String INTERCOM_APPID_PRODUCT = "<intercom-app-id-prod>";
    private final static String INTERCOM_APPID_DEV = "<intercom-app-id-dev>";
    private final static String INTERCOM_APIKEY_PRODUCT = "<intercom-api-key-prod>";
    private final static String INTERCOM_APIKEY_DEV = "<intercom-api-key-dev>";
    /**
     * Null until setLoginTarget or setDefaultLoginTarget runs.
     */
    private static LoginTarget loginTarget;

    public enum LoginTarget {
        DevOnly, DevTest, Staging, Product, miniCloud;

        /**
         * Matches the lowercased name against each non-empty suffix, so case is ignored, e.g.
         * "Bob:Staging" gives Staging; a name with no known suffix, the empty string included,
         * gives Product, and only null gives null.
         */
        public static LoginTarget getLoginTarget(String loginTargetName) {
            if (loginTargetName == null)
                return null;
            String name = loginTargetName.toLowerCase();

            if (name.endsWith(getSuffix(DevOnly))) {
                return DevOnly;
            } else if (name.endsWith(getSuffix(DevTest))) {
                return DevTest;
            } else if (name.endsWith(getSuffix(Staging))) {
                return Staging;
            } else if (name.endsWith(getSuffix(miniCloud))) {
                return miniCloud;
            }
            return Product;
        }

        /**
         * Exact, case-sensitive match on the constant names; unlike getLoginTarget, an unknown
         * name gives null rather than Product.
         */
        public static LoginTarget getLoginTargetByName(String loginTargetName) {
            if (loginTargetName == null)
                return null;

            if (loginTargetName.equals(DevOnly.name())) {
                return DevOnly;
            } else if (loginTargetName.equals(DevTest.name())) {
                return DevTest;
            } else if (loginTargetName.equals(Staging.name())) {
                return Staging;
            } else if (loginTargetName.equals(Product.name())) {
                return Product;
            }else if (loginTargetName.equals(miniCloud.name())) {
                return miniCloud;
            }
            return null;
        }

        /**
         * Product has the empty suffix; callers pass a non-null target, and removeSuffix checks
         * for null before calling.
         */
        public static String getSuffix(LoginTarget ddt) {
            switch (ddt) {
                case DevOnly:
                    return ":dev";
                case DevTest:
                    return ":devtest";
                case Staging:
                    return ":staging";
                case miniCloud:
                    return ":minicloud";
            }
            return "";
        }

        /**
         * Compares the suffix ignoring case but keeps the rest of the name as written, e.g.
         * "Bob:STAGING" with Staging gives "Bob"; Product, null target or a non-matching name
         * return the input unchanged.
         */
        public static String removeSuffix(String loginAccount, LoginTarget ddt) {
            if (ddt == null || loginAccount == null)
                return loginAccount;

            String suffix = LoginTarget.getSuffix(ddt);
            if (suffix.length() > 0 && loginAccount.toLowerCase().endsWith(suffix)) {
                loginAccount = loginAccount.substring(0, loginAccount.length() - suffix.length());
            }

            return loginAccount;
        }
    }

    public final static boolean isTargetDev() {
        return isTargetDev(loginTarget);
    }

    /**
     * True for every non-null target other than Product, so Staging, DevTest and miniCloud all
     * count as dev here.
     */
    public final static boolean isTargetDev(LoginTarget lt) {
        return lt != null && lt != LoginTarget.Product;
    }

    public final static boolean isTargetDevTest() {
        return isTargetDevTest(loginTarget);
    }

    public final static boolean isTargetDevTest(LoginTarget lt) {
        return lt == LoginTarget.DevTest;
    }

    public final static boolean isTargetDevOnly() {
        return isTargetDevOnly(loginTarget);
    }

    public final static boolean isTargetDevOnly(LoginTarget lt) {
        return lt == LoginTarget.DevOnly;
    }

    public final static boolean isTargetStaging() {
        return isTargetStaging(loginTarget);
    }

    public final static boolean isTargetStaging(LoginTarget lt) {
        return lt == LoginTarget.Staging;
    }

    public final static boolean isTargetMiniCloud() {
        return isTargetMiniCloud(loginTarget);
    }

    public final static boolean isTargetMiniCloud(LoginTarget lt) {
        return lt == LoginTarget.miniCloud;
    }

    /**
     * Only Staging and DevOnly get their own host; DevTest, miniCloud, Product and null all use
     * the production host, and every choice passes through getHost's override.
     */
    public final static String getDolphinHost() {
        return getHost((loginTarget != null && loginTarget != LoginTarget.Product) ?
                ((loginTarget == LoginTarget.Staging) ? "https://dolphin.staging.example" : (loginTarget == LoginTarget.DevOnly ? "https://dolphin.dev.example" : "https://dolphin.production.example")) :
                "https://dolphin.production.example");
    }

    /**
     * The host a client of the app connects to: the Java system property telrotra.host when it is
     * set (e.g. "http://127.0.0.1:18080", a stand-in server), else url itself.
     */
    public final static String getHost(String url) {
        final String host = System.getProperty("telrotra.host");
        // An empty property counts as unset, so url is returned.
        return (host == null || host.isEmpty()) ? url : host;
    }

    /**
     * Appends the signup confirmation path to the portal URL chosen for the given target, not for
     * the current one.
     */
    public final static String getCreateUserUrl(LoginTarget dt) {
        return EzmConfigs.getFitServerUrl(dt) + "/signup/confirmation";
    }

    /**
     * Same mapping as getDynamicUrl for the current target, so it depends on setLoginTarget having
     * run.
     */
    public final static String getCloudUrl() {
        return EzmConfigs.getDynamicUrl(loginTarget);
    }

    public final static String getThirdPartyCreateUserUrl() {
        return EzmConfigs.getDynamicUrl(loginTarget);
    }

    public final static String getPartnerLoginUrl() {
        return "https://sso.vendor-tech.example/OAuth/Authorize?client_id=<oauth-client-id>&redirect_uri=" + EzmConfigs.getPartnerLoginOauthUrl() + "&state=nonce&scope=Profile&lang=en-US&response_type=token";
    }

    public final static String getPartnerLoginOauthUrl() {
        // The OAuth redirect is the current cloud URL plus a fixed path, so getPartnerLoginUrl
        // also changes with the target.
        return EzmConfigs.getCloudUrl() + "/oauthtoken";
    }

    public final static String getTestUsername() {
        // Checks DevTest and Staging before the general dev check, because isTargetDev is also
        // true for them and would otherwise pick the first dev account.
        return isTargetDevTest() ? TEST_DEV_USERNAME2 : (isTargetStaging() ? TEST_STAGING_USERNAME : (isTargetDev() ? TEST_DEV_USERNAME1 : TEST_USERNAME_PRODUCT));
    }

    public final static String getTestPassword() {
        return isTargetDevTest() ? TEST_DEV_PASSWORD2 : (isTargetStaging() ? TEST_STAGING_PASSWORD : (isTargetDev() ? TEST_DEV_PASSWORD1 : TEST_PASSWORD_PRODUCT));
    }

    public final static String getForgotPassUrl() {
        return "https://partners.vendor-tech.example/forgotpwd";
    }

    public final static String getCreateAccountUrl() {
        return "https://partners.vendor-tech.example/landing";
    }

    public final static String getPrivacyPolicyUrl() {
        return "https://www.vendor-tech.example/privacy-policy";
    }

    public final static String getDynamicUrl(LoginTarget dt) {
        // Only DevOnly and Staging have their own dynamic link; DevTest, miniCloud, Product and
        // null use the production one.
        return dt == LoginTarget.DevOnly ? FIT_DYNAMIC_SERVER_URL_DEV : (dt == LoginTarget.Staging ? FIT_DYNAMIC_SERVER_URL_STA : FIT_DYNAMIC_SERVER_URL_PROD);
    }

    public final static String getFitServerUrl() {
        return getFitServerUrl(loginTarget);
    }

    public final static String getFitServerUrl(LoginTarget dt) {
        // Same mapping as getDynamicUrl: DevTest and miniCloud fall back to the production portal.
        return (dt == LoginTarget.DevOnly ? FIT_SERVER_URL_DEV : (dt == LoginTarget.Staging ? FIT_SERVER_URL_STA : FIT_SERVER_URL_PROD));
    }

    public final static String getIntercomAppId() {
        // Any dev-like target, Staging included, uses the dev app id and API key.
        return isTargetDev() ? INTERCOM_APPID_DEV : INTERCOM_APPID_PRODUCT;
    }

    public final static String getIntercomApiKey() {
        return isTargetDev() ? INTERCOM_APIKEY_DEV : INTERCOM_APIKEY_PRODUCT;
    }

    public final static LoginTarget getLoginTarget() {
        return loginTarget;
    }

    /**
     * Sets only the target; unlike setLoginTarget it leaves the account flag and gateway support
     * flags as they are.
     */
    public final static void setDefaultLoginTarget() {
        loginTarget = LoginTarget.Product;
    }

    /**
     * Replaces the current target, records the account flag and recomputes both gateway support
     * flags, so later target-dependent getters and flag reads follow the new login.
     */
    public final static void setLoginTarget(LoginTarget dt, boolean isSenao) {
        loginTarget = dt;
        isSenaoAccount = isSenao;
        support_wired = EzmUtils.isFullSupportGateway();
        support_network_wide_gateway = EzmUtils.isFullSupportGateway();
    }
}
