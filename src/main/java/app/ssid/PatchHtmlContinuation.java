/*
 * Coroutine body that sends a splash page template for one SSID through updateSplashPageTemplate.
 * It uses the view model's orgId, hvId, networkId and ssidId together with the ssid and template
 * captured at construction. The call is wrapped by runEzmCatching, so errors arrive as an
 * EzmTaskResult rather than as exceptions, and afterwards the view model's loadingLiveData and
 * finishEventLiveData are updated. It never sets loading to true itself. create and invoke build
 * and run a fresh copy holding the same three captured values.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import java.util.regex.Pattern;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$patchNewHtml$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchHtmlContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;
    public final String ssid;
    public final SplashPageTemplate template;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure Result passed in as the resume value before any request is made.
        kotlin.ResultKt.throwOnFailure(obj);

        SsidDetailViewModel viewModel = this.viewModel;
        String ssid = this.ssid;
        SplashPageTemplate template = this.template;

        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        // The view model ids are read when the lambda runs, not when the coroutine was created,
        // while ssid and template are the values fixed at construction.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return EzmUtils.getEzmClient().updateSplashPageTemplate(viewModel.orgId, viewModel.hvId, viewModel.networkId, viewModel.ssidId, ssid, template);
            }
        });

        // A failure is printed and leaves the screen open.
        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
        }

        Throwable throwable = result.exceptionOrNull();
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Loading is cleared directly, without the loadCounter check used by getVlan. The finish
        // event fires only when the update succeeded.
        viewModel.loadingLiveData.postValue(Boolean.FALSE);
        if (throwable == null) {
            viewModel.finishEventLiveData.postValue(Boolean.TRUE);
        }

        return kotlin.Unit.INSTANCE;
    }

    // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
    public PatchHtmlContinuation(SsidDetailViewModel viewModel, String ssid, SplashPageTemplate splashPageTemplate, kotlin.coroutines.Continuation<? super PatchHtmlContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.ssid = ssid;
        this.template = splashPageTemplate;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PatchHtmlContinuation(viewModel, ssid, template, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to CoroutineScope, so any other argument type throws
        // ClassCastException before create runs.
        return ((PatchHtmlContinuation)(Object)create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
