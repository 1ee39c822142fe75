/*
 * Fills the LAN setting editor of GatewayLanSettingFragment from one NetworkWideGatewayLan, acting
 * as a one-argument callback. It shows or hides the delete and enable controls depending on
 * whether the LAN is the default one, picks the VLAN label text, writes mask length, name, IP
 * addressing and two switches, then marks and tints the port icons listed in the addressing. Every
 * step reads the fragment's binding, which must be set before the callback runs. The label lookup
 * depends on the label map that LanSettingsRefresher fills.
 */
package app.gateway.events;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ItemPortBinding;
import app.binding.VlanItemBinding;
import app.layout.LanSettingBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLanAddressing;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;
import com.lorsara.util.ezmcloud.model.VlanConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanSettingUpdater extends Lambda implements Function1 {
    public final GatewayLanSettingFragment fragment;

    public LanSettingUpdater(GatewayLanSettingFragment gatewayLanSettingFragment) {
        super(1);
        this.fragment = gatewayLanSettingFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The binding is read again before each view write, and each read throws an
        // uninitialized-property exception if the binding is not set.
        GatewayLanSettingFragment gatewayLanSettingFragment = this.fragment;
        // The argument must be a non-null NetworkWideGatewayLan; a null throws here before any
        // view is touched.
        NetworkWideGatewayLan networkWideGatewayLan = (NetworkWideGatewayLan) p0;
        Intrinsics.checkNotNullExpressionValue(networkWideGatewayLan, "it");
        LanSettingBinding lanSettingBinding = gatewayLanSettingFragment.binding;
        if (lanSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // isDefault is compared with true, so null and false both count as not default. Example:
        // isDefault null gives a visible delete button, and true hides it.
        lanSettingBinding.layout.deleteButton.setVisibility(!Intrinsics.areEqual(networkWideGatewayLan.isDefault(), true) ? View.VISIBLE : View.GONE);
        LanSettingBinding lanSettingBinding2 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The enable text and the enable switch follow the same rule, so for a default LAN all
        // three controls are hidden together.
        lanSettingBinding2.layout.enableText.setVisibility(Intrinsics.areEqual(networkWideGatewayLan.isDefault(), true) ? View.GONE : View.VISIBLE);
        LanSettingBinding lanSettingBinding3 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        lanSettingBinding3.layout.enableSwitch.setVisibility(!Intrinsics.areEqual(networkWideGatewayLan.isDefault(), true) ? View.VISIBLE : View.GONE);
        String string;
        GatewayLanAddressing vlanAddressing = networkWideGatewayLan.getAddressing();
        // A label is shown only when a VLAN config exists, its enable is true and its id is
        // non-empty; every other case falls back to the Disabled string. Example: enable true with
        // id "" gives Disabled, while enable true with id "20" looks up "20" in the label map.
        if ((vlanAddressing != null ? vlanAddressing.getVlanConfig() : null) != null) {
            GatewayLanAddressing enableAddressing = networkWideGatewayLan.getAddressing();
            VlanConfig enableConfig;
            boolean vlanEnabled;
            if (enableAddressing != null && (enableConfig = enableAddressing.getVlanConfig()) != null) {
                vlanEnabled = Intrinsics.areEqual(enableConfig.getEnable(), true);
            } else {
                vlanEnabled = false;
            }
            if (vlanEnabled) {
                GatewayLanAddressing idAddressing = networkWideGatewayLan.getAddressing();
                VlanConfig idConfig;
                String vlanId;
                if (idAddressing != null && (idConfig = idAddressing.getVlanConfig()) != null) {
                    vlanId = idConfig.getId();
                } else {
                    vlanId = null;
                }
                if (vlanId != null && vlanId.length() != 0) {
                    gatewayLanSettingFragment.getViewModel();
                    GatewayLanAddressing labelAddressing = networkWideGatewayLan.getAddressing();
                    VlanConfig labelConfig;
                    String labelId;
                    if (labelAddressing != null && (labelConfig = labelAddressing.getVlanConfig()) != null) {
                        labelId = labelConfig.getId();
                    } else {
                        labelId = null;
                    }
                    Intrinsics.checkNotNull(labelId);
                    // The id was just checked to be non-empty, so the non-null assertion above
                    // holds. VlanLabels builds the display text from the fragment's label map.
                    string = VlanLabels.getVlanLabel(labelId, gatewayLanSettingFragment.getLabelMap());
                } else {
                    string = gatewayLanSettingFragment.getString(R.string.Disabled);
                }
            } else {
                string = gatewayLanSettingFragment.getString(R.string.Disabled);
            }
        } else {
            string = gatewayLanSettingFragment.getString(R.string.Disabled);
        }
        // Throws if the chosen text is null, before it is turned into a spannable for vlanText.
        Intrinsics.checkNotNullExpressionValue(string, "if (data.addressing?.vla\u2026lanConfig?.id!!, vlanMap)");
        LanSettingBinding lanSettingBinding4 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        lanSettingBinding4.layout.vlanText.setText(gatewayLanSettingFragment.toSpannable(string));
        LanSettingBinding lanSettingBinding5 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VlanItemBinding vlanItemBinding = lanSettingBinding5.layout;
        TextView textView2 = vlanItemBinding.cidrEdit;
        GatewayLanAddressing addressing = networkWideGatewayLan.getAddressing();
        // When addressing is missing, null is passed to toSpannable for the mask, name and IP
        // fields.
        textView2.setText(gatewayLanSettingFragment.toSpannable(addressing != null ? addressing.getMaskLength() : null));
        LanSettingBinding lanSettingBinding6 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VlanItemBinding vlanItemBinding2 = lanSettingBinding6.layout;
        TextView textView3 = vlanItemBinding2.nameEdit;
        GatewayLanAddressing addressing2 = networkWideGatewayLan.getAddressing();
        textView3.setText(gatewayLanSettingFragment.toSpannable(addressing2 != null ? addressing2.getName() : null));
        LanSettingBinding lanSettingBinding7 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VlanItemBinding vlanItemBinding3 = lanSettingBinding7.layout;
        TextView textView4 = vlanItemBinding3.ipEdit;
        GatewayLanAddressing addressing3 = networkWideGatewayLan.getAddressing();
        textView4.setText(gatewayLanSettingFragment.toSpannable(addressing3 != null ? addressing3.getIpAddressing() : null));
        LanSettingBinding lanSettingBinding8 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VlanItemBinding vlanItemBinding4 = lanSettingBinding8.layout;
        SwitchCompat switchCompat = vlanItemBinding4.enableSwitch;
        GatewayLanAddressing addressing4 = networkWideGatewayLan.getAddressing();
        // The enable switch is checked only when addressing.enable is exactly true; a null
        // addressing or a null enable leaves it unchecked.
        switchCompat.setChecked(addressing4 != null ? Intrinsics.areEqual(addressing4.getEnable(), true) : false);
        LanSettingBinding lanSettingBinding9 = gatewayLanSettingFragment.binding;
        if (lanSettingBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VlanItemBinding vlanItemBinding5 = lanSettingBinding9.layout;
        SwitchCompat switchCompat2 = vlanItemBinding5.vpnSwitch;
        GatewayLanAddressing addressing5 = networkWideGatewayLan.getAddressing();
        VlanConfig vlanConfig = addressing5 != null ? addressing5.getVlanConfig() : null;
        // vpnSwitch reflects the enable flag of the VLAN config, not the LAN's own enable flag
        // read just above.
        switchCompat2.setChecked(vlanConfig != null ? Intrinsics.areEqual(vlanConfig.getEnable(), true) : false);
        GatewayLanAddressing addressing6 = networkWideGatewayLan.getAddressing();
        // With no addressing or no ports list, no port is marked.
        if (addressing6 != null) {
            Iterable<String> ports = addressing6.getPorts();
            if (ports != null) {
                // Port names are matched as the strings "1" to "3" and map to portEnabled indexes
                // 0 to 2; any other name is skipped by continue. Flags are only ever set to true
                // here, so ports missing from the list keep whatever value portEnabled already
                // held.
                for (String port2 : ports) {
                    ItemPortBinding portBinding;
                    String str;
                    switch (port2) {
                        case "1": {
                            gatewayLanSettingFragment.getViewModel().portEnabled[0] = true;
                            LanSettingBinding lanSettingBinding10 = gatewayLanSettingFragment.binding;
                            if (lanSettingBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            VlanItemBinding vlanItemBinding6 = lanSettingBinding10.layout;
                            portBinding = vlanItemBinding6.port1Binding;
                            str = "binding.layout.viewPort1";
                            break;
                        }
                        case "2": {
                            gatewayLanSettingFragment.getViewModel().portEnabled[1] = true;
                            LanSettingBinding lanSettingBinding11 = gatewayLanSettingFragment.binding;
                            if (lanSettingBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            VlanItemBinding vlanItemBinding7 = lanSettingBinding11.layout;
                            portBinding = vlanItemBinding7.port2Binding;
                            str = "binding.layout.viewPort2";
                            break;
                        }
                        case "3": {
                            gatewayLanSettingFragment.getViewModel().portEnabled[2] = true;
                            LanSettingBinding lanSettingBinding12 = gatewayLanSettingFragment.binding;
                            if (lanSettingBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            VlanItemBinding vlanItemBinding8 = lanSettingBinding12.layout;
                            portBinding = vlanItemBinding8.port3Binding;
                            str = "binding.layout.viewPort3";
                            break;
                        }
                        default:
                            continue;
                    }
                    // Checks that the port binding is non-null, then tints that port's icon as
                    // active.
                    Intrinsics.checkNotNullExpressionValue(portBinding, str);
                    gatewayLanSettingFragment.setIconTint(portBinding, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
