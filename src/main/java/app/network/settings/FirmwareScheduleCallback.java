/*
 * Shows the firmware upgrade window on the upgrade screen. It takes the first enabled period of
 * the access-point firmware setting, writes its start and end time into two text views, and passes
 * both strings to the view model's parseHour, flagged true for the start and false for the end.
 * Without a setting, period list or enabled period, both fields show "--" and that placeholder is
 * passed to parseHour too. As a LiveData Observer, each emitted NetworkFW goes to invoke, and the
 * fragment binding must be set first.
 */
package app.network.settings;

import databinding.FragmentTabNetworkFwUpgradeBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;
import com.lorsara.util.ezmcloud.model.NetworkFW;
import com.lorsara.util.ezmcloud.model.NetworkFW.FWSetting;
import com.lorsara.util.ezmcloud.model.NetworkFW.Period;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirmwareScheduleCallback extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }


    public final TabNetworkFwUpgradeFragment fragment;

    public FirmwareScheduleCallback(TabNetworkFwUpgradeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Period period;
        NetworkFW networkFW = (NetworkFW) obj;
        FWSetting fWSetting = networkFW != null ? networkFW.apSetting : null;
        // Placeholders kept when no period supplies a time.
        String str = "--";
        String str2 = "--";
        if (fWSetting != null) {
            Period[] periods = fWSetting.periods;
            if (periods != null) {
                // the first enabled period supplies the shown start and end time
                int length = periods.length;
                int i2 = 0;
                // Linear search: when the index runs off the end, period becomes null and the
                // placeholders stay. For example, periods [off, on 02:00-04:00, on 03:00-05:00]
                // stop at the second entry and show 02:00 and 04:00.
                while (true) {
                    if (i2 >= length) {
                        period = null;
                        break;
                    }
                    period = periods[i2];
                    Boolean bool = period.isEnable;
                    // A period whose isEnable is null makes this check throw rather than being
                    // skipped.
                    Intrinsics.checkNotNullExpressionValue(bool, "it.isEnable");
                    if (bool.booleanValue()) {
                        break;
                    }
                    i2++;
                }
                if (period != null) {
                    str = period.startTime;
                    // A null start or end time fails these checks instead of reaching the text
                    // views.
                    Intrinsics.checkNotNullExpressionValue(str, "it.startTime");
                    str2 = period.endTime;
                    Intrinsics.checkNotNullExpressionValue(str2, "it.endTime");
                }
            }
        }
        FragmentTabNetworkFwUpgradeBinding firmwareUpgradeBinding = this.fragment.binding;
        if (firmwareUpgradeBinding != null) {
            firmwareUpgradeBinding.tvStartTime.setText(str);
            FragmentTabNetworkFwUpgradeBinding firmwareUpgradeBinding2 = this.fragment.binding;
            if (firmwareUpgradeBinding2 != null) {
                firmwareUpgradeBinding2.tvEndTime.setText(str2);
                // parseHour runs only after both text views are set, and it receives the
                // placeholder when no period matched.
                this.fragment.getViewModel().parseHour(str, true);
                this.fragment.getViewModel().parseHour(str2, false);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
