package app.connectivity;

import android.view.View;
import android.widget.RadioGroup;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ChannelUtilizationViewModel;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;
import com.lorsara.telrotra.R;

/**
 * Kind 1: the plan dialog's limited/unlimited users choice. The user count field is editable only
 * for limited users, and the add button follows the dialog's own input check.
 */
public final class OnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public OnCheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) { // the channel utilization page's band: 2.4 GHz shows its chart (IdleState), 5 GHz the other (LoadedState)
            ((DiagChannelUtilizationFragment) target).getViewModel().state.setValue(checkedId == R.id.rb_5
                    ? ChannelUtilizationViewModel.ChannelState.LoadedState.INSTANCE : ChannelUtilizationViewModel.ChannelState.IdleState.INSTANCE);
            return;
        }
        if (kind == 2) { // the port forwarding dialog's allowed remote IP: "any" hides the CIDR row
            ((app.dialogs.VirtualServerAddDialog) target).updateRemoteIpVisibility();
            ((app.dialogs.VirtualServerAddDialog) target).validateInput();
            return;
        }
        PlanDialog dialog = (PlanDialog) target;
        dialog.userEdit.setEnabled(checkedId == dialog.limitedRadio.getId());
        dialog.addButton.setVisibility(dialog.isInputValid() ? View.VISIBLE : View.INVISIBLE);
    }
}
