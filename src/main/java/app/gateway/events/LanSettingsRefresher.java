/*
 * Replaces the fragment's label map with the current labels from its view model on each call,
 * ignoring the argument passed in.
 */
package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanSettingsRefresher extends Lambda implements Function1 {
    public final GatewayLanSettingFragment fragment;

    public LanSettingsRefresher(GatewayLanSettingFragment gatewayLanSettingFragment) {
        super(1);
        this.fragment = gatewayLanSettingFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        GatewayLanSettingFragment gatewayLanSettingFragment = this.fragment;
        // Clearing first drops keys the view model no longer has, so the VLAN lookups in
        // LanSettingUpdater see only current labels.
        gatewayLanSettingFragment.getLabelMap().clear();
        gatewayLanSettingFragment.getLabelMap().putAll(gatewayLanSettingFragment.getViewModel().getLabels());
        return Unit.INSTANCE;
    }
}
