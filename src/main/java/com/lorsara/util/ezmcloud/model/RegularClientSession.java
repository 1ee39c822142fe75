/*
 * Holds one client's session record as Gson maps it from JSON, adding device, radio, traffic and
 * event-log fields to ClientSession. Equality and hashing look only at dateLong, name and reason,
 * so two records that share those three values count as the same session even if other fields
 * differ. ClientLog works the same way using date and title. getDate fills the inherited date
 * string from dateLong only when needed.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class RegularClientSession extends ClientSession {
	public String name = "";
	@SerializedName("hv_id") public String hvId = null;
	@SerializedName("network_id") public String networkId = null;
	@SerializedName("device_id") public String deviceId = null;
	@SerializedName("mac") public String macAddress = null;
	@SerializedName("date") public Long dateLong = 0L;
	@SerializedName("dis_date") public Long leaveDate = null;
	
	public String ap_to = null;
	public String ssid = null;
	public String radio = null;
	public String channel = null;
	@SerializedName("tx_bytes") public Long txBytes = null;
	@SerializedName("rx_bytes") public Long rxBytes = null;
	public Integer rssi = null;
	public String protocol = null;
	public String duration = null;
	public String reason = "";
	
	public String leave = null;
	/**
	 * The default is an immutable empty list, so calling add on it throws
	 * UnsupportedOperationException.
	 */
	public List<ClientLog> logs = Collections.emptyList();
	
	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {dateLong, name, reason});
	}
	@Override public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		
		try {
			// If dateLong, name or reason is null on this object, a NullPointerException is thrown
			// here, and the catch turns it into false.
			return dateLong.equals(((RegularClientSession)obj).dateLong)
				&& name.equals(((RegularClientSession)obj).name)
				&& reason.equals(((RegularClientSession)obj).reason);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public String getDate(TimeZone timeZone) {
		// setDate runs only while the string is null or "0000/00/00"; in every other case the
		// stored string is returned and timeZone is ignored.
		if (dateString == null || dateString.equals("0000/00/00"))
			setDate(dateLong, timeZone);
		
		return dateString;
	}
	
	public static class ClientLog {
		public Long date = null;
		public String event = null;
		public String reason = null;
		public String title = null;
		public Integer rssi = null;
		
		@Override public int hashCode() {
			return Arrays.hashCode(new Object[] {date, title});
		}
		@Override public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null || getClass() != obj.getClass()) return false;
			
			try {
				return date.equals(((ClientLog)obj).date)
					&& title.equals(((ClientLog)obj).title);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}
}
