/*
 * Fetches a gateway's site-to-site VPN config and returns it to whatever awaits the coroutine.
 * invokeSuspend runs ConfigRequest inside runEzmCatching. On success it parses the returned
 * JsonElement with Gson into a GatewaySiteToSiteVpnConfig, stores it in the view model's
 * siteToSiteVpnConfig and returns it. On failure it returns null and leaves the stored config as
 * it was.
 */
package app.gateway.events;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;

import cloud.ellazo.FitCloudApi;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnViewModel$getGatewaySiteToSiteVpnApi$2", f = "SiteToSiteVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class SiteToSiteVpnConfigFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super GatewaySiteToSiteVpnConfig>, Object> {
    public final SiteToSiteVpnViewModel viewModel;

    public SiteToSiteVpnConfigFetcher(SiteToSiteVpnViewModel viewModel, kotlin.coroutines.Continuation<? super SiteToSiteVpnConfigFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SiteToSiteVpnConfigFetcher(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super GatewaySiteToSiteVpnConfig> continuation) {
        return ((SiteToSiteVpnConfigFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.jvm.internal.Ref.ObjectRef objectRef;
        EzmTaskResult result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; with no suspension point, the body finishes in one call.
        kotlin.ResultKt.throwOnFailure(obj);
        // element starts null, which is what a failed request returns.
        objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
        result = EzmResultKt.runEzmCatching(new ConfigRequest(this.viewModel));
        SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            // The value is cast to JsonElement before parsing; a JSON null body gives a null
            // config, and that null also overwrites the stored one.
            objectRef.element = new Gson().fromJson((com.google.gson.JsonElement) result.getValue(), GatewaySiteToSiteVpnConfig.class);
            siteToSiteVpnViewModel.siteToSiteVpnConfig = (GatewaySiteToSiteVpnConfig) objectRef.element;
        }
        // The exception is read but not used. A failure posts nothing and sets no error text, so
        // the caller learns of it only through the null return.
        result.exceptionOrNull();
        return (GatewaySiteToSiteVpnConfig) objectRef.element;
    }

    // Requests the gateway's site-to-site VPN config from the cloud API.
    public static final class ConfigRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final SiteToSiteVpnViewModel viewModel;

        public ConfigRequest(SiteToSiteVpnViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
            // orgId, hvId and networkId are read from the view model when the request runs, so the
            // ids current at that moment are used.
            return ezmClient.getSiteToSiteVpn(siteToSiteVpnViewModel.orgId, siteToSiteVpnViewModel.hvId, siteToSiteVpnViewModel.networkId);
        }
    }
}
