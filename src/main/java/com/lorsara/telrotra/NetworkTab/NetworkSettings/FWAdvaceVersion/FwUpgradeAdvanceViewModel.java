package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import ac.w_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.f_2;
import com.lorsara.util.ezmcloud.model.NetworkFW;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;





/**
 * Holds firmware upgrade state for one network, identified by orgId, hvId and networkId.
 */
public final class FwUpgradeAdvanceViewModel extends AndroidViewModel {
    public final x_2 fwSetting;
    public final String networkId;
    public boolean checking;
    public final x_2<NetworkFW.FWSetting> fwSettingData;
    public final x_2 enabled;
    public final x_2<f_2> versionData;
    public final boolean isGateway;
    public final x_2 fwInfo;
    public final x_2 version;
    public final x_2<NetworkFW> fwInfoData;
    public final int maxRetries;
    public final int defaultRetry;
    public int waitCount;
    public final x_2<String> errorMessage;
    public final x_2<Boolean> enabledState;
    public int pollCount;
    public final x_2 loading;
    public final String hvId;
    public final x_2<Boolean> loadingState;
    public int retryCount;
    public boolean upgrading;
    public final String orgId;

    public final void postFwUpgradeApi(JsonObject jsonObject) {
        // Each call launches a separate job. A retry calls this again rather than looping inside
        // the job.
        kotlinx.coroutines.BuildersKt.launch(w_2.N(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PostFwUpgradeJob(jsonObject, null));
    }

    public final void setLoading(boolean z) {
        this.loadingState.k(Boolean.valueOf(z));
    }

    public FwUpgradeAdvanceViewModel(Application application, String str, String str2, String str3, boolean z) {
        super(application);
        Boolean bool = Boolean.FALSE;
        this.orgId = str;
        this.hvId = str2;
        this.networkId = str3;
        this.isGateway = z;
        // Each state holder is stored under two names that refer to the same object, for example
        // loadingState and loading.
        x_2<Boolean> _loadingState = new x_2<>(bool);
        this.loadingState = _loadingState;
        this.loading = _loadingState;
        x_2<f_2> _versionData = new x_2<>();
        this.versionData = _versionData;
        this.version = _versionData;
        x_2<Boolean> _enabledState = new x_2<>(bool);
        this.enabledState = _enabledState;
        this.enabled = _enabledState;
        x_2<NetworkFW> _fwInfoData = new x_2<>();
        this.fwInfoData = _fwInfoData;
        this.fwInfo = _fwInfoData;
        x_2<NetworkFW.FWSetting> _fwSettingData = new x_2<>();
        this.fwSettingData = _fwSettingData;
        this.fwSetting = _fwSettingData;
        this.errorMessage = new x_2<>("");
        // retryCount allows at most two attempts. The first failure drops it to 1 and retries. The
        // second drops it to 0 and reports the error.
        this.retryCount = 2;
        this.maxRetries = 2;
        this.defaultRetry = 1;
    }

    /**
     * Sends the firmware update request, then publishes the response or retries on failure.
     */
    @DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel$postFwUpgradeApi$1", f = "NetworkFwUpgradeAdvanceViewModel.kt", l = {}, m = "invokeSuspend")
    final class PostFwUpgradeJob extends SuspendLambda implements Function2 {
        private final JsonObject requestBody;

        @Override
        public final Object invokeSuspend(Object $result) {
            kotlin.ResultKt.throwOnFailure($result);
            setLoading(true);
            EzmTaskResult result = EzmResultKt.runEzmCatching(new FwUpgradePostRequest(FwUpgradeAdvanceViewModel.this, requestBody));
            FwUpgradeAdvanceViewModel viewModel = FwUpgradeAdvanceViewModel.this;
            if (result.isSuccess()) {
                JsonElement data = (JsonElement) result.getValue();
                // Only a success restores the count to 2.
                viewModel.retryCount = 2;
                viewModel.versionData.k(data.h());
            }
            JsonObject jsonObject = requestBody;
            Throwable exceptionOrNull = result.exceptionOrNull();
            if (exceptionOrNull != null) {
                viewModel.retryCount--;
                if (viewModel.retryCount > 0) {
                    viewModel.postFwUpgradeApi(jsonObject);
                } else {
                    setLoading(false);
                    // The error text is set only once retries run out.
                    viewModel.errorMessage.k(String.valueOf(exceptionOrNull));
                }
                exceptionOrNull.printStackTrace();
            }
            setLoading(false);
            return Unit.INSTANCE;
        }

        public PostFwUpgradeJob(JsonObject requestBody, Continuation<? super PostFwUpgradeJob> continuation) {
            super(2, (Continuation) continuation);
            this.requestBody = requestBody;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PostFwUpgradeJob(requestBody, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((PostFwUpgradeJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
