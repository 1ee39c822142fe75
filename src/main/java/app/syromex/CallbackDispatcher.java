/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target and a
 * kind, and every callback method casts target to the one type that callback expects, so an
 * instance only works when it is registered for the callback that matches its target. The handlers
 * cover dashboard and network-setup screens, Firebase task results, event-store cursor and startup
 * work, and IME content commits. Only onRefresh reads kind. handleCommitContent is reached from
 * ContentInputConnection.commitContent, and its boolean result decides whether the wrapped
 * connection still receives the content.
 */
package app.syromex;


import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CreateNetworkBinding;

import com.intercom.composer.input.Input;
import com.intercom.composer.input.text.SendTextCallback;
import com.lorsara.telrotra.CreateNetworkActivity;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;
import com.lorsara.telrotra.R;

import app.dashboard.UserProfileResultListener;

import app.dialogs.ForgotPasswordDialog;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import java.io.File;

import my.util.EzmUtils;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.ui.adapter.LoginViewModel;
import app.ui.adapter.NetworkHierarchyAdapter;
import app.ui.adapter.ReplaceDeviceAdapter;


import com.google.android.datatransport.runtime.TransportContext;

public final class CallbackDispatcher implements RegisterViewModelImpl, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, PickerDialog.OnValuePickedListener, ForgotPasswordDialog.DialogCallback, SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback, ReplaceDeviceAdapter.OnDeviceSelectListener, SendTextCallback, OnCompleteListener, NetworkHierarchyAdapter.PermissionCallback, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener, com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity.OnScheduleListener, com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity.SchedulingInfoListener {
    /**
     * Used only in onRefresh, where 9 selects the alerts screen and any other value selects the
     * LAN interface fragment; every other method ignores it.
     */
    public final int kind;
    /**
     * Receiver for every callback; each method casts it to its own expected type, so a mismatched
     * target fails with ClassCastException when that callback fires, not at construction.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRegionSelected(int index) {
        // index is a position in countryNames and must lie within that list; the chosen name is
        // shown in the country field, and validateForm then rechecks the form with it.
        CreateNetworkActivity activity = (CreateNetworkActivity) this.target;
        String name = activity.countryNames.get(index);
        CreateNetworkBinding binding = activity.binding;
        binding.countryText.setText(name);
        activity.validateForm();
    }

    public final void applyHintColor(int index) {
        DashboardDeviceDetailActivity_Replace activity = (DashboardDeviceDetailActivity_Replace) this.target;
        // Stores the picked row and enables the action button; the button's text color is then
        // resolved from the textHintPrimaryColor resource against the application context.
        activity.selectedPosition = index;
        activity.actionButton.setEnabled(true);
        TextView view = activity.actionButton;
        Application application = activity.getApplication();
        view.setTextColor(androidx.core.content.ContextCompat.getColor(application, R.color.textHintPrimaryColor));
    }

    public final void logParsed(boolean enabled) {
        // Here target holds the raw report text, which is handed to the ErrorReportData
        // constructor as is.
        String value = (String) this.target;
        // Parsing runs only when enabled is true. A parse that throws is dropped without logging,
        // and a result missing its message or timestamp is ignored.
        if (enabled) {
            try {
                ErrorReportData parsed = new ErrorReportData(value);
                if (parsed.isValid()) {
                    InstrumentUtility.writeFile(parsed.filename, parsed.toString());
                }
            } catch (Exception e) {
                // malformed input is ignored
            }
        }
    }

    @Override
    public final Object then(Task task) {
        boolean enqueued;
        // The return value is a boxed Boolean. It is true once the report is enqueued, even when
        // its file then fails to delete, because that only logs a warning. It is false when the
        // task failed.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.getLogger();
            logger.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getSessionId()).toString());
            File file = report.getReportFile();
            if (file.delete()) {
                logger.d(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.w(new StringBuilder("Crashlytics could not delete report file: ").append(file.getPath())
                        .toString(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore owner = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        // Each row is read as column 0 an integer count and column 1 a name, and records that many
        // dropped events under MAX_RETRIES_REACHED; e.g. a row (3, "x") records 3 drops for "x".
        // An empty cursor records nothing, and null is returned in every case.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            owner.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy owner = (CrashlyticsNativeComponentDeferredProxy) this.target;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag; the component is stored regardless.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // provider.get() is cast to CrashlyticsNativeComponent and placed in the owner's
        // availableNativeComponent holder.
        owner.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public final void textToBeSent(Input input, CharSequence charSequence) {
        TextInputManager.b((TextInputManager) this.target, input, charSequence);
    }

    /**
     * 15: a dashboard bottom tab was picked; the navigator shows the page at the item's menu
     * position.
     */
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        app.ui.adapter.DashboardNavigator navigator = (app.ui.adapter.DashboardNavigator) this.target;
        android.view.Menu menu = navigator.bottomNav.getMenu();
        // Matches by item id, not by reference, and passes the matching menu position to
        // selectTab; e.g. picking the third item of a three-item menu calls selectTab(2).
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                navigator.selectTab(i);
                return true;
            }
        }
        // If no item has that id, returning false tells the navigation view not to show the item
        // as selected.
        return false;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DashboardActivity activity = (DashboardActivity) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intent data = result.getData();
        // A result with no data intent is ignored. The flags are tested in this order and only the
        // first one set to true acts, so a result that carries both isLogout and isDelete only
        // logs out.
        if (data != null) {
            if (data.getBooleanExtra("isLogout", false)) {
                activity.logout(false);
            } else if (data.getBooleanExtra("isDelete", false)) {
                EzmUtils.clearAccountInfo(activity);
                Intent intent = activity.getIntent();
                // When the dashboard was launched with hasOrgListView, its own launch intent is
                // returned as the result with isLogout set before it finishes.
                if (intent.getBooleanExtra("hasOrgListView", false)) {
                    intent.putExtra("isLogout", true);
                    activity.setResult(DashboardActivity.RESULT_OK, intent);
                }
                activity.finish();
            } else if (data.getBooleanExtra("onSystemSettingsChanged", false)) {
                activity.cancelTasks();
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("restart", true);
                activity.activityResultLauncher.launch(intent);
            } else if (data.getBooleanExtra("restart", false)) {
                activity.cancelTasks();
                // Restart rebuilds the dashboard from its own launch extras. hasOrgListView is
                // cleared, popup is set, and setPrefer is carried over with false as the default.
                // The extras then go onto a fresh DashboardActivity intent.
                Bundle extras = activity.getIntent().getExtras();
                extras.putBoolean("hasOrgListView", false);
                activity.setResult(DashboardActivity.RESULT_OK, activity.getIntent());
                extras.putBoolean("popup", true);
                extras.putBoolean("setPrefer", activity.getIntent().getBooleanExtra("setPrefer", false));
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtras(extras);
                // finish() only schedules this activity to close, so startActivity on the next
                // line still runs and the new dashboard replaces it.
                activity.finish();
                activity.startActivity(intent);
            } else if (data.getBooleanExtra("profile_change", false)) {
                // The running task is kept in userProfileTask, and its result goes to a
                // UserProfileResultListener built on this activity.
                activity.userProfileTask = EzmUtils.getUserProfile(DashboardActivity.mainHandler, new UserProfileResultListener(activity));
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        LoginViewModel viewModel = (LoginViewModel) this.target;
        // The token is stored only on success. startInstallToken runs either way, so login goes on even
        // without a new token.
        if (task.isSuccessful()) {
            EzmUtils.setUserToken(viewModel.getApplication(), (String) task.getResult());
        }
        viewModel.startInstallToken();
    }

    @Override
    public final Object execute() {
        WorkInitializer owner = (WorkInitializer) this.target;
        // Every context that loadActiveContexts returns is handed to the scheduler; if none are
        // found, nothing is scheduled. The null return is the critical section's result.
        for (TransportContext item : owner.store.loadActiveContexts()) {
            owner.scheduler.schedule(item, 1);
        }
        return null;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // This branch only asks the view model to refresh and leaves the spinner untouched.
            case 9: {
                AlertsActivity activity = (AlertsActivity) this.target;
                activity.getAlertViewModel().refreshNotificationList();
                return;
            }
            default: {
                InterfaceLanFragment fragment = (InterfaceLanFragment) this.target;
                fragment.getViewModel().loadData();
                // The spinner is cleared right after loadData is called, without waiting for the
                // load to finish.
                fragment.binding.swp.setRefreshing(false);
                return;
            }
        }
    }

    public final boolean handleCommitContent(InputContentCompat content, int flags, Bundle bundle) {
        View view = (View) this.target;
        boolean handled = false;
        // flag 1: the IME grants read permission on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                // A failed permission request returns false, so ContentInputConnection falls back
                // to the wrapped connection's commitContent.
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) content.impl.getInfo();
            // The caller's bundle is copied rather than changed, and the platform InputContentInfo
            // is added under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes a single-item ClipData with the IME's description; source 2
        // marks it in ContentInfoCompat as coming from an input method.
        ClipData clipData = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(content.impl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume, and null means it took
        // everything, so only then is the commit reported as handled.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }
}
