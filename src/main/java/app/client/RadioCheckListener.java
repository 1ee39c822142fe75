/*
 * Checked-change listener for the two switches on the radio setting screen, told apart by the band
 * index given at construction. Index 0 sets the radio24 enable flag, and any other index sets the
 * radio6 override in the activity's RadioSettingHandler. In both cases the activity then rebinds
 * its values, refreshes its view states and shows the save button.
 */
package app.client;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.RadioSettingBinding2;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;

import my.util.RadioSettingHandler;

public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int bandIndex;
    public final DashboardDeviceDetailActivity_RadioSetting activity;

    public RadioCheckListener(DashboardDeviceDetailActivity_RadioSetting activity, int bandIndex) {
        this.bandIndex = bandIndex;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.bandIndex) {
            case 0:
                final DashboardDeviceDetailActivity_RadioSetting activity1 = this.activity;
                // Calls to setChecked made in code also fire this listener, but the button is not
                // pressed then, so only a user tap edits the settings and shows the save button.
                if (compoundButton.isPressed()) {
                    RadioSettingHandler radioSettingHandler = activity1.mRadioSettingHandler;
                    // The handler is updated first, so bindRadioValues and updateViewStates read
                    // the new value.
                    radioSettingHandler.setRadio24Enabled(isChecked);
                    activity1.bindRadioValues();
                    activity1.updateViewStates();
                    RadioSettingBinding2 binding = activity1.binding;
                    binding.saveButton.setVisibility(View.VISIBLE);
                }
                return;
            // Any index other than 0, not only 1, lands here and edits the radio6 override.
            default:
                final DashboardDeviceDetailActivity_RadioSetting activity2 = this.activity;
                if (compoundButton.isPressed()) {
                    RadioSettingHandler radioSettingHandler2 = activity2.mRadioSettingHandler;
                    radioSettingHandler2.setOverrideRadio6(isChecked);
                    activity2.bindRadioValues();
                    activity2.updateViewStates();
                    RadioSettingBinding2 binding2 = activity2.binding;
                    binding2.saveButton.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
