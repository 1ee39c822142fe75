/*
 * Handles clicks on the gateway's WAN entries and the action that leaves edit mode. Code 0 opens
 * the WAN screen for WAN1 or WAN2, depending on which view was tapped, passing ids, public IP,
 * interface config and ISP bandwidth as extras. Any other code leaves edit mode and restores the
 * name field.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaWanActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayInterface;

import java.util.List;

public final class WanClickListener implements View.OnClickListener
{
	public final int action;
	public final DashboardDeviceDetailActivity_gateway activity;
	public WanClickListener(DashboardDeviceDetailActivity_gateway activity, int action)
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
				Intent intent = new Intent(activity, ZenvaRiaWanActivity.class);
				boolean isLan1 = v.getId() == R.id.cl_wan1;
				intent.putExtra("orgId", activity.orgId);
				intent.putExtra("hvId", activity.hvId);
				intent.putExtra("networkId", activity.networkId);
				intent.putExtra("wanType",
					isLan1);
				GatewayDevice device = activity.viewModel.gatewayDevice.getValue();
				// A missing device is replaced by a new GatewayDevice, so the field checks below
				// run on an object rather than on null.
				if (device == null)
					device = new GatewayDevice();
				if (device.information != null &&
					device.information.wan_info != null)
				{
					intent.putExtra("publicIp",
						isLan1 ? device.information.wan_info.wan1PublicIp : device.information.wan_info.wan2PublicIp);
					List<GatewayInterface> list = device.information.wan_info.interfaces;
					if (list != null)
						for (GatewayInterface wan : list)
						{
							String lan_id = isLan1 ? "WAN1" : "WAN2";
							// If several interfaces share the id, the last one's config wins,
							// since putExtra overwrites the key.
							if (lan_id.equals(wan.id))
								intent.putExtra("config", new Gson().toJson(wan));
						}
				}
				try
				{
					// A null ispBandwidthConfig throws here; the exception is printed and the
					// screen still starts without this extra.
					intent.putExtra("ispBandwidth",
						new Gson().toJson(isLan1 ? device.ispBandwidthConfig.getWan1() : device.ispBandwidthConfig.getWan2()));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				activity.startActivity(intent);
				break;
			default:
				if (!activity.isBusy)
				{
					activity.setEditMode(false);
					GatewayDevice current = activity.viewModel.gatewayDevice.getValue();
					// Text typed into the name field is discarded in favour of the device's stored
					// name.
					if (current != null)
						activity.binding.etDeviceName.setText(current.name);
				}
				break;
		}
	}
}
