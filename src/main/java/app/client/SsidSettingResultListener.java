/*
 * Result listener for SsidUpdateTask on the SSID setting screen. On success it hides the save
 * text, sets PARAM_UPDATE to true on the activity's own intent and returns that intent with
 * RESULT_OK. On both success and failure it ends the loading state.
 */
package app.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity;
import com.lorsara.util.ezmcloud.model.Empty;

import my.util.EzmAsyncTask;

public final class SsidSettingResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final SsidSettingActivity activity;

    public SsidSettingResultListener(SsidSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        final Empty empty = (Empty) result;
        this.activity.saveText.setVisibility(View.INVISIBLE);
        final Intent intent = this.activity.getIntent();
        // Because the activity's own intent is reused, the result keeps any extras the screen was
        // started with, plus the new flag.
        intent.putExtra("PARAM_UPDATE", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.setLoading(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.setLoading(false);
    }
}
