/*
 * Runs the gateway list query for the registration view model and turns its outcome into a
 * RegisterData that is posted on registerResult, using fields of the device status given at
 * construction. GatewayListRequest performs the call, and runEzmCatching wraps it in an
 * EzmTaskResult that is checked for success and for an exception separately. On success, the size
 * of the Gson-mapped GatewayDeviceList chooses between code 98 with an installed-gateway message
 * and code 103 with no message. On failure the code is 0 and the exception's message is used. The
 * loading flag is cleared last.
 */
package app.registration;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.OrgDeviceStatus;

import java.util.Locale;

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

/*
 * Coroutine: fetches the gateway list and posts the registration result for the given device.
 */
@DebugMetadata(
    c = "com.lorsara.telrotra.Registration.RegisterMainViewModel$getGatewayList$1",
    f = "RegisterMainViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class GatewayListFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegisterMainViewModel viewModel;

    // Device whose type, registration time, mac, model and serial number are copied into the
    // posted result.
    public final OrgDeviceStatus orgDeviceStatus;

    public GatewayListFetchCoroutine(RegisterMainViewModel viewModel, OrgDeviceStatus orgDeviceStatus, Continuation<? super GatewayListFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.orgDeviceStatus = orgDeviceStatus;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The new instance keeps both the view model and the device status; the scope argument is
        // ignored.
        return (Continuation<Unit>)(Continuation)new GatewayListFetchCoroutine(this.viewModel, this.orgDeviceStatus, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((GatewayListFetchCoroutine)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        kotlin.ResultKt.throwOnFailure(o);

        final RegisterMainViewModel viewModel = this.viewModel;

        EzmTaskResult ezmTaskResult = EzmResultKt.runEzmCatching(new GatewayListRequest(viewModel));
        RegisterMainViewModel viewModel1 = this.viewModel;
        OrgDeviceStatus orgDeviceStatus = this.orgDeviceStatus;
        if (ezmTaskResult.isSuccess()) {
            JsonElement jsonElement = (JsonElement)ezmTaskResult.getValue();
            GatewayDeviceList gatewayDeviceList = new Gson().fromJson( jsonElement, GatewayDeviceList.class);
            Intrinsics.checkNotNullExpressionValue(gatewayDeviceList, "Gson().fromJson(element,\u2026ayDeviceList::class.java)");
            Integer size = gatewayDeviceList.size;
            // A null size is treated like a non-zero one. For example, size 2 or a missing size
            // both lead to code 98, and only an explicit 0 leads to code 103.
            if (size == null || size.intValue() != 0) {
                final MutableLiveData<RegisterData> registerResult = viewModel1.registerResult;
                final String type = orgDeviceStatus.type;
                final Long registerTime = orgDeviceStatus.register_time;
                long longValue;
                // A missing registration time becomes 0.
                if (registerTime != null) {
                    longValue = registerTime;
                }
                else {
                    longValue = 0L;
                }
                final String mac = orgDeviceStatus.mac;
                // Throws NullPointerException if the device has no mac, before anything is posted.
                Intrinsics.checkNotNullExpressionValue(mac, "orgDeviceStatus.mac");
                final Locale root = Locale.ROOT;
                // Locale.ROOT keeps the upper-casing independent of the device locale; for
                // example, a Turkish default locale would otherwise change how 'i' maps.
                final String upperCase = mac.toUpperCase(root);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                final String model = orgDeviceStatus.model;
                final String serialNumber = orgDeviceStatus.serialNumber;
                Intrinsics.checkNotNullExpressionValue(serialNumber, "orgDeviceStatus.serialNumber");
                // Code 98 carries the localized installed-gateway text as its error message.
                registerResult.postValue(new RegisterData(type, longValue, upperCase, model, serialNumber, 98, viewModel1.application.getString(R.string.One_Gateway_Installed)));
            }
            else {
                // Same field mapping as the branch above; only the code (103) and the missing
                // message differ.
                final MutableLiveData<RegisterData> registerResult2 = viewModel1.registerResult;
                final String type2 = orgDeviceStatus.type;
                Long registerTime2 = orgDeviceStatus.register_time;
                long longValue2;
                if (registerTime2 != null) {
                    longValue2 = registerTime2;
                }
                else {
                    longValue2 = 0L;
                }
                final String mac2 = orgDeviceStatus.mac;
                Intrinsics.checkNotNullExpressionValue(mac2, "orgDeviceStatus.mac");
                final Locale root2 = Locale.ROOT;
                final String upperCase2 = mac2.toUpperCase(root2);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                final String model2 = orgDeviceStatus.model;
                final String serialNumber2 = orgDeviceStatus.serialNumber;
                Intrinsics.checkNotNullExpressionValue(serialNumber2, "orgDeviceStatus.serialNumber");
                registerResult2.postValue(new RegisterData(type2, longValue2, upperCase2, model2, serialNumber2, 103, null));
            }
        }
        final RegisterMainViewModel viewModel2 = this.viewModel;
        final OrgDeviceStatus orgDeviceStatus2 = this.orgDeviceStatus;
        final Throwable exception = ezmTaskResult.exceptionOrNull();
        // On failure only the serial number comes from the device; type, mac and model are empty
        // and the time is zero.
        if (exception != null) {
            final MutableLiveData<RegisterData> registerResult3 = viewModel2.registerResult;
            final String type3 = "";
            final String mac3 = "";
            final String model3 = "";
            final long zero = 0L;
            final String serialNumber3 = orgDeviceStatus2.serialNumber;
            Intrinsics.checkNotNullExpressionValue(serialNumber3, "orgDeviceStatus.serialNumber");
            // The message may be null; RegisterData accepts a null error.
            final String message = exception.getMessage();
            registerResult3.postValue(new RegisterData(type3, zero, mac3, model3, serialNumber3, 0, message));
        }
        // Cleared after every branch, so observers stop showing loading whatever the outcome.
        this.viewModel.loadingLiveData.postValue(false);
        return Unit.INSTANCE;
    }
}
