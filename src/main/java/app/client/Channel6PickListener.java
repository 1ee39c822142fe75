/*
 * Handles a pick from a picker dialog by writing the chosen index, with the channel array and HT
 * mode captured at construction, into the radio setting activity's handler through setChannel6. It
 * then rebinds the activity's radio views and shows the save button. The three fields are typed
 * Object and cast on every call, so they must hold the radio setting activity, a String array and
 * a String, or the call throws ClassCastException.
 */
package app.client;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import base.BaseActivity;
import app.binding.RadioSettingBinding2;
import app.ui.adapter.NetworkHierarchyAdapter;

import kotlin.jvm.internal.Intrinsics;

import my.util.RadioSettingHandler;

public final class Channel6PickListener implements PickerDialog.OnValuePickedListener, NetworkHierarchyAdapter.PermissionListener {
    public final BaseActivity activity;
    /**
     * Cast to String[] on each pick and passed through without a null check, unlike htMode.
     */
    public final Object channels;
    public final Object htMode;

    public Channel6PickListener(BaseActivity activity, Object channels, Object htMode) {
        this.activity = activity;
        this.channels = channels;
        this.htMode = htMode;
    }

    @Override
    public final void onRegionSelected(int i) {
        DashboardDeviceDetailActivity_RadioSetting dashboardDeviceDetailActivity_RadioSetting = (DashboardDeviceDetailActivity_RadioSetting) this.activity;
        String[] strArr = (String[]) this.channels;
        String str = (String) this.htMode;
        Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
        // Throws if the activity or htMode is null, before any setting is changed.
        Intrinsics.checkNotNullParameter(dashboardDeviceDetailActivity_RadioSetting, "this$0");
        Intrinsics.checkNotNullParameter(str, "$htMode");
        RadioSettingHandler radioSettingHandler = dashboardDeviceDetailActivity_RadioSetting.mRadioSettingHandler;
        if (radioSettingHandler != null) {
            // The raw index goes in together with the array, so resolving i to a channel is left
            // to setChannel6.
            radioSettingHandler.setChannel6(strArr, i, str);
            // Rebinding after the handler update makes the views show the new channel. In the
            // reverse order they would show the old value.
            dashboardDeviceDetailActivity_RadioSetting.bindRadioValues();
            RadioSettingBinding2 radioSettingBinding2 = dashboardDeviceDetailActivity_RadioSetting.binding;
            if (radioSettingBinding2 != null) {
                radioSettingBinding2.saveButton.setVisibility(View.VISIBLE);
                return;
            } else {
                // By the time a missing binding throws here, the handler has already been updated.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A null handler throws UninitializedPropertyAccessException and leaves the views
            // untouched.
            Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
            throw null;
        }
    }
}
