package com.lorsara.util.ezmcloud.model;

import wf.b_2;

public class SwitchPoEScheduling extends Empty {
	@b_2("is_schedule_enable") public Boolean enabled;
	@b_2("port") public String portNumber;
	/**
	 * Holds one entry per weekday passed to SchedulingDetail.
	 */
	@b_2("schedules") public SchedulingDetail[] schedulingDetailArray;
	
	public static class SchedulingDetail {
		@b_2("weekday") public String weekday;
		@b_2("is_reset_enable") public Boolean isResetEnabled;
		@b_2("action") public String action;
		@b_2("start_time") public String startTime;
		@b_2("end_time") public String endTime;
		@b_2("reset_time") public String resetTime;
		
		/**
		 * A new day entry defaults to action "off" from "00:00" to "24:00", covering the whole
		 * day, with reset disabled.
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
