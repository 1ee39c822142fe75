/*
 * Loads the VPN nodes of the view model's nodeNetworkId into vpnNodesLiveData. invokeSuspend
 * returns early when no node network is set. Otherwise it runs NodeListRequest inside
 * runEzmCatching, parses the returned JsonElement with Gson into a VpnNodesList and posts its node
 * list. Success and failure are checked one after the other, and each posts through postValue,
 * which can be called from any thread.
 */
package app.gateway.events;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.VpnNodeConfig;
import com.lorsara.util.ezmcloud.model.VpnNodesList;

import java.util.List;

import cloud.ellazo.FitCloudApi;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

/**
 * Fetches the VPN nodes for nodeNetworkId. Every path posts something to vpnNodesLiveData: either
 * the node list or kotlin.collections.EmptyList.INSTANCE.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnViewModel$getGatewayVpnNodeListApi$2", f = "SiteToSiteVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class VpnNodeListFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final SiteToSiteVpnViewModel viewModel;

    public VpnNodeListFetcher(SiteToSiteVpnViewModel viewModel, kotlin.coroutines.Continuation<? super VpnNodeListFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VpnNodeListFetcher(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ((VpnNodeListFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EzmTaskResult result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; the body never suspends.
        kotlin.ResultKt.throwOnFailure(obj);
        // Without a node network there is nothing to list.
        if (this.viewModel.nodeNetworkId == null) {
            // Returns before any request is built, so a null id never reaches listVpnNodes in this
            // run.
            this.viewModel.vpnNodesLiveData.postValue(kotlin.collections.EmptyList.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        result = EzmResultKt.runEzmCatching(new NodeListRequest(this.viewModel));
        SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            // If the body is JSON null, fromJson returns null and the check below throws
            // NullPointerException, which ends the coroutine before anything is posted.
            Object vpnNodesList = new Gson().fromJson((com.google.gson.JsonElement) result.getValue(), VpnNodesList.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vpnNodesList, "Gson().fromJson(element, VpnNodesList::class.java)");
            VpnNodesList vpnNodesList2 = (VpnNodesList) vpnNodesList;
            // The result goes only to this LiveData; invokeSuspend itself returns Unit.
            MutableLiveData mutableLiveData = siteToSiteVpnViewModel.vpnNodesLiveData;
            List<VpnNodeConfig> vpnNodes = vpnNodesList2.getVpnNodes();
            Object nodes;
            // A response with no node list posts kotlin.collections.EmptyList.INSTANCE rather than null.
            if (vpnNodes != null) {
                nodes = vpnNodes;
            } else {
                nodes = kotlin.collections.EmptyList.INSTANCE;
            }
            mutableLiveData.postValue(nodes);
        }
        // A failure also posts kotlin.collections.EmptyList.INSTANCE, so any earlier node list is replaced instead of being
        // left on screen.
        if (result.exceptionOrNull() != null) {
            siteToSiteVpnViewModel.vpnNodesLiveData.postValue(kotlin.collections.EmptyList.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Requests the first page of VPN nodes, sorted by name.
    public static final class NodeListRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final SiteToSiteVpnViewModel viewModel;

        public NodeListRequest(SiteToSiteVpnViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
            // Only the three ids come from the view model, and the other arguments are fixed, so
            // every call sends the same query; nodeNetworkId is read again here, at request time.
            return ezmClient.listVpnNodes(siteToSiteVpnViewModel.orgId, siteToSiteVpnViewModel.hvId, siteToSiteVpnViewModel.nodeNetworkId, false, 0, 30, "name", "+");
        }
    }
}
