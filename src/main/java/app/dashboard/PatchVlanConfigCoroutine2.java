package app.dashboard;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Coroutine body for a VLAN rename: it sends the PATCH through runEzmCatching, clears lastError on
 * success and appends a readable message to log on failure.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$patchVlanConfig$3", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchVlanConfigCoroutine2 extends wj.i_2 implements ck.p_2 {
    public final VlanDetailViewModel viewModel;
    public final String vlanId;
    public final String name;

    @Override
    public Object invokeSuspend(Object obj) {
        Object obj2 = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);
        // The true passed to failedMutable here is paired with the false passed below once
        // completedRequests drops back to zero. The increment must come before the request and the
        // decrement after it, on every path.
        this.viewModel.failedMutable.k(true);
        this.viewModel.completedRequests++;
        com.google.gson.l_2 body = new com.google.gson.l_2();
        body.s("name", name);
        // runEzmCatching wraps the call, so API errors arrive here as a result value rather than
        // being thrown out of invokeSuspend.
        EzmTaskResult safeResult = EzmResultKt.runEzmCatching(new PatchVlanConfigRequest(viewModel, vlanId, body));
        VlanDetailViewModel vlanDetailViewModel = this.viewModel;
        if (safeResult.isSuccess()) {
            com.google.gson.i_2 value = (com.google.gson.i_2) safeResult.getValue();
            vlanDetailViewModel.lastError = null;
        }
        VlanDetailViewModel vlanDetailViewModel2 = this.viewModel;
        Throwable throwable = (Throwable)safeResult.exceptionOrNull();
        // Message order for ApiClientException: detailed_message from the StatusCode built from B,
        // otherwise the raw B text. For other exceptions: getMessage, otherwise "Unknown failure".
        if (throwable != null) {
            String message;
            if (throwable instanceof ApiClientException) {
                Gson gson = new Gson();
                Class<StatusCode> name = StatusCode.class;
                StatusCode statusCode = (StatusCode) gson.e(name, ((ApiClientException) throwable).B);
                message = statusCode != null ? statusCode.detailed_message : null;
                if (message == null) {
                    message = ((ApiClientException) throwable).B;
                }
            } else {
                message = throwable.getMessage();
                if (message == null) {
                    message = "Unknown failure";
                }
            }
            vlanDetailViewModel2.log.append(message);
        }
        VlanDetailViewModel vlanDetailViewModel3 = this.viewModel;
        // With overlapping patch coroutines, the count can go 0, 1, 2, 1, 0. Only the last step to
        // 0 sends false.
        --vlanDetailViewModel3.completedRequests;
        if (vlanDetailViewModel3.completedRequests == 0) {
            vlanDetailViewModel3.failedMutable.k(false);
        }

        return qj.p_2.a;
    }

    public PatchVlanConfigCoroutine2(VlanDetailViewModel viewModel, String vlanId, String str, uj.d_2<? super PatchVlanConfigCoroutine2> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
        this.vlanId = vlanId;
        this.name = str;
    }

    @Override
    public uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2) new PatchVlanConfigCoroutine2(viewModel, vlanId, name, (uj.d_2) continuation);
    }

    @Override
    public Object invoke(Object that, Object that2) {
        return ((PatchVlanConfigCoroutine2) (Object) create((um.a0_2) that, (uj.d_2) that2)).invokeSuspend(qj.p_2.a);
    }

}
