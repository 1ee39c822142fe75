/*
 * Reloads the port list after an update reports back. Both success and failure set the activity to
 * loading and construct a new PortDetailFetchTask with a PortDataLoadListener, which clears the
 * loading state again. Only success also marks the activity's result as changed for its caller.
 */
package app.listeners2;

import android.app.Activity;
import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

/**
 * 收到修改結果後重新下載 Port 列表
 */
public final class PortDetailRefreshListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final PortDetailActivity activity;

    public PortDetailRefreshListener(PortDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        EzmResultList statusCodes = (EzmResultList) result;

        // 設定旗標告知呼叫端設定有更改
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("PARAM_IS_UPDATE", true));
        activity.setLoading(true);

        PortDataLoadListener listener = new PortDataLoadListener(activity);
        new PortDetailFetchTask(activity, new Handler(), listener);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {

        // A failed update still gets the same reload as a successful one, but the activity's
        // result is left untouched.
        activity.setLoading(true);

        PortDataLoadListener listener = new PortDataLoadListener(activity);
        new PortDetailFetchTask(activity, new Handler(), listener);
    }
}
