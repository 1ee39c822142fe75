/*
 * Handles clicks on the VLAN detail screen. Code 0 acts like the back button, and any other code
 * opens the VLAN assignment screen with the view model's ids and lists, expecting a result under
 * request code 10001.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity;

public final class VlanDetailClickListener implements View.OnClickListener
{
	public final int action;

	public final DashboardVlanDetailActivity activity;

	public VlanDetailClickListener(DashboardVlanDetailActivity activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (action) {
		case 0:
			activity.onBackPressed();
			break;
		default:
			// A null loading value counts as not loading, so the screen opens unless loading is
			// exactly TRUE.
			if (!kotlin.jvm.internal.Intrinsics.areEqual(activity.getViewModel().loading.getValue(), Boolean.TRUE)) {
				Intent intent = new Intent(activity, VlanDetailVlanAssignmentActivity.class);
				intent.putExtra("PARAMS_ORG_ID", activity.getViewModel().orgId);
				intent.putExtra("PARAMS_HV_ID", activity.getViewModel().hvId);
				intent.putExtra("PARAMS_NETWORK_ID", activity.getViewModel().networkId);
				// The admin flag is the inverse of readOnly.
				intent.putExtra("PARAMS_IS_ADMIN", !activity.getViewModel().readOnly);
				intent.putExtra("PARAMS_VLAN_ID", activity.getViewModel().vlanIdArg);
				// The lists are sent as JSON text, and a null list becomes the string null.
				intent.putExtra("PARAMS_VLAN_LIST", new Gson().toJson(activity.getViewModel().vlanList.getValue()));
				intent.putExtra("PARAMS_SSID_LIST", new Gson().toJson(activity.getViewModel().ssidList.getValue()));
				activity.startActivityForResult(intent, 10001);
			}
			break;
		}
	}
}
