package app.dialogs;

import android.view.View;

import app.net.ui.ArpOptionDialog;
import app.net.ui.SmartCastEditDialog;
import app.net.ui.WifiTypeDialog;
import my.util.EzmUtils;

/**
 * type chooses how target is cast. 0 closes a GatewayVlanDetailDialog, 1 closes an ArpOptionDialog, 2
 * calls y0, and any other value picks SmartTV. A target that doesn't match its type throws
 * ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((GatewayVlanDetailDialog) target).dialog.dismiss();
                return;
            case 1:
                ((ArpOptionDialog) target).dialog.dismiss();
                return;
            case 2:
                ((SmartCastEditDialog) target).dismiss();
                return;
            default:
                ((WifiTypeDialog) target).setWifiType(EzmUtils.WifiType.SmartTV);
                return;
        }
    }
}
