/*
 * Updates the port activity screen each time it is given a List of ActPortData. The list and the
 * view model's display order always go to the adapter. If a port is selected and its index lies
 * inside the list, the code also fills that port's CRC, packet and utilization texts and pushes
 * packet and CRC-error stat data into the two chart web views. selectedIndex is shared with
 * PortSelectHandler, which sets it when a port is clicked.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;

import java.util.List;

import app.ui.adapter.PortAdapter2;
import app.binding.SwitchPortBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import my.data.ActPortData;
import my.util.EzmUtils;
import solvoto.SwitchPortsViewModel;

public final class PortDataUpdater extends Lambda implements Function1 {
    public final SwitchPortActActivity activity;

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        SwitchPortActActivity switchPortActActivity = this.activity;
        int i = SwitchPortActActivity.DEFAULT_INDEX;
        // selectedIndex is read before the adapter update. The value -1 means no port is selected.
        int i2 = switchPortActActivity.getViewModel().selectedIndex;
        PortAdapter2 portAdapter2 = this.activity.adapter;
        if (portAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        portAdapter2.updateData(list, this.activity.getViewModel().getDisplayOrder());
        // The selected index is used only when it is not -1, the list is non-empty, and size - 1
        // is at least the index. For example, with 8 ports, index 7 is used and index 8 is
        // skipped, so the texts keep their earlier values.
        if (i2 != -1 && (!list.isEmpty()) && list.size() - 1 >= i2) {
            ActPortData actPortData = (ActPortData) list.get(i2);
            // Placeholders shown while the port link is down
            Pair pair = new Pair<>("--", new Pair<>("--", "--"));
            // Real values replace the placeholders only when linkSpeed is non-empty and not
            // exactly "down". An empty speed is handled the same as a down link.
            if (!(actPortData.getLinkSpeed().length() == 0) && !Intrinsics.areEqual(actPortData.getLinkSpeed(), "down")) {
                this.activity.getViewModel();
                // The pair holds the CRC count as text, then a nested pair of tx and rx, each
                // formatted by EzmUtils.unitTransfer.
                pair = new Pair<>(String.valueOf(actPortData.getCrc()), new Pair<>(EzmUtils.unitTransfer(actPortData.getTx()), EzmUtils.unitTransfer(actPortData.getRx())));
            }
            SwitchPortBinding switchPortBinding = this.activity.binding;
            if (switchPortBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The packet chart is refreshed from the view model's Packet stats whatever the link
            // state is. Only the texts switch to placeholders.
            switchPortBinding.packetWebView.evaluateJavascript(new StringBuilder("reqListener(")
                    .append(this.activity.getViewModel().getStatData(SwitchPortsViewModel.PortStatKind.Packet)).append(");").toString(), null);
            SwitchPortBinding switchPortBinding2 = this.activity.binding;
            if (switchPortBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            switchPortBinding2.crcText.setText((CharSequence) pair.getFirst());
            SwitchPortBinding switchPortBinding3 = this.activity.binding;
            if (switchPortBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // packetText takes the second element of the inner pair, which is rx, and
            // utilizationText below takes the first, which is tx. On a down link both show "--".
            switchPortBinding3.packetText.setText((CharSequence) ((Pair) pair.getSecond()).getSecond());
            SwitchPortBinding switchPortBinding4 = this.activity.binding;
            if (switchPortBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The CRC chart is refreshed from the CrcError stats after the text updates, again
            // regardless of link state.
            switchPortBinding4.crcWebView.evaluateJavascript(new StringBuilder("reqListener(")
                    .append(this.activity.getViewModel().getStatData(SwitchPortsViewModel.PortStatKind.CrcError)).append(");").toString(), null);
            SwitchPortBinding switchPortBinding5 = this.activity.binding;
            if (switchPortBinding5 != null) {
                switchPortBinding5.utilizationText.setText((CharSequence) ((Pair) pair.getSecond()).getFirst());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public PortDataUpdater(SwitchPortActActivity switchPortActActivity) {
        super(1);
        this.activity = switchPortActActivity;
    }
}
