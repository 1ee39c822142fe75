/*
 * Coroutine body that reloads a view model's splash page templates for one profile. It clears the
 * cached map, calls the cloud API through runEzmCatching, and groups each returned template under
 * its "type" string. A null profile ID returns at once and leaves the map untouched. A failed
 * request leaves the map empty and only prints the stack trace. create builds a fresh copy with
 * the same view model and profile, and invoke runs that copy.
 */
package app.ssid;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import kotlin.ResultKt;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$getSSIDProfilesSplashPageTemplate$2", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashPageTemplateFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String profileId;
    public final SsidDetailViewModel viewModel;

    public SplashPageTemplateFetcher(SsidDetailViewModel ssidDetailViewModel, String profileId, Continuation continuation) {
        super(2, continuation);
        this.profileId = profileId;
        this.viewModel = ssidDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        String str = this.profileId;
        if (str == null) {
            return Unit.INSTANCE;
        }
        // The map is cleared before the request, so a failure or an empty "templates" array leaves
        // an empty map instead of entries from an earlier load.
        this.viewModel.savedTemplatesByAuth.clear();
        // The request runs directly inside this coroutine, on whichever dispatcher launched it,
        // and its outcome is captured as a success value or an exception.
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new SplashPageTemplateRequest(this.viewModel, str));
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        if (runEzmCatching.isSuccess()) {
            // The response must be an object holding a "templates" array, and each element must be
            // an object with a string "type".
            Iterator<JsonElement> it = ((JsonElement) runEzmCatching.getValue()).getAsJsonObject().getAsJsonArray("templates").iterator();
            while (it.hasNext()) {
                JsonObject asJsonObject2 = it.next().getAsJsonObject();
                String asString = asJsonObject2.get("type").getAsString();
                // The first template of a type creates that type's list, and order within each
                // type follows the array. For example, types A, B, A give A to [first, third] and
                // B to [second].
                if (ssidDetailViewModel.savedTemplatesByAuth.get(asString) == null) {
                    Map<String, List<SplashPageTemplate>> map = ssidDetailViewModel.savedTemplatesByAuth;
                    Intrinsics.checkNotNullExpressionValue(asString, "type");
                    ArrayList arrayList2 = new ArrayList();
                    map.put(asString, arrayList2);
                }
                List<SplashPageTemplate> list = ssidDetailViewModel.savedTemplatesByAuth.get(asString);
                if (list != null) {
                    // Each element is turned back into text and parsed into SplashPageTemplate by
                    // a new Gson, so fields map by Gson's default name matching.
                    Object fromJson = new Gson().fromJson(asJsonObject2.toString(), SplashPageTemplate.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …ava\n                    )");
                    list.add((SplashPageTemplate) fromJson);
                }
            }
        }
        Throwable a = runEzmCatching.exceptionOrNull();
        // A failure is only logged; callers see an empty map, not an error.
        if (a != null) {
            a.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it with Unit as the resume
        // value, so runs never share lambda state.
        return ((SplashPageTemplateFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplashPageTemplateFetcher(this.viewModel, this.profileId, continuation);
    }
}
