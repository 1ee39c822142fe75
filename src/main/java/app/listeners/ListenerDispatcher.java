/*
 * Routes callbacks from many listener interfaces onto one object that holds an integer kind and an
 * untyped target. Only onRegionSelected and then read kind. Every other method casts target to the
 * one type it expects and ignores kind. A dispatcher invoked through an interface its target does
 * not match therefore throws ClassCastException. The caller picks the pair at construction and
 * registers the object with whichever view, adapter, task, guard or store fires that callback. The
 * object itself keeps only its two final fields, and every effect lands on the target.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.intercom.composer.input.IconProvider;
import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityFragment;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanListAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import app.binding.RadioSettingBinding2;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import my.util.RadioSettingHandler;

import app.ui.adapter.SpeedTestAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import app.connectivity.ServerEntry;

import app.dashboard.SwitchRefreshListener;
import app.dashboard.SwitchInfoTask;

// Shared callback object: kind selects which target behaviour a callback runs.
public final class ListenerDispatcher implements
        SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function,
        Continuation,
        Activity_CreateAccount.CreateAccountMarker,
        SwipeRefreshLayout.OnRefreshListener,
        PickerDialog.OnValuePickedListener,
        SpeedTestAdapter.SpeedTestListener,
        PortEditDialog.PortEditCallback,
        PlanListAdapter.PlanListListener,
        com.google.android.material.slider.LabelFormatter,
        IconProvider,
        dashboard.DashboardHost.TopnPagerAdapter.PageSelectListener {

    /**
     * Selects the branch in onRegionSelected (8, 9, 11, otherwise the splash template) and in then
     * (4, otherwise remote config activation). The other callbacks ignore it.
     */
    public final int kind;
    /**
     * Every method reaches this through an unchecked cast, so its runtime type must match the
     * branch that kind selects or the callback that is invoked.
     */
    public final Object target;

    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Applies a selected index to one of four screens chosen by kind.
     */
    @Override
    public void onRegionSelected(int index) {
        switch (kind) {
            case 9: {
                boolean selected;
                DolphinActActivity dolphinActActivity = (DolphinActActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dolphinActActivity, "this$0");
                ApStatusViewModel viewModel = dolphinActActivity.getViewModel();
                // Worked example: index 0 posts true, and index 1 or 2 posts false, so only the
                // first option counts as selected.
                if (index == 0) {
                    selected = true;
                } else {
                    selected = false;
                }
                viewModel.actFirstOptionSelected.setValue(selected);
                return;
            }
            case 11: {
                boolean selected;
                DiagActivityFragment diagActivityFragment = (DiagActivityFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diagActivityFragment, "this$0");
                ApStatusViewModel viewModel = diagActivityFragment.getViewModel();
                if (index == 0) {
                    selected = true;
                } else {
                    selected = false;
                }
                // Same rule as kind 9, but it writes diagFirstOptionSelected on the fragment's
                // view model.
                viewModel.diagFirstOptionSelected.setValue(selected);
                return;
            }
            case 8: {
                DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting = (DashboardDeviceDetailActivity_RadioSetting) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardDeviceDetailActivity_RadioSetting, "this$0");
                RadioSettingHandler radioSettingHandler = dashboardDeviceDetailActivity_RadioSetting.mRadioSettingHandler;
                // Both fields must be initialised before this runs. A null one throws
                // UninitializedPropertyAccessException naming the field, not a plain
                // NullPointerException.
                if (radioSettingHandler != null) {
                    // Passes the handler's own TxPower5 menu and index to setTxPower5.
                    // bindRadioValues then refreshes the screen, and the save button is revealed
                    // so the pending change can be saved.
                    radioSettingHandler.setTxPower5(radioSettingHandler.getTxPower5Menu(), index);
                    dashboardDeviceDetailActivity_RadioSetting.bindRadioValues();
                    RadioSettingBinding2 radioSettingBinding2 = dashboardDeviceDetailActivity_RadioSetting.binding;
                    if (radioSettingBinding2 != null) {
                        radioSettingBinding2.saveButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Unreachable, because the call above always throws; this line only ends
                        // the branch.
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
            }
            // Also covers any kind not listed. index must be valid for both templateStyles and templates,
            // which are read in step.
            default: {
                SplashSettingActivity splashPageEditor = (SplashSettingActivity) target;
                splashPageEditor.templateText.setText(splashPageEditor.templateStyles.get(index));
                // pageHtml takes the raw template at the same index before saveSettings runs, so
                // both new values are in place when it does.
                splashPageEditor.pageHtml = ((SplashPageTemplate) splashPageEditor.templates.get(index)).template;
                splashPageEditor.saveSettings();
                return;
            }
        }
    }

    /**
     * Moves the highlighted row of a SpeedTestAdapter to position. A null RecyclerView or an
     * adapter of another type makes this do nothing.
     */
    @Override
    public void onItemClick(int position, ServerEntry item) {

        RecyclerView recyclerView = (RecyclerView) target;
        // Throws NullPointerException when item is null, even though item is not read anywhere
        // else.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        RecyclerView.Adapter adapter = null;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        }
        SpeedTestAdapter speedTestAdapter = null;
        if (adapter instanceof SpeedTestAdapter) {
            speedTestAdapter = (SpeedTestAdapter) adapter;
        }
        if (speedTestAdapter != null) {
            // Keeps the old position so that row redraws after the selection moves to position.
            int previousPosition = speedTestAdapter.selectedPosition;
            speedTestAdapter.selectedPosition = position;
            // Example: the selection moves from row 2 to row 5, so rows 2 and 5 rebind. If
            // position equals the old one, the same row is notified twice.
            speedTestAdapter.notifyItemChanged(previousPosition);
            speedTestAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Builds the JSON body for applying portConfig to the listed ports. It hands that body to a
     * SwitchInfoTask together with a SwitchRefreshListener built on the same activity.
     */
    @Override
    public void onApply(ArrayList arrayList, NetworkDeviceSwitch.PortConfig portConfig) {

        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = (DashboardDeviceDetailActivity_switch) target;
        dashboardDeviceDetailActivity_switch.showProgress(true);
        JsonArray jsonArray = new JsonArray();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each element must be a String. Any other element throws ClassCastException before
            // the task is created.
            jsonArray.add((String) it.next());
        }
        // With a default Gson, null fields are left out of the tree, so only the set fields of
        // portConfig appear besides the added ports array.
        JsonObject json = new Gson().toJsonTree(portConfig).getAsJsonObject();
        json.add("ports", jsonArray);
        NetworkDeviceSwitch.PDLifeguard pDLifeguard = portConfig.pdLifeguard;
        String str;
        // Sends a missing or empty specifiedIP as an explicit JSON null. Without this step, a null
        // value would be omitted and an empty one would go out as an empty string.
        if (pDLifeguard != null && ((str = pDLifeguard.specifiedIP) == null || str.isEmpty())) {
            // Relies on pdLifeguard serialising under the key pd_lifeguard. Otherwise get returns
            // null and this line throws. Adding a null value stores JsonNull.
            json.get("pd_lifeguard").getAsJsonObject().add("specified_ip", null);
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. No reference to the task is kept here.
        new SwitchInfoTask(dashboardDeviceDetailActivity_switch, new Handler(), new SwitchRefreshListener(dashboardDeviceDetailActivity_switch), json);
    }

    /**
     * The parameter is the finished Task being continued, not a FirebaseRemoteConfig instance.
     */
    @Override
    public Object then(Task firebaseRemoteConfig) {
        switch (kind) {
            case 4: {
                // Mirrors the finished task into completionSource, so its task completes with the
                // same result or exception.
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                boolean successful = firebaseRemoteConfig.isSuccessful();
                if (successful) {
                    completionSource.setResult(firebaseRemoteConfig.getResult());
                } else {
                    Exception exception = firebaseRemoteConfig.getException();
                    // A failed task is expected to carry an exception. If it has none, this throws
                    // NullPointerException and completionSource is never completed.
                    Objects.requireNonNull(exception);
                    completionSource.setException(exception);
                }
                return null;
            }
            default: {
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;
                boolean activated = false;
                if (firebaseRemoteConfig.isSuccessful()) {
                    ConfigCacheClient cacheClient = remoteConfig.fetchedConfigsCache;
                    synchronized (cacheClient) {
                        // Replaces the cached fetch with an already completed task holding null,
                        // so later reads of the fetched cache find nothing.
                        cacheClient.cachedContainerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storageClient = cacheClient.storageClient;
                    synchronized (storageClient) {
                        // Deletes the storage client's file from the app's private files while
                        // holding the storage client's monitor, just as the reset above holds the
                        // cache client's.
                        storageClient.context.deleteFile(storageClient.fileName);
                    }
                    if (firebaseRemoteConfig.getResult() != null) {
                        JSONArray jSONArray = ((ConfigContainer) firebaseRemoteConfig.getResult()).abtExperiments;
                        // With no firebaseAbt the experiments are skipped, but the method still
                        // returns true.
                        if (remoteConfig.firebaseAbt != null) {
                            try {
                                remoteConfig.firebaseAbt.replaceAllExperiments(FirebaseRemoteConfig.toExperimentInfoMaps(jSONArray));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    // True whenever the task succeeded, even if the result was null or the experiment
                    // update failed.
                    activated = true;
                }
                // False when the task failed; nothing is cleared in that case.
                return Boolean.valueOf(activated);
            }
        }
    }

    /**
     * Records each remaining cursor row as one dropped event with reason MESSAGE_TOO_OLD. Column 0
     * supplies the int argument and column 1 the string argument, and the method returns null.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
        // Iterates from the cursor's current position, so an empty cursor records nothing.
        while (cursor.moveToNext()) {
            eventStore.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * Formats a slider label through the radio fragment.
     */
    @Override
    public String getFormattedValue(float f) {
        NetworkRadioFragment radioSettingsPage = (NetworkRadioFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(radioSettingsPage, "this$0");
        // The cast truncates toward zero, so 17.9 becomes 17 and -0.5 becomes 0 before
        // formatTxPower sees it.
        return radioSettingsPage.formatTxPower((int) f);
    }

    /**
     * Pull-to-refresh handler that reloads through loadGateways with null and false, whatever kind
     * holds.
     */
    @Override
    public void onRefresh() {
        DeviceListFragment dashboardPage = (DeviceListFragment) target;
        dashboardPage.loadGateways(null, false);
    }

    /**
     * Runs as the critical section a SynchronizationGuard executes. It resets the uploader's
     * client health metrics and returns null as the section's result.
     */
    @Override
    public Object execute() {
        ((Uploader) target).clientHealthMetricsStore.resetClientMetrics();
        return null;
    }

    @Override
    public Drawable getIconDrawable(String str, Context context) {
        // Returns whatever this static call on TextInputManager yields for the target, icon name
        // and context.
        return TextInputManager.a((TextInputManager) target, str, context);
    }

}
