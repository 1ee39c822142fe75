/*
 * Applies a downloaded switch-port result to PortDetailActivity. A successful result is wrapped in
 * a PortDataHandler together with the activity's trunk list, and the ports it yields replace the
 * contents of the activity's port adapter before a redraw. Both outcomes end by clearing the
 * activity's loading state.
 */
package app.listeners2;

import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmAsyncTask;
import my.util.PortDataHandler;

import app.ui.adapter.PortDetailAdapter;

/**
 * 處理下載 Port 列表的結果
 */
public final class PortDataLoadListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final PortDetailActivity activity;

    public PortDataLoadListener(PortDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        Empty empty = (Empty) result;
        try {
            PortDataHandler handler = new PortDataHandler((NetworkDeviceSwitch) empty);
            handler.setTrunk(activity.trunkList);
            PortDetailAdapter adapter = activity.portAdapter;
            List portWithTrunk = handler.getPortWithTrunk();
            adapter.ports.clear();
            // The adapter's existing list is cleared and refilled in place with a fresh copy of
            // the handler's ports, instead of being replaced by a new list.
            adapter.ports.addAll(new ArrayList(portWithTrunk));
            adapter.notifyDataSetChanged();
        } catch (Exception ignore) {

        }
        // This is reached both after a completed update and after a caught exception, so the
        // loading indicator is cleared either way.
        activity.setLoading(false);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.setLoading(false);
    }
}
