package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;

import app.ui.adapter.SpeedTestAdapter;
import app.dialogs.PassCodeExpireDialog;
import app.profile.tasks.PassCodeTask;
import app.profile.tasks.PassCodeTicketListener;
import app.ui.adapter.NetworkSelectAdapter;
import app.ui.adapter.VlanAdapter;
import app.ui.adapter.VlanAdapter2;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import dashboard.DashboardHost;
import my.util.WebviewFetcher;

/**
 * One listener class for several callbacks; kind picks the branch and owner is the object it works on.
 * 0: component factory handing out the LibraryVersion built at registration. 1: NetworkSelectAdapter's
 * listener; app.photo.ActionClickListener reads owner (the NetworkSubscriptionFragment). 7: the validity
 * (hours) picked in PassCodeExpireDialog; PassCodeActivity asks for a new support pass code. 9: the
 * band picker of DolphinActActivity (0: 2.4 GHz). 10: the band picker of DiagActivityFragment (0: 2.4G).
 * 11: an option tapped in the speed test option list (owner: its RecyclerView) becomes the selection.
 * 14: the port edit dialog's speed picker. 15: VlanSettingActivity's VLAN list listener. 16: the
 * dashboard's throughput chart reports a series shown or hidden; the matching chart tab is styled.
 */
public final class RefreshListener implements ComponentFactory, NetworkSelectAdapter.NetworkSelectListener,
        PassCodeExpireDialog.PassCodeExpireCallback, PickerDialog.OnValuePickedListener, VlanAdapter.VlanListener,
        VlanAdapter2.VlanListener, WebviewFetcher.JavascriptTooltipListener, SpeedTestAdapter.SpeedTestListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public RefreshListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return owner;
    }

    public final void refresh(int hours) {
        PassCodeActivity activity = (PassCodeActivity) owner;
        activity.setLoading(true);
        // The task starts on construction; its listener shows the new code and clears passCodeTask.
        activity.passCodeTask = new PassCodeTask(PassCodeActivity.handler, new PassCodeTicketListener(activity), hours);
    }

    @Override
    public final void onRegionSelected(int position) {
        if (kind == 9) {
            ((DolphinActActivity) owner).getViewModel().is24g().setValue(position == 0);
        } else if (kind == 10) {
            ((DiagActivityFragment) owner).getViewModel().band24.setValue(position == 0);
        } else if (kind == 14) {
            PortEditDialog dialog = (PortEditDialog) owner;
            dialog.portConfig.speed_duplex = (String) dialog.speedKeys.get(position);
            dialog.binding.speedText.setText((String) dialog.speedLabels.get(position));
        }
    }

    public final void onItemClick(int position, app.connectivity.ServerEntry server) {
        SpeedTestAdapter adapter = (SpeedTestAdapter) ((RecyclerView) owner).getAdapter();
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void onTooltipChanged(int count, boolean status) {
        if (kind == 16) {
            ((DashboardHost) owner).setTabStyle(count, status);
        }
    }
}
