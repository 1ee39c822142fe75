package my.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The countries a network can be set to: each entry maps "item_country" to the country's English
 * name and "item_abbreviation" to its ISO 3166 code, sorted by name.
 */
public final class EzmTimezone {
    private static List<HashMap<String, String>> countries = null;

    private EzmTimezone() {
    }

    public static synchronized List<HashMap<String, String>> getCOUNTRY(Context context) {
        if (countries == null) {
            List<HashMap<String, String>> list = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                HashMap<String, String> item = new HashMap<>();
                item.put("item_country", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
                item.put("item_abbreviation", code);
                list.add(item);
            }
            Collections.sort(list, (a, b) -> a.get("item_country").compareToIgnoreCase(b.get("item_country")));
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }

    /** The ISO code of a country given by name (or by code); "" when unknown. */
    public static String getAbbreviationByCountry(Context context, String country) {
        if (country == null)
            return "";
        for (HashMap<String, String> item : getCOUNTRY(context)) {
            if (country.equalsIgnoreCase(item.get("item_country")) || country.equalsIgnoreCase(item.get("item_abbreviation")))
                return item.get("item_abbreviation");
        }
        return "";
    }
}
