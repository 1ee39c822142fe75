/*
 * Applies a picker index to one of two radio settings, chosen by kind. Kind 0 sets the txPower24
 * value from the txPower24 menu. Every other kind sets the 6 channel width from the htMode6 menu,
 * after first checking the activity for null. Each branch then rebinds the activity's radio views
 * and shows the save button, in that order. A missing handler or binding throws
 * UninitializedPropertyAccessException.
 */
package app.client;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import app.binding.RadioSettingBinding2;

import kotlin.jvm.internal.Intrinsics;

import my.util.RadioSettingHandler;

public final class RadioPowerWidthPickListener implements PickerDialog.OnValuePickedListener {
    /**
     * Kind 0 selects transmit power, and any other value, such as 1 or 7, selects channel width.
     */
    public final int kind;
    public final DashboardDeviceDetailActivity_RadioSetting activity;

    @Override
    public final void onRegionSelected(int i) {
        switch (this.kind) {
            case 0:
                RadioSettingHandler radioSettingHandler = this.activity.mRadioSettingHandler;
                if (radioSettingHandler != null) {
                    // The menu list comes from the handler at pick time and is passed back to it
                    // with the index.
                    radioSettingHandler.setTxPower24(radioSettingHandler.getTxPower24Menu(), i);
                    // The rebind runs after the setter so the new power shows before the save
                    // button appears.
                    this.activity.bindRadioValues();
                    RadioSettingBinding2 radioSettingBinding2 = this.activity.binding;
                    if (radioSettingBinding2 != null) {
                        radioSettingBinding2.saveButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
            default:
                DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting = this.activity;
                Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
                // Only this branch checks the activity up front. In case 0, a null activity fails
                // instead at the field read.
                Intrinsics.checkNotNullParameter(dashboardDeviceDetailActivity_RadioSetting, "this$0");
                RadioSettingHandler radioSettingHandler2 = dashboardDeviceDetailActivity_RadioSetting.mRadioSettingHandler;
                if (radioSettingHandler2 != null) {
                    // Channel width is chosen from the HT-mode menu, so i indexes getHtMode6Menu's
                    // list.
                    radioSettingHandler2.setChannelWidth6(radioSettingHandler2.getHtMode6Menu(), i);
                    dashboardDeviceDetailActivity_RadioSetting.bindRadioValues();
                    RadioSettingBinding2 radioSettingBinding22 = dashboardDeviceDetailActivity_RadioSetting.binding;
                    if (radioSettingBinding22 != null) {
                        // The save button appears only after a successful update and rebind.
                        radioSettingBinding22.saveButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    // A null handler throws before any width is written.
                    throw null;
                }
        }
    }

    /**
     * Both arguments are stored as given, and kind is not range-checked.
     */
    public RadioPowerWidthPickListener(DashboardDeviceDetailActivity_RadioSetting activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
