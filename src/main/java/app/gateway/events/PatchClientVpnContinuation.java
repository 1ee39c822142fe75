package app.gateway.events;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

/**
 * Coroutine body for one client VPN patch. It has no suspension points, so the request and the
 * result handling run in one pass and then post to the view model.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnViewModel$patchClientVpnApi$1", f = "ClientVpnViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchClientVpnContinuation extends wj.i_2 implements ck.p_2<um.a0_2, uj.d_2<? super qj.p_2>, Object> {
    public final ClientVpnConfig config;
    public final ClientVpnViewModel viewModel;

    public PatchClientVpnContinuation(ClientVpnViewModel viewModel, ClientVpnConfig config, uj.d_2<? super PatchClientVpnContinuation> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new PatchClientVpnContinuation(this.viewModel, this.config, (uj.d_2) continuation);
    }

    @Override
    public Object invoke(um.a0_2 coroutineScope, uj.d_2<? super qj.p_2> continuation) {
        return ((PatchClientVpnContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EzmTaskResult result;
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        // A failed request is not thrown here. It comes back in the result and is read through
        // exceptionOrNull below.
        result = EzmResultKt.runEzmCatching(new PatchRequest(this.viewModel, this.config));
        ClientVpnViewModel clientVpnViewModel = this.viewModel;
        if (result.isSuccess()) {
            clientVpnViewModel.getClass();
            // A success clears any earlier error text and posts null to _vpnConfigResult.
            clientVpnViewModel.errorMessage = "";
            clientVpnViewModel._vpnConfigResult.k(null);
        }
        Throwable exceptionOrNull = result.exceptionOrNull();
        if (exceptionOrNull != null) {
            String message;
            if (exceptionOrNull instanceof ApiClientException) {
                Gson gson = new Gson();
                AmazonServiceException serviceException = (ApiClientException) exceptionOrNull;
                // Prefer the detailed message from the JSON error body, else the raw error text.
                StatusCode statusCode = (StatusCode) gson.e(StatusCode.class, serviceException.B);
                if (statusCode == null || (message = statusCode.detailed_message) == null) {
                    message = serviceException.B;
                }
                dk.k_2.e(message, "Gson().fromJson(e.errorM…message ?: e.errorMessage");
            } else {
                message = exceptionOrNull.getMessage();
                if (message == null) {
                    // A failure with no message still gets non-empty text. A non-empty
                    // errorMessage therefore always marks a failure, and the fragment relies on
                    // that.
                    message = "Unknown failure";
                }
            }
            clientVpnViewModel.getClass();
            clientVpnViewModel.errorMessage = message;
        }
        // This runs on both paths and comes last, so errorMessage is already set when observers
        // see the patch end.
        this.viewModel._patchInProgress.k(Boolean.FALSE);
        return qj.p_2.a;
    }

    // Sends the client VPN config to the cloud API.
    public static final class PatchRequest extends dk.m_2 implements ck.a_2 {
        public final ClientVpnViewModel viewModel;
        public final ClientVpnConfig config;

        public PatchRequest(ClientVpnViewModel viewModel, ClientVpnConfig config) {
            super(0);
            this.viewModel = viewModel;
            this.config = config;
        }

        @Override
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            ClientVpnViewModel clientVpnViewModel = this.viewModel;
            // Sends config as given to the view model's org, hv and network ids.
            return ezmClient.updateClientVpn(clientVpnViewModel.orgId, clientVpnViewModel.hvId, clientVpnViewModel.networkId, this.config);
        }
    }
}
