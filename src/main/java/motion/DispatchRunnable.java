package motion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.listeners.v_2;

import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService;
import com.lorsara.telrotra.NwDashboard.DeviceStatisticsHandler;
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.R;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResponse;
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult;

import d8.a0_2;
import d8.x_2;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import my.util.EzmUtils;
import my.util.WebviewFetcher;

import n0.z2_2;

import app.signup.ClickDispatcher;
import app.signup.LoginClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialogs.RegularDialog;

import rd.LoginResultListener;

/**
 * Runs one of several small tasks, chosen by the task id, on a target with an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; the target and argument are cast to the types that case expects,
     * and a mismatch throws ClassCastException.
     */
    public final int mTaskId;
    public final Object mTarget;
    public final Object mArgument;

    public DispatchRunnable(int taskId, Object mTarget, Object mArgument) {
        this.mTaskId = taskId;
        this.mTarget = mTarget;
        this.mArgument = mArgument;
    }

    @Override
    public final void run() {
        int taskId = this.mTaskId;
        switch (taskId) {
            case 0: {
                androidx.constraintlayout.motion.widget.c_2 motionLaytoutObject =
                        (androidx.constraintlayout.motion.widget.c_2) this.mTarget;
                View[] views = (View[]) this.mArgument;
                // A -1 in p or q skips that loop; views get a nanoTime stamp under p and a cleared
                // tag under q.
                if (motionLaytoutObject.p != -1) {
                    for (View view : views) {
                        view.setTag(motionLaytoutObject.p, System.nanoTime());
                    }
                }
                if (motionLaytoutObject.q != -1) {
                    for (View view : views) {
                        view.setTag(motionLaytoutObject.q, null);
                    }
                }
                return;
            }
            case 1: {
                Context applicationContext = (Context) this.mTarget;
                String applicationId = (String) this.mArgument;
                x_2 sdk = x_2.a;
                if (!w8.a_2.b(sdk)) {
                    // The inner catch drops ordinary exceptions; only throwables that are not
                    // Exceptions reach the outer handler.
                    try {
                        try {
                            r8.a_2 identifiers = r8.a_2.a_3.a(applicationContext);
                            SharedPreferences preferences = applicationContext.getSharedPreferences(
                                    "com.facebook.sdk.attributionTracking", 0);
                            // One key per application id, so each id keeps its own record; 0 means
                            // no successful ping was stored yet.
                            String pingKey = "ping" + applicationId;
                            long lastPing = preferences.getLong(pingKey, 0L);
                            JSONObject params;
                            try {
                                params = l8.f_2.a(l8.f_2.a_2.MOBILE_INSTALL_EVENT, identifiers,
                                        a1.h.n(applicationContext), x_2.f(applicationContext), applicationContext);
                            } catch (JSONException e) {
                                throw new d8.o_2("An error occurred while publishing install.", e);
                            }
                            // An id of "123" gives the path "123/activities".
                            String graphPath = String.format("%s/activities", applicationId);
                            a0_2 request = a0_2.c_2.h(null, graphPath, params, null);
                            // remember the first successful install ping
                            if (lastPing == 0L && request.c().c == null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong(pingKey, System.currentTimeMillis());
                                editor.apply();
                            }
                        } catch (Exception e) {
                            // a failed install ping is ignored
                        }
                    } catch (Throwable t) {
                        w8.a_2.a(sdk, t);
                    }
                }
                return;
            }
            case 2: {
                e8.a_2 accessTokenAppId = (e8.a_2) this.mTarget;
                e8.d_2 appEvent = (e8.d_2) this.mArgument;
                if (!w8.a_2.b(e8.h.class)) {
                    try {
                        z2_2 collection = e8.h.c;
                        // Lookup and add happen under the collection's lock; an event with no
                        // state for its id is dropped.
                        synchronized (collection) {
                            e8.s_2 state = collection.e(accessTokenAppId);
                            if (state != null) {
                                state.a(appEvent);
                            }
                        }
                        // Flushes once the count passes e8.h.b unless the flush behavior is
                        // EXPLICIT_ONLY; otherwise one delayed flush is scheduled 15 seconds out,
                        // and only when e8.h.e shows none is pending.
                        if (e8.k_2.a_2.b() != e8.j_2.EXPLICIT_ONLY && e8.h.c.b() > e8.h.b) {
                            e8.h.d(e8.n_2.EVENT_THRESHOLD);
                        } else if (e8.h.e == null) {
                            e8.h.e = e8.h.d.schedule(e8.h.f, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable t) {
                        w8.a_2.a(e8.h.class, t);
                    }
                }
                return;
            }
            case 3: {
                v_2 loginLogger = (v_2) this.mTarget;
                Bundle bundle = (Bundle) this.mArgument;
                if (!w8.a_2.b(v_2.class)) {
                    try {
                        loginLogger.b.a(bundle, "fb_mobile_login_heartbeat");
                    } catch (Throwable t) {
                        w8.a_2.a(v_2.class, t);
                    }
                }
                return;
            }
            case 4: {
                ne.u_2 provider = (ne.u_2) this.mTarget;
                lf.b_2 delegate = (lf.b_2) this.mArgument;
                // provider.b equal to ne.u_2.d marks a provider not yet given a delegate; a second
                // call throws.
                if (provider.b != ne.u_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                lf.a_2.a_3 handler;
                synchronized (provider) {
                    // The handler is taken and cleared under the lock but called outside it, so it
                    // runs at most once and without the lock held.
                    handler = provider.a;
                    provider.a = null;
                    provider.b = delegate;
                }
                handler.c(delegate);
                return;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) this.mTarget;
                if_.a_2 event = (if_.a_2) this.mArgument;
                ((if_.b_2) entry.getKey()).a(event);
                return;
            }
            case 6: {
                Activity_Login activity = (Activity_Login) this.mTarget;
                LoginResultListener result = (LoginResultListener) this.mArgument;
                // Set before the dialog is built, so the flag is already true while the dialog is
                // up.
                activity.upgradeRequestShown = true;
                String title = activity.getString(R.string.login_upgrade_request);
                String content = activity.getString(R.string.login_upgrade_request_content);
                (activity.dialog = new RegularDialog(activity, title, content, activity.getString(R.string.Upgrade_Now),
                        new ClickDispatcher(0, activity, result), activity.getString(R.string.Close),
                        new LoginClickListener(activity, 1))).display();
                return;
            }
            case 7: {
                DeviceStatisticsHandler handler = (DeviceStatisticsHandler) this.mTarget;
                Object response = this.mArgument;
                List<NetworkDeviceStatisticsResult> list = null;
                // Any other response, null included, hands every dashboard page an empty list;
                // fragments that are not dashboard pages are skipped.
                if (response instanceof NetworkDeviceStatisticsResponse) {
                    list = ((NetworkDeviceStatisticsResponse) response).results;
                }
                for (Fragment fragment : handler.activity.pagerAdapter.fragments) {
                    if (fragment instanceof DashboardActivity.DashboardPage) {
                        DashboardActivity.DashboardPage page = (DashboardActivity.DashboardPage) fragment;
                        page.setStatistics(list == null ? new ArrayList<>() : list);
                        page.refresh(DashboardActivity.DataType.Statistics_Dolphin, false);
                    }
                }
                return;
            }
            case 8: {
                RealtimeSocketService service = (RealtimeSocketService) this.mTarget;
                String message = (String) this.mArgument;
                Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                NetworkVlanDialog vlanDialog = (NetworkVlanDialog) this.mTarget;
                EzmUtils.openKeyboard((Context) this.mArgument, vlanDialog.editText);
                return;
            }
            case 10: {
                SsidDetailFragment ssidDetail = (SsidDetailFragment) this.mTarget;
                EditText editText = (EditText) this.mArgument;
                // Focus is taken first so the keyboard opens for this field.
                if (!editText.isFocused()) {
                    editText.requestFocus();
                }
                ssidDetail.showKeyboard(editText);
                return;
            }
            case 11:
                OverlayPresenter.a((OverlayPresenter) this.mTarget, (View) this.mArgument);
                return;
            default:
                WebviewFetcher.load((WebviewFetcher) this.mTarget, (String) this.mArgument);
                return;
        }
    }
}
