package app.gateway.events;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;

import cloud.ellazo.FitCloudApi;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

/**
 * Coroutine body that fetches the site-to-site VPN config. It returns the parsed config, or null
 * when the request fails.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnViewModel$getGatewaySiteToSiteVpnApi$2", f = "SiteToSiteVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class SiteToSiteVpnConfigFetcher extends wj.i_2 implements ck.p_2<um.a0_2, uj.d_2<? super GatewaySiteToSiteVpnConfig>, Object> {
    public final SiteToSiteVpnViewModel viewModel;

    public SiteToSiteVpnConfigFetcher(SiteToSiteVpnViewModel viewModel, uj.d_2<? super SiteToSiteVpnConfigFetcher> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new SiteToSiteVpnConfigFetcher(this.viewModel, (uj.d_2) continuation);
    }

    @Override
    public Object invoke(um.a0_2 coroutineScope, uj.d_2<? super GatewaySiteToSiteVpnConfig> continuation) {
        return ((SiteToSiteVpnConfigFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a0_2 objectRef;
        EzmTaskResult result;
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        // The returned value stays null unless the request succeeds.
        objectRef = new dk.a0_2();
        result = EzmResultKt.runEzmCatching(new ConfigRequest(this.viewModel));
        SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            // The response element is parsed into the config. The view model's cached copy is
            // replaced only on success, so a failure leaves the previous one in place.
            objectRef.m = new Gson().d(GatewaySiteToSiteVpnConfig.class, (com.google.gson.i_2) result.getValue());
            siteToSiteVpnViewModel.siteToSiteVpnConfig = (GatewaySiteToSiteVpnConfig) objectRef.m;
        }
        // The failure itself is dropped, and callers see only the null return.
        result.exceptionOrNull();
        return (GatewaySiteToSiteVpnConfig) objectRef.m;
    }

    // Requests the gateway's site-to-site VPN config from the cloud API.
    public static final class ConfigRequest extends dk.m_2 implements ck.a_2 {
        public final SiteToSiteVpnViewModel viewModel;

        public ConfigRequest(SiteToSiteVpnViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
            return ezmClient.getSiteToSiteVpn(siteToSiteVpnViewModel.orgId, siteToSiteVpnViewModel.hvId, siteToSiteVpnViewModel.networkId);
        }
    }
}
