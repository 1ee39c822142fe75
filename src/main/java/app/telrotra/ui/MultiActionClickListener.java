/*
 * One click listener is shared by many screens. The constructor stores a kind code and two
 * captured objects, and onClick casts owner and arg to the types that kind expects before running
 * that screen's action. The actions are: toggling the admin/viewer icons, calling a callback and
 * then dismissing a bottom sheet, handling blocked-client row and SSID clicks, forgetting a Wi-Fi
 * network, opening switch port details, showing or masking an enterprise server password,
 * confirming an ARP option, and applying a chosen Wi-Fi type. If owner or arg is not of the type
 * its kind expects, the cast throws ClassCastException.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwUpgradeHost;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import java.util.Collections;

import app.binding.AdminUsersBinding2;
import app.binding.ImagePairBinding;
import app.dialogs.RegularDialog;
import app.net.ui.ArpOptionDialog;
import app.net.ui.WifiTypeDialog;
import app.ui.adapter.BlockedClientAdapter;
import app.ui.adapter.EnterpriseServerAdapter;
import layouts.ViewBindingHolder;
import app.callbacks.HtMode24MenuClickListener;
import my.binder.DevicePortPanel;
import my.util.EzmUtils;
import my.util.PortDataHandler;
import app.listeners.ListenerDispatcher;
import solvoto.SolvoToFragment;
import wifi.connect.WifiConnector;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Second captured object. Its type depends on kind, for example a binding, a dialog, an SSID
     * string, a port or an access info.
     */
    public final Object arg;
    /**
     * Selects the branch in onClick. Any value not listed in the switch, such as 2, runs the Wi-Fi
     * type branch.
     */
    public final int kind;
    /**
     * First captured object, usually the activity, holder, panel or callback whose action runs.
     */
    public final Object owner;

    @Override
    public final void onClick(View v) {
        // Only the Wi-Fi type branch uses z, where it becomes true for the SmartTV type.
        boolean z = false;
        switch (kind) {
            case 0: {
                AdminUsersActivity activity = (AdminUsersActivity) owner;
                ImagePairBinding binding = (ImagePairBinding) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                ImageView ivAdmin = binding.ivAdmin;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivAdmin, "binding.ivAdmin");
                ImageView ivViewer = binding.ivViewer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivViewer, "binding.ivViewer");
                // Kind 0 passes false and kind 1 passes true to toggleIcons for the same pair of
                // icons, so the two listeners differ only in that flag.
                AdminUsersActivity.toggleIcons(ivAdmin, ivViewer, false);
                break;
            }

            case 1: {
                AdminUsersActivity activity = (AdminUsersActivity) owner;
                AdminUsersBinding2 binding = (AdminUsersBinding2) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                ImageView ivAdmin = binding.ivAdmin;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivAdmin, "binding.ivAdmin");
                ImageView ivViewer = binding.ivViewer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivViewer, "binding.ivViewer");
                AdminUsersActivity.toggleIcons(ivAdmin, ivViewer, true);
                break;
            }


            // The callback runs before the sheet is dismissed. Kind 4 follows the same order for a
            // deleted ping.
            case 3: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg, "$dialog");
                ((DolphinConnectivityTestActivity.HostDialogListener) owner).onDeleteRequested();
                ((com.google.android.material.bottomsheet.BottomSheetDialog) arg).dismiss();
                break;

            case 4: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arg, "$dialog");
                ((SolvoToFragment.PingDialogListener) owner).onPingDeleted();
                ((com.google.android.material.bottomsheet.BottomSheetDialog) arg).dismiss();
                break;


            case 5: {
                // The blocked-client row itself: the listener gets the client's whole access info.
                BlockedClientAdapter.BlockedClientViewHolder holder = (BlockedClientAdapter.BlockedClientViewHolder) owner;
                holder.adapter.listener.onItemClicked((AccessInfo.ClientAccessInfo) arg);
                break;
            }

            case 6: {
                DashboardDeviceDetailActivity this$0_2 = (DashboardDeviceDetailActivity) owner;
                String targetSSID = (String) arg;
                // When the connector is null, forgetting the SSID and releasing the connector are
                // both skipped, but the retry dialog is dismissed either way.
                WifiConnector connector_2 = this$0_2.deviceConnector;
                if (connector_2 != null) {
                    connector_2.forgetNetwork(targetSSID);
                    this$0_2.deviceConnector.release();
                }
                this$0_2.retryDialog.dismiss();
                break;
            }

            case 7: {
                BlockedClientAdapter.BlockedClientViewHolder holder = (BlockedClientAdapter.BlockedClientViewHolder) owner;
                AccessInfo.ClientAccessInfo info = (AccessInfo.ClientAccessInfo) arg;
                // Unlike kind 5, only the client's MAC reaches the listener.
                holder.adapter.listener.onSsidClicked(info.getMac());
                break;
            }

            case 8: {
                DevicePortPanel target = (DevicePortPanel) owner;
                PortDataHandler.Port port = (PortDataHandler.Port) arg;
                // The panel's listener must be a DashboardDeviceDetailActivity_switch, which
                // supplies the device detail, trunk history and IDs used below.
                DashboardDeviceDetailActivity_switch activity = (DashboardDeviceDetailActivity_switch) target.listener;
                PortDataHandler.Port rePort = null;
                FirebaseAnalytics.getInstance(activity).logEvent("Devices_Switch_PortDetail", null);
                // A trunk member is replaced by its trunk group's port. The port is looked up
                // under "t" plus the group id, so group 3 becomes "t3", in a handler built from
                // the device detail with the trunk history applied.
                if (port != null && port.isTrunk()) {
                    PortDataHandler handler = new PortDataHandler(activity.deviceDetail);
                    handler.setTrunk(activity.history);
                    rePort = handler.getTrunkPort("t" + port.getTrunkGroupId());
                } else {
                    rePort = port;
                }
                // A null rePort comes from a null port or from a trunk lookup that found nothing.
                // It opens PortDetailActivity with the IDs, the read-only flag, the switch type
                // tag, JSON of the network setting and device detail, the trunk list and the VLAN
                // map. A found port instead opens PortEditDialog for that single port.
                if (rePort == null) {
                    Intent intent = new Intent(activity, PortDetailActivity.class);
                    intent.putExtra("PARAM_ORG_ID", activity.orgId);
                    intent.putExtra("PARAM_HV_ID", activity.hvId);
                    intent.putExtra("PARAM_NETWORK_ID", activity.networkId);
                    intent.putExtra("PARAM_DEVICE_ID", activity.deviceId);
                    intent.putExtra("PARAM_IS_READ_ONLY", activity.readOnly);
                    intent.putExtra("PARAMS_SWITCH_TYPE", activity.switchType.getTag());
                    intent.putExtra("PARAMS_NETWORK_SETTING", new Gson().toJson(activity.networkSetting));
                    intent.putExtra("PARAMS_DEVICE_DETAIL", new Gson().toJson(activity.deviceDetail));
                    intent.putExtra("PARAM_TRUNK_LIST", activity.history);
                    intent.putExtra("PARAM_NETWORK_VLAN_MAP", activity.labelsByPort);
                    // The result comes back to the activity under request code 10001.
                    activity.startActivityForResult(intent, 10001);
                } else {
                    PortEditDialog edit = new PortEditDialog(activity, activity.readOnly, new ListenerDispatcher(12, activity), activity.labelsByPort, Collections.singletonList(rePort));
                    edit.dialog.show();
                }
                break;
            }

            case 9: {
                EnterpriseServerAdapter.EnterpriseServerViewHolder holder = (EnterpriseServerAdapter.EnterpriseServerViewHolder) owner;
                View clicked = (View) arg;
                // The password view's tag must already hold a Boolean, since a missing tag fails
                // when unboxed. After the flip, true shows the password as plain text with the
                // eye_slash icon, and false masks it with the eye icon.
                boolean value = !((Boolean) holder.passwordView.getTag()).booleanValue();
                holder.passwordView.setTag(Boolean.valueOf(value));
                if (value) {
                    holder.passwordToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(clicked.getContext(), R.drawable.eye_slash));
                    holder.passwordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    holder.passwordToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(clicked.getContext(), R.drawable.eye));
                    holder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }

            case 10: {
                ArpOptionDialog.Callback callback = (ArpOptionDialog.Callback) owner;
                ArpOptionDialog optionDialog = (ArpOptionDialog) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionDialog, "this$0");
                // The callback receives the dialog's vlan, mac and ip before the dialog closes.
                callback.onConfirm(optionDialog.vlan, optionDialog.mac, optionDialog.ip);
                optionDialog.dialog.dismiss();
                break;
            }

            default: {
                // Every kind not matched above ends up here.
                WifiTypeDialog.Listener callback = (WifiTypeDialog.Listener) owner;
                WifiTypeDialog wifidialog = (WifiTypeDialog) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wifidialog, "this$0");
                EzmUtils.WifiType wifiType = wifidialog.wifiType;
                // The callback must be an HtMode24MenuClickListener whose target is a
                // WirelessSettingsFragment. This branch edits that fragment's pending SSID details
                // directly.
                WirelessSettingsFragment fragment = (WirelessSettingsFragment) ((HtMode24MenuClickListener) callback).target;
                if (EzmUtils.WifiType.SmartTV == wifiType) {
                    z = true;
                }
                fragment.hasSmartCastWarning = z;
                // SmartTV sets the smart-cast warning and forces mDNS forwarding on. Any other
                // type clears the warning and keeps forwarding as the switch shows, so a
                // non-SmartTV type with the switch off gives false.
                fragment.pendingSsidDetails.is_mdns_forward = z || fragment.mdnsSwitch.isChecked();
                // Every type change clears auto-enable to null, and the category becomes the
                // type's tag.
                fragment.pendingSsidDetails.is_mdns_auto_enable = null;
                fragment.pendingSsidDetails.ssid_category = wifiType.getTag();
                // Marks the fragment's listener dirty, then stores the type and refreshes its view
                // before the dialog closes.
                fragment.listener.setDirty(true);
                fragment.wifiType = wifiType;
                fragment.updateWifiTypeView(wifiType);
                wifidialog.dialog.dismiss();
                break;
            }
        }
    }

    /**
     * callback always becomes owner and dialog_ always becomes arg, whatever objects a given kind
     * passes in.
     */
    public MultiActionClickListener(int kind_value, Object callback, Object dialog_) {
        this.kind = kind_value;
        this.owner = callback;
        this.arg = dialog_;
    }
}
