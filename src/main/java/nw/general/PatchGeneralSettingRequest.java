package nw.general;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class PatchGeneralSettingRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Coroutine body that pushes the view model's current config and returns error text, or "" on
     * success.
     */
    public final NetworkGeneralSettingViewModel viewModel;

    public PatchGeneralSettingRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel) {
        this(networkGeneralSettingViewModel, null);
    }

    public PatchGeneralSettingRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PatchGeneralSettingRequest(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PatchGeneralSettingRequest) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.internal.Ref.ObjectRef<String> objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        objectRef.element = "";
        // The config is serialized only when the call runs, so edits made before then are
        // included.
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PatchGeneralSettingCall(this.viewModel));
        if (runEzmCatching.isSuccess()) {
            objectRef.element = "";
        }
        Throwable exceptionOrNull = runEzmCatching.exceptionOrNull();
        if (exceptionOrNull != null) {
            objectRef.element = errorText(exceptionOrNull);
        }
        return objectRef.element;
    }

    /**
     * The error text of a failed save; the LED request uses it too. Failures other than API
     * errors yield the exception message, or the exception's description when there is none.
     */
    static String errorText(Throwable exceptionOrNull) {
        String str;
        if (exceptionOrNull instanceof ApiClientException) {
            Log.d("NwGeneralVM", exceptionOrNull.toString());
            ApiClientException apiClientException = (ApiClientException) exceptionOrNull;
            // The error body is parsed as a JSON object; a string "errors" value comes back
            // with its JSON quotes.
            JsonElement errors;
            try {
                JsonObject body = new Gson().fromJson(apiClientException.getErrorMessage(), JsonObject.class);
                errors = body != null ? body.get("errors") : null;
            } catch (JsonParseException e) {
                errors = null;
            }
            // Falls back to the raw message when the body is empty or has no "errors" field, and to
            // the exception's description when there is no message.
            if (errors == null || (str = errors.toString()) == null) {
                str = TextUtils.isEmpty(apiClientException.getErrorMessage()) ? apiClientException.toString() : apiClientException.getErrorMessage();
            }
        } else {
            exceptionOrNull.printStackTrace();
            String message = exceptionOrNull.getMessage();
            str = TextUtils.isEmpty(message) ? exceptionOrNull.toString() : message;
        }
        return str;
    }
}
