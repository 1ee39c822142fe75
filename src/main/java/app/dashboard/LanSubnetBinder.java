/*
 * Kotlin function object that, given the gateway's LAN list, fills in the subnet and
 * client-addressing fields on the VLAN detail screen. It takes the first LAN that matches the
 * screen's vlanIdArg and reads its subnet and addressing mode. When the list is null, neither view
 * is touched. When no LAN matches, placeholder and "Disable" text are shown.
 */
package app.dashboard;

import android.widget.TextView;

import app.binding.VlanDetailBinding;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.VlanConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class LanSubnetBinder extends Lambda implements Function1 {
    public final DashboardVlanDetailActivity activity;

    public LanSubnetBinder(DashboardVlanDetailActivity dashboardVlanDetailActivity) {
        super(1);
        this.activity = dashboardVlanDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null list means no data yet, so the views keep whatever they show.
        List list = (List) obj;
        if (list != null) {
            DashboardVlanDetailActivity dashboardVlanDetailActivity = this.activity;
            Iterator it = list.iterator();
            GatewayLan found = null;
            while (it.hasNext()) {
                GatewayLan gatewayLan = (GatewayLan) it.next();
                // the default LAN stands for VLAN "1"; otherwise match by name or VLAN id
                if ((!Intrinsics.areEqual(dashboardVlanDetailActivity.getViewModel().vlanIdArg, "1")
                        || !Intrinsics.areEqual(gatewayLan.isDefault(), Boolean.TRUE))
                        && !Intrinsics.areEqual(gatewayLan.getName(), dashboardVlanDetailActivity.getViewModel().vlanIdArg)) {
                    VlanConfig vlanConfig = gatewayLan.getVlanConfig();
                    if (!Intrinsics.areEqual(vlanConfig != null ? vlanConfig.getId() : null,
                            dashboardVlanDetailActivity.getViewModel().vlanIdArg)) {
                        // No rule matched, so the loop moves to the next LAN; if every LAN is
                        // skipped, found stays null.
                        continue;
                    }
                }
                found = gatewayLan;
                break;
            }
            VlanDetailBinding vlanDetailBinding = this.activity.binding;
            if (vlanDetailBinding == null) {
                // Accessing binding before it is set throws UninitializedPropertyAccessException,
                // the same way a Kotlin lateinit property does.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView subnetText = vlanDetailBinding.subnetText;
            String subnet;
            // Both a missing LAN and a LAN with no subnet show "-- / --".
            if (found == null || (subnet = found.getSubnet()) == null) {
                subnet = "-- / --";
            }
            subnetText.setText(subnet);
            DashboardVlanDetailActivity dashboardVlanDetailActivity2 = this.activity;
            VlanDetailBinding vlanDetailBinding2 = dashboardVlanDetailActivity2.binding;
            if (vlanDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView addressingText = vlanDetailBinding2.addressingText;
            String clientAddressing = found != null ? found.getClientAddressing() : null;
            // Only the addressing mode "run_a_server" shows "On". Any other value shows "Disable",
            // and so does a null value or no matching LAN.
            addressingText.setText(dashboardVlanDetailActivity2.getString(
                    Intrinsics.areEqual("run_a_server", clientAddressing) ? R.string.On : R.string.Disable));
        }
        return Unit.INSTANCE;
    }
}
