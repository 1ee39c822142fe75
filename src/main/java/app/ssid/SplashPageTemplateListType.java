package app.ssid;

import app.util.TypeTokenBase;

import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import java.util.List;

/**
 * The subclass keeps the full List<? extends SplashPageTemplate> type available at runtime despite
 * erasure.
 */
@SuppressWarnings("ClassCanBeRecord")
public final class SplashPageTemplateListType extends TypeTokenBase<List<? extends SplashPageTemplate>>
{
  // region :: Constructor
  public SplashPageTemplateListType() {}
  // endregion
}
