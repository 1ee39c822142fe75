/*
 * Runs the first step of a firmware upgrade on the IO dispatcher. It calls the
 * device-type-specific upgrade endpoint through FwUpgradeApiRequest, wrapped by runEzmCatching. On
 * success it builds a small platform-and-version body and hands it to the view model's
 * postFwUpgradeApi, which starts the second step. On failure it posts the error text and lowers
 * the loading flag. On success the loading flag stays raised here, and the second step's job
 * decides when to clear it.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;





/**
 * Holds the five values captured by upgradeWithSetting so that create can rebuild an identical
 * instance for each launch.
 */
@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$fwUpgradeAPI$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class FwUpgradeApiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FwAdvanceVersionFragment.DeviceType deviceType;
    public final NetworkFwUpgradeAdvanceViewModel viewModel;
    public final JsonObject requestBody;
    public final String platform;
    public final String version;

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Loading is raised before the network call and cleared in this body only on failure.
        this.viewModel.setLoading(true);
        // runEzmCatching turns the request's return value or thrown exception into one
        // EzmTaskResult, which is checked below for both success and failure.
        EzmTaskResult config = EzmResultKt.runEzmCatching(new FwUpgradeApiRequest(this.deviceType, this.viewModel, this.requestBody));
        String platform = this.platform;
        String version = this.version;
        NetworkFwUpgradeAdvanceViewModel upgradeViewModel = this.viewModel;
        if (config.isSuccess()) {
            JsonElement obj = (JsonElement) config.getValue();
            // The follow-up body carries only platform and version, not the settings sent in
            // requestBody; for example platform "p" and version "v" give
            // {"platform":"p","version":"v"}.
            JsonObject j = new JsonObject();
            j.addProperty("platform", platform);
            j.addProperty("version", version);
            // This launches a separate coroutine and returns at once, so loading stays true until
            // that job clears it.
            upgradeViewModel.postFwUpgradeApi(j);
        }
        NetworkFwUpgradeAdvanceViewModel upgradeViewModel2 = this.viewModel;
        Throwable exception = config.exceptionOrNull();
        if (exception != null) {
            // The message is the throwable's toString(), so its text shows the exception class
            // name followed by its message, if any.
            upgradeViewModel2.errorMessage.postValue(String.valueOf(exception));
            exception.printStackTrace();
            upgradeViewModel2.setLoading(false);
        }
        return Unit.INSTANCE;
    }

    public FwUpgradeApiCoroutine(NetworkFwUpgradeAdvanceViewModel fwUpgradeAdvanceViewModel, FwAdvanceVersionFragment.DeviceType deviceType, JsonObject jsonObject, String str, String str2, Continuation<? super FwUpgradeApiCoroutine> continuation) {
        // The arity of 2 matches Function2, whose two arguments are the scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.viewModel = fwUpgradeAdvanceViewModel;
        this.deviceType = deviceType;
        this.requestBody = jsonObject;
        this.platform = str;
        this.version = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; the new instance only gets the captured fields and the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new FwUpgradeApiCoroutine(this.viewModel, this.deviceType, this.requestBody, this.platform, this.version, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend has no suspension points, so invoke runs the whole body before returning
        // Unit.
        return ((FwUpgradeApiCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
