package app.ssid;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/**
 * Coroutine body that loads the network's VLAN list into vlanListLiveData while the loading flag
 * is raised.
 */
@wj.e_2(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$getVlan$2", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetVlanContinuation extends wj.i_2 implements ck.p_2 {
    public final SSIDDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(obj);

        SSIDDetailViewModel ssidDetailViewModel = this.viewModel;
        ssidDetailViewModel.loadingLiveData.k(Boolean.TRUE);

        Pattern pattern = SSIDDetailViewModel.IP_PATTERN;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new ck.a_2() {
            @Override
            public Object invoke() {
                SSIDDetailViewModel ssidDetailViewModel = viewModel;
                // loadCounter counts loads in flight. Loading is cleared only when it drops back
                // to 0, so overlapping loads keep the spinner up.
                ssidDetailViewModel.loadCounter++;
                return EzmUtils.getEzmClient().listVlans(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, 4094, true);
            }
        });

        // On success, the "vlans" member of the response object is parsed into
        // ArrayList<NetworkVLAN>. On failure, vlanListLiveData keeps its old value and the error
        // is only printed.
        if (result.isSuccess()) {
            com.google.gson.i_2 value = (com.google.gson.i_2) result.getValue();
            Type type = new VlanListTypeToken().getType();
            com.google.gson.f_2 vlans = value.i().x("vlans");
            viewModel.vlanListLiveData.k(new Gson().fromJson(vlans, type));
        }

        Throwable throwable = result.exceptionOrNull();
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Decremented on both success and failure so the counter stays balanced with the increment
        // above.
        viewModel.loadCounter--;

        SSIDDetailViewModel vm4 = viewModel;
        if (vm4.loadCounter == 0) {
            vm4.loadingLiveData.k(Boolean.FALSE);
        }

        return qj.p_2.a;
    }

    public GetVlanContinuation(SSIDDetailViewModel viewModel, uj.d_2<? super GetVlanContinuation> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object obj, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new GetVlanContinuation(viewModel, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetVlanContinuation)(Object)create((um.a0_2)obj, (uj.d_2)obj2)).invokeSuspend(qj.p_2.a);
    }
}
