package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Posts a new splash page template. Loading then ends whether the post succeeded or failed, and
 * the finish event is signalled only when it succeeded.
 */
@DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$postNewHtml$1",
        f = "SSIDDetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PostNewHtmlJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;
    public final String html;
    public final SplashPageTemplate template;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        // The call runs inside the result wrapper, so a failure comes back through exceptionOrNull
        // and is printed.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new EzmPostCall(this.viewModel, this.html, this.template));
        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
        }
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            error.printStackTrace();
        }
        // Loading ends on every outcome, so the screen also leaves loading after a failure; the
        // finish event is only signalled after a success so the screen stays open otherwise.
        this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        if (error == null) {
            this.viewModel.finishEventLiveData.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh job that carries the same view model, html and template.
        return (Continuation<Unit>) (Continuation) new PostNewHtmlJob(this.viewModel, this.html, this.template, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PostNewHtmlJob) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PostNewHtmlJob(SsidDetailViewModel viewModel, String html, SplashPageTemplate template,
            Continuation<? super PostNewHtmlJob> continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.html = html;
        this.template = template;
    }
}
