package app.network;

import android.view.View;

import app.dialogs.RegularDialog;

import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.R;

/**
 * Click listener of the org tab screens; kind picks the branch. 0: the backup list's info icon
 * shows the backup limits.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OrgTabNetworkBackupActivity activity = (OrgTabNetworkBackupActivity) target;
                new RegularDialog(activity, activity.getString(R.string.Backups), activity.getString(R.string.BackupLimitationWarning), activity.getString(R.string.OK)).show();
                return;
            }
            case 3:
                // manual serial page: cancel ends the registration flow
                ((app.registration.RegisterCallbacks) ((app.registration2.RegisterManualFragment) target).requireActivity()).finish2();
                return;
            case 5:
                // registration toolbar: up is handled like a back press
                ((com.lorsara.telrotra.Registration.RegisterMainActivity) target).setBusy(false);
                return;
            default:
        }
    }
}
