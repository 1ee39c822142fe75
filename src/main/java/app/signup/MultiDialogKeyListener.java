/*
 * One key listener shared by five dialogs, with kind choosing the owner type. Key code 4 is
 * KeyEvent.KEYCODE_BACK: it dismisses the owner's dialog and consumes the event. Every other key
 * returns false, so the dialog handles it as usual.
 */
package app.signup;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialogs.GatewayVlanDetailDialog;
import app.firmware.ReleaseVersionDialog;
import app.ssid.PasswordDialog;

import com.lorsara.telrotra.Login.RegionPickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MultiDialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final Object owner;

    public MultiDialogKeyListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The key action is not checked, so the first Back event that arrives dismisses the
        // dialog.
        switch (this.kind) {
            case 0:
                RegionPickerDialog regionPickerDialog = (RegionPickerDialog) this.owner;
                if (keyCode != 4) {
                    // The getClass() calls only dereference the owner and have no other effect.
                    regionPickerDialog.getClass();
                    return false;
                }
                regionPickerDialog.dialog.dismiss();
                return true;
            case 1:
                ReleaseVersionDialog releaseVersionDialog = (ReleaseVersionDialog) this.owner;
                if (keyCode != 4) {
                    releaseVersionDialog.getClass();
                    return false;
                }
                releaseVersionDialog.dialog.dismiss();
                return true;
            case 2:
                PlanDialog planDialog = (PlanDialog) this.owner;
                if (keyCode != 4) {
                    planDialog.getClass();
                    return false;
                }
                planDialog.dialog.dismiss();
                return true;
            case 3:
                PasswordDialog passwordDialog = (PasswordDialog) this.owner;
                if (keyCode != 4) {
                    passwordDialog.getClass();
                    return false;
                }
                passwordDialog.dialog.dismiss();
                return true;
            // Covers kind 4 and any other value. Here the owner is checked for null before the key
            // code is tested.
            default:
                GatewayVlanDetailDialog gatewayVlanDetailDialog = (GatewayVlanDetailDialog) this.owner;
                Intrinsics.checkNotNullParameter(gatewayVlanDetailDialog, "this$0");
                if (keyCode != 4) {
                    return false;
                }
                gatewayVlanDetailDialog.dialog.dismiss();
                return true;
        }
    }
}
