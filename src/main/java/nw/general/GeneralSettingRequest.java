package nw.general;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class GeneralSettingRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NetworkGeneralSettingViewModel viewModel;

    public GeneralSettingRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel) {
        this(networkGeneralSettingViewModel, null);
    }

    public GeneralSettingRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GeneralSettingRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GeneralSettingRequest) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs the fetch, catching its failure into the result instead of letting it throw.
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GeneralSettingCall(this.viewModel));
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            NetworkGeneralConfig networkGeneralConfig = new Gson().fromJson(jsonElement, NetworkGeneralConfig.class);
            // Both Gson parsing and the post happen only on success, so on failure mutableConfig
            // gets no new value from this run.
            networkGeneralSettingViewModel.mutableConfig.postValue(networkGeneralConfig);
        }
        Throwable th = runEzmCatching.exceptionOrNull();
        if (th != null) {
            th.printStackTrace();
        }
        // Loading is turned off after either outcome, and after the config has been posted.
        this.viewModel.mutableLoading.postValue(Boolean.FALSE);
        // The coroutine resolves to Unit, and the results reach callers only through the posted
        // values.
        return kotlin.Unit.INSTANCE;
    }
}
