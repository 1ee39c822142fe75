/*
 * Coroutine body that loads the VLAN list for the view model's orgId, hvId and networkId and
 * publishes it through vlanListLiveData. It shows loading first and raises loadCounter inside the
 * request lambda; when the count drops back to zero it hides loading, so overlapping loads keep
 * the indicator on until the last one ends. create and invoke build a fresh instance bound to the
 * same view model and run it with Unit as input.
 */
package app.ssid;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$getVlan$2", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetVlanContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure Result; the body has no suspension points, so
        // this checks only the starting input.
        kotlin.ResultKt.throwOnFailure(obj);

        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        ssidDetailViewModel.loadingLiveData.postValue(Boolean.TRUE);

        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        // runEzmCatching turns errors from the request into an EzmTaskResult instead of throwing
        // them, so the steps after it run on both success and failure.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                SsidDetailViewModel ssidDetailViewModel = viewModel;
                ssidDetailViewModel.loadCounter++;
                return EzmUtils.getEzmClient().listVlans(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, 4094, true);
            }
        });

        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
            // VlanListTypeToken supplies the generic ArrayList of NetworkVLAN type, which Gson
            // needs because the element type is erased at runtime.
            Type type = new VlanListTypeToken().getType();
            // The response must be a JSON object; any other shape makes getAsJsonObject throw, and
            // nothing here catches it.
            com.google.gson.JsonArray vlans = value.getAsJsonObject().getAsJsonArray("vlans");
            viewModel.vlanListLiveData.postValue(new Gson().fromJson(vlans, type));
        }

        Throwable throwable = result.exceptionOrNull();
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // The decrement runs whether the request succeeded or failed. Example: two loads take the
        // counter from 0 to 2, and only the one that finishes second brings it back to 0 and posts
        // false.
        viewModel.loadCounter--;

        SsidDetailViewModel vm4 = viewModel;
        if (vm4.loadCounter == 0) {
            vm4.loadingLiveData.postValue(Boolean.FALSE);
        }

        return kotlin.Unit.INSTANCE;
    }

    public GetVlanContinuation(SsidDetailViewModel viewModel, kotlin.coroutines.Continuation<? super GetVlanContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GetVlanContinuation(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetVlanContinuation)(Object)create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
