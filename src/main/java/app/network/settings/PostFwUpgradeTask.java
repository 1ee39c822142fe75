package app.network.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@wj.e_2(
        c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeViewModel$postFwUpgradeApi$1",
        f = "TabNetworkFwUpgradeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PostFwUpgradeTask extends wj.i_2 implements ck.p_2 {

    public final String platform;
    public final FwUpgradeViewModel viewModel;
    public final JsonObject json;

    @Override
    public final Object invokeSuspend(Object result) {
        vj.a_2 coroutine = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(result);

        // loading is set true by every request; only the last request to finish clears it.
        viewModel.loading.k(true);
        EzmTaskResult response = EzmResultKt.runEzmCatching(new PostFwUpgradeCall(viewModel, json));

        // The success value is not used; only a failure changes UI state.
        if (response.isSuccess()) {
            JsonElement json = (JsonElement) response.getValue();
        }

        Throwable throwable = response.exceptionOrNull();
        if (throwable != null) {
            // A failure sets errorMessage but still counts down, so done is posted even after an
            // error.
            viewModel.errorMessage.k(throwable.toString());
            throwable.printStackTrace();
        }

        viewModel.pendingRequests--;
        // When several requests overlap, done is posted once, after the last one finishes.
        if (viewModel.pendingRequests == 0) {
            viewModel.done.k(true);
            viewModel.loading.k(false);
        }

        return qj.p_2.a;
    }

    public PostFwUpgradeTask(String platform, FwUpgradeViewModel viewModel, JsonObject json, uj.d_2<? super PostFwUpgradeTask> continuation) {
        super(2, (uj.d_2) continuation);
        this.platform = platform;
        this.viewModel = viewModel;
        this.json = json;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object value, uj.d_2<?> continuation) {
        // Each restart reuses the same view model and JSON, so a rerun sends an identical request.
        return (uj.d_2<qj.p_2>) (uj.d_2) new PostFwUpgradeTask(platform, viewModel, json, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostFwUpgradeTask) (Object) create((um.a0_2) scope, (uj.d_2) continuation)).invokeSuspend(qj.p_2.a);
    }
}
