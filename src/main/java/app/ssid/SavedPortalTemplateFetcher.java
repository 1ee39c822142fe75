/*
 * Coroutine body that loads splash page templates from the cloud client and groups them by their
 * type string in the view model's templatesByAuth map. create builds a fresh instance bound to the
 * same view model, and invoke runs it with Unit; invokeSuspend never suspends. The client call
 * goes through runEzmCatching, so a request failure is printed rather than thrown. On success, the
 * filled map is also published through EzmUtils.setSplashTemplateMap.
 */
package app.ssid;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$getSavedPortalTemplate$2", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavedPortalTemplateFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;

    // Stateless singleton that wraps the template list request so that runEzmCatching can invoke
    // it as a Function0.
    public static final class TemplateClientCall extends Lambda implements Function0 {
        public static final TemplateClientCall INSTANCE = new TemplateClientCall();

        public TemplateClientCall() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return EzmUtils.getEzmClient().listSplashPageTemplates();
        }
    }

    public SavedPortalTemplateFetcher(SsidDetailViewModel ssidDetailViewModel, Continuation<? super SavedPortalTemplateFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = ssidDetailViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavedPortalTemplateFetcher(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a newly created instance, so no state is kept between runs
        // apart from the view model's map.
        return ((SavedPortalTemplateFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Templates are fetched only once and cached per type
        if (this.viewModel.templatesByAuth.isEmpty()) {
            Pattern pattern = SsidDetailViewModel.IPV4_PATTERN;
            EzmTaskResult ezmTaskResult = EzmResultKt.runEzmCatching(TemplateClientCall.INSTANCE);
            SsidDetailViewModel ssidDetailViewModel = this.viewModel;
            if (ezmTaskResult.isSuccess()) {
                // The response must be an object with a templates array, and each element must be
                // an object with a string type field; otherwise the Gson accessors throw out of
                // this coroutine.
                Iterable templates = ((JsonElement) ezmTaskResult.getValue()).getAsJsonObject().getAsJsonArray("templates");
                Intrinsics.checkNotNullExpressionValue(templates, "element2.asJsonObject.getAsJsonArray(\"templates\")");
                for (JsonElement element : (Iterable<JsonElement>) templates) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    String type = jsonObject.get("type").getAsString();
                    // The first template of a type creates its list, and later ones append to it;
                    // for example, types A, B, A give A two entries and B one, in response order.
                    if (ssidDetailViewModel.templatesByAuth.get(type) == null) {
                        Map templatesByAuth = ssidDetailViewModel.templatesByAuth;
                        Intrinsics.checkNotNullExpressionValue(type, "type");
                        templatesByAuth.put(type, new ArrayList<>());
                    }
                    List list = ssidDetailViewModel.templatesByAuth.get(type);
                    if (list != null) {
                        // Each element is serialised back to a string and parsed by Gson into a
                        // SplashPageTemplate.
                        Object template = new Gson().fromJson(jsonObject.toString(), SplashPageTemplate.class);
                        Intrinsics.checkNotNullExpressionValue(template, "Gson().fromJson(\n       \u2026                        )");
                        list.add(template);
                    }
                }
                // Reached only on success, after every element has been added.
                EzmUtils.setSplashTemplateMap(ssidDetailViewModel.templatesByAuth);
            }
            // After a failure the map stays empty, so the next run fetches again; an empty
            // templates array has the same effect.
            Throwable exceptionOrNull = ezmTaskResult.exceptionOrNull();
            if (exceptionOrNull != null) {
                exceptionOrNull.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
