/*
 * Holds switches and switch extenders as two lists with a size value. networkSettings starts as an
 * empty list, while the other fields start null.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SwitchProfileList extends Empty {
	public Integer size = null;
	public List<NetworkDeviceSwitch> switches = null;
	public List<NetworkDeviceSwitch> switch_extenders = null;
	@SerializedName("networks") public List<NetworkSwitchSetting> networkSettings = new ArrayList<>();
}
