/*
 * Runs one of nine deferred actions chosen by the integer kind, casting the captured target and
 * payload to the types each branch expects. Kinds 0 to 7 have their own branches. Every other
 * value, negatives included, falls to the default branch, which merges splash-page templates into
 * a SplashPageFragment and posts the matching UI update to the main looper. Each run executes one
 * branch and returns, except kind 0, which ends by throwing. The two-argument constructor fixes
 * kind 4, which renames a device on a DashboardDeviceDetailActivity.
 */
package app.fragment.strict;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.ssid.SplashPageFragment;
import app.ssid.UiUpdateTask;
import app.ui.adapter.DeviceDetailController;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import my.util.EzmUtils;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class ActionRunnable implements Runnable {

    /**
     * Branch selector for run: values 0 to 7 pick a case, and any other value runs the default
     * splash-template branch.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so an object of the wrong type fails with
     * ClassCastException only when run executes, not at construction.
     */
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String name = (String) target;
                FragmentViolation violation = (FragmentViolation) payload;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs first, with the violation as the throwable, so the fragment name and stack
                // trace reach the log even if the throw below is caught further up.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                // Rethrows the violation out of run, so the thread executing this runnable
                // receives it as an uncaught exception unless its caller catches it.
                throw violation;
            }
            case 1: {
                InAppPurchaseBillingClientWrapper purchaseHistory = (InAppPurchaseBillingClientWrapper) target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) payload;
                // When CrashShieldHandler reports the class as crashing, the branch is skipped and
                // run returns without querying.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(purchaseHistory, "this$0");
                        Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // Passes a new list copied from historyPurchaseSet, so later changes to it do not alter what
                        // this call receives.
                        purchaseHistory.querySkuDetailsAsync(new ArrayList<>(purchaseHistory.historyPurchaseSet), queryPurchaseHistoryRunnable);
                        return;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseBillingClientWrapper.class);
                        return;
                    }
                }
                return;
            }
            case 2: {
                DashboardActivity activity = (DashboardActivity) target;
                DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) payload;
                Handler mainHandler = DashboardActivity.mainHandler;
                activity.getClass();
                // Hands over the activity's clientInfoList reference itself; no copy is made here,
                // so the listener sees later changes to that list.
                dashboardDataListener.onClientsLoaded(activity.clientInfoList);
                return;
            }
            case 3: {
                Fragment fragment = (Fragment) target;
                List deviceList = (List) payload;
                ((DashboardActivity.DashboardDataListener) fragment).onVlansLoaded(deviceList);
                return;
            }
            case 4: {
                String name = (String) target;
                DashboardDeviceDetailActivity activity = (DashboardDeviceDetailActivity) payload;
                // device.name takes name even when it is null, while controller.currentName
                // changes only for a non-null name. A null name therefore clears the device's name
                // but leaves the previous text shown in nameInput.
                activity.device.name = name;
                DeviceDetailController controller = activity.dashboardView;
                if (name != null) {
                    controller.currentName = name;
                }
                controller.nameInput.setText(EzmUtils.convertNullString(controller.currentName, false));
                activity.dashboardView.setEditMode(false);
                return;
            }
            case 5: {
                com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity activity = (com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity) target;
                File backgroundFile = (File) payload;
                // Uploads only when backgroundFile is non-null and exists on disk; a null or
                // missing file falls through to clear the loading state instead.
                if (backgroundFile != null) {
                    int i = com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity.INITIAL_VALUE;
                    activity.getClass();
                    if (backgroundFile.exists()) {
                        // This path returns without calling setLoading(false), so this branch
                        // leaves the loading state on.
                        com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter.uploadImage(activity.templatePresenter, backgroundFile, activity.ssidId);
                        return;
                    }
                }
                activity.planPresenter.setLoading(false);
                return;
            }
            case 6: {
                com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog dialog = (com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog) target;
                EditText editText = (EditText) payload;
                dialog.getClass();
                try {
                    Context context = dialog.dialog.getContext();
                    // A null context throws NullPointerException here, which the catch below
                    // prints and swallows, so the keyboard simply does not appear.
                    Objects.requireNonNull(context);
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 7: {
                com.lorsara.telrotra.NwDashboard.SSIDDetail.UploadRetryListener callback = (com.lorsara.telrotra.NwDashboard.SSIDDetail.UploadRetryListener) target;
                File file = (File) payload;
                // Forwards the file through callback.editor.listener with false as the second
                // argument; a null editor or listener throws out of run.
                callback.editor.listener.onUploadFailed(file, false);
                return;
            }
            default: {
                SplashPageFragment fragment = (SplashPageFragment) target;
                HashMap<String, List<SplashPageTemplate>> templates = (HashMap<String, List<SplashPageTemplate>>) payload;
                // putAll merges: lists for auth types already cached are replaced by the new ones,
                // and other cached entries stay.
                fragment.templateCache.putAll(templates);
                String auth_type = fragment.details.captive_portal.auth_type;
                int defaultIndex = 0;
                // Looks up the templates for the captive portal's auth_type; a missing key or an
                // empty list takes the else branch below.
                List<SplashPageTemplate> styleList = fragment.templateCache.get(auth_type);
                if (styleList != null && styleList.size() > 0) {
                    // preselect the first saved page, else the first template
                    Iterator<SplashPageTemplate> it = styleList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SplashPageTemplate page = it.next();
                        String style = page.style;
                        if (style != null && style.equals("Saved Page")) {
                            // indexOf returns the position of the first element equal to page,
                            // which is page's own position unless an earlier element compares
                            // equal. For styles [A, Saved Page, Saved Page], defaultIndex becomes
                            // 1; with no Saved Page it stays 0.
                            defaultIndex = styleList.indexOf(page);
                            break;
                        }
                    }
                    // Posted to the main looper so the UI work runs on the main thread, wherever
                    // run was called.
                    new Handler(Looper.getMainLooper()).post(new UiUpdateTask(fragment, styleList, defaultIndex));
                } else {
                    // With no templates for this auth type, posts a ScreenActionRunnable with kind
                    // 22 instead of a UiUpdateTask.
                    new Handler(Looper.getMainLooper()).post(new androidx.activity.ScreenActionRunnable(22, fragment));
                }
                // Runs once the post is queued, not once the UI update has run. The loading state
                // is cleared only when resultHandled was set, and the flag is reset so this
                // happens once.
                if (fragment.resultHandled) {
                    fragment.resultHandled = false;
                    fragment.listener.setLoading(false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fixes kind 4 with the arguments swapped: name becomes target and activity becomes payload,
     * matching how case 4 casts them.
     */
    public ActionRunnable(DashboardDeviceDetailActivity activity, String name) {
        this.kind = 4;
        this.payload = activity;
        this.target = name;
    }
}
