package ea;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

/**
 * Picker callback of the AP radio settings (kind 2): the 5 GHz channel picked from the menu built
 * for the channel width shown when the picker opened.
 */
public final class Channel5MenuClickListener implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final Object target;
    public final Object channels;
    public final Object channelWidth;

    public Channel5MenuClickListener(int kind, Object target, Object channels, Object channelWidth) {
        this.kind = kind;
        this.target = target;
        this.channels = channels;
        this.channelWidth = channelWidth;
    }

    @Override
    public final void onRegionSelected(int position) {
        DashboardDeviceDetailActivity_RadioSetting activity = (DashboardDeviceDetailActivity_RadioSetting) target;
        activity.mRadioSettingHandler.setChannel5((String[]) channels, position, (String) channelWidth);
        activity.bindRadioValues();
        activity.binding.saveButton.setVisibility(View.VISIBLE);
    }
}
