package app.ssid;

import java.util.List;

import my.data.CountryRadioSetting;
import reflect.TypeTokenBase;

/**
 * Carries the full generic list type so Gson builds CountryRadioSetting elements.
 */
public final class CountryListTypeToken extends TypeTokenBase<List<? extends CountryRadioSetting>> {}
