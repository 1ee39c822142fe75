/*
 * Gson type token that lets JSON decode into a list of country radio settings.
 */
package app.ssid;

import java.util.List;

import my.data.CountryRadioSetting;
import com.google.gson.reflect.TypeToken;

public final class CountryListTypeToken extends TypeToken<List<? extends CountryRadioSetting>> {}
