/*
 * Applies a picker index to one of two radio settings, chosen by kind. Kind 0 writes it through
 * setChannel24 with the channel24 menu, and every other kind writes it through setTxPower6 with
 * the txPower6 menu. Both branches then rebind the activity's radio views and show its save
 * button. A missing handler or binding throws UninitializedPropertyAccessException.
 */
package app.client;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import app.binding.RadioSettingBinding2;

import kotlin.jvm.internal.Intrinsics;

import my.util.RadioSettingHandler;

public final class RadioChannelPickListener implements PickerDialog.OnValuePickedListener {
    /**
     * Only 0 is special. Any other value, such as 1 or -1, takes the txPower6 branch.
     */
    public final int kind;
    public final DashboardDeviceDetailActivity_RadioSetting activity;

    @Override
    public final void onRegionSelected(int i) {
        switch (this.kind) {
            case 0:
                RadioSettingHandler radioSettingHandler = this.activity.mRadioSettingHandler;
                if (radioSettingHandler != null) {
                    // The menu is read from the handler when the pick happens rather than captured
                    // when the picker opened. Channel6PickListener, by contrast, stores its array.
                    radioSettingHandler.setChannel24(radioSettingHandler.getChannel24Menu(), i);
                    // Rebinding must follow the setter, or the views would show the previous
                    // channel.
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
                    // No setting has been changed when this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
            default:
                RadioSettingHandler radioSettingHandler2 = this.activity.mRadioSettingHandler;
                if (radioSettingHandler2 != null) {
                    // Runs the same sequence as case 0, but with the txPower6 menu and setter.
                    radioSettingHandler2.setTxPower6(radioSettingHandler2.getTxPower6Menu(), i);
                    this.activity.bindRadioValues();
                    RadioSettingBinding2 radioSettingBinding22 = this.activity.binding;
                    if (radioSettingBinding22 != null) {
                        radioSettingBinding22.saveButton.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
        }
    }

    /**
     * The activity is stored without a null check, so a null one fails with NullPointerException
     * on the first pick.
     */
    public RadioChannelPickListener(DashboardDeviceDetailActivity_RadioSetting activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
