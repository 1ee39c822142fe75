/*
 * Background task that sends a radio setting payload for the activity's device to the cloud API
 * and parses the reply into a StatusCode. That StatusCode is the value
 * RadioSettingUpdateListener.onSuccess casts. setFinish clears the activity's asyncTask slot only
 * if it still holds this task.
 */
package app.client;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;

import kotlin.jvm.internal.Intrinsics;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class RadioSettingUpdateTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_RadioSetting activity;
    /**
     * The same JsonObject passed to the constructor is kept, and it is serialized only when
     * getResult runs.
     */
    public final JsonElement payload;

    @Override
    public final Object getResult() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting = this.activity;
        // The four identifiers are read from the activity when the request runs, not when the task
        // was built.
        JsonElement updateApBody = ezmClient.updateApBody(dashboardDeviceDetailActivity_RadioSetting.orgId, dashboardDeviceDetailActivity_RadioSetting.hvId, dashboardDeviceDetailActivity_RadioSetting.networkId, dashboardDeviceDetailActivity_RadioSetting.deviceId, this.payload.toString());
        Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
        StatusCode statusCode = EzmGsonUtils.parseJsonResult(StatusCode.class, updateApBody);
        // A null parse result throws NullPointerException here, so getResult never returns null.
        Intrinsics.checkNotNullExpressionValue(statusCode, "parseJsonResult(StatusCode::class.java, element)");
        return statusCode;
    }

    @Override
    public final void setFinish() {
        EzmAsyncTask ezmAsyncTask = getThis();
        DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting = this.activity;
        // The reference is compared before clearing, so an older task finishing cannot drop a
        // newer task already stored in asyncTask.
        if(ezmAsyncTask == dashboardDeviceDetailActivity_RadioSetting.asyncTask) {
            dashboardDeviceDetailActivity_RadioSetting.asyncTask = null;
        }
    }

    /**
     * The handler and listener go to EzmAsyncTask, and this class keeps only the activity and
     * payload.
     */
    public RadioSettingUpdateTask(RadioSettingUpdateListener radioSettingUpdateListener, DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting, JsonObject jsonObject, Handler handler) {
        super(handler, radioSettingUpdateListener);
        this.activity = dashboardDeviceDetailActivity_RadioSetting;
        this.payload = jsonObject;
    }
}
