/*
 * One click handler shared by two screens and chosen by kind: 0 closes the site-to-site VPN
 * dialog, and any other value toggles a network backup's protection. target is cast to the screen
 * type for that kind, so a mismatched kind and target throw ClassCastException on click. flag
 * means something different in each branch.
 */
package app.gateway.events;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;

import app.dialogs.RegularDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public SettingsClickListener(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SiteToSiteVpnFragment frag = (SiteToSiteVpnFragment) target;
                boolean flag = this.flag;
                int unsetIndex = SiteToSiteVpnFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.getViewModel().errorMessage = "";
                // With flag set the user is sent on to the local networks screen; in both cases
                // the dialog is dismissed if one exists.
                if (flag) {
                    frag.navigateToLocalNetworks();
                }
                RegularDialog regularDialog = frag.dialog;
                if (regularDialog != null) {
                    regularDialog.dismiss();
                }
                return;
            }

            default: {
                NetworkBackupSettingActivity activity = (NetworkBackupSettingActivity) target;
                boolean flag_1 = this.flag;
                int initialValue = NetworkBackupSettingActivity.INITIAL_VALUE;

                activity.getClass();
                JsonObject backup = new JsonObject();
                // The click toggles the current protection state
                boolean selected = !flag_1;
                JsonObject des = backup;
                // Example: flag true gives is_protected false in the request and in the local
                // data; flag false gives true.
                des.addProperty("is_protected", selected);
                // The server update is requested first, then the helper is dismissed and the local
                // backupData set to the same value before the protect state is redrawn, so the
                // screen shows the new value right after the click.
                activity.updateBackup(des);
                activity.helper.dismiss();
                activity.backupData.isProtected = selected;
                activity.refreshProtectState();
                return;
            }
        }
    }
}
