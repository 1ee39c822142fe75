/*
 * Coroutine body launched by FwUpgradeViewModel.postFwUpgradeApi. It posts loading, runs the
 * firmware update call through runEzmCatching, posts any failure text to errorMessage, then lowers
 * the view model's pendingRequests. The patch task in FwUpgradeViewModel uses the same counter, so
 * done and loading false are posted only when the last outstanding request of either kind
 * finishes.
 */
package app.network.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeViewModel$postFwUpgradeApi$1",
        f = "TabNetworkFwUpgradeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PostFwUpgradeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String platform;
    public final FwUpgradeViewModel viewModel;
    public final JsonObject json;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit as the result, so this check does not throw on that path.
        kotlin.ResultKt.throwOnFailure(result);

        viewModel.loading.postValue(true);
        EzmTaskResult response = EzmResultKt.runEzmCatching(new PostFwUpgradeCall(viewModel, json));

        if (response.isSuccess()) {
            JsonElement json = (JsonElement) response.getValue();
        }

        // A failure posts its text and the trace, then still reaches the counter below, so one
        // failed request cannot leave loading stuck on.
        Throwable throwable = response.exceptionOrNull();
        if (throwable != null) {
            viewModel.errorMessage.postValue(throwable.toString());
            throwable.printStackTrace();
        }

        boolean finished;
        // Locks the view model, the same monitor that postFwUpgradeApi holds while incrementing,
        // so the decrement and the zero test act as one step. For example, a count of 2 drops to 1
        // here and nothing is posted; the next finishing task reaches 0.
        synchronized (viewModel) {
            viewModel.pendingRequests--;
            finished = viewModel.pendingRequests == 0;
        }
        if (finished) {
            viewModel.done.postValue(true);
            viewModel.loading.postValue(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public PostFwUpgradeTask(String platform, FwUpgradeViewModel viewModel, JsonObject json, kotlin.coroutines.Continuation<? super PostFwUpgradeTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.platform = platform;
        this.viewModel = viewModel;
        this.json = json;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a new task for the given continuation that carries the same platform, view model
        // and JSON.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PostFwUpgradeTask(platform, viewModel, json, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostFwUpgradeTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
