/*
 * Sets up the process at start: forces light mode, caps font scale, enables analytics, checks
 * Crashlytics, fetches and activates remote config, logs the stored language as an analytics event
 * and starts background work. It also keeps activityRefs, a lock-guarded list of weak references
 * to activities in order of first start, which getTopActivity and finishActivitiesToDashboard read
 * and NetworkListActivity counts. On the first activity created after launch, if none is tracked
 * and it is neither the login nor the notification-center screen, the app is restarted from its
 * launch intent. IntercomHelper pushes user and selected-network attributes to Intercom when
 * enabled.
 */
package com.lorsara.telrotra;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.UiTaskRunnable;
import androidx.appcompat.app.AppCompatDelegate;

import com.blongho.country_data.World;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.UserProfile;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import my.data.Language;
import my.data.NetworkComponent;
import my.util.EzmUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;


public class EzmApplication extends Application {

/**
 * Set in onCreate and cleared by the first onActivityCreated, so the restart check runs at most
 * once per process.
 */
public boolean launchCheckPending = false;

/**
 * Shared by the lifecycle callbacks and the static helpers; every access synchronizes on the list
 * itself. Entries are appended on first start and removed when a finishing activity is destroyed
 * or when a collected referent is found during a later scan.
 */
public static final ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<>();

@Override
public final void onCreate() {
super.onCreate();
AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
FirebaseAnalytics.getInstance(this).logEvent("mode_light", null);
Configuration configuration = getBaseContext().getResources().getConfiguration();
// Large font scales are clamped, e.g. 1.3 becomes 1.15 while 1.0 is left alone; the base context's
// resources are updated so layouts use the capped value.
if (configuration.fontScale > 1.15f) {
configuration.fontScale = 1.15f;
getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
}

launchCheckPending = true;
FirebaseAnalytics analyticsClient = FirebaseAnalytics.getInstance(this);
Boolean isEnabled = Boolean.TRUE;
analyticsClient.setAnalyticsCollectionEnabled(isEnabled);

FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
if (crashlytics == null) {
// Fails startup with an explicit message if no Crashlytics instance is available.
throw new NullPointerException("FirebaseCrashlytics component is not present.");
}

FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
// A zero minimum interval lets each fetch go to the server instead of reusing a cached result;
// activate runs once the fetch completes, whether it succeeded or not.
settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
FirebaseRemoteConfigSettings settings = settingsBuilder.build();

remoteConfig.setConfigSettingsAsync(settings);
remoteConfig.fetch().addOnCompleteListener(task -> remoteConfig.activate());

registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
@Override
public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
String activityName = activity.getClass().getSimpleName();
synchronized (activityRefs) {
// Entries are added only in onActivityStarted, so the list is normally still empty for this first
// activity and the outcome rests on its class name. Any screen other than login or the
// notification center restarts the app and finishes this activity.
if (launchCheckPending) {
launchCheckPending = false;
if (activityRefs.size() == 0) {
    if (!activityName.equals("Activity_Login") && !activityName.equals("NotificationCenterActivity")) {
    restartApp(activity);
    if (!activity.isFinishing()) {
    activity.finish();
}
}
}
}
}
}

@Override
public void onActivityStarted(final Activity activity) {
// Collected references seen before the match are gathered here and removed after the scan, since
// removing them inside the iterator loop would break it.
ArrayList<WeakReference<Activity>> clearActRef = new ArrayList<>();
WeakReference<Activity> weakRef = null;
synchronized (activityRefs) {
Iterator<WeakReference<Activity>> it = activityRefs.iterator();
while (it.hasNext()) {
WeakReference<Activity> ref = it.next();
if (ref != null) {
if (ref.get() == activity) {
weakRef = ref;
break;
}
if (ref.get() == null) {
clearActRef.add(ref);
}
}
}
// An activity is appended only once, so starting it again keeps its original position; the list's
// last entry is the most recently added activity, not necessarily the one most recently brought
// back.
if (weakRef == null) {
WeakReference<Activity> tempActWeakRef = new WeakReference<>(activity);
activityRefs.add(tempActWeakRef);
}
for (WeakReference<Activity> ref : clearActRef) {
activityRefs.remove(ref);
}
}
}

@Override
public void onActivityResumed(Activity activity) {
}

@Override
public void onActivityPaused(Activity activity) {
}

@Override
public void onActivityStopped(Activity activity) {
}

@Override
public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
}

