/*
 * Coroutine body that loads one SSID's profile from the cloud API for a SsidDetailViewModel and
 * hands the parsed result back to it. invoke builds a fresh instance through create and runs
 * invokeSuspend once. invokeSuspend never suspends, so the fetch, the parse and the loading-flag
 * update all happen in that one call. The view model's loadCounter is shared with other loads, and
 * the loading flag is cleared only when the counter drops back to zero.
 */
package app.ssid;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

import cloud.ellazo.FitCloudApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$getSsidDetailApi$2", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchSsidDetailsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.loadingLiveData.postValue(Boolean.TRUE);
        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        EzmTaskResult result = EzmResultKt.runEzmCatching(() -> {
            // Counted inside the caught block, before the client call, so the decrement below
            // balances it whether the request succeeds or throws.
            this.viewModel.loadCounter++;
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            return ezmClient.getSsidProfile(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.viewModel.ssidId);
        });
        if (result.isSuccess()) {
            try {
                JsonElement value = (JsonElement) result.getValue();
                Object obj2 = new Gson().fromJson(value, SsidDetails.class);
                Intrinsics.checkNotNullExpressionValue(obj2, "Gson().fromJson(element, SsidDetails::class.java)");
                this.viewModel.loadSsidDetails((SsidDetails) obj2);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        Throwable computeCatch = result.exceptionOrNull();
        if (computeCatch != null) {
            computeCatch.printStackTrace();
        }
        // Example: two overlapping loads raise the counter from 0 to 1 to 2. The first to finish
        // leaves 1, so the loading flag stays true; the second leaves 0 and posts false.
        this.viewModel.loadCounter--;
        if (this.viewModel.loadCounter == 0) {
            this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public FetchSsidDetailsTask(SsidDetailViewModel viewModel, Continuation<? super FetchSsidDetailsTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a new instance bound to the same view model, so nothing carries
        // over between fetches.
        return (Continuation<Unit>) (Continuation) new FetchSsidDetailsTask(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSsidDetailsTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
