/*
 * Sends a whole SwitchSetting to the cloud as the switch policy for the activity's org, hv,
 * network and switch type tag, and returns the parsed StatusCode to a SpanningTreeRetryListener.
 * That listener may build another of these tasks with the same setting after changing it, so one
 * setting object is shared across attempts.
 */
package app.ui.popup;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SaveSwitchSettingTask extends EzmAsyncTask {
    public final NetworkSwitchSettingActivity activity;
    public final SwitchSetting setting;

    public SaveSwitchSettingTask(NetworkSwitchSettingActivity activity, Handler handler, SpanningTreeRetryListener listener, SwitchSetting setting) {
        super(handler, listener);
        this.activity = activity;
        this.setting = setting;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        Class cls = StatusCode.class;
        FitCloudApi mAPI = EzmUtils.getEzmClient();
        NetworkSwitchSettingActivity activity = this.activity;
        // The switch type tag, like the ids, is read from the activity when the request runs, not
        // when the task is created.
        return (StatusCode) EzmGsonUtils.parseJsonResult(cls, mAPI.updateSwitchPolicy(activity.orgId, activity.hvId, activity.networkId, activity.switchType.getTag(), setting));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
