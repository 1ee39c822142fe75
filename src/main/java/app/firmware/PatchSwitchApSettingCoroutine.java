package app.firmware;

import ac.w_2;

import androidx.lifecycle.x_2;

import app.functions.p_2;

import cloud.ellazo.FitCloudApi;

import com.google.gson.Gson;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

import uj.d_2;

import um.a0_2;
import um.f_2;
import um.m0_2;

import wj.e_2;
import wj.i_2;

/**
 * Same flow as the gateway patch, except the switch/AP setting is already a JSON value and is sent
 * unchanged.
 */
@e_2(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$patchSwitchApSetting$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchSwitchApSettingCoroutine extends i_2 implements p_2 {

	public final NetworkFwUpgradeAdvanceViewModel viewModel;
	public final com.google.gson.l_2 switchApSetting;

	public PatchSwitchApSettingCoroutine(NetworkFwUpgradeAdvanceViewModel viewModel, com.google.gson.l_2 switchApSetting, d_2<? super PatchSwitchApSettingCoroutine> completion) {
		super(2, (d_2) completion);
		this.viewModel = viewModel;
		this.switchApSetting = switchApSetting;
	}

	@Override
	public final d_2<qj.p_2> create(Object value, d_2<?> completion) {
		return (d_2<qj.p_2>) (d_2) new PatchSwitchApSettingCoroutine(viewModel, switchApSetting, (d_2) completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((PatchSwitchApSettingCoroutine) (Object) create((a0_2) scope, (d_2) completion)).invokeSuspend(qj.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		vj.a_2 suspended = vj.a_2.COROUTINE_SUSPENDED;
		a9.a_2.i2(result);
		NetworkFwUpgradeAdvanceViewModel loadingModel = viewModel;
		loadingModel.setLoading(true);
		EzmTaskResult execTask = EzmResultKt.runEzmCatching(new ck.a_2() {
			@Override
			public final Object invoke() {
				FitCloudApi ezmClient = EzmUtils.getEzmClient();
				NetworkFwUpgradeAdvanceViewModel target = viewModel;
				return ezmClient.patchSwitchApSetting(target.orgId, target.hvId, target.networkId, switchApSetting);
			}
		});
		NetworkFwUpgradeAdvanceViewModel resultModel = viewModel;
		if (execTask.isSuccess()) {
			com.google.gson.i_2 responseJson = (com.google.gson.i_2) execTask.getValue();
			// Reset to 2 on success. Each failure decrements first, so with 2 left one retry is
			// launched and the next failure stops at 0.
			resultModel.retryCount = 2;
			var jsonObj = responseJson.i();
			jsonObj.m("detailed_message", null);
			StatusCode sc = (StatusCode) new Gson().d(StatusCode.class, responseJson);
			x_2<Boolean> enabledState = resultModel.enabledState;
			Integer code = sc.code;
			// True only for a non-null code equal to 200.
			enabledState.k((code == null || code != 200) == false);
		}
		NetworkFwUpgradeAdvanceViewModel retryModel = viewModel;
		com.google.gson.l_2 retrySetting = switchApSetting;
		Throwable ex = execTask.exceptionOrNull();
		if (ex != null) {
			ex.printStackTrace();
			retryModel.retryCount--;
			// Retry only while the budget stays above zero after the decrement.
			if (retryModel.retryCount > 0) {
				dk.k_2.f(retrySetting, "setting");
				// The new coroutine gets the same view model and setting and no completion.
				f_2.d(w_2.N(retryModel), m0_2.b, null, new PatchSwitchApSettingCoroutine(retryModel, retrySetting, null), 2);
			}
		}
		viewModel.setLoading(false);
		return qj.p_2.a;
	}
}
