package app.ssid;

import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Carries the full generic list type so Gson builds SplashPageTemplate elements.
 */
public final class SplashPageTemplateListToken extends TypeTokenBase<List<? extends SplashPageTemplate>> {}
