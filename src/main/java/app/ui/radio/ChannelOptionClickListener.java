/*
 * Receives the index picked in a PickerDialog and writes the matching entry of menu into the radio
 * settings, as a channel or as a channel width depending on which view opened the picker. After
 * the write it pushes the whole RadioSettingUtil to the fragment's radio view model and marks the
 * dashboard settings as changed.
 */
package app.ui.radio;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.R;

import kotlin.jvm.internal.Intrinsics;

import my.util.RadioSettingUtil;

public final class ChannelOptionClickListener implements PickerDialog.OnValuePickedListener {
    /**
     * Band whose setting is written; it is passed straight to RadioSettingUtil.
     */
    public final RadioSettingUtil.Radio radio;
    /**
     * Options shown in the picker; the picked index must lie within its bounds.
     */
    public final String[] menu;
    public final NetworkRadioFragment fragment;
    /**
     * View that was clicked to open the picker; only its id is read.
     */
    public final View view;
    public final RadioSettingUtil util;

    public ChannelOptionClickListener(View view, RadioSettingUtil radioSettingUtil, RadioSettingUtil.Radio radio, String[] strArr, NetworkRadioFragment networkRadioFragment) {
        this.view = view;
        this.util = radioSettingUtil;
        this.radio = radio;
        this.menu = strArr;
        this.fragment = networkRadioFragment;
    }

    @Override // com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog.OnValuePickedListener
    public final void onRegionSelected(int i) {
        View view = this.view;
        RadioSettingUtil radioSettingUtil = this.util;
        RadioSettingUtil.Radio radio = this.radio;
        String[] strArr = this.menu;
        NetworkRadioFragment networkRadioFragment = this.fragment;
        // These checks run on every pick. radio is not checked, so a null band is handed to
        // RadioSettingUtil unchanged.
        Intrinsics.checkNotNullParameter(view, "$v");
        Intrinsics.checkNotNullParameter(radioSettingUtil, "$util");
        Intrinsics.checkNotNullParameter(strArr, "$menu");
        Intrinsics.checkNotNullParameter(networkRadioFragment, "this$0");
        // The clicked view decides whether the picked value is a channel or a channel width
        switch (view.getId()) {
            case R.id.iv_channel24:
            case R.id.iv_channel5:
            case R.id.iv_channel6:
            case R.id.tv_channel24:
            case R.id.tv_channel5:
            case R.id.tv_channel6:
                // Index i selects from menu. Example: i = 2 with menu {"1","6","11"} writes "11".
                // An index outside menu throws ArrayIndexOutOfBoundsException.
                radioSettingUtil.setCurrentChannel(radio, strArr[i]);
                break;
            case R.id.iv_channel_width24:
            case R.id.iv_channel_width5:
            case R.id.iv_channel_width6:
            case R.id.tv_channel_width24:
            case R.id.tv_channel_width5:
            case R.id.tv_channel_width6:
                radioSettingUtil.setCurrentHtMode(radio, strArr[i]);
                break;
            // Any other view id writes nothing, yet the update and the change mark below still
            // run.
            default:
                break;
        }
        // Sends the whole util object, not only the field that changed.
        networkRadioFragment.getRadioViewModel().updateRadioSetting(radioSettingUtil);
        networkRadioFragment.getDashboardViewModel().markSettingChanged();
    }
}
