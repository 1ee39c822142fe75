/*
 * Key listener that lets the back key close one of seven dialog types, with kind choosing how
 * target is cast: 0 NetworkVlanDialog, 1 QosDialog, 2 TemplateImageDialog, 3 PortDetailDialog, 4
 * PoeSchedulingInfoDialog, 5 PortEditDialog, and any other value VlanDetailDialog. On back it
 * closes that dialog and reports the key as consumed. Every other key returns false, so normal
 * handling continues.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialogs.VlanDetailDialog;
import app.listeners2.PortDetailDialog;
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoeSchedulingInfoDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final Object target;
    public DialogKeyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // This starts as true and is cleared only on the non-back path of each branch.
        boolean consumed = true;
        switch(kind) {
            case 0:
                NetworkVlanDialog networkVlan = (NetworkVlanDialog)target;
                // Only the key code is checked, not the key action, so both the down and up events
                // for back take this path.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    networkVlan.dialog.dismiss();
                    break;
                }
                consumed = false;
                break;
            case 1:
                QosDialog qos = (QosDialog)target;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    qos.dialog.dismiss();
                    break;
                }
                consumed = false;
                break;
            case 2:
                TemplateImageDialog templateImg = (TemplateImageDialog)target;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    templateImg.dialog.dismiss();
                    break;
                }
                consumed = false;
                break;
            case 3:
                PortDetailDialog portDetail = (PortDetailDialog)target;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    portDetail.dialog.dismiss();
                    break;
                }
                consumed = false;
                break;
            case 4:
                PoeSchedulingInfoDialog poeInfo = (PoeSchedulingInfoDialog)target;
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    // Unlike the other branches, the PoE dialog closes through resetAndDismiss
                    // instead of a direct dismiss on its dialog field.
                    poeInfo.resetAndDismiss();
                    break;
                }
                consumed = false;
                break;
            case 5:
                PortEditDialog portEdit = (PortEditDialog)target;
                // For kind 5 and the default, a null target throws here on any key. The other
                // kinds touch target only when back is pressed.
                Intrinsics.checkNotNullParameter(portEdit, "this$0");
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    portEdit.dialog.dismiss();
                    break;
                }
                consumed = false;
                break;
            default:
                VlanDetailDialog vlanDetail = (VlanDetailDialog)target;
                Intrinsics.checkNotNullParameter(vlanDetail, "this$0");
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    vlanDetail.dialog.dismiss();
                    break;
                }
                consumed = false;
        }

        return consumed;
    }
}
