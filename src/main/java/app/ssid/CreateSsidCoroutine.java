/*
 * Runs the create-SSID request as a coroutine body and acts on the response. The request is built
 * by CreateSsidRequestLambda and wrapped in runEzmCatching, so a failed call comes back as a
 * result and is not thrown. On success there are three outcomes. It opens the Facebook Wi-Fi auth
 * URL, or posts a finish event when no splash template applies, or saves the template against the
 * new profile id. create copies the three captured values into a fresh instance, and invoke runs
 * that instance's body with Unit.
 */
package app.ssid;

import android.content.Context;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.regex.Pattern;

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
import my.util.EzmUtils;
import org.json.JSONObject;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$createSSID$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateSsidCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The SSID to create; it is read again after the call for the captive portal auth type.
    public final SsidDetails ssidDetails;
    public final SsidDetailViewModel viewModel;
    public final Context context;

    public CreateSsidCoroutine(SsidDetails ssidDetails, SsidDetailViewModel ssidDetailViewModel, Context context, Continuation<? super CreateSsidCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.ssidDetails = ssidDetails;
        this.viewModel = ssidDetailViewModel;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so state is never shared between two runs of the same
        // request.
        return (Continuation<Unit>) (Continuation) new CreateSsidCoroutine(this.ssidDetails, this.viewModel, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateSsidCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure; when started through invoke
            // the value is always Unit.
            ResultKt.throwOnFailure(obj);
            Pattern pattern = SsidDetailViewModel.IP_PATTERN;
            // The network call runs synchronously here, inside the catching wrapper, so any
            // exception it raises ends up in result rather than escaping.
            EzmTaskResult result = EzmResultKt.runEzmCatching(new CreateSsidRequestLambda(this.viewModel, this.ssidDetails));
            SsidDetailViewModel ssidDetailViewModel = this.viewModel;
            Context context = this.context;
            SsidDetails ssidDetails = this.ssidDetails;
            if (result.isSuccess()) {
                JsonElement jsonElement = (JsonElement) result.getValue();
                // The Facebook Wi-Fi path is taken only when all three hold: edit mode, a guest
                // SSID and a Facebook Wi-Fi portal. It then opens the response's auth URL instead
                // of saving a template.
                if (ssidDetailViewModel.isEditMode && ssidDetailViewModel.ssidRole == EzmUtils.SSIDRoleType.GUEST && ssidDetailViewModel.guestPortalType == EzmUtils.GuestPortalType.Facebook_Wifi) {
                    ssidDetailViewModel.openInCustomTab(context, new JSONObject(jsonElement.toString()).getString("facebook_wifi_auth_url"));
                } else {
                    SplashPageTemplate template = SsidDetailViewModel.resolveSplashTemplate(ssidDetailViewModel);
                    // A null template means there is nothing to save, so the screen is told to
                    // finish straight away.
                    if (template == null) {
                        ssidDetailViewModel.finishEventLiveData.postValue(Boolean.TRUE);
                    } else {
                        // The new profile's id is taken from the response JSON; a response without
                        // "id" throws JSONException, which leaves through the catch below before
                        // the loading flag is cleared.
                        String string = new JSONObject(jsonElement.toString()).getString("id");
                        Intrinsics.checkNotNullExpressionValue(string, "JSONObject(element.toString()).getString(\"id\")");
                        String str = ssidDetails.captive_portal.auth_type;
                        Intrinsics.checkNotNullExpressionValue(str, "ssidDetails.captive_portal.auth_type");
                        String str2 = template.template;
                        Intrinsics.checkNotNullExpressionValue(str2, "template.template");
                        // Saves the template for the new profile id, together with its portal auth
                        // type and template body.
                        SsidDetailViewModel.saveNewTemplate(ssidDetailViewModel, string, str, str2);
                    }
                }
            }
            // Non-null only when the request failed; the failure is printed and the flow still
            // goes on to clear the loading flag.
            Throwable exceptionOrNull = result.exceptionOrNull();
            if (exceptionOrNull != null) {
                exceptionOrNull.printStackTrace();
            }
            // postValue may be called from any thread, so this works whichever dispatcher runs the
            // body.
            this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Everything, checked exceptions included, reaches the coroutine's caller without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
