/*
 * Forwards every value change of the slider it is attached to into the fragment's applyTxPower,
 * fixed to RADIO_5G. The fromUser flag lets applyTxPower tell user drags from programmatic
 * setValue calls, because Material Slider fires this listener for both.
 */
package app.ui.radio;

import com.google.android.material.slider.Slider;

import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.slider.Slider.OnChangeListener;

import my.util.RadioSettingUtil;

public final class Slider5GChangeListener implements OnChangeListener {
    /**
     * Target fragment; it stays referenced for as long as the slider keeps this listener.
     */
    public final NetworkRadioFragment fragment;

    public Slider5GChangeListener(NetworkRadioFragment networkRadioFragment) {
        this.fragment = networkRadioFragment;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        NetworkRadioFragment networkRadioFragment = this.fragment;
        Intrinsics.checkNotNullParameter(networkRadioFragment, "this$0");
        // Only the fragment and the slider are null-checked; the slider is not otherwise used.
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // The cast truncates toward zero, so a value of 17.9 is sent as 17. fromUser is passed through
        // unchanged.
        networkRadioFragment.applyTxPower(fromUser, RadioSettingUtil.Radio.RADIO_5G, (int) value);
    }
}
