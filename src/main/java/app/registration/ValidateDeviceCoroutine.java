/*
 * Validates one serial number for RegisterMainViewModel and turns the reply into a RegisterData
 * result. ValidateDeviceRequest calls the client, the JSON array is parsed through
 * DeviceStatusListType, and the first entry's status selects a branch. Each branch builds a
 * RegisterData with a numeric code and, in most branches, a message taken from resources. The
 * result is then posted to registerResult and the loading flag is cleared; the one exception is a
 * gateway case, which sets loading and hands off to GatewayListFetchCoroutine. A failed call
 * instead posts a code-0 result carrying the exception's message.
 */
package app.registration;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.OrgDeviceStatus;
import kotlin.ResultKt;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.lorsara.telrotra.Registration.RegisterMainViewModel$validateDevice$1", f = "RegisterMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ValidateDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String serialNumber;
    public final RegisterMainViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        String string;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in by the coroutine machinery before the request runs.
        ResultKt.throwOnFailure(obj);
        String str2 = this.serialNumber;
        RegisterMainViewModel registerMainViewModel = this.viewModel;
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new ValidateDeviceRequest(str2));
        // Stays null unless a branch below fills it; while it is null, nothing is posted from the
        // success path.
        RegisterData registerData = null;
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            List list = (List) new Gson().fromJson(jsonElement, new DeviceStatusListType().getType());
            // Only the first entry is read, which matches the single serial sent by
            // ValidateDeviceRequest; a null list or a null entry leaves the status null.
            OrgDeviceStatus orgDeviceStatus = list != null ? (OrgDeviceStatus) list.get(0) : null;
            String str3 = orgDeviceStatus != null ? orgDeviceStatus.status : null;
            // Falls through to the generic error when the status is missing or unrecognised.
            resolved:
            {
                if (str3 != null) {
                    // The hash codes pick a candidate branch cheaply, and the equals check in each
                    // branch confirms the exact status string, so a hash collision cannot select
                    // the wrong branch.
                    int hashCode = str3.hashCode();
                    if (hashCode != -840170026) {
                        if (hashCode != -596468956) {
                            if (hashCode == 3599293 && str3.equals("used")) {
                                String str4 = orgDeviceStatus.type;
                                Long l = orgDeviceStatus.register_time;
                                // A missing register time becomes 0.
                                long longValue = l == null ? 0L : l.longValue();
                                str = orgDeviceStatus.mac;
                                Intrinsics.checkNotNullExpressionValue(str, "data.mac");
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // language, so "ab:cd" becomes "AB:CD" on every device.
                                String upperCase = str.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                String str5 = orgDeviceStatus.model;
                                string = registerMainViewModel.application.getString(R.string.RegisteredAnotherAlready);
                                // The arguments run in this order: type, register time,
                                // upper-cased MAC, model, the serial that was entered, code,
                                // message.
                                registerData = new RegisterData(str4, longValue, upperCase, str5, str2, 102, string);
                                break resolved;
                            }
                        } else if (str3.equals("unexisting")) {
                            string = registerMainViewModel.application.getString(R.string.RegisterUnexistingMessage);
                            // An unknown serial comes with no device details, so every field is an
                            // empty string or 0 except the entered serial.
                            registerData = new RegisterData("", 0L, "", "", str2, 101, string);
                            break resolved;
                        }
                    } else if (str3.equals("unused")) {
                        String str6 = orgDeviceStatus.type;
                        Intrinsics.checkNotNullExpressionValue(str6, "data.type");
                        registerMainViewModel.getClass();
                        // Only these three types continue; any other type falls to the
                        // unsupported-product result with code 97.
                        if (Intrinsics.areEqual(str6, "ap") || Intrinsics.areEqual(str6, "switch") || Intrinsics.areEqual(str6, "gateway")) {
                            // In mesh mode, the reported type must equal the tag of the view
                            // model's deviceType; with the default AP, a device reporting any
                            // other type gets code 100.
                            if (registerMainViewModel.isMeshMode && !Intrinsics.areEqual(registerMainViewModel.deviceType.getTag(), orgDeviceStatus.type)) {
                                String str7 = orgDeviceStatus.type;
                                Long l2 = orgDeviceStatus.register_time;
                                long longValue2 = l2 == null ? 0L : l2.longValue();
                                str = orgDeviceStatus.mac;
                                Intrinsics.checkNotNullExpressionValue(str, "data.mac");
                                String upperCase2 = str.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                String str8 = orgDeviceStatus.model;
                                string = registerMainViewModel.application.getString(R.string.Model_No_AP_MSG);
                                registerData = new RegisterData(str7, longValue2, upperCase2, str8, str2, 100, string);
                            } else if (registerMainViewModel.isMeshMode && EzmUtils.isMtkModel(orgDeviceStatus.model)) {
                                String str9 = orgDeviceStatus.type;
                                Long l3 = orgDeviceStatus.register_time;
                                long longValue3 = l3 == null ? 0L : l3.longValue();
                                str = orgDeviceStatus.mac;
                                Intrinsics.checkNotNullExpressionValue(str, "data.mac");
                                String upperCase3 = str.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                String str10 = orgDeviceStatus.model;
                                string = registerMainViewModel.application.getString(R.string.Wrong_AP_model_MSG);
                                registerData = new RegisterData(str9, longValue3, upperCase3, str10, str2, 99, string);
                            } else if (registerMainViewModel.parentId == null || !Intrinsics.areEqual(orgDeviceStatus.type, EzmUtils.InventoryType.Gateway.getTag())) {
                                String str11 = orgDeviceStatus.type;
                                Long l4 = orgDeviceStatus.register_time;
                                long longValue4 = l4 == null ? 0L : l4.longValue();
                                str = orgDeviceStatus.mac;
                                Intrinsics.checkNotNullExpressionValue(str, "data.mac");
                                String upperCase4 = str.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upperCase4, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                String str12 = orgDeviceStatus.model;
                                registerData = new RegisterData(str11, longValue4, upperCase4, str12, str2, 103, null);
                            } else {
                                // Gateway with a parent id: loading is set and
                                // GatewayListFetchCoroutine is launched on the IO dispatcher in
                                // the view-model scope. registerData stays null, so this coroutine
                                // posts no result and leaves the loading flag on.
                                registerMainViewModel.loadingLiveData.postValue(Boolean.TRUE);
                                BuildersKt.launch(ViewModelKt.getViewModelScope(registerMainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GatewayListFetchCoroutine(registerMainViewModel, orgDeviceStatus, null));
                            }
                        } else {
                            String str13 = orgDeviceStatus.type;
                            Long l5 = orgDeviceStatus.register_time;
                            long longValue5 = l5 == null ? 0L : l5.longValue();
                            str = orgDeviceStatus.mac;
                            Intrinsics.checkNotNullExpressionValue(str, "data.mac");
                            String upperCase5 = str.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase5, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            String str14 = orgDeviceStatus.model;
                            string = registerMainViewModel.application.getString(R.string.Not_Support_Products);
                            registerData = new RegisterData(str13, longValue5, upperCase5, str14, str2, 97, string);
                        }
                        // Leaves the block for every unused outcome, including the gateway
                        // hand-off, so the generic result below is skipped.
                        break resolved;
                    }
                }
                // Generic result with code 0 and a fixed English text rather than a resource
                // string.
                registerData = new RegisterData("", 0L, "", "", str2, 0, "Unknown Error");
            }
        }
        if (registerData != null) {
            MutableLiveData<RegisterData> resultLiveData = registerMainViewModel.registerResult;
            // postValue hands the value to the main thread, so this works from any dispatcher; the
            // result is posted before loading is cleared.
            resultLiveData.postValue(registerData);
            registerMainViewModel.loadingLiveData.postValue(Boolean.FALSE);
        }
        Throwable exceptionOrNull = runEzmCatching.exceptionOrNull();
        // Throwable.getMessage may return null, so the posted message can be null.
        if (exceptionOrNull != null) {
            registerMainViewModel.registerResult.postValue(new RegisterData("", 0L, "", "", str2, 0, exceptionOrNull.getMessage()));
            registerMainViewModel.loadingLiveData.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public ValidateDeviceCoroutine(String serialNumber, RegisterMainViewModel registerMainViewModel, Continuation<? super ValidateDeviceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.serialNumber = serialNumber;
        this.viewModel = registerMainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ValidateDeviceCoroutine(this.serialNumber, this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidateDeviceCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
