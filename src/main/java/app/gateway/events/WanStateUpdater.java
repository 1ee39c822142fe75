/*
 * Fills the WAN interface screen from a NetworkWideGatewayWan snapshot: both WAN detail panels,
 * the policy and primary-WAN radio choices, then cellular and DDNS settings. Each step reads
 * fragment.binding again and throws if it is null, so this must run only while the view exists.
 * When a policy or primary WAN lookup yields null, failover and the first WAN are used. Cellular
 * or DDNS blocks that are absent, or whose enable flag is not exactly true, show as switched off
 * with their settings hidden.
 */
package app.gateway.events;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.InterfaceWanBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Cellular;
import com.lorsara.util.ezmcloud.model.Ddns;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan;
import com.lorsara.util.ezmcloud.model.Wan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class WanStateUpdater extends Lambda implements Function1 {
    /**
     * Supplies the binding and the helpers bindWanDetail, displayValue and setDdnsProvider used
     * below.
     */
    public final InterfaceWanFragment fragment;

    public WanStateUpdater(InterfaceWanFragment interfaceWanFragment) {
        super(1);
        this.fragment = interfaceWanFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        invoke((NetworkWideGatewayWan) p1);

        return Unit.INSTANCE;
    }

    public final void invoke(NetworkWideGatewayWan networkWideGatewayWan) {
        // A null snapshot throws NullPointerException naming "it" before any view is touched.
        Intrinsics.checkNotNullExpressionValue(networkWideGatewayWan, "it");
        InterfaceWanFragment fragment = this.fragment;

        Wan wan1 = networkWideGatewayWan.getWan1();
        // A null wan1 throws before anything is bound; a null wan2 throws on the next step, after
        // the first panel is already filled.
        Intrinsics.checkNotNull(wan1);
        // bindWanDetail is called with true for wan1 here and with false for wan2 below.
        fragment.bindWanDetail(true, wan1);

        Wan wan2 = networkWideGatewayWan.getWan2();
        Intrinsics.checkNotNull(wan2);
        fragment.bindWanDetail(false, wan2);

        // The policy is read from the wan2 entry; a missing entry passes a null tag to the lookup.
        Wan policyWan = networkWideGatewayWan.getWan2();
        EzmUtils.GatewayPolicy policy = EzmUtils.getEnumItemByTag(EzmUtils.GatewayPolicy.class, policyWan != null ? policyWan.getPolicy() : null);
        // When the lookup yields null, failover is used, so the failover option is checked by
        // default.
        if (policy == null) {
            policy = EzmUtils.GatewayPolicy.failover;
        }

        InterfaceWanBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both policy options are set from the same value, so at most one of them ends up checked.
        binding.policyFailover.setChecked(policy == EzmUtils.GatewayPolicy.failover);

        // The binding is read and null-checked again before each view access, so every step throws
        // on its own if the view has gone.
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.policyLoadBalance.setChecked(policy == EzmUtils.GatewayPolicy.load_balance);

        // The primary WAN id also comes from the wan2 entry.
        Wan primaryWan = networkWideGatewayWan.getWan2();
        EzmUtils.WanType primaryWanType = EzmUtils.getEnumItemByTag(EzmUtils.WanType.class, primaryWan != null ? primaryWan.getPrimaryWanId() : null);
        // A null lookup falls back to wan, checking primaryWan1; a tag that maps to wan2 checks
        // primaryWan2 only.
        if (primaryWanType == null) {
            primaryWanType = EzmUtils.WanType.wan;
        }

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.primaryWan1.setChecked(primaryWanType == EzmUtils.WanType.wan);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.primaryWan2.setChecked(primaryWanType == EzmUtils.WanType.wan2);

        Cellular cellular = networkWideGatewayWan.getCellular();
        boolean cellularEnabled;
        if (cellular != null) {
            // areEqual against TRUE treats a null enable as off; only an explicit true turns
            // cellular on.
            cellularEnabled = Intrinsics.areEqual(cellular.getEnable(), Boolean.TRUE);
        } else {
            cellularEnabled = false;
        }

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.cellularSwitch.setChecked(cellularEnabled);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The cellular settings block is shown only when cellular is enabled and is GONE
        // otherwise.
        binding.cellularSettings.setVisibility(cellularEnabled ? View.VISIBLE : View.GONE);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView pinCodeText = binding.pinCodeText;
        cellular = networkWideGatewayWan.getCellular();
        // displayValue receives null when there is no cellular block.
        pinCodeText.setText(fragment.displayValue(cellular != null ? cellular.getPinCode() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchCompat onDemandSwitch = binding.onDemandSwitch;
        cellular = networkWideGatewayWan.getCellular();
        // On-demand is checked only for an explicit true; a missing block or a null flag leaves it
        // unchecked.
        onDemandSwitch.setChecked(cellular != null ? Intrinsics.areEqual(cellular.isOnDemand(), Boolean.TRUE) : false);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView idleTimeoutText = binding.idleTimeoutText;
        fragment.getViewModel();
        cellular = networkWideGatewayWan.getCellular();
        Integer idleTimeout;
        // The timeout is later divided by 60 with integer division: 300 becomes "5", 90 becomes
        // "1" and 59 becomes "0"; a missing block or a null timeout passes null to displayValue.
        if (cellular != null) {
            idleTimeout = cellular.getIdleTimeout();
        } else {
            idleTimeout = null;
        }
        // The idle timeout is shown in minutes
        idleTimeoutText.setText(fragment.displayValue(idleTimeout == null ? null : String.valueOf(idleTimeout.intValue() / 60)));

        Ddns ddns = networkWideGatewayWan.getDdns();
        boolean ddnsEnabled;
        if (ddns != null) {
            // DDNS follows the same rule as cellular: only an explicit true enables it.
            ddnsEnabled = Intrinsics.areEqual(ddns.getEnable(), Boolean.TRUE);
        } else {
            ddnsEnabled = false;
        }

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.ddnsSwitch.setChecked(ddnsEnabled);

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // DDNS settings are visible only while DDNS is enabled.
        binding.ddnsSettings.setVisibility(!ddnsEnabled ? View.GONE : View.VISIBLE);

        ddns = networkWideGatewayWan.getDdns();
        // The provider tag is mapped to a DdnsProvider constant; setDdnsProvider can receive null
        // when there is no DDNS block or the lookup finds nothing.
        fragment.setDdnsProvider(EzmUtils.getEnumItemByTag(EzmUtils.DdnsProvider.class, ddns != null ? ddns.getProvider() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView usernameText = binding.ddnsUsernameText;
        ddns = networkWideGatewayWan.getDdns();
        // Username, password and hostname each go through displayValue, which gets null when the
        // DDNS block is absent.
        usernameText.setText(fragment.displayValue(ddns != null ? ddns.getUsername() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView passwordText = binding.ddnsPasswordText;
        ddns = networkWideGatewayWan.getDdns();
        passwordText.setText(fragment.displayValue(ddns != null ? ddns.getPassword() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView hostnameText = binding.ddnsHostnameText;
        ddns = networkWideGatewayWan.getDdns();
        hostnameText.setText(fragment.displayValue(ddns != null ? ddns.getHostname() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView idText = binding.ddnsIdText;
        ddns = networkWideGatewayWan.getDdns();
        // Both ddnsIdText and ddnsCustomIdText show custom_id.
        idText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_id() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView customIdText = binding.ddnsCustomIdText;
        ddns = networkWideGatewayWan.getDdns();
        customIdText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_id() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView customUrlText = binding.ddnsCustomUrlText;
        ddns = networkWideGatewayWan.getDdns();
        // The custom URL and custom option labels show custom_url and custom_option.
        customUrlText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_url() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView customOptionText = binding.ddnsCustomOptionText;
        ddns = networkWideGatewayWan.getDdns();
        customOptionText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_option() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView formUrlText = binding.updateUrlEdit;
        ddns = networkWideGatewayWan.getDdns();
        // The editable fields are filled as well: updateUrlEdit gets custom_url and zoneEdit gets
        // custom_id.
        formUrlText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_url() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView formIdText = binding.zoneEdit;
        ddns = networkWideGatewayWan.getDdns();
        formIdText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_id() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView secondaryFormUrlText = binding.updateUrlEdit;
        ddns = networkWideGatewayWan.getDdns();
        secondaryFormUrlText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_url() : null));

        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView secondaryFormIdText = binding.resourceEdit;
        ddns = networkWideGatewayWan.getDdns();
        // resourceEdit also gets custom_id, after updateUrlEdit is set to custom_url once more.
        secondaryFormIdText.setText(fragment.displayValue(ddns != null ? ddns.getCustom_id() : null));
    }
}
