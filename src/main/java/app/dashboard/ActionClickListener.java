/*
 * Handles clicks on a gateway device detail screen, choosing what to do from the action code fixed
 * at construction. Code 1 enters edit mode, code 0 opens a confirmation dialog for removing the
 * network, code 2 opens a peer screen for the current device, and any other code dismisses the
 * activity's confirmDialog.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaEnGeniusPeerActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;
import app.switches.ui.ClickDispatcher;

public final class ActionClickListener implements View.OnClickListener
{
	public final int action;
	public final DashboardDeviceDetailActivity_gateway activity;
	public ActionClickListener(DashboardDeviceDetailActivity_gateway activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (action)
		{
		default:
			activity.confirmDialog.dismiss();
			break;
		case 1:
			// Edit mode is entered only while the activity is not busy; otherwise the click does
			// nothing.
			if (!activity.isBusy)
				activity.setEditMode(true);
			break;
		case 0:
			String name = activity.binding.etDeviceName.getText().toString();
			{
				String title = activity.getString(R.string.RemoveNetworkAlertTitle);
				String message = String.format(activity.getString(R.string.RemoveNetworkAlertMessage), name);
				String buttonText = activity.getString(R.string.Remove);
				String cancelText = activity.getString(R.string.Cancel);
				RegularDialog dialog = new RegularDialog(activity, title, message,
					buttonText, new ClickDispatcher(1, activity, name),
					cancelText, new ActionClickListener(activity, 3));
				// The dialog is stored on the activity so the cancel button, wired to a listener
				// with code 3, reaches the default branch and dismisses this same dialog.
				activity.confirmDialog = dialog;
			}
			activity.confirmDialog.setPositiveColor(R.color.textColorRed);
			activity.confirmDialog.setCancelable(true);
			activity.confirmDialog.show();
			break;
		case 2:
			Intent intent = new Intent(activity, ZenvaRiaEnGeniusPeerActivity.class);
			intent.putExtra("PARAMS_ORG_ID", activity.orgId);
			intent.putExtra("PARAMS_HV_ID", activity.hvId);
			intent.putExtra("PARAMS_NETWORK_ID", activity.networkId);
			intent.putExtra("PARAMS_DEVICE_ID", activity.deviceId);
			activity.startActivity(intent);
			break;
		}
	}
}
