/*
 * Handles two clicks on the gateway detail screen. Code 0 expands or collapses the details
 * section, and any other code saves the edited device name by queuing a device update task on the
 * view model.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.util.ezmcloud.model.GatewayDevice;

import app.ui.adapter.DeviceUpdateListener;
import app.ui.adapter.DeviceUpdateTask;
import app.ui.adapter.NetworkViewModel;
import my.util.EzmUtils;

public final class GatewayClickListener2 implements View.OnClickListener
{
	public final int action;
	public final DashboardDeviceDetailActivity_gateway activity;
	public GatewayClickListener2(DashboardDeviceDetailActivity_gateway activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (action)
		{
		case 0:
			// This is true when the section is hidden and is about to be shown, so the arrow turns
			// to -90 degrees when opening and 90 when closing.
			boolean detailsVisible = activity.binding.detailsLayout.getVisibility() == View.GONE;
			activity.binding.ivDetailsArrow.setRotation(detailsVisible ? -90.0F : 90.0F);
			activity.binding.detailsLayout.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
			break;
		default:
			if (!activity.isBusy)
			{
				// Only the name is set on the outgoing device, taken from the edit field.
				GatewayDevice device = new GatewayDevice();
				device.name = activity.binding.etDeviceName.getText().toString();
				EzmUtils.hideKeyboard(activity, activity.getCurrentFocus());
				NetworkViewModel viewModel = activity.viewModel;
				// mark the view model busy and queue the update task
				viewModel.busy.setValue(Boolean.TRUE);
				viewModel.loading.setValue(Boolean.TRUE);
				DeviceUpdateTask task = new DeviceUpdateTask(viewModel, viewModel.handler,
					new DeviceUpdateListener(viewModel, device), device);
				// The add is made under the list's own lock so it cannot interleave with other
				// code synchronizing on viewModel.tasks.
				synchronized (viewModel.tasks)
				{
					viewModel.tasks.add(task);
				}
			}
			break;
		}
	}
}
