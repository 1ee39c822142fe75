/*
 * Decides whether 6 GHz radio is allowed for the country of the current network. The constructor
 * resolves a country abbreviation once. is6GhzSupported then reads a bundled JSON asset and finds
 * the entry whose name equals that abbreviation. It falls back to the entry abbreviated US when
 * none matches or the match's init() yields null, and asks the chosen entry for its 6 GHz support.
 * Any failure along the way is rethrown unchecked.
 */
package app.ssid;

import android.app.Application;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.io.TextStreamsKt;
import my.data.CountryRadioSetting;
import my.util.EzmConfigs;
import my.util.EzmTimezone;
import my.util.EzmUtils;

public final class CountrySupportChecker {
    public final Application application;
    public String countryAbbreviation;
    public final String countryInfoFileName;

    public CountrySupportChecker(Application application) {
        this.application = application;
        this.countryInfoFileName = "countryInfo.json";
        // With no network ID info the abbreviation is the empty string; otherwise it is looked up
        // from the network's country. It is computed only here, so a later country change needs a
        // new instance or a write to this public field.
        this.countryAbbreviation = EzmUtils.getNetworkIDInfo() == null ? "" : EzmTimezone.getAbbreviationByCountry(application.getBaseContext(), Objects.requireNonNull(EzmUtils.getNetworkIDInfo()).getCountry());
    }

    public final boolean is6GhzSupported() {
        try {
            // A global config switch turns the feature off before any asset is opened.
            if (!EzmConfigs.network_support6G) {
                return false;
            }
            InputStream inputStream = application.getAssets().open(countryInfoFileName);
            String text;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)) {
                // The whole asset is read as UTF-8 text; try-with-resources closes the reader and
                // the stream it wraps.
                text = TextStreamsKt.readText(reader);
            }
            List<CountryRadioSetting> settingList = new Gson().fromJson(text, new CountryListTypeToken().getType());
            // Linear search that stops at the first entry whose name equals the abbreviation, or
            // leaves object null when the list runs out.
            Iterator iterator = settingList.iterator();
            Object object;
            do {
                if (!iterator.hasNext()) {
                    object = null;
                    break;
                }
                object = iterator.next();
            } while (!Objects.equals(((CountryRadioSetting) object).getName(), this.countryAbbreviation));
            CountryRadioSetting countryRadioSetting = ((CountryRadioSetting) object);

            // Fall back to the US entry when no usable setting matches the network's country.
            if (countryRadioSetting == null || (countryRadioSetting = countryRadioSetting.init()) == null) {
                Object obj;
                Iterator fallbackIterator = settingList.iterator();

                while (true) {
                    if (!fallbackIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = fallbackIterator.next();

                    if (Objects.equals(((CountryRadioSetting) obj).getAbbreviation(), "US")) {
                        break;
                    }
                }

                // Throws NullPointerException when the asset has no US entry; the catch below
                // passes it on to the caller.
                Objects.requireNonNull(obj);
                countryRadioSetting = ((CountryRadioSetting) obj).init();
            }

            // If the US entry's init() also returns null, the answer is false.
            return countryRadioSetting != null ? countryRadioSetting.checkCountrySupport6g() : false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
