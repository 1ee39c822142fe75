/*
 * Runs one of a dozen small jobs behind a single Runnable. The constructor stores a task id and
 * two untyped objects. run() switches on the id, casts the two objects to the types that branch
 * expects, and does the job. The jobs are a Facebook install ping, queuing and flushing an app
 * event, a login heartbeat, supplying a Firebase optional provider's delegate, delivering a
 * Firebase event, an upgrade dialog, dashboard statistics, a toast, keyboard openings, an overlay
 * call and web view setup. The casts are unchecked, so the id and the objects must match or run()
 * throws ClassCastException.
 */
package motion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginLogger;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService;
import com.lorsara.telrotra.NwDashboard.NetworkStatisticsContinuation;
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResponse;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.internal.AppEventsLoggerUtility;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import my.util.EzmUtils;
import my.util.WebviewFetcher;


import app.signup.ClickDispatcher;
import app.signup.LoginClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.RegularDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Runs one of several small tasks, chosen by the task id, on a target with an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 11 have their own cases, and every other value reaches
     * the default web view branch.
     */
    public final int mTaskId;
    /**
     * Receiver of the chosen job, cast in run() to that branch's type, such as a Context for task
     * 1 or an Activity_Login for task 6.
     */
    public final Object mTarget;
    /**
     * Value handed to the receiver, such as the application id String for task 1 or the
     * AppUpdateInfo for task 6. Only task 7 tests its type with instanceof before using it.
     */
    public final Object mArgument;

    /**
     * Only stores the three values. Nothing is checked until run() casts them.
     */
    public DispatchRunnable(int taskId, Object mTarget, Object mArgument) {
        this.mTaskId = taskId;
        this.mTarget = mTarget;
        this.mArgument = mArgument;
    }

    @Override
    public final void run() {
        switch (this.mTaskId) {
            case 0: {
                // MotionLayout view-transition tags: library code, run by androidx.constraintlayout itself.
                return;
            }
            // Posts the mobile install activity to the Graph API under applicationId/activities.
            // The time of the first successful post is kept in the attribution tracking
            // preferences.
            case 1: {
                Context applicationContext = (Context) this.mTarget;
                String applicationId = (String) this.mArgument;
                FacebookSdk sdk = FacebookSdk.INSTANCE;
                // If the crash shield already marks the SDK object as crashing, the whole ping is
                // skipped.
                if (!CrashShieldHandler.isObjectCrashing(sdk)) {
                    try {
                        try {
                            AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(applicationContext);
                            SharedPreferences preferences = applicationContext.getSharedPreferences(
                                    "com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
                            // The key is "ping" followed by the application id, so each app id has
                            // its own record. Because the default is 0, an absent key reads as no
                            // successful ping yet.
                            String pingKey = "ping" + applicationId;
                            long lastPing = preferences.getLong(pingKey, 0L);
                            JSONObject params;
                            try {
                                // The JSON body combines the attribution identifiers, the
                                // anonymous device GUID and the limit-event-usage flag for the
                                // install event type.
                                params = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifiers,
                                        AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext), FacebookSdk.getLimitEventAndDataUsage(applicationContext), applicationContext);
                            } catch (JSONException e) {
                                // The wrapped exception goes no further than the catch of
                                // Exception below, so a JSON failure ends the ping silently.
                                throw new FacebookException("An error occurred while publishing install.", e);
                            }
                            // For an application id of 123 the path becomes 123/activities.
                            String graphPath = String.format("%s/activities", applicationId);
                            // The request is only built here. Because of the short-circuit &&
                            // below, it is sent only while lastPing is 0, so after one success no
                            // further requests go out for that id.
                            GraphRequest request = GraphRequest.newPostRequest(null, graphPath, params, null);
                            // remember the first successful install ping
                            if (lastPing == 0L && request.executeAndWait().getError() == null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong(pingKey, System.currentTimeMillis());
                                // apply() stores the timestamp in the background rather than
                                // blocking this thread.
                                editor.apply();
                            }
                        } catch (Exception e) {
                            // a failed install ping is ignored
                        }
                    } catch (Throwable t) {
                        // Only throwables that are not Exceptions reach this point, such as
                        // Errors, because Exceptions are caught inside. They are handed to the
                        // crash shield with the SDK object.
                        CrashShieldHandler.handleThrowable(t, sdk);
                    }
                }
                return;
            }
            // Adds one event to the session state for its access token and app id pair, then
            // either flushes now or makes sure a delayed flush is scheduled.
            case 2: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.mTarget;
                AppEvent appEvent = (AppEvent) this.mArgument;
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        AppEventCollection collection = AppEventQueue.appEventCollection;
                        // The shared collection is locked while the event is added. When no
                        // session state is returned, the event is not added, but the flush check
                        // below still runs.
                        synchronized (collection) {
                            SessionEventsState state = collection.getSessionEventsState(accessTokenAppId);
                            if (state != null) {
                                state.addEvent(appEvent);
                            }
                        }
                        // Flushes once the count passes NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER unless the flush behavior is
                        // EXPLICIT_ONLY; otherwise one delayed flush is scheduled 15 seconds out,
                        // and only when scheduledFuture shows none is pending.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.appEventCollection.getEventCount() > AppEventQueue.NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER) {
                            AppEventQueue.flushAndWait(FlushReason.EVENT_THRESHOLD);
                        } else if (AppEventQueue.scheduledFuture == null) {
                            AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable t) {
                        // Failures are handed to the crash shield under the AppEventQueue class,
                        // not an instance.
                        CrashShieldHandler.handleThrowable(t, AppEventQueue.class);
                    }
                }
                return;
            }
            case 3: {
                LoginLogger loginLogger = (LoginLogger) this.mTarget;
                Bundle bundle = (Bundle) this.mArgument;
                if (!CrashShieldHandler.isObjectCrashing(LoginLogger.class)) {
                    try {
                        // Logs the heartbeat event name with the caller's bundle through the
                        // logger's implicit logging path.
                        loginLogger.logEventImplicitly("fb_mobile_login_heartbeat", bundle);
                    } catch (Throwable t) {
                        CrashShieldHandler.handleThrowable(t, LoginLogger.class);
                    }
                }
                return;
            }
            case 4: {
                OptionalProvider provider = (OptionalProvider) this.mTarget;
                Provider delegate = (Provider) this.mArgument;
                // provider.delegate equal to NOT_PROVIDED marks a provider not yet given a delegate; a second
                // call throws.
                if (provider.delegate != OptionalProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The handler is taken and cleared, and the delegate installed, under the
                // provider's lock so code synchronizing on it sees both changes together. The
                // handler is then called outside the lock with the new delegate.
                Deferred.DeferredHandler handler;
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = delegate;
                }
                handler.handle(delegate);
                return;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) this.mTarget;
                // Only the entry's key, the EventHandler, is used. The entry's value is not read.
                Event event = (Event) this.mArgument;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 6: {
                Activity_Login activity = (Activity_Login) this.mTarget;
                AppUpdateInfo result = (AppUpdateInfo) this.mArgument;
                // Setting updating first records that an upgrade prompt is in progress before the
                // dialog appears. The dialog is kept in infoDialog.
                activity.updating = true;
                String title = activity.getString(R.string.login_upgrade_request);
                String content = activity.getString(R.string.login_upgrade_request_content);
                (activity.infoDialog = new RegularDialog(activity, title, content, activity.getString(R.string.Upgrade_Now),
                        new ClickDispatcher(0, activity, result), activity.getString(R.string.Close),
                        new LoginClickListener(activity, 1))).show();
                return;
            }
            case 7: {
                NetworkStatisticsContinuation handler = (NetworkStatisticsContinuation) this.mTarget;
                Object response = this.mArgument;
                // An argument that is not a NetworkDeviceStatisticsResponse, including null,
                // leaves list null. A response whose device list is null does the same.
                List<NetworkDeviceStatisticsResult> list = null;
                if (response instanceof NetworkDeviceStatisticsResponse) {
                    list = ((NetworkDeviceStatisticsResponse) response).getDeviceList();
                }
                // Only pager fragments that implement DataListener are updated. Each receives the
                // list, or an empty ArrayList in place of null, and then has its
                // Statistics_Dolphin loading flag cleared.
                for (Fragment fragment : handler.activity.pagerAdapter.fragments) {
                    if (fragment instanceof DashboardActivity.DataListener) {
                        DashboardActivity.DataListener page = (DashboardActivity.DataListener) fragment;
                        page.onStatisticsLoaded(list == null ? new ArrayList<>() : list);
                        page.onLoadingChanged(DashboardActivity.DataSource.Statistics_Dolphin, false);
                    }
                }
                return;
            }
            case 8: {
                RealtimeSocketService service = (RealtimeSocketService) this.mTarget;
                String message = (String) this.mArgument;
                // The service itself serves as the Context for the short toast.
                Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                NetworkVlanDialog vlanDialog = (NetworkVlanDialog) this.mTarget;
                // Opens the keyboard for the dialog's id field, using the Context passed as the
                // argument.
                EzmUtils.openKeyboard((Context) this.mArgument, vlanDialog.idEditText);
                return;
            }
            case 10: {
                SsidDetailFragment ssidDetail = (SsidDetailFragment) this.mTarget;
                EditText editText = (EditText) this.mArgument;
                // Focus is requested only when the field lacks it. Then the fragment's
                // showKeyboard is called for that field.
                if (!editText.isFocused()) {
                    editText.requestFocus();
                }
                ssidDetail.showKeyboard(editText);
                return;
            }
            case 11:
                // Passes the presenter and the view to its static method a.
                OverlayPresenter.a((OverlayPresenter) this.mTarget, (View) this.mArgument);
                return;
            default:
                // Any task id without its own case ends here.
                WebviewFetcher.initWebView((WebviewFetcher) this.mTarget, (String) this.mArgument);
                return;
        }
    }
}
