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

/**
 * Builds the scheduled upgrade summary. It lists the weekdays of all enabled periods plus the
 * start and end time of the first enabled one, placed into the FirmwareScheduled string.
 */
public final class FirmwareScheduleTextCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public FirmwareScheduleTextCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str2;
        String str3;
        String result;
        Period[] periods;
        NetworkFW networkFW = (NetworkFW) obj;
        FWSetting fWSetting = networkFW != null ? networkFW.apSetting : null;
        if (!(fWSetting == null || (periods = fWSetting.periods) == null)) {
            TabNetworkSettingsFragment tabNetworkSettingsFragment = this.fragment;
            StringBuilder sb = new StringBuilder();
            String str4 = "";
            String str = "";
            int i = 0;
            for (Period period : periods) {
                // A null isEnable counts as disabled here and does not throw.
                if (Intrinsics.areEqual(period.isEnable, Boolean.TRUE)) {
                    // the times of the first enabled period are shown, the weekdays of all of them
                    if (sb.length() > 0) {
                        // The separator goes before every day but the first, for example "Mon ,Wed
                        // ,Fri".
                        sb.append(" ,");
                    } else {
                        str4 = period.startTime;
                        Intrinsics.checkNotNullExpressionValue(str4, "it.startTime");
                        str = period.endTime;
                        Intrinsics.checkNotNullExpressionValue(str, "it.endTime");
                    }
                    int i2 = TabNetworkSettingsFragment.DEFAULT_VALUE;
                    NetworkSettingsViewModel viewModel = tabNetworkSettingsFragment.getViewModel();
                    Context requireContext = tabNetworkSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String str7 = period.weekday;
                    Intrinsics.checkNotNullExpressionValue(str7, "it.weekday");
                    viewModel.getClass();
                    // Lower-case English day names map to three-letter abbreviations. The match is
                    // case-sensitive, so "Monday" falls through to the default branch.
                    switch (str7) {
                        case "friday":
                            str3 = "Fri";
                            break;
                        case "monday":
                            str3 = "Mon";
                            break;
                        case "saturday":
                            str3 = "Sat";
                            break;
                        case "sunday":
                            str3 = "Sun";
                            break;
                        case "thursday":
                            str3 = "Thu";
                            break;
                        case "tuesday":
                            str3 = "Tue";
                            break;
                        case "wednesday":
                            str3 = "Wed";
                            break;
                        // Any other value is capitalised using the device locale, so "MONDAY"
                        // becomes "Monday". An empty weekday throws on substring(0, 1).
                        default:
                            String substring = str7.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                            StringBuilder sb2 = new StringBuilder();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String upperCase = substring.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                            sb2.append(upperCase);
                            String substring2 = str7.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                            Locale locale2 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                            String lowerCase = substring2.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            sb2.append(lowerCase);
                            str3 = sb2.toString();
                            break;
                    }
                    sb.append(str3);
                    // The counter i counts enabled periods, not distinct days.
                    i++;
                }
            }
            // Exactly seven enabled periods show the Everyday string instead of the list. Repeated
            // weekdays also count toward the seven.
            if (i == 7) {
                str2 = tabNetworkSettingsFragment.getString(R.string.Everyday);
            } else {
                str2 = sb.toString();
            }
            String string = tabNetworkSettingsFragment.getString(R.string.FirmwareScheduled);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.FirmwareScheduled)");
            // The arguments fill the format in order: days, start time, end time. With no enabled
            // period, the days and both times are empty strings.
            result = StringFormatter.format(new Object[]{str2, str4, str}, 3, string, "format(format, *args)");
        } else {
            result = null;
        }
        FragmentBinding tmp = this.fragment.binding;
        if (tmp != null) {
            // "--" appears only when the setting or its periods are missing. An all-disabled
            // schedule still goes through the format with empty values.
            tmp.scheduleText.setText(result == null ? "--" : result);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
