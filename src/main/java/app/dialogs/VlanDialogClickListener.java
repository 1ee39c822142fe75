/*
 * Handles two VlanDetailDialog buttons chosen by mode. Mode 0 only dismisses; any other value
 * saves and then dismisses.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import my.binder.PortAdapter;
import my.data.VLAN;

public final class VlanDialogClickListener implements View.OnClickListener {
    public final VlanDetailDialog owner;
    public final int mode;

    public VlanDialogClickListener(VlanDetailDialog vlanDetailDialog, int mode) {
        this.mode = mode;
        this.owner = vlanDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dialog.dismiss();
                return;
            default:
                {
                    // Saving passes the VLAN held by portAdapter to the owner's VlanDetailListener
                    // before closing. A null portAdapter throws at checkNotNull and the dialog
                    // stays open.
                    VlanDetailDialog owner = this.owner;
                    VlanDetailDialog.VlanDetailListener listener = owner.listener;
                    PortAdapter adapter = owner.portAdapter;
                    Intrinsics.checkNotNull(adapter);
                    VLAN vlan = adapter.vlan;
                    listener.onVlanSave(vlan);
                    owner.dialog.dismiss();
                    return;
                }
        }
    }
}
