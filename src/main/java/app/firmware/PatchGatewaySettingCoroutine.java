package app.firmware;

import ac.w_2;

import androidx.lifecycle.x_2;

import app.functions.p_2;

import cloud.ellazo.FitCloudApi;

import com.google.gson.Gson;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;
import com.lorsara.util.ezmcloud.model.NetworkFW;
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
 * Coroutine that sends one gateway setting patch for the view model's orgId, hvId and networkId.
 * It sets enabledState from the reply and relaunches itself on failure while retries remain.
 */
@e_2(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$patchGatewaySetting$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
public final class PatchGatewaySettingCoroutine extends i_2 implements p_2 {

	public final NetworkFwUpgradeAdvanceViewModel viewModel;
	public final NetworkFW.FWSetting setting;

	public PatchGatewaySettingCoroutine(NetworkFwUpgradeAdvanceViewModel viewModel, NetworkFW.FWSetting setting, d_2<? super PatchGatewaySettingCoroutine> completion) {
		super(2, (d_2) completion);
		this.viewModel = viewModel;
		this.setting = setting;
	}

	@Override
	public final d_2<qj.p_2> create(Object value, d_2<?> completion) {
		return (d_2<qj.p_2>) (d_2) new PatchGatewaySettingCoroutine(viewModel, setting, (d_2) completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((PatchGatewaySettingCoroutine) (Object) create((a0_2) scope, (d_2) completion)).invokeSuspend(qj.p_2.a);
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
				// The setting is serialized with Gson into a JSON tree before it is sent.
				return ezmClient.patchGatewaySetting(target.orgId, target.hvId, target.networkId, new Gson().o(setting).i());
			}
		});
		NetworkFwUpgradeAdvanceViewModel resultModel = viewModel;
		if (execTask.isSuccess()) {
			com.google.gson.i_2 responseJson = (com.google.gson.i_2) execTask.getValue();
			// A success refills the retry budget, so a run of failures after it gets one relaunch:
			// 2 drops to 1 and relaunches, then 1 drops to 0 and stops.
			resultModel.retryCount = 2;
			var jsonObj = responseJson.i();
			jsonObj.m("detailed_message", null);
			StatusCode sc = (StatusCode) new Gson().d(StatusCode.class, responseJson);
			x_2<Boolean> enabledState = resultModel.enabledState;
			Integer code = sc.code;
			// True only when the reply carries code 200; a missing code or any other value gives
			// false.
			enabledState.k((code == null || code != 200) == false);
		}
		NetworkFwUpgradeAdvanceViewModel retryModel = viewModel;
		NetworkFW.FWSetting retrySetting = setting;
		Throwable ex = execTask.exceptionOrNull();
		if (ex != null) {
			ex.printStackTrace();
			retryModel.retryCount--;
			if (retryModel.retryCount > 0) {
				dk.k_2.f(retrySetting, "setting");
				// The relaunch reuses the same view model and setting and passes no completion.
				f_2.d(w_2.N(retryModel), m0_2.b, null, new PatchGatewaySettingCoroutine(retryModel, retrySetting, null), 2);
			}
		}
		viewModel.setLoading(false);
		return qj.p_2.a;
	}
}
