/*
 * Handles the result of saving switch settings, with a limited retry. Each failure lowers the
 * activity's shared retryCount. While the count stays above zero, it sets the spanning tree
 * protocol to "rstp" and sends the same setting again with a new listener of this class. When the
 * count reaches zero, loading is turned off. Success resets the count to 2 and posts the caller's
 * callback.
 */
package app.ui.popup;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import my.util.EzmAsyncTask;

public final class SpanningTreeRetryListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkSwitchSettingActivity activity;
    public final Runnable callback;
    public final SwitchSetting setting;

    public SpanningTreeRetryListener(NetworkSwitchSettingActivity activity, SwitchSetting switchSetting, Runnable runnable) {
        this.activity = activity;
        this.callback = runnable;
        this.setting = switchSetting;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError) {
        int i;
        NetworkSwitchSettingActivity activity = this.activity;
        i = activity.retryCount;
        // With retryCount at 2, the first failure leaves 1 and retries; the second leaves 0 and
        // stops, so a save gets one retry after a reset.
        activity.retryCount = i - 1;
        if (activity.retryCount > 0) {
            NetworkSwitchSettingActivity activity2 = this.activity;
            SwitchSetting switchSetting = this.setting;
            Runnable runnable = this.callback;
            // Retry with RSTP as the spanning tree protocol
            if (switchSetting != null) {
                SwitchSetting.SpanningTree spanningTree = switchSetting.spanningTree;
                if (spanningTree != null) {
                    // The setting is changed in place, so the caller's object also ends up with
                    // "rstp".
                    spanningTree.protocol = "rstp";
                }
            }
            SpanningTreeRetryListener retryListener = new SpanningTreeRetryListener(activity2, switchSetting, runnable);
            activity2.showLoading(true);
            new SaveSwitchSettingTask(activity2, activity2.handler, retryListener, switchSetting);
            return;
        }
        this.activity.showLoading(false);
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object object) {
        StatusCode code = (StatusCode) object;
        // The reset gives the next save the same retry budget; loading is not changed here, only
        // the callback is posted.
        this.activity.retryCount = 2;
        new Handler().post(this.callback);
    }
}
