/*
 * Receives the outcome of the radio setting update task. Either way it clears the loading state.
 * On success it always finishes the activity, and for status code 200 alone it first returns
 * RESULT_OK with PARAM_UPDATE set to true.
 */
package app.client;

import android.content.Intent;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.util.ezmcloud.model.StatusCode;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmAsyncTask;

public final class RadioSettingUpdateListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_RadioSetting activity;

    public RadioSettingUpdateListener(DashboardDeviceDetailActivity_RadioSetting activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        Intrinsics.checkNotNullParameter(ezmTaskError, "e");
        // Failure clears loading but leaves the activity open.
        this.activity.setLoading(false);
    }

    @Override
    public final void onSuccess(Object result) {
        StatusCode statusCode = (StatusCode) result;
        // A null result throws here, before loading is cleared.
        Intrinsics.checkNotNullParameter(statusCode, "result");
        this.activity.setLoading(false);
        Integer num = statusCode.code;
        // A null code, or any other value such as 201 or 500, skips setting the result, but the
        // activity still finishes.
        if (num != null && num.intValue() == 200) {
            Intent intent = this.activity.getIntent();
            intent.putExtra("PARAM_UPDATE", true);
            // The activity's own launch intent is reused as the result data.
            this.activity.setResult(DashboardDeviceDetailActivity_RadioSetting.RESULT_OK, intent);
        }
        this.activity.finish();
    }
}
