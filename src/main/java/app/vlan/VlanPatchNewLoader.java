/*
 * Coroutine body that saves one VLAN through a partial patch rather than a full update. It builds
 * a NetworkDeviceSwitchPatch whose config holds only this VLAN's entry and sends it through
 * VlanPatchNewCall. On failure it appends a readable message to the view model's errors. It then
 * decrements the shared pendingRequests counter and posts false to mutableApplying when the
 * counter reaches zero.
 */
package app.vlan;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.ConfigVlan;
import com.lorsara.util.ezmcloud.model.ConfigVlanDetail;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitchPatch;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchConfig;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import my.data.VLAN;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$patchVlanConfigApiNew$1", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class VlanPatchNewLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VLAN vlan;
    public final DeviceAndPortViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object failure;
        String detailMsg;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        NetworkDeviceSwitchPatch patch = new NetworkDeviceSwitchPatch();
        // Only the vlan part of SwitchConfig is set, with the id as a string and port lists that
        // include trunk members; the other seven arguments are null. The port collections are
        // copied into new ArrayLists, so the payload holds its own lists.
        SwitchConfig unauthorizedVlanTrunk = new SwitchConfig(new ConfigVlan(
                new ConfigVlanDetail(
                        String.valueOf(vlan.getId()),
                        new ArrayList(vlan.getTaggedWithTrunk()),
                        new ArrayList(vlan.getUnTaggedWithTrunk())
                )
        ), null, null, null, null,
                null, null, null);
        patch.setConfig(unauthorizedVlanTrunk);

        EzmTaskResult ezmResult = EzmResultKt.runEzmCatching(new VlanPatchNewCall(this.viewModel, patch));
        if (ezmResult.isSuccess()) {
            JsonElement rawResponse = (JsonElement) ezmResult.getValue();
        }

        DeviceAndPortViewModel vm = this.viewModel;
        failure = ezmResult.exceptionOrNull();
        if(failure != null) {
            if (failure instanceof ApiClientException) {
                StatusCode statusCode;
                try {
                    // An error body that is not valid JSON throws a JsonParseException subtype,
                    // which is caught so the raw error message becomes the fallback; a body parsed
                    // without detailed_message falls back the same way.
                    statusCode = (new Gson()).fromJson(((ApiClientException)failure).getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                String detailedMessage = statusCode != null ? statusCode.detailed_message : null;
                if (detailedMessage == null) {
                    detailedMessage = ((ApiClientException)failure).getErrorMessage();
                }

                detailMsg = detailedMessage;
            } else {
                // The variable changes from the Throwable to its message string, with a fixed text
                // when the exception has no message.
                failure = ((Throwable)failure).getMessage();
                if (failure == null) {
                    failure = "Unknown failure";
                }

                detailMsg = (String)failure;
            }

            vm.errors.append(detailMsg);
        }

        vm = this.viewModel;
        // Runs on every outcome, after any error is appended, so by the time applying turns false
        // the errors of all finished requests are recorded; a counter of 3 needs three completions
        // before false is posted.
        vm.pendingRequests--;
        if (vm.pendingRequests == 0) {
            this.viewModel.mutableApplying.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new VlanPatchNewLoader(this.viewModel, completion, this.vlan));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        // Binds a fresh instance to the continuation and runs the body at once, since it never
        // suspends.
        return ((VlanPatchNewLoader)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public VlanPatchNewLoader(DeviceAndPortViewModel viewModel, Continuation completion, VLAN vlan) {
        super(2, completion);
        this.vlan = vlan;
        this.viewModel = viewModel;
    }
}
