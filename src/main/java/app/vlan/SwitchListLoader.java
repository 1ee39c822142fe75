/*
 * Coroutine body that fetches the switch devices for the view model's network and returns them as
 * a list. It runs SwitchListCall through runEzmCatching and parses a successful JSON response as a
 * SwitchProfileList. When it returns, the result is never null: any failure or missing field falls
 * back to an empty list.
 */
package app.vlan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$getSwitchListApi$2", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class SwitchListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends NetworkDeviceSwitch>>, Object> {
    public final DeviceAndPortViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Holds the result across the branches and starts as the empty list, so a failed request
        // returns an empty list instead of null.
        Ref.ObjectRef switchList = new Ref.ObjectRef();
        switchList.element = EmptyList.INSTANCE;
        EzmTaskResult ezm = EzmResultKt.runEzmCatching
                (new SwitchListCall(this.viewModel));
        if (ezm.isSuccess()) {
            JsonElement rsp = (JsonElement) ezm.getValue();
            SwitchProfileList response = (new Gson()).fromJson(rsp, SwitchProfileList.class);
            // Gson leaves switches null when the response has no such field; for example, an empty
            // JSON object yields an empty list here.
            switchList.element = response.switches != null ? response.switches : EmptyList.INSTANCE;
        }

        ezm.exceptionOrNull();

        return switchList.element;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new SwitchListLoader(viewModel, completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        // Creates a fresh instance for the continuation and runs its body straight through, since
        // there are no suspension points.
        return ((SwitchListLoader)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SwitchListLoader(DeviceAndPortViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
