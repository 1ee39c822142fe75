/*
 * Holds a list of SSID types along with a code and a message. Each SsidType pairs a numeric id
 * with a type name and an enabled flag.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.List;

public class SsidTypeList extends Empty {
	public Integer code = null;
	public String message = null;
	public String id = null;
	public List<SsidType> ssid_types = null;
	
	public static class SsidType {
		public Integer id;
		public String type;
		public Boolean is_enable;
		
		public SsidType(Integer id, String type, Boolean is_enable) {
			this.id = id;
			this.type = type;
			this.is_enable = is_enable;
		}
	}
}
