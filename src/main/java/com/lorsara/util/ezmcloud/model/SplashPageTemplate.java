/*
 * Carries a splash page template whose style is written to and read from JSON under "name". The
 * two constructors differ only in whether type is set; otherwise it stays null.
 */
package com.lorsara.util.ezmcloud.model;

import com.google.gson.annotations.SerializedName;

public class SplashPageTemplate extends Empty {
	public String id = null;
	@SerializedName("name") public String style;
	public String template;
	public String type = null;
	
	public SplashPageTemplate(String style, String template) {
		this.style = style;
		this.template = template;
	}
	public SplashPageTemplate(String type, String style, String template) {
		this.type = type;
		this.style = style;
		this.template = template;
	}
}
