/*
 * Coroutine body that refills the view model's selectedPorts with the link aggregations returned
 * for deviceFilter. It runs LinkAggregationsCall through runEzmCatching. On success it parses the
 * JSON response into a typed list via LinkAggregationsListType. It returns the EzmTaskResult
 * itself, so the caller can check for success or failure.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.LinkAggregations;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getSwitchDeviceDetailLinkAggregations$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class LinkAggregationsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super EzmTaskResult>, Object> {
    public final DeviceAndPortViewModel viewModel;
    public final String deviceFilter;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Cleared before the request, so a failed call leaves selectedPorts empty rather than
        // holding earlier entries.
        this.viewModel.selectedPorts.clear();
        EzmTaskResult ezm = EzmResultKt.runEzmCatching
                (new LinkAggregationsCall(this.viewModel, deviceFilter));

        if (ezm.isSuccess()) {
            JsonElement rsp = (JsonElement) ezm.getValue();
            // The TypeToken supplies List<LinkAggregations> as the target type; a plain List.class
            // would give untyped maps instead.
            List<LinkAggregations> aggs = (List)(new Gson()).fromJson(rsp, (new LinkAggregationsListType()).getType());
            viewModel.selectedPorts.addAll(aggs);
        }

        ezm.exceptionOrNull();

        return ezm;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new LinkAggregationsLoader(viewModel, deviceFilter, completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        // Builds a fresh instance bound to the given continuation and runs it at once; the body
        // has no suspension points, so it finishes within this call.
        return ((LinkAggregationsLoader)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public LinkAggregationsLoader(DeviceAndPortViewModel viewModel, String deviceFilter, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.deviceFilter = deviceFilter;
    }
}
