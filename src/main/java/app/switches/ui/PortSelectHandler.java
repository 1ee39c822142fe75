/*
 * Handles a port clicked in PortAdapter2. It stores the index as the view model's selectedIndex,
 * which PortDataUpdater reads when the next data list arrives, and it updates the port label and
 * layout. An index of -1 or lower means no selection: the label is cleared and portLayout becomes
 * INVISIBLE, which keeps its space in the layout.
 */
package app.switches.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;
import com.lorsara.telrotra.R;

import app.ui.adapter.PortAdapter2;
import app.binding.SwitchPortBinding;
import kotlin.jvm.internal.Intrinsics;
import my.util.PortDataHandler;

public final class PortSelectHandler implements PortAdapter2.PortClickListener {
    public final SwitchPortActActivity activity;

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onPortClick(int index, PortDataHandler.Port port) {
        SwitchPortActActivity switchPortActActivity = this.activity;
        int i = SwitchPortActActivity.DEFAULT_INDEX;
        switchPortActActivity.getViewModel().selectedIndex = index;
        // Any index above -1, including 0, counts as a selection. The label is then the Port
        // string, a space, and port.getId().
        boolean z = index > -1;
        SwitchPortBinding switchPortBinding = this.activity.binding;
        if (switchPortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // port is dereferenced only when an index is selected, so a null port is accepted when the
        // index is -1.
        switchPortBinding.portLabelText.setText(z ? this.activity.getString(R.string.Port) + " " + port.getId() : "");
        SwitchPortBinding switchPortBinding2 = this.activity.binding;
        if (switchPortBinding2 != null) {
            switchPortBinding2.portLayout.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public PortSelectHandler(SwitchPortActActivity switchPortActActivity) {
        this.activity = switchPortActActivity;
    }
}
