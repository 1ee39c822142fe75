/*
 * Coroutine body that fetches the gateway's esg_vpn users, parses the JSON reply with Gson and
 * posts a user list to the view model's _esgUsers LiveData. Like the client VPN fetch, it runs
 * without suspending and then decrements the shared loadCount, clearing loading when it reaches
 * zero. invoke creates a fresh instance per run through create and runs it at once.
 */
package app.gateway.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.GatewayEsgUserList;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

import java.util.List;

@DebugMetadata(
   c = "com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnViewModel$getGatewayEsgUserListApi$1",
   f = "ClientVpnViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EsgUserListFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClientVpnViewModel viewModel;

    public EsgUserListFetchCoroutine(ClientVpnViewModel viewModel, Continuation<? super EsgUserListFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        final EzmTaskResult taskResult = EzmResultKt.runEzmCatching(new EsgUserListFetchCall(viewModel));
        final ClientVpnViewModel model = this.viewModel;
        if (taskResult.isSuccess()) {
            final com.google.gson.JsonElement it = (com.google.gson.JsonElement) taskResult.getValue();
            final GatewayEsgUserList esgUserList = new Gson()
                    .fromJson(it, GatewayEsgUserList.class);

            final androidx.lifecycle.MutableLiveData emitter = model._esgUsers;
            List list;
            // A size of zero or less posts an empty list without reading either config list, so
            // observers get a non-null list on that path.
            if (esgUserList.getSize() > 0) {
                list = esgUserList.getEsgConfigs();
                // Falls back to the esg VPN config list when the esg config list is null; if both
                // are null, null is posted.
                if (list == null) {
                    list = esgUserList.getEsgVpnConfigs();
                }
            } else {
                list = EmptyList.INSTANCE;
            }

            emitter.postValue(list);
        }

        taskResult.exceptionOrNull();
        // Reached on both branches of the success check, so each run lowers the count by one;
        // loading is posted false only when it reaches zero.
        viewModel.loadCount--;
        if (viewModel.loadCount == 0) {
            viewModel.loading.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EsgUserListFetchCoroutine(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((EsgUserListFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
