/*
 * Routes radio group changes for two screens chosen by classId: the SSID detail auth-mode group
 * and the schedule template group. On the SSID screen, the auth mode goes to the view model only
 * while one of its three radios is being pressed, so checks made from code never change the mode.
 * On the schedule screen, the chosen template is stored on the adapter, the seven day rows are
 * rebound with a payload and the adapter's listener is told once.
 */
package app.ssid;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.FragmentSsidDetailBinding;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class RadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Fragment owner;
    /**
     * 0 selects the SSID auth-mode branch; any other value treats owner as a ScheduleFragment.
     */
    public final int classId;

    public RadioGroupCheckedListener(Fragment fragment, int classId) {
        this.classId = classId;
        this.owner = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (classId) {
            case 0:
                SsidDetailFragment ssidDetailFragment = (SsidDetailFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ssidDetailFragment, "this$0");
                FragmentSsidDetailBinding fragmentSsidDetailBinding = ssidDetailFragment.binding;
                if (fragmentSsidDetailBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!fragmentSsidDetailBinding.openRadio.isPressed()) {
                    FragmentSsidDetailBinding fragmentSsidDetailBinding2 = ssidDetailFragment.binding;
                    if (fragmentSsidDetailBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (!fragmentSsidDetailBinding2.passwordRadio.isPressed()) {
                        FragmentSsidDetailBinding fragmentSsidDetailBinding3 = ssidDetailFragment.binding;
                        if (fragmentSsidDetailBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (!fragmentSsidDetailBinding3.portalRadio.isPressed()) {
                            return;
                        }
                    }
                }
                FragmentSsidDetailBinding fragmentSsidDetailBinding4 = ssidDetailFragment.binding;
                if (fragmentSsidDetailBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (checkedId == fragmentSsidDetailBinding4.openRadio.getId()) {
                    ssidDetailFragment.getViewModel().setAuthMode(SsidDetailViewModel.SsidAuthMode.Open);
                    return;
                } else {
                    FragmentSsidDetailBinding fragmentSsidDetailBinding5 = ssidDetailFragment.binding;
                    if (fragmentSsidDetailBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (checkedId == fragmentSsidDetailBinding5.passwordRadio.getId()) {
                        ssidDetailFragment.getViewModel().setAuthMode(SsidDetailViewModel.SsidAuthMode.Password);
                        return;
                    } else {
                        ssidDetailFragment.getViewModel().setAuthMode(SsidDetailViewModel.SsidAuthMode.PortalOrRadius);
                        return;
                    }
                }
            default:
                ScheduleFragment scheduleFragment = (ScheduleFragment) owner;
                // Each template radio sets adapter.scheduleTemplate, notifies positions 0 to 6
                // with the PAYLOAD_TEMPLATE payload, which bound rows receive in
                // onBindViewHolder's payload list for a partial update, and then calls
                // onScheduleChanged.
                if (checkedId == R.id.rb_weekday) {
                    ScheduleAdapter scheduleAdapter = scheduleFragment.adapter;
                    EzmUtils.ScheduleTemplate scheduleTemplate = EzmUtils.ScheduleTemplate.WEEKDAY;
                    scheduleAdapter.scheduleTemplate = scheduleTemplate;
                    scheduleAdapter.notifyItemRangeChanged(0, 7, "PAYLOAD_TEMPLATE");
                    scheduleAdapter.listener.onScheduleChanged();
                    return;
                } else if (checkedId == R.id.rb_everyday) {
                    ScheduleAdapter scheduleAdapter2 = scheduleFragment.adapter;
                    EzmUtils.ScheduleTemplate scheduleTemplate2 = EzmUtils.ScheduleTemplate.EVERYDAY;
                    scheduleAdapter2.scheduleTemplate = scheduleTemplate2;
                    scheduleAdapter2.notifyItemRangeChanged(0, 7, "PAYLOAD_TEMPLATE");
                    scheduleAdapter2.listener.onScheduleChanged();
                    return;
                } else if (checkedId == R.id.rb_always) {
                    ScheduleAdapter scheduleAdapter3 = scheduleFragment.adapter;
                    EzmUtils.ScheduleTemplate scheduleTemplate3 = EzmUtils.ScheduleTemplate.ALWAYS;
                    scheduleAdapter3.scheduleTemplate = scheduleTemplate3;
                    scheduleAdapter3.notifyItemRangeChanged(0, 7, "PAYLOAD_TEMPLATE");
                    scheduleAdapter3.listener.onScheduleChanged();
                    return;
                } else {
                    // Any other checked id changes nothing.
                    int defaultFlag = ScheduleFragment.DEFAULT_FLAG;
                    scheduleFragment.getClass();
                    return;
                }
        }
    }
}
