/*
 * Loads the network-wide access point policy from the cloud and publishes it through the view
 * model's LiveData. The coroutine body wraps a fetch lambda in runEzmCatching, so the network call
 * runs inside the result wrapper and any exception is captured rather than thrown. On success,
 * Gson maps the JSON to NetworkWideAP. The indoor and outdoor last mesh auto pairing times are
 * posted first, then the whole object to apConfig. The loading flag is posted true at the start
 * and false on both the success and the failure path.
 */
package app.ui.radio;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.ApAdvancedConfig;
import com.lorsara.util.ezmcloud.model.MeshPairConfig;
import com.lorsara.util.ezmcloud.model.NetworkWideAP;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

/* compiled from: NetworkRadioSettingViewModel.kt */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingViewModel$getNetworkRadioSetting$1", f = "NetworkRadioSettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared view model. It supplies orgId, hvId and networkId for the request and owns every
    // LiveData this coroutine posts to.
    public final DashboardViewModel viewModel;

    public ApConfigCoroutine(DashboardViewModel dashboardViewModel, Continuation<? super ApConfigCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApConfigCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ApConfigCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed into the coroutine is a failure result; when called
        // through invoke the value is Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loading.postValue(Boolean.TRUE);
        // The fetch runs inside runEzmCatching, and the result is checked twice below: once for
        // success and once for an exception.
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new ApConfigFetcher(this.viewModel));
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (runEzmCatching.isSuccess()) {
            JsonElement value = (JsonElement) runEzmCatching.getValue();
            // Gson returns null for a JSON null element. In that case nothing but loading is
            // updated.
            NetworkWideAP networkWideAP = new Gson().fromJson(value, NetworkWideAP.class);
            if (networkWideAP != null) {
                MutableLiveData<Long> indoorTimeData = dashboardViewModel.indoorLastMeshAutoPairingTime;
                ApAdvancedConfig advanced = networkWideAP.getAdvanced();
                Long indoor_last_mesh_auto_pairing_time = null;
                MeshPairConfig mesh = advanced != null ? advanced.getMesh() : null;
                // Falls back to 0 when advanced, mesh or the indoor time is missing, so observers
                // always receive a number. Example: advanced is present but mesh is null, so mesh
                // == null holds and 0L is posted.
                indoorTimeData.postValue(Long.valueOf((mesh == null || (indoor_last_mesh_auto_pairing_time = mesh.getIndoor_last_mesh_auto_pairing_time()) == null) ? 0L : indoor_last_mesh_auto_pairing_time.longValue()));
                MutableLiveData<Long> outdoorTimeData = dashboardViewModel.outdoorLastMeshAutoPairingTime;
                ApAdvancedConfig advanced2 = networkWideAP.getAdvanced();
                Long outdoor_last_mesh_auto_pairing_time = null;
                MeshPairConfig mesh2 = advanced2 != null ? advanced2.getMesh() : null;
                // Same fallback for the outdoor time, read again from a fresh getAdvanced call.
                outdoorTimeData.postValue(Long.valueOf((mesh2 == null || (outdoor_last_mesh_auto_pairing_time = mesh2.getOutdoor_last_mesh_auto_pairing_time()) == null) ? 0L : outdoor_last_mesh_auto_pairing_time.longValue()));
                dashboardViewModel.apConfig.postValue(networkWideAP);
            }
            // Runs even when Gson produced null, so a successful but empty response still clears
            // the loading state.
            dashboardViewModel.loading.postValue(Boolean.FALSE);
        }
        DashboardViewModel dashboardViewModel2 = this.viewModel;
        Throwable thExceptionOrNull = runEzmCatching.exceptionOrNull();
        if (thExceptionOrNull != null) {
            // The exception is only printed; no error message is posted to the view model on this
            // path.
            thExceptionOrNull.printStackTrace();
            dashboardViewModel2.loading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /* compiled from: NetworkRadioSettingViewModel.kt */
    public static final class ApConfigFetcher extends Lambda implements Function0 {
        public final DashboardViewModel viewModel;

        public ApConfigFetcher(DashboardViewModel dashboardViewModel) {
            super(0);
            this.viewModel = dashboardViewModel;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            DashboardViewModel dashboardViewModel = this.viewModel;
            // Calls getApPolicy with the view model's three ids and returns its JsonElement;
            // anything it throws is left for runEzmCatching to capture.
            return ezmClient.getApPolicy(dashboardViewModel.orgId, dashboardViewModel.hvId, dashboardViewModel.networkId);
        }
    }
}
