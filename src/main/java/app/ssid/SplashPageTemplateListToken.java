package app.ssid;

import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that lets JSON decode into a list of splash page templates.
 */
public final class SplashPageTemplateListToken extends TypeToken<List<? extends SplashPageTemplate>> {}
