package app.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;

import app.net.ui.WifiTypeDialog;
import app.ui.adapter.LoginViewModel;
import my.binder.PortAdapter;
import my.util.EzmUtils;

/**
 * One listener class for several callbacks. kind picks the branch and target is the object the
 * branch works on: kind 13 takes the messaging token for the login view model, kind 5 the result
 * of a repeated update check for the login screen. Kinds 6 and 11: pull-to-refresh of the network
 * tab's member list and of the org tab's backup list. Kind 7: the AP radio settings' 2.4 GHz channel
 * width picker. Kind 9: SecuritySettingsActivity's password dialog (app.dashboard.ViewClickListener
 * reads target). Kind 10: WirelessSettingsFragment's Wi-Fi type dialog (MultiActionClickListener
 * reads target). Kind 12: DevicePortPanel's port list (app.app.listeners2.ClickDispatcher reads owner).
 */
public final class HtMode24MenuClickListener implements OnCompleteListener<String>, OnSuccessListener<AppUpdateInfo>, app.ssid.PasswordDialog.PasswordDialogCallback, com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog.PlanDialogListener,
        SwipeRefreshLayout.OnRefreshListener, PickerDialog.OnValuePickedListener, WifiTypeDialog.Listener, PortAdapter.PortSelectionListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public HtMode24MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    @Override
    public final void onRefresh() {
        if (kind == 6) {
            ((AdminUsersActivity) target).getViewModel().loadUserList();
        } else if (kind == 11) {
            ((OrgTabNetworkBackupActivity) target).loadBackups();
        }
    }

    @Override
    public final void onRegionSelected(int position) {
        DashboardDeviceDetailActivity_RadioSetting activity = (DashboardDeviceDetailActivity_RadioSetting) target;
        activity.mRadioSettingHandler.setChannelWidth24(activity.mRadioSettingHandler.getHtMode24Menu(), position);
        activity.bindRadioValues();
        activity.binding.saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onComplete(Task<String> task) {
        LoginViewModel viewModel = (LoginViewModel) this.target;
        // The token is stored only on success. Firebase counts as ready either way, so the
        // installation step goes on and fetches a token itself when none was stored.
        if (task.isSuccessful()) {
            EzmUtils.setUserToken(viewModel.getApplication(), task.getResult());
        }
        viewModel.firebaseReady = true;
    }

    @Override
    public final void onSuccess(AppUpdateInfo result) {
        Activity_Login activity = (Activity_Login) this.target;
        activity.handleUpgradeResult(result, true);
    }

    // Kind 8: a RADIUS plan made in PlanDialog goes to the captive portal's host screen.
    public final void onPlanSelected(com.lorsara.util.ezmcloud.model.SsidDetails.EngeniusRadiusPlan plan) {
        ((com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment) target).callback.onPlanSelected(plan);
    }
}
