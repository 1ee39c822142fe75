/*
 * Turns a gateway's LED on or off in a coroutine and resolves to an error text. invokeSuspend
 * builds a GatewayDevice with is_led_enable set to ledEnabled and sends it with
 * PatchGatewayLedCall. It yields an empty string on success, or
 * PatchGeneralSettingRequest.errorText of the failure. When ledEnabled or deviceId is null, no
 * request is made and the result is also empty, so a caller cannot tell that case from success.
 */
package nw.general;

import com.lorsara.util.ezmcloud.model.GatewayDevice;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/* compiled from: NetworkGeneralSettingViewModel.kt */
public final class PatchGatewayLedRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String deviceId;
    public final Boolean ledEnabled;
    public final NetworkGeneralSettingViewModel viewModel;

    public PatchGatewayLedRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, Boolean ledEnabled, String deviceId) {
        this(networkGeneralSettingViewModel, ledEnabled, deviceId, null);
    }

    public PatchGatewayLedRequest(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, Boolean ledEnabled, String deviceId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = networkGeneralSettingViewModel;
        this.ledEnabled = ledEnabled;
        this.deviceId = deviceId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PatchGatewayLedRequest(this.viewModel, this.ledEnabled, this.deviceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PatchGatewayLedRequest) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A Ref holds the text so the branches below can overwrite it, and it starts empty.
        kotlin.jvm.internal.Ref.ObjectRef<String> objectRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        objectRef.element = "";
        // Both values must be non-null; for example, ledEnabled false with deviceId null skips the
        // request.
        if (!(this.ledEnabled == null || this.deviceId == null)) {
            // The mask marks every constructor parameter as defaulted.
            GatewayDevice gatewayDevice = new GatewayDevice();
            gatewayDevice.is_led_enable = this.ledEnabled;
            EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new PatchGatewayLedCall(this.viewModel, this.deviceId, gatewayDevice));
            if (runEzmCatching.isSuccess()) {
                objectRef.element = "";
            }
            Throwable th = runEzmCatching.exceptionOrNull();
            if (th != null) {
                // A failure replaces the empty text; for example, an API error whose body has an
                // "errors" field gives that field's JSON.
                objectRef.element = PatchGeneralSettingRequest.errorText(th);
            }
        }
        // The coroutine resolves to this String rather than to Unit.
        return objectRef.element;
    }
}
