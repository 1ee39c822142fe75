/*
 * Builds the one-line firmware schedule summary for the network settings screen. It walks the
 * access-point periods, collects a short weekday name for each enabled one, takes the start and
 * end time from the first enabled period, and fills the FirmwareScheduled format string with the
 * day text, start and end. Seven enabled periods replace the day list with the Everyday string.
 * When the value, its setting or its period list is missing, the schedule text shows "--". The
 * fragment binding must be set in every case.
 */
package app.network.settings;

import android.content.Context;

import app.binding.FragmentBinding;
import text.StringFormatter;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkFW;
import com.lorsara.util.ezmcloud.model.NetworkFW.FWSetting;
import com.lorsara.util.ezmcloud.model.NetworkFW.Period;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class FirmwareScheduleTextCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public FirmwareScheduleTextCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String days;
        String dayName;
        String result;
        Period[] periods;
        NetworkFW networkFW = (NetworkFW) obj;
        FWSetting fWSetting = networkFW != null ? networkFW.apSetting : null;
        // The nested assignment keeps periods only when apSetting exists, so a missing level goes
        // straight to the null-result branch.
        if (!(fWSetting == null || (periods = fWSetting.periods) == null)) {
            TabNetworkSettingsFragment tabNetworkSettingsFragment = this.fragment;
            StringBuilder sb = new StringBuilder();
            String startTime = "";
            String endTime = "";
            int enabledCount = 0;
            for (Period period : periods) {
                // areEqual against TRUE treats a null isEnable as disabled instead of failing.
                if (Intrinsics.areEqual(period.isEnable, Boolean.TRUE)) {
                    // the times of the first enabled period are shown, the weekdays of all of them
                    if (sb.length() > 0) {
                        // Entries are joined by a space followed by a comma, e.g. Mon ,Wed ,Fri;
                        // the first enabled entry takes the else branch because the builder is
                        // still empty.
                        sb.append(" ,");
                    } else {
                        startTime = period.startTime;
                        Intrinsics.checkNotNullExpressionValue(startTime, "it.startTime");
                        endTime = period.endTime;
                        Intrinsics.checkNotNullExpressionValue(endTime, "it.endTime");
                    }
                    int i2 = TabNetworkSettingsFragment.DEFAULT_VALUE;
                    NetworkSettingsViewModel viewModel = tabNetworkSettingsFragment.getViewModel();
                    Context requireContext = tabNetworkSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String weekday = period.weekday;
                    Intrinsics.checkNotNullExpressionValue(weekday, "it.weekday");
                    viewModel.getClass();
                    // Lower-case English day names map to three-letter abbreviations. Matching is
                    // exact, so "Monday" falls to the default branch.
                    switch (weekday) {
                        case "friday":
                            dayName = "Fri";
                            break;
                        case "monday":
                            dayName = "Mon";
                            break;
                        case "saturday":
                            dayName = "Sat";
                            break;
                        case "sunday":
                            dayName = "Sun";
                            break;
                        case "thursday":
                            dayName = "Thu";
                            break;
                        case "tuesday":
                            dayName = "Tue";
                            break;
                        case "wednesday":
                            dayName = "Wed";
                            break;
                        default:
                            // Other values are capitalised: the first character is upper-cased and
                            // the rest lower-cased in the default locale, e.g. "MONDAY" becomes
                            // "Monday". An empty weekday makes substring(0, 1) throw
                            // StringIndexOutOfBoundsException.
                            String substring = weekday.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                            StringBuilder sb2 = new StringBuilder();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String upperCase = substring.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                            sb2.append(upperCase);
                            String substring2 = weekday.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                            Locale locale2 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                            String lowerCase = substring2.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            sb2.append(lowerCase);
                            dayName = sb2.toString();
                            break;
                    }
                    sb.append(dayName);
                    // enabledCount counts enabled periods, not distinct days.
                    enabledCount++;
                }
            }
            // Exactly seven enabled periods switch to the Everyday text; any other count,
            // including more than seven, shows the joined list.
            if (enabledCount == 7) {
                days = tabNetworkSettingsFragment.getString(R.string.Everyday);
            } else {
                days = sb.toString();
            }
            String string = tabNetworkSettingsFragment.getString(R.string.FirmwareScheduled);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.FirmwareScheduled)");
            // StringFormatter receives the three arguments, their count and the format resource.
            // When no period is enabled, days is empty and both times stay empty strings.
            result = StringFormatter.format(new Object[]{days, startTime, endTime}, 3, string, "format(format, *args)");
        } else {
            result = null;
        }
        FragmentBinding tmp = this.fragment.binding;
        if (tmp != null) {
            // A null result, which comes only from missing setting or periods, is shown as "--".
            tmp.scheduleText.setText(result == null ? "--" : result);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
