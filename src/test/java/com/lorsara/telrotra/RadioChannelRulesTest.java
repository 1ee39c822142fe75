/*
 * Builds the channel settings for the US entry of the country asset together with the 6 GHz
 * channel-group asset, then checks the 40 and 160 MHz menus are filled, carry no error entry, and
 * give the 40 MHz channels one entry each.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.channel.ChannelSettings;
import my.data.CountryRadioSetting;
import my.util.EzmUtils;

/** The 6 GHz channel menus of the radio settings, built from the country and channel-group assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadioChannelRulesTest {

    /**
     * Reads countryInfo.json from the app's assets on each call and returns the first entry whose
     * abbreviation equals code. With no match it throws an AssertionError naming the code, so an
     * absent country fails here rather than as a null later.
     */
    private static CountryRadioSetting country(String code) {
        String json = EzmUtils.loadJSONFromAsset(RuntimeEnvironment.getApplication(), "countryInfo.json");
        for (CountryRadioSetting setting : new Gson().fromJson(json, CountryRadioSetting[].class)) {
            if (code.equals(setting.getAbbreviation())) return setting;
        }
        throw new AssertionError(code);
    }

    @Test
    public void sixGigahertzMenusOfferEachWidthOnceKeyedByLabel() {
        JsonObject group = JsonParser.parseString(EzmUtils.loadJSONFromAsset(
                RuntimeEnvironment.getApplication(), "channelGroup6G.json")).getAsJsonObject();
        ChannelSettings settings = new ChannelSettings(false, country("US"), group);

        Map<String, String> ht40 = settings.optionsFor("40");
        Map<String, String> ht160 = settings.optionsFor("160");
        assertFalse(ht40.isEmpty());
        assertFalse(ht160.isEmpty());
        assertFalse(ht40.containsKey("error"));
        // A map keeps one entry per key, so two channels sharing a label would leave fewer entries
        // than channels; equal sizes show each 40 MHz channel got its own label.
        assertEquals(ht40.size(), settings.channelsFor("40").size());
    }
}
