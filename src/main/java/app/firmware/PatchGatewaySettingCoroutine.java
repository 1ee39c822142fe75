/*
 * Sends a gateway firmware setting to the cloud client for NetworkFwUpgradeAdvanceViewModel and
 * turns the reply into a true or false enabled state. Each run turns loading on and makes the call
 * inside invokeSuspend without suspending. It then posts the result or, on failure, launches a
 * fresh copy of itself while the view model's retryCount stays above zero. Only the run that ends
 * without relaunching turns loading off. retryCount lives on the view model and is shared by all
 * runs, and a success resets it to 2.
 */
package app.firmware;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import cloud.ellazo.FitCloudApi;

import com.google.gson.Gson;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;
import com.lorsara.util.ezmcloud.model.NetworkFW;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;




@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$patchGatewaySetting$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchGatewaySettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final NetworkFwUpgradeAdvanceViewModel viewModel;
	public final NetworkFW.FWSetting setting;

	// Arity 2 matches invoke, which takes a scope and a continuation.
	public PatchGatewaySettingCoroutine(NetworkFwUpgradeAdvanceViewModel viewModel, NetworkFW.FWSetting setting, Continuation<? super PatchGatewaySettingCoroutine> completion) {
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
		this.setting = setting;
	}

	@Override
	public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
		// Builds a fresh instance with the same view model and setting; the value argument is
		// ignored.
		return (Continuation<kotlin.Unit>) (Continuation) new PatchGatewaySettingCoroutine(viewModel, setting, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((PatchGatewaySettingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if this run was resumed with a failure.
		kotlin.ResultKt.throwOnFailure(result);
		NetworkFwUpgradeAdvanceViewModel loadingModel = viewModel;
		loadingModel.setLoading(true);
		EzmTaskResult execTask = EzmResultKt.runEzmCatching(new kotlin.jvm.functions.Function0() {
			@Override
			public final Object invoke() {
				FitCloudApi ezmClient = EzmUtils.getEzmClient();
				NetworkFwUpgradeAdvanceViewModel target = viewModel;
				// Gson turns the setting into a JSON object, which is sent with the view model's
				// orgId, hvId and networkId.
				return ezmClient.updateGatewayFirmwareUpgrades(target.orgId, target.hvId, target.networkId, new Gson().toJsonTree(setting).getAsJsonObject());
			}
		});
		NetworkFwUpgradeAdvanceViewModel resultModel = viewModel;
		if (execTask.isSuccess()) {
			com.google.gson.JsonElement responseJson = (com.google.gson.JsonElement) execTask.getValue();
			resultModel.retryCount = 2;
			var jsonObj = responseJson.getAsJsonObject();
			// detailed_message is set to JSON null before parsing, so StatusCode gets no value
			// from that field.
			jsonObj.add("detailed_message", null);
			StatusCode sc = new Gson().fromJson(responseJson, StatusCode.class);
			MutableLiveData<Boolean> enabledState = resultModel.enabledState;
			Integer code = sc.code;
			// Posts true only for code 200; a missing code, or any other such as 500, posts false.
			// postValue is used because retries run on Dispatchers.getIO(), off the main thread.
			enabledState.postValue((code == null || code != 200) == false);
		}
		NetworkFwUpgradeAdvanceViewModel retryModel = viewModel;
		NetworkFW.FWSetting retrySetting = setting;
		Throwable ex = execTask.exceptionOrNull();
		if (ex != null) {
			ex.printStackTrace();
			// Example: with retryCount 2 after an earlier success, a failure drops it to 1 and
			// relaunches. If that run also fails, it drops to 0 and loading is turned off. A
			// non-200 reply is not a failure and is never retried.
			retryModel.retryCount--;
			if (retryModel.retryCount > 0) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrySetting, "setting");
				BuildersKt.launch(ViewModelKt.getViewModelScope(retryModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PatchGatewaySettingCoroutine(retryModel, retrySetting, null));
				// Returns without clearing loading, leaving that to the relaunched run.
				return kotlin.Unit.INSTANCE;
			}
		}
		viewModel.setLoading(false);
		return kotlin.Unit.INSTANCE;
	}
}
