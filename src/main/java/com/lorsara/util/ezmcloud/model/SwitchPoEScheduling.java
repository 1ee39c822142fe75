/*
 * Describes PoE scheduling for one switch port as Gson maps it, with one SchedulingDetail for each
 * entry in the schedules array.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class SwitchPoEScheduling extends Empty {
	@SerializedName("is_schedule_enable") public Boolean enabled;
	@SerializedName("port") public String portNumber;
	@SerializedName("schedules") public SchedulingDetail[] schedulingDetailArray;
	
	public static class SchedulingDetail {
		@SerializedName("weekday") public String weekday;
		@SerializedName("is_reset_enable") public Boolean isResetEnabled;
		@SerializedName("action") public String action;
		@SerializedName("start_time") public String startTime;
		@SerializedName("end_time") public String endTime;
		@SerializedName("reset_time") public String resetTime;
		
		/**
		 * A new entry for a weekday starts with action "off" for the whole day from 00:00 to
		 * 24:00, with reset disabled and its time at 00:00.
		 */
		public SchedulingDetail(String weekday) {
			this.weekday = weekday;
			isResetEnabled = false;
			action = "off";
			startTime = "00:00";
			endTime = "24:00";
			resetTime = "00:00";
		}
	}
}
