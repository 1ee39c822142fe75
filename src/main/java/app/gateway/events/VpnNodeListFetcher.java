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
 * the node list or rj.z_2.m.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnViewModel$getGatewayVpnNodeListApi$2", f = "SiteToSiteVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class VpnNodeListFetcher extends wj.i_2 implements ck.p_2<um.a0_2, uj.d_2<? super qj.p_2>, Object> {
    public final SiteToSiteVpnViewModel viewModel;

    public VpnNodeListFetcher(SiteToSiteVpnViewModel viewModel, uj.d_2<? super VpnNodeListFetcher> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new VpnNodeListFetcher(this.viewModel, (uj.d_2) continuation);
    }

    @Override
    public Object invoke(um.a0_2 coroutineScope, uj.d_2<? super qj.p_2> continuation) {
        return ((VpnNodeListFetcher) (Object) create(coroutineScope, continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EzmTaskResult result;
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        // Without a node network there is nothing to list.
        if (this.viewModel.nodeNetworkId == null) {
            this.viewModel.vpnNodesLiveData.k(rj.z_2.m);
            return qj.p_2.a;
        }
        result = EzmResultKt.runEzmCatching(new NodeListRequest(this.viewModel));
        SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            // On success the response element is parsed into VpnNodesList.
            Object vpnNodesList = new Gson().d(VpnNodesList.class, (com.google.gson.i_2) result.getValue());
            dk.k_2.e(vpnNodesList, "Gson().fromJson(element, VpnNodesList::class.java)");
            VpnNodesList vpnNodesList2 = (VpnNodesList) vpnNodesList;
            MutableLiveData mutableLiveData = siteToSiteVpnViewModel.vpnNodesLiveData;
            List<VpnNodeConfig> vpnNodes = vpnNodesList2.getVpnNodes();
            Object nodes;
            // A response with no node list posts rj.z_2.m rather than null.
            if (vpnNodes != null) {
                nodes = vpnNodes;
            } else {
                nodes = rj.z_2.m;
            }
            mutableLiveData.k(nodes);
        }
        // A failure also posts rj.z_2.m, so any earlier node list is replaced instead of being
        // left on screen.
        if (result.exceptionOrNull() != null) {
            siteToSiteVpnViewModel.vpnNodesLiveData.k(rj.z_2.m);
        }
        return qj.p_2.a;
    }

    // Requests the first page of VPN nodes, sorted by name.
    public static final class NodeListRequest extends dk.m_2 implements ck.a_2 {
        public final SiteToSiteVpnViewModel viewModel;

        public NodeListRequest(SiteToSiteVpnViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            SiteToSiteVpnViewModel siteToSiteVpnViewModel = this.viewModel;
            // Only this single request is made, so nodes past the first page are never listed
            // here.
            return ezmClient.listVpnNodes(siteToSiteVpnViewModel.orgId, siteToSiteVpnViewModel.hvId, siteToSiteVpnViewModel.nodeNetworkId, false, 0, 30, "name", "+");
        }
    }
}
