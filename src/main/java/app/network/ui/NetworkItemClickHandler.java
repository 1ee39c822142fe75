/*
 * Handles a tap on a network row. Tapping the already-selected network while the activity is in
 * popup mode just goes back. Otherwise the tapped network's ids are stored in the view model,
 * optionally saved as the preferred org, and marked as globally selected, and the dashboard is
 * opened with them.
 */
package app.network.ui;

import android.content.Intent;

import app.ui.adapter.NetworkListAdapter;

import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import my.util.EzmUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkItemClickHandler implements NetworkListAdapter.OnNetworkClickListener {

    @Override
    public final void onNetworkClick(NetworkStatInfo networkStatInfo) {
        // Both conditions are needed: outside popup mode, even the selected network reopens the
        // dashboard.
        if (activity.showPopup && Intrinsics.areEqual(networkStatInfo.getId(), EzmUtils.getNetworkIDSelected())) {
            activity.onBackPressed();
        } else {
            Intent intent = new Intent(activity, DashboardActivity.class);
            NetworkListViewModel viewModel = activity.getViewModel();
            // The view model's ids are overwritten before the intent is built, so the extras below
            // read the tapped network's values.
            viewModel.orgId = networkStatInfo.getOrgId();
            viewModel.hvId = networkStatInfo.getHvId();
            viewModel.networkId = networkStatInfo.getId();
            if (viewModel.preferOrg)
                EzmUtils.setPreferredOrg(viewModel.getApplication(), EzmUtils.getUserId(), viewModel.orgId, viewModel.networkId);
            EzmUtils.setNetworkIDSelected(viewModel.networkId);
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing dashboard in the task
            // and reuses it, rather than stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("hasOrgListView", true);
            intent.putExtra("setPrefer", activity.getViewModel().preferOrg);
            intent.putExtra("orgId", activity.getViewModel().orgId);
            String s = activity.getViewModel().hvId;
            String s2 = s;
            if (s == null)
                s2 = networkStatInfo.getHvId();
            intent.putExtra("hvId", s2);
            intent.putExtra("networkId", networkStatInfo.getId());
            intent.putExtra("name", networkStatInfo.getName());
            int classInit = NetworkListActivity.CLASS_INIT;
            // Started for a result with request code 10000, which is handed back to the activity's
            // result callback.
            activity.startActivityForResult(intent, 10000);
        }
    }

    public NetworkItemClickHandler(NetworkListActivity networkListActivity) {
        super();
        activity = networkListActivity;
    }

    public final NetworkListActivity activity;

}
