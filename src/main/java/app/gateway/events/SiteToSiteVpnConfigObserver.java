/*
 * Observer callback that redraws the site-to-site summary: it picks a config, sets the enable
 * switch from it, writes a connected-over-total LAN count and passes the enabled flag to the
 * fragment's loading-state update. A missing config or missing fields count as disabled with zero
 * LANs.
 */
package app.gateway.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;
import com.lorsara.util.ezmcloud.model.SiteToSiteLanConfig;

import java.util.List;

public final class SiteToSiteVpnConfigObserver extends Lambda implements Function1 {

    public final SiteToSiteVpnFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final GatewaySiteToSiteVpnConfig config = (GatewaySiteToSiteVpnConfig) value;

        final int btnView = SiteToSiteVpnFragment.NO_FLAGS;
        boolean enable = false;
        // The view model's current config takes precedence over the observed one
        final GatewaySiteToSiteVpnConfig res = fragment.getViewModel().siteToSiteConfig.getValue() != null
                ? fragment.getViewModel().siteToSiteConfig.getValue()
                : config;

        Boolean enableValue;
        // A null config or null enable flag leaves enable false.
        if (res != null && (enableValue = res.getEnable()) != null) enable = enableValue;

        fragment.binding.enableSwitch.setChecked(enable);

        int connectedCount = 0;
        if (res != null) {
            final List<SiteToSiteLanConfig> lanConfigs = res.getLanConfigs();
            if (lanConfigs != null) {
                for (SiteToSiteLanConfig lanConfig : lanConfigs) {
                    // Only LANs whose isVpnEnable is exactly TRUE count as connected; null and
                    // false do not.
                    if (Boolean.TRUE.equals(lanConfig.isVpnEnable())) connectedCount++;
                }
            }
        }

        // Connected count, a slash, then total LANs, e.g. three LANs with two enabled show "2/3";
        // no config or no list shows "0/0".
        fragment.binding.lanCountText.setText(
                connectedCount + "/" + (res != null ? (res.getLanConfigs() != null ? res.getLanConfigs().size() : 0)
                        : 0));

        fragment.updateLoadingState(enable);

        return Unit.INSTANCE;
    }

    public SiteToSiteVpnConfigObserver(SiteToSiteVpnFragment siteToSiteVpnFragment) {
        super(1);
        this.fragment = siteToSiteVpnFragment;
    }
}
