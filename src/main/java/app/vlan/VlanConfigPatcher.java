/*
 * Coroutine body that saves one VLAN's port membership by sending the switch's whole VLAN table in
 * a full update. It rebuilds an entry for every VLAN held by portDataHandler, using vlanConfig's
 * tagged and untagged ports for the entry with the same id, and sends the payload through
 * VlanConfigPatchCall. A failure becomes a readable message appended to the view model's errors.
 * Each run then decrements the shared pendingRequests counter, and the last request to finish
 * clears the applying flag.
 */
package app.vlan;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;
import java.util.Set;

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
import my.util.PortDataHandler;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortViewModel$patchVlanConfigApi$1", f = "VlanDetailDeviceAndPortViewModel.kt", l = {}, m = "invokeSuspend")
public final class VlanConfigPatcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DeviceAndPortViewModel viewModel;
    public final VLAN vlanConfig;

    @Override
    public final Object invokeSuspend(Object $result) {
        Set<String> tagged;
        Set<String> unTagged;
        Object failure;
        String detailMsg;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PortDataHandler handler = this.viewModel.portDataHandler;
        Iterable vlanList = handler != null ? handler.getVlanList() : null;
        // With no handler or no VLAN list, the loop adds nothing and an update with an empty
        // vlanDetail list is still sent.
        if(vlanList == null) {
            vlanList = new ArrayList();
        }

        Iterable originalVlans = vlanList;
        NetworkDeviceSwitch switchPayload = new NetworkDeviceSwitch();
        switchPayload.config = new NetworkDeviceSwitch.Config();
        switchPayload.config.vlan = new NetworkDeviceSwitch.ConfigVlan();
        switchPayload.config.vlan.vlanDetail = new ArrayList<>();

        for (Object element : originalVlans) {
            VLAN thisVlan = (VLAN) element;
            int thisVlanId = thisVlan.getId();
            // Only an existing id is replaced. With VLANs 1 and 10 held and vlanConfig id 10,
            // entry 1 keeps its own ports and entry 10 takes vlanConfig's; a vlanConfig whose id
            // is not in the list is not sent at all.
            if (thisVlanId == this.vlanConfig.getId()) {
                tagged = this.vlanConfig.getTaggedWithoutTrunkString();
                unTagged = this.vlanConfig.getUnTaggedWithoutTrunkString();
            } else {
                tagged = thisVlan.getTaggedWithoutTrunkString();
                unTagged = thisVlan.getUnTaggedWithoutTrunkString();
            }
            switchPayload.config.vlan.vlanDetail.add(new NetworkDeviceSwitch.ConfigVlanDetail(thisVlanId, tagged, unTagged));
        }

        EzmTaskResult ezmResult = EzmResultKt.runEzmCatching
                (new VlanConfigPatchCall(this.viewModel, switchPayload));

        if (ezmResult.isSuccess()) {
            JsonElement rawResponse = (JsonElement) ezmResult.getValue();
        }

        DeviceAndPortViewModel vm = this.viewModel;
        failure = ezmResult.exceptionOrNull();
        if(failure != null) {
            if(failure instanceof ApiClientException) {
                StatusCode statusCode;
                try {
                    // The error body is parsed as a StatusCode; malformed JSON raises a
                    // JsonParseException subtype, which is caught so the raw error message is used
                    // instead.
                    statusCode = (new Gson())
                            .fromJson(((ApiClientException)failure).getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                String detailedMessage = statusCode != null ? statusCode.detailed_message : null;

                if(detailedMessage == null) {
                    detailedMessage = ((ApiClientException)failure).getErrorMessage();
                }

                detailMsg = detailedMessage;
            } else {
                // failure is reused to hold the message string, so the cast below only ever sees a
                // String.
                failure = ((Throwable)failure).getMessage();
                if(failure == null) {
                    failure = "Unknown failure";
                }

                detailMsg = (String)failure;
            }

            vm.errors.append(detailMsg);
        }

        vm = this.viewModel;
        // Every run decrements, on success or failure, after any error has been appended. If the
        // counter is 2 while two requests run, false is posted only when the second finishes, and
        // by then both errors are in errors.
        vm.pendingRequests--;
        if (vm.pendingRequests == 0) {
            this.viewModel.mutableApplying.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new VlanConfigPatcher(viewModel, completion, this.vlanConfig));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((VlanConfigPatcher)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public VlanConfigPatcher(DeviceAndPortViewModel viewModel, Continuation completion, VLAN vlanConfig) {
        super(2, completion);
        this.viewModel = viewModel;
        this.vlanConfig = vlanConfig;
    }
}
