/*
 * Reports the outcome of a mesh auto pairing request for one category through the view model's
 * LiveData. The body posts loading true, calls listAutoPairings with the view model's ids and the
 * category tag, and parses the reply as a StatusCode. A code of 200 records the current device
 * time as the last pairing time, for Indoor or, for any other category, for outdoor. Any other
 * code posts the server's detailed message. Every path, including exceptions, ends by posting
 * loading false.
 */
package app.ui.radio;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.Date;

import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: NetworkRadioSettingViewModel.kt */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingViewModel$doMeshAutoPairings$1", f = "NetworkRadioSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class MeshAutoPairingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Asks the cloud to run mesh auto pairing for categoryType and records the local time on
    // success.
    public final DashboardViewModel viewModel;
    // Chooses both the tag sent to the server and which last-pairing time is updated.
    public final EzmUtils.CategoryType categoryType;

    public MeshAutoPairingCoroutine(DashboardViewModel dashboardViewModel, EzmUtils.CategoryType categoryType, Continuation<? super MeshAutoPairingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dashboardViewModel;
        this.categoryType = categoryType;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both the view model and the category, so each launch repeats the same request.
        return (Continuation<Unit>) (Continuation) new MeshAutoPairingCoroutine(this.viewModel, this.categoryType, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MeshAutoPairingCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.loading.postValue(Boolean.TRUE);
        try {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            DashboardViewModel dashboardViewModel = this.viewModel;
            JsonElement response = ezmClient.listAutoPairings(dashboardViewModel.orgId, dashboardViewModel.hvId, dashboardViewModel.networkId, this.categoryType.getTag());
            StatusCode statusCode;
            Unit unit;
            // A null response or a null parse result leaves unit null, which becomes an exception
            // below.
            if (response != null && (statusCode = EzmGsonUtils.parseJsonResult(StatusCode.class, response)) != null) {
                EzmUtils.CategoryType categoryType = this.categoryType;
                DashboardViewModel viewModel = this.viewModel;
                Integer code = statusCode.code;
                // A missing code is handled like a failure, so only an explicit 200 counts as
                // success.
                if (code == null || code.intValue() != 200) {
                    viewModel.errorMessage.postValue(statusCode.detailed_message);
                } else if (categoryType == EzmUtils.CategoryType.Indoor) {
                    // Milliseconds since the epoch from the device clock, not a time returned by
                    // the server.
                    viewModel.indoorLastMeshAutoPairingTime.postValue(Long.valueOf(new Date().getTime()));
                } else {
                    // Any category other than Indoor ends up here.
                    viewModel.outdoorLastMeshAutoPairingTime.postValue(Long.valueOf(new Date().getTime()));
                }
                viewModel.loading.postValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // Routes the no-result case into the catch below, where it is reported with the
                // message Unknown.
                throw new Exception("Unknown");
            }
        } catch (Exception e) {
            // Also catches exceptions from the cloud call and from parsing. getMessage may return
            // null, and that null is posted as is.
            this.viewModel.errorMessage.postValue(e.getMessage());
            this.viewModel.loading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
