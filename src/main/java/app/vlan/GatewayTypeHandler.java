/*
 * Callback that receives a device category and opens the matching VLAN detail dialog on the
 * activity. For switches it looks up the screen's VLAN in the port data handler's list and shows
 * VlanDetailDialog with a VlanSelectionListener. For gateways it shows GatewayVlanDetailDialog
 * with a GatewayPortConfigListener and a new GatewayPortConfig built from the loaded one. It opens
 * nothing for a null or other category, a missing handler, list or match, or a missing gateway
 * config. It returns Unit in every case.
 */
package app.vlan;

import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity;

import java.util.Iterator;
import java.util.Objects;

import my.data.GatewayPortConfig;
import my.data.VLAN;
import my.util.PortDataHandler;

import app.dialogs.SortDialog;
import app.dialogs.VlanDetailDialog;
import app.dialogs.GatewayVlanDetailDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda with arity 1 lets it be passed wherever a Kotlin one-argument function
 * returning Unit is expected.
 */
public final class GatewayTypeHandler extends Lambda implements Function1 {
    public final VlanDetailDeviceAndPortActivity activity;

    public GatewayTypeHandler(VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity) {
        super(1);
        this.activity = vlanDetailDeviceAndPortActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the function is invoked with anything other than a
        // category.
        SortDialog.DeviceCategory deviceCategory = (SortDialog.DeviceCategory) obj;
        if (deviceCategory != null) {
            switch (deviceCategory) {

                case switches: {
                    final VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity = this.activity;
                    int defaultValue = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
                    PortDataHandler portDataHandler = vlanDetailDeviceAndPortActivity.getViewModel().portDataHandler;
                    if (portDataHandler != null) {
                        Iterable vlanList = portDataHandler.getVlanList();
                        if (vlanList != null) {
                            Iterator iterator = vlanList.iterator();
                            // Find the VLAN this screen was opened for.
                            do {
                                if (!iterator.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = iterator.next();
                            } while (!Intrinsics.areEqual(String.valueOf(((VLAN)obj).getId()), vlanDetailDeviceAndPortActivity.getViewModel().vlanId));
                            VLAN vlan = (VLAN)obj;
                            if (vlan != null) {
                                // requireNonNull throws if the activity is null. The view model's
                                // editable flag is passed straight to the dialog.
                                new VlanDetailDialog(Objects.requireNonNull(vlanDetailDeviceAndPortActivity), vlanDetailDeviceAndPortActivity.getViewModel().editable, portDataHandler, new VlanSelectionListener(vlanDetailDeviceAndPortActivity), vlan).dialog.show();
                            }
                        }
                    }
                    break;
                }
                case gateways: {
                    final VlanDetailDeviceAndPortActivity vlanDetailDeviceAndPortActivity2 = this.activity;
                    int defaultValue = VlanDetailDeviceAndPortActivity.DEFAULT_VALUE;
                    GatewayPortConfig gatewayPortConfig = vlanDetailDeviceAndPortActivity2.getViewModel().gatewayPortConfig;
                    if (gatewayPortConfig != null) {
                        // The dialog gets a newly built GatewayPortConfig, so setting fields on it
                        // leaves viewModel.gatewayPortConfig as loaded for
                        // GatewayPortConfigListener to compare against.
                        new GatewayVlanDetailDialog(Objects.requireNonNull(vlanDetailDeviceAndPortActivity2), vlanDetailDeviceAndPortActivity2.getViewModel().editable, new GatewayPortConfigListener(vlanDetailDeviceAndPortActivity2), new GatewayPortConfig(gatewayPortConfig.getPorts(), gatewayPortConfig.getLanId(), gatewayPortConfig.isDhcp(), gatewayPortConfig.getIp(), gatewayPortConfig.getCidr())).dialog.show();
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

}
