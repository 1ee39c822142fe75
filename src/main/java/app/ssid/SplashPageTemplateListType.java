/*
 * Gson TypeToken that keeps the generic type List of SplashPageTemplate, so JSON arrays can be
 * parsed into that list.
 */
package app.ssid;

import com.google.gson.reflect.TypeToken;

import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.util.List;

@SuppressWarnings("ClassCanBeRecord")
public final class SplashPageTemplateListType extends TypeToken<List<? extends SplashPageTemplate>>
{
  // region :: Constructor
  public SplashPageTemplateListType() {}
  // endregion
}
