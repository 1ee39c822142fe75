/*
 * Routes picker selections by kind. Kind 0 sets or clears the SSID VLAN from a display label, or
 * opens a custom VLAN dialog. Kind 1 sets the 802.11w setting on the pending SSID details, and
 * other kinds set the gateway LAN VLAN config. The three untyped fields hold different objects per
 * kind, so the kind must match what was passed or the casts fail. The class also serves as a Wi-Fi
 * connect result callback for a QR scan screen, where strings holds that activity and target and
 * extra hold two strings.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.VlanConfig;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.binding.FormViews;
import app.dashboard.tasks.QrScanBonjourListener;
import kotlin.jvm.internal.Intrinsics;
import app.layout.LanSettingBinding;
import my.util.BonjourWatcher;
import wifi.connect.WifiConnector;

public final class OptionPickListener implements PickerDialog.OnValuePickedListener, WifiConnector.ConnectResultListener {
    public final int kind;
    /**
     * The display array for kinds 0 and 2, the values array for kind 1, or the scan activity for
     * connect results.
     */
    public final Object strings;
    /**
     * The activity or fragment that receives the pick, or a string passed to the Bonjour listener
     * for connect results.
     */
    public final Object target;
    /**
     * The VLAN map for kind 0, the label array for kind 1, or the key list for kind 2; for connect
     * results, a string given to both the Bonjour watcher and its listener.
     */
    public final Object extra;

    @Override
    public final void onRegionSelected(int position) {
        int kind = this.kind;
        boolean enable = false;
        String noId = null;
        switch (kind) {
            case 0:
                {
                    String[] display = (String[]) this.strings;
                    SSIDDetailActivity activity = (SSIDDetailActivity) this.target;
                    Map vlanMap = (Map) this.extra;
                    int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(display, "$display");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(vlanMap, "$mVlanMap");
                    // The last entry opens the custom VLAN dialog, the one before it clears the VLAN
                    if (position == display.length - 1) {
                        VlanSelectionListener selectionListener = new VlanSelectionListener(activity, vlanMap);
                        OptionDismissListener dismissListener = new OptionDismissListener();
                        new NetworkVlanDialog(activity, selectionListener, dismissListener).dialog.show();
                    } else {
                        // With five entries, position 3 stores null, and positions 0 to 2 take the
                        // id from the label's first space-separated token. For example, "20
                        // Office" gives 20, so every such label must start with an integer or
                        // parseInt throws.
                        activity.getViewModel()
                                .setVlanId(position == display.length - 2 ? null
                                : Integer.valueOf(Integer.parseInt((kotlin.text.StringsKt.split(display[position], new String[]{" "}, false, 0).toArray(new String[0]))[0])));
                        FormViews binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.footerText.setText(display[position]);
                        // The activity is marked updated only after both the view model and the
                        // footer text hold the new choice.
                        activity.markUpdated();
                    }
                    // The picker is dismissed in both branches, including when the custom VLAN
                    // dialog has just been opened.
                    PickerDialog optionDialog = activity.tooltipHelper;
                    if (optionDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOptionDialog");
                        throw null;
                    }
                    optionDialog.dismissDialog();
                    return;
                }
            case 1:
                {
                    WirelessSettingsFragment fragment = (WirelessSettingsFragment) this.target;
                    String[] values = (String[]) this.strings;
                    String[] labels = (String[]) this.extra;
                    // Any pick marks the screen dirty, even re-picking the current value.
                    fragment.listener.setDirty(true);
                    SsidDetails details = fragment.pendingSsidDetails;
                    Boolean enabled;
                    String value;
                    // Position 0 stores disabled and every other position stores enabled, each
                    // with the raw value at that position. For example, position 2 gives (true,
                    // values[2]); values and labels must line up index by index.
                    if (position == 0) {
                        enabled = Boolean.FALSE;
                        value = values[position];
                    } else {
                        enabled = Boolean.TRUE;
                        value = values[position];
                    }
                    details.ieee_802_11w = new SsidDetails.IEEE80211W(enabled, value);
                    fragment.securityClientText.setText(labels[position]);
                    return;
                }
            default:
                {
                    String[] array = (String[]) this.strings;
                    GatewayLanSettingFragment fragment = (GatewayLanSettingFragment) this.target;
                    List keyList = (List) this.extra;
                    int defaultIndex = GatewayLanSettingFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(array, "$array");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(keyList, "$keyList");
                    // Every entry except the last one selects a VLAN id
                    if (position != array.length - 1) {
                        enable = true;
                    }
                    LanSettingBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.vlanItem.vlanText.setText(array[position]);
                    // An empty config is created first so the enable and id setters have an object
                    // to write to.
                    if (fragment.getViewModel().getGatewayLan().getVlanConfig() == null) {
                        fragment.getViewModel().getGatewayLan().setVlanConfig(new VlanConfig());
                    }
                    VlanConfig vlanConfig = fragment.getViewModel().getGatewayLan().getVlanConfig();
                    if (vlanConfig != null) {
                        vlanConfig.setEnable(enable);
                    }
                    VlanConfig currentConfig = fragment.getViewModel().getGatewayLan().getVlanConfig();
                    if (currentConfig != null) {
                        // Disabling stores a null id rather than keeping the previous one.
                        currentConfig.setId(enable ? String.valueOf(((Number) keyList.get(position)).intValue()) : noId);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onConnectResult(boolean connected) {
        LocalQrCodeScanActivity activity = (LocalQrCodeScanActivity) this.strings;
        String targetValue = (String) this.target;
        String extraValue = (String) this.extra;
        Pattern pattern = LocalQrCodeScanActivity.MAC_ADDRESS_PATTERN;
        // A finishing activity ignores the result, so no watcher starts and no error shows after
        // the screen closes.
        if (!activity.isFinishing()) {
            if (connected) {
                // The watcher and its listener are created once; a later successful connect
                // restarts Bonjour on the same watcher.
                if (activity.bonjourWatcher == null) {
                    (activity.bonjourWatcher = new BonjourWatcher(activity, extraValue))
                            .addEventListener(new QrScanBonjourListener(activity, extraValue, targetValue));
                }
                activity.bonjourWatcher.startBonjour(true);
            } else {
                // On failure, loading is turned off before the error message is shown.
                activity.setLoading(false);
                activity.showError(activity.getString(R.string.ConnectWiFiFailedMessage));
            }
        }
    }

    /**
     * Fixes kind 1 and takes the fragment, the values array and the labels array.
     */
    public OptionPickListener(WirelessSettingsFragment fragment, String[] strings1, String[] strings2) {
        this.kind = 1;
        this.target = fragment;
        this.strings = strings1;
        this.extra = strings2;
    }

    /**
     * The caller chooses the kind and must pass objects that match that kind's casts.
     */
    public OptionPickListener(int kind, Object strings1, Object target1, Object extra1) {
        this.kind = kind;
        this.strings = strings1;
        this.target = target1;
        this.extra = extra1;
    }
}