@Override
public void onActivityDestroyed(Activity activity) {
// Only finishing activities are dropped here; one destroyed for a configuration change stays
// listed until its weak reference clears and a later scan prunes it.
if (activity.isFinishing()) {
WeakReference<Activity> weakRef = null;
synchronized (activityRefs) {
Iterator<WeakReference<Activity>> it = activityRefs.iterator();
while (it.hasNext()) {
WeakReference<Activity> ref = it.next();
if (ref.get() == activity) {
weakRef = ref;
break;
}
}

if (weakRef != null) {
    activityRefs.remove(weakRef);
}
}
}
}
});

// Logs one event naming the stored language; a value matching none of the listed languages logs
// language_auto.
Language language = EzmUtils.getLanguage(this);
if (language.equals(Language.English.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_en", null);
} else if (language.equals(Language.Chinese.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_tw", null);
} else if (language.equals(Language.SimplifiedChinese.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_cn", null);
} else if (language.equals(Language.Dutch.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_Dutch", null);
} else if (language.equals(Language.French.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_french", null);
} else if (language.equals(Language.German.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_german", null);
} else if (language.equals(Language.Italian.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_italian", null);
} else if (language.equals(Language.Russian.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_russian", null);
} else if (language.equals(Language.Spanish.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_Spanish", null);
} else if (language.equals(Language.Swedish.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_swedish", null);
} else if (language.equals(Language.Thai.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_thai", null);
} else if (language.equals(Language.Arabic.INSTANCE)) {
// Arabic is not reported
} else if (language.equals(Language.Indonesia.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_indonesia", null);
} else if (language.equals(Language.Vietnamese.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_vietnamese", null);
} else if (language.equals(Language.Burmese.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_burmese", null);
} else if (language.equals(Language.Turkish.INSTANCE)) {
FirebaseAnalytics.getInstance(this).logEvent("language_turkish", null);
} else {
FirebaseAnalytics.getInstance(this).logEvent("language_auto", null);
}

new Thread(new UiTaskRunnable(8, this)).start();
World.init(getApplicationContext());
}

@Override
public final void onLowMemory() {
super.onLowMemory();
}

@Override
public final void onTerminate() {
super.onTerminate();
}

/**
 * Starts the launcher activity as the root of a fresh task and then ends the process with
 * System.exit, so nothing after this call runs on success. A missing launch intent or any other
 * exception is printed and the process keeps running.
 */
public static void restartApp(Activity activity) {
try {
Intent intent = Intent.makeRestartActivityTask(activity.getPackageManager()
.getLaunchIntentForPackage(activity.getPackageName())
.getComponent());
activity.startActivity(intent);
System.exit(0);
} catch (Exception e) {
e.printStackTrace();
}
}

public static Activity getTopActivity() {
synchronized (activityRefs) {
// Returns the last appended entry, which can be null if that activity has been collected; an empty
// list also gives null.
return !activityRefs.isEmpty() ? activityRefs.get(activityRefs.size() - 1).get() : null;
}
}

/**
 * Finishes activities from newest to oldest and stops at the first login or dashboard screen,
 * which stays open. logout is called only when a dashboard is reached.
 */
public static void finishActivitiesToDashboard(boolean refreshSearch) {
Activity act;
// Live activities are copied under the lock so the finish calls below run without holding it.
ArrayList<Activity> tempActRefs = new ArrayList<>();
synchronized (activityRefs) {
for (WeakReference<Activity> ref : activityRefs) {
act = ref.get();
if (act != null)
tempActRefs.add(act);
}
}
Activity currentActivity = null;
do {
// Example: with [Dashboard, A, B], B then A are finished and the loop stops at Dashboard, which
// logs out; with [A, B] both are finished, currentActivity ends as A and no logout happens.
currentActivity = tempActRefs.size() > 0 ? tempActRefs.remove(tempActRefs.size() - 1) : null;
if (currentActivity == null)
break;
if (currentActivity instanceof Activity_Login || currentActivity instanceof DashboardActivity)
break;
if (!currentActivity.isFinishing())
currentActivity.finish();
} while (!tempActRefs.isEmpty());

if (currentActivity instanceof DashboardActivity) {
((DashboardActivity) currentActivity).logout(refreshSearch);
}
}

public static final class IntercomHelper {

/**
 * While false, updateIntercomUser returns without touching Intercom.
 */
public static boolean intercomEnabled = false;
public static final String[] companyDomains = {"@maker.example", "@brand.example", "@asia.brand.example", "@apac.brand.example", "@europe.brand.example"};

/**
 * A null profile or an address failing isValidEmail gives false; otherwise any listed domain
 * appearing anywhere in the address gives true.
 */
public static boolean isCompanyEmail(UserProfile profile) {
if (profile == null) {
return false;
}
if (!EzmUtils.isValidEmail(profile.getEmail())) return false;
for (String domain : companyDomains) {
if (profile.getEmail().contains(domain)) return true;
}
return false;
}

public static void updateIntercomUser(ContextWrapper context, UserProfile profile) {
if (!intercomEnabled) return;
if (profile == null) return;

// String concatenation turns a null name part into the word null in the display name.
String displayName = profile.getGivenName() + " " + profile.getFamilyName();
UserAttributes.Builder userAttributesBuilder = new UserAttributes.Builder()
.withName(displayName)
.withEmail(profile.getEmail())
.withCustomAttribute("Registered Country", profile.getCountry())
.withCustomAttribute("Total Networks", EzmUtils.getNetworkInfoMap().size())
.withCustomAttribute("App", context.getString(R.string.app_name));
// The opt-in attribute is sent only when the profile holds a value; a null leaves it out.
if (profile.isSendMarketingMessage() != null) {
userAttributesBuilder.withCustomAttribute("EDM Opt-in", Boolean.TRUE.equals(profile.isSendMarketingMessage()));
}

String networkId = EzmUtils.getNetworkIDSelected();
// Network attributes are added only when a network is selected and its info is known.
if (networkId != null && EzmUtils.getNetworkIDInfo(networkId) != null) {
NetworkComponent network = EzmUtils.getNetworkIDInfo(networkId);
TimeZone timeZone = EzmUtils.getTimeZone(network.getTimezone());
long networkSelectedTime = network.getCreateTime();
String earlyBirdStatus;
// Expiry is creation time plus the remote-config day count in milliseconds, e.g. 30 days adds 30 ×
// 86,400,000 = 2,592,000,000 ms; the status is joined while that moment is still ahead of now and
// invalid once it has passed.
long panResult = (networkSelectedTime + (FirebaseRemoteConfig.getInstance().getLong("earlybird_expiry_date") * 24L * 60 * 60 * 1000));
long now = Calendar.getInstance().getTimeInMillis();
if (panResult > now) {
earlyBirdStatus = "joined";
} else {
earlyBirdStatus = "invalid";
}
userAttributesBuilder
.withCustomAttribute("Network Name", network.getName())
.withCustomAttribute("Time of Network Creation", EzmUtils.convertSecondToDateString(networkSelectedTime, timeZone, "yyyy/MM/dd HH:mm"))
.withCustomAttribute("Network Role", network.getRole().name().toLowerCase(Locale.ROOT))
.withCustomAttribute("AP Qty", network.getAPCount())
.withCustomAttribute("SW Qty", network.getSwitchCount())
.withCustomAttribute("Early bird", earlyBirdStatus)
.withCustomAttribute("expiry date", EzmUtils.convertSecondToDateString(panResult, timeZone, "yyyy/MM/dd HH:mm"));

}

Intercom.client().updateUser(userAttributesBuilder.build(), new IntercomStatusNoop());
}
}
}
