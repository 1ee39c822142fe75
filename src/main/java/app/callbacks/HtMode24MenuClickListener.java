package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.lorsara.telrotra.Login.Activity_Login;

import app.ui.adapter.LoginViewModel;
import my.util.EzmUtils;

/**
 * One listener class for several callbacks. kind picks the branch and target is the object the
 * branch works on: kind 13 takes the messaging token for the login view model, kind 5 the result
 * of a repeated update check for the login screen.
 */
public final class HtMode24MenuClickListener implements OnCompleteListener<String>, OnSuccessListener<AppUpdateInfo>, app.ssid.PasswordDialog.PasswordDialogCallback, com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog.PlanDialogListener {
    public final int kind;
    public final Object target;

    public HtMode24MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
