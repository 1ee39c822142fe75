/*
 * Sends switchApSetting, already a JsonObject, through updateFirmwareUpgrades for
 * NetworkFwUpgradeAdvanceViewModel and reports whether the reply's status code was 200. Each run
 * turns loading on and calls the client synchronously inside invokeSuspend, which never suspends.
 * A failure relaunches a new instance on the view model's scope while retryCount, shared with
 * every other run, stays above zero. A success resets retryCount to 2, and the last run, whether
 * it succeeds or gives up, turns loading off.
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
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;




@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$patchSwitchApSetting$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchSwitchApSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final NetworkFwUpgradeAdvanceViewModel viewModel;
	public final com.google.gson.JsonObject switchApSetting;

	// Arity 2 matches invoke, which takes a scope and a continuation.
	public PatchSwitchApSettingCoroutine(NetworkFwUpgradeAdvanceViewModel viewModel, com.google.gson.JsonObject switchApSetting, Continuation<? super PatchSwitchApSettingCoroutine> completion) {
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
		this.switchApSetting = switchApSetting;
	}

	@Override
	public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
		// Copies the view model and setting into a new instance; the value argument is ignored.
		return (Continuation<kotlin.Unit>) (Continuation) new PatchSwitchApSettingCoroutine(viewModel, switchApSetting, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((PatchSwitchApSettingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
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
				// The JsonObject is passed as-is, with the view model's orgId, hvId and networkId.
				return ezmClient.updateFirmwareUpgrades(target.orgId, target.hvId, target.networkId, switchApSetting);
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
			// True only for code 200; null or any other code posts false. postValue is used
			// because relaunched runs use Dispatchers.getIO().
			enabledState.postValue((code == null || code != 200) == false);
		}
		NetworkFwUpgradeAdvanceViewModel retryModel = viewModel;
		com.google.gson.JsonObject retrySetting = switchApSetting;
		Throwable ex = execTask.exceptionOrNull();
		if (ex != null) {
			ex.printStackTrace();
			// Example: starting from 2, a failure leaves 1 and relaunches, and a second failure
			// leaves 0 and stops. If retryCount was already 0 or less, the first failure goes
			// straight to turning loading off. A non-200 reply never reaches this branch.
			retryModel.retryCount--;
			if (retryModel.retryCount > 0) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrySetting, "setting");
				BuildersKt.launch(ViewModelKt.getViewModelScope(retryModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PatchSwitchApSettingCoroutine(retryModel, retrySetting, null));
				// Returns with loading still on, since the relaunched run turns it off when it
				// ends.
				return kotlin.Unit.INSTANCE;
			}
		}
		viewModel.setLoading(false);
		return kotlin.Unit.INSTANCE;
	}
}
