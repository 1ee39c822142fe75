/*
 * Coroutine body that deletes a VLAN by name from the view model's network. It first looks in the
 * current gateway LAN list for a non-default LAN matching the name, and deletes that LAN. Any
 * error text goes to viewModel.log. Only while that log is empty does it then delete the VLAN
 * itself. It ends by posting false to busyMutable, whatever happened before.
 */
package app.dashboard;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.VlanConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.DashboardVlanDetailViewModel$deleteVlanConfig$1", f = "DashboardVlanDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVlanConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VlanDetailViewModel viewModel;
    public final String vlanName;

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resuming this coroutine carries a failure, before any work starts.
        ResultKt.throwOnFailure($result);
        // The list may be null, for example before any LANs were loaded. In that case no LAN is
        // targeted.
        List<GatewayLan> lans = viewModel.gatewayLanMutable.getValue();
        // first non-default LAN whose name or VLAN id matches
        GatewayLan target = null;
        if (lans != null) {
            Iterator first = lans.iterator();
            while (first.hasNext()) {
                GatewayLan element = (GatewayLan) first.next();
                // A LAN matches when its name equals vlanName, or its VLAN config id does; a
                // missing config counts as no id. For example, with vlanName "20", a LAN named
                // "Office" whose config id is "20" matches.
                if (!Intrinsics.areEqual(element.getName(), vlanName)) {
                    VlanConfig vlanConfig = element.getVlanConfig();
                    Object id;
                    if (vlanConfig == null) {
                        id = null;
                    } else {
                        id = vlanConfig.getId();
                    }
                    if (!Intrinsics.areEqual(id, vlanName)) {
                        result = false;
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
                if (result) {
                    // A matching LAN is kept only if isDefault is not TRUE, so a null isDefault
                    // counts as non-default. The loop stops at the first such LAN.
                    if (!Intrinsics.areEqual(element.isDefault(), Boolean.TRUE)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                if (result) {
                    target = element;
                    break;
                }
            }
        }

        String msg = "Unknown failure";
        if (target != null) {
            VlanDetailViewModel model = viewModel;
            GatewayLan lan = target;
            // The LAN deletion runs inside runEzmCatching, so an exception becomes a failed result
            // instead of escaping the coroutine.
            EzmTaskResult discarded = EzmResultKt.runEzmCatching(
                    new Function0 (){
                        @Override
                        public final Object invoke() {
                            return EzmUtils.getEzmClient().deleteGatewayLans(
                                    model.orgId, model.hvId, model.networkId, CollectionsKt.listOf(lan.getId()));
                        }
                    });
            if(discarded.isSuccess()) {
                JsonElement elem = (JsonElement) discarded.getValue();
            }

            Throwable throwable = discarded.exceptionOrNull();
            if (throwable != null) {
                String detailedMessage;
                // For API errors, the error body is parsed as a StatusCode and its
                // detailed_message is preferred. If parsing throws JsonParseException or the field
                // is absent, the raw error message is used. For example, a body
                // {"detailed_message":"in use"} logs "in use".
                if (throwable instanceof ApiClientException) {
                    StatusCode code;
                    try {
                        code = (new Gson()).fromJson(((ApiClientException) throwable).getErrorMessage(), StatusCode.class);
                    } catch (com.google.gson.JsonParseException e) {
                        code = null;
                    }
                    detailedMessage = code != null ? code.detailed_message : null;
                    if (detailedMessage == null) {
                        detailedMessage = ((ApiClientException) throwable).getErrorMessage();
                    }
                } else {
                    // Other exceptions log their message, or "Unknown failure" when it is null.
                    detailedMessage = throwable.getMessage();
                    if (detailedMessage == null) {
                        detailedMessage = "Unknown failure";
                    }
                }

                viewModel.log.append(detailedMessage);
            }
        }

        // The VLAN deletion is skipped whenever the log holds any text, which includes a failed
        // LAN deletion above. If no LAN matched, the VLAN deletion still runs.
        if (viewModel.log.length() == 0) {
            EzmTaskResult deleteResult = EzmResultKt.runEzmCatching(
                    new Function0() {
                        @Override
                        public final Object invoke() {
                            return EzmUtils.getEzmClient().deleteVlan(
                                    viewModel.orgId, viewModel.hvId, viewModel.networkId, vlanName);
                        }
                    });
            if(deleteResult.isSuccess()) {
                JsonElement elem = (JsonElement) deleteResult.getValue();
            }
            Throwable throwable = deleteResult.exceptionOrNull();
            if (throwable!=null) {
                String detailedString;
                // Same message rule as for the LAN deletion. msg starts as "Unknown failure" and
                // keeps it when a non-API exception has no message.
                if (throwable instanceof ApiClientException) {
                    StatusCode code;
                    try {
                        code = (new Gson()).fromJson(((ApiClientException) throwable).getErrorMessage(), StatusCode.class);
                    } catch (com.google.gson.JsonParseException e) {
                        code = null;
                    }
                    detailedString = code != null ? code.detailed_message : null;
                    if (detailedString == null) {
                        detailedString = ((ApiClientException) throwable).getErrorMessage();
                    }
                    msg = detailedString;
                } else {
                    detailedString = throwable.getMessage();
                    if (detailedString != null) {
                        msg = detailedString;
                    }
                }

                viewModel.log.append(msg);
            }
        }

        // Posted on every path, so the busy state is cleared after success, failure or no match
        // alike.
        viewModel.busyMutable.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public DeleteVlanConfigJob(VlanDetailViewModel viewModel, String vlanName, Continuation<? super DeleteVlanConfigJob> continuation) {
        // Arity 2 matches the Function2 form, whose invoke takes the scope and continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.vlanName = vlanName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh job carrying the same viewModel and vlanName. The value argument is not
        // stored.
        return (((Continuation<Unit>) (Continuation) (new DeleteVlanConfigJob(this.viewModel, this.vlanName, (Continuation<Object>) continuation))));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope. The new job is started immediately with Unit as its resume
        // value.
        return (((DeleteVlanConfigJob) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE));
    }
}
