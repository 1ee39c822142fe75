/*
 * Mirrors the JSON shape of one SSID's settings for Gson. Security, captive portal, RADIUS,
 * accounting, scheduling, traffic shaping and directory-server options are grouped into nested
 * classes. Snake-case fields map to JSON keys by their own names, and camel-case fields carry
 * @SerializedName with the key used on the wire. Only BandSteering and TrafficShaping contain
 * logic: a range check on the threshold and getters that turn null limits into zero.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SsidDetails extends Empty {
	public String id = null;
	public String ssid_name = null;
	public String ssid_category = null;
	public String ssid_role = null;
	public Boolean is_enable = null;
	
	/**
	 * Reuses the SsidType element from SsidTypeList, so both payloads share one shape for SSID
	 * type entries.
	 */
	public List<SsidTypeList.SsidType> ssid_types = null;
	public Boolean is_hidden = null;
	public Boolean is_client_isolation = null;
	public Boolean is_l2_isolation = null;
	public Boolean is_vlan_isolation = null;
	public Integer vlan_id = null;
	public Boolean is_fast_roaming = null;
	public IEEE80211W ieee_802_11w = null;
	public String client_ip_assignment = null;
	public BandSteering band_steering = null;
	
	public Boolean is_app_detection = null;
	public TrafficShaping traffic_shaping = null;
	
	public Security security = null;
	
	public CaptivePortal captive_portal = null;
	
	public RadiusServer radius_server = null;
	
	public Boolean is_enable_accounting = null;
	public AccountingServer accounting_server = null;
	
	public Scheduling scheduling = null;
	
	public Boolean is_mdns_auto_enable = null;
	public Boolean is_mdns_forward = null;
	/**
	 * Renaming these Java fields leaves the JSON unchanged. Changing the annotation string changes
	 * the key that is read and written.
	 */
	@SerializedName("smartcast_devices") public List<SmartCastInfo> smartCastDeviceList = null;
	@SerializedName("active_directory_servers") public List<EnterpriseServer> activeDirectoryServerList = null;
	@SerializedName("ldap_servers") public List<EnterpriseServer> myLDAPServerList = null;
	@SerializedName("google_ldap_server") public GoogleLDAPServer googleLDAPServer = null;
	@SerializedName("client_custom_dns_server") public ClientCustomDnsServer clientCustomDnsServer = null;
	
	public List<EngeniusRadiusPlan> engenius_radius_plans = null;
	@SerializedName("is_bcmc_suppression") public Boolean isBCMCSuppression = null;
	@SerializedName("radius_setting") public RadiusSetting radiusSetting = null;
	
	/**
	 * Weekday and times are plain strings; nothing here parses or checks their format.
	 */
	public static class DailySchedule {
		public String week_day;
		public Boolean is_available;
		public String start_time;
		public String end_time;
		
		public DailySchedule(String weekDay, Boolean isAvailable, String startTime, String endTime) {
			week_day = weekDay;
			is_available = isAvailable;
			start_time = startTime;
			end_time = endTime;
		}
	}
	
	public static class EngeniusRadiusPlan {
		public String id = null;
		public Integer access_plan_value;
		public String access_plan_unit;
		public Integer simultaneous_use;
		
		/**
		 * Sets the plan value, unit and simultaneous-use limit, and leaves id null.
		 */
		public EngeniusRadiusPlan(Integer accessPlanValue, String accessPlanUnit, Integer simultaneousUse) {
			access_plan_value = accessPlanValue;
			access_plan_unit = accessPlanUnit;
			simultaneous_use = simultaneousUse;
		}
	}
	
	public static class SmartCastInfo {
		public String id = null;
		public String mac = null;
		public String name = null;
		public String qrcode_url = null;
	}
	
	public static class IEEE80211W {
		public Boolean is_enable;
		public String mode;
		
		public IEEE80211W(Boolean isEnable, String mode) {
			is_enable = isEnable;
			this.mode = mode;
		}
	}
	
	public static class BandSteering {
		public Boolean is_enable = null;
		public String type = null;
		public Integer rssi_threshold_5g = null;
		public Integer client_percent_5g = null;
		
		/**
		 * Takes a primitive boolean, so is_enable is never null after this constructor. The 5 GHz
		 * threshold and percentage stay null until they are assigned.
		 */
		public BandSteering(boolean enabled, String type) {
			is_enable = enabled;
			this.type = type;
		}
		
		/**
		 * A null threshold counts as invalid. Example: -70 passes, while -59 and -81 fail.
		 */
		public boolean isThresholdValid() {
			// the threshold should be: -80 <= rssi <= -60
			return rssi_threshold_5g != null
					&& rssi_threshold_5g.intValue() <= -60
					&& rssi_threshold_5g.intValue() >= -80;
		}
	}
	
	/**
	 * By default both per-SSID and per-client limiting are off, with per-SSID limits of 100 and
	 * per-client limits of 5.
	 */
	public static class TrafficShaping {
		@SerializedName("is_enable") public Boolean isEnable = false;
		@SerializedName("is_perssid_limit_enable") public Boolean isSSIDEnable = false;
		@SerializedName("perssid_download_limit") public Integer ssidDownloadLimit = 100;
		@SerializedName("perssid_upload_limit") public Integer ssidUploadLimit = 100;
		
		@SerializedName("is_perclient_limit_enable") public Boolean isClientEnable = false;
		@SerializedName("perclient_download_limit") public Integer clientDownloadLimit = 5;
		@SerializedName("perclient_upload_limit") public Integer clientUploadLimit = 5;
		
		/**
		 * Each getter turns a null limit into 0, so callers can treat it as an int without
		 * unboxing null.
		 */
		public int getSSIDDownloadLimit() {
			return ssidDownloadLimit == null? 0 : ssidDownloadLimit.intValue();
		}
		public int getSSIDUploadLimit() {
			return ssidUploadLimit == null? 0 : ssidUploadLimit.intValue();
		}
		public int getClientDownloadLimit() {
			return clientDownloadLimit == null? 0 : clientDownloadLimit.intValue();
		}
		public int getClientUploadLimit() {
			return clientUploadLimit == null? 0 : clientUploadLimit.intValue();
		}
	}
	
	public static class DynamicVLAN {
		@SerializedName("is_enable") public Boolean isEnable = null;
		@SerializedName("vlan_pool") public String vlanPool = null;
	}
	public static class MyPSK {
		@SerializedName("is_enable") public Boolean isEnable = null;
		@SerializedName("auth_type") public String authType = null;
	}
	public static class Wpa {
		@SerializedName("mypsk") public MyPSK myPSK = null;
		public String type = null;
		public Integer interval = null;
		public String passphrase = null;
	}
	/**
	 * Holds the WPA and dynamic VLAN blocks; any level of this nesting can be null as constructed.
	 */
	public static class Security {
		public String auth_type = null;
		@SerializedName("dynamic_vlan") public DynamicVLAN dynamicVLAN = null;
		public Wpa wpa = null;
	}
	
	public static class CaptivePortal {
		public Boolean is_enable = null;
		public String auth_type = null;
		public String splash_page_type = null;
		public String external_splash_url = null;
		public String after_splash_redirect_url = null;
		public Boolean enable_redirect_client_track = null;
		public Boolean is_start_counting_after_first_login = null;
		public Boolean is_send_frontdesk_notification = null;
		public Long session_timeout = null;
		public Long idle_timeout = null;
		public List<String> walled_garden = null;
		
		@SerializedName("is_https_login_enable") public Boolean isHttpsLoginEnable = null;
		
		@SerializedName("facebook_wifi_auth_url") public String facebookWifiAuthUrl = null;
		@SerializedName("is_facebook_wifi_paired") public Boolean isFacebookWiFiPaired = null;
		@SerializedName("facebook_wifi_page_name") public String facebookWifiPageName = null;
		@SerializedName("facebook_wifi_page_link") public String facebookWifiLinkPage = null;
	}
	
	/**
	 * Describes a primary and a secondary server, each as IP, port and secret. Only suite_b starts
	 * as false rather than null.
	 */
	public static class RadiusServer {
		public String type = null;
		public String auth_type = null;
		public Integer retries = null;
		
		public String server_1_ip = null;
		public Integer server_1_port = null;
		public String server_1_secret = null;
		
		public String server_2_ip = null;
		public Integer server_2_port = null;
		public String server_2_secret = null;
		
		public Boolean suite_b = false;
	}
	
	/**
	 * Uses the same primary and secondary layout as RadiusServer, plus an interval and no suite_b.
	 */
	public static class AccountingServer {
		public Integer interval = null;
		public String server_1_ip = null;
		public Integer server_1_port = null;
		public String server_1_secret = null;
		public String server_2_ip = null;
		public Integer server_2_port = null;
		public String server_2_secret = null;
	}
	
	public static class Scheduling {
		public Boolean is_enable = null;
		public List<DailySchedule> schedules = null;
	}
	
	/**
	 * Each NAS attribute pairs an enable flag with its value.
	 */
	public static class RadiusSetting {
		@SerializedName("is_nas_id") public Boolean isNasIdEnabled = null;
		@SerializedName("nas_id") public String nasId = null;
		@SerializedName("is_nas_ip") public Boolean isNasIpEnabled = null;
		@SerializedName("nas_ip") public String nasIp = null;
		@SerializedName("is_nas_port") public Boolean isNasPortEnabled = null;
		@SerializedName("nas_port") public Integer nasPort = null;
	}
	
	/**
	 * port is a String here, unlike the Integer ports in the RADIUS classes. admin is written to
	 * and read from JSON as "username".
	 */
	public static class EnterpriseServer {
		public String host;
		public String port;
		@SerializedName("username") public String admin;
		@SerializedName("password") public String password;
	}
	public static class GoogleLDAPServer {
		/**
		 * account maps to the JSON key "username".
		 */
		@SerializedName("username") public String account;
		@SerializedName("password") public String password;
		public String cert;
	}
	public static class ClientCustomDnsServer {
		public Boolean is_enable = null;
		public String primary_dns = null;
		public String secondary_dns = null;
	}
}
