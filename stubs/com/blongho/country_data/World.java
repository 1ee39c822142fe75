// Stand-in for worldCountryData's World (library not served): finds a country by name, ISO alpha-2 or alpha-3 code (from the
// JDK's locale data) and returns the app's drawable named after its alpha-2 code, else the "globe" drawable, else 0 (no image).
package com.blongho.country_data;

import android.content.Context;

import java.util.Locale;

public final class World {
    private static Context context;

    private World() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static int getFlagOf(String country) {
        if (context == null) {
            throw new IllegalStateException("World.init(context) has not been called");
        }
        String code = alpha2(country);
        int id = code == null ? 0 : drawable(code.toLowerCase(Locale.ROOT));
        return id != 0 ? id : drawable("globe");
    }

    private static int drawable(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static String alpha2(String country) {
        if (country == null) {
            return null;
        }
        String wanted = country.trim();
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            if (code.equalsIgnoreCase(wanted) || locale.getISO3Country().equalsIgnoreCase(wanted)
                    || locale.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(wanted)) {
                return code;
            }
        }
        // a location such as "Taipei, Taiwan": the country is its last part
        int comma = wanted.lastIndexOf(',');
        return comma >= 0 ? alpha2(wanted.substring(comma + 1)) : null;
    }
}
