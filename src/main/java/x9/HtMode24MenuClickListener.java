package x9;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

/**
 * Pull-to-refresh of the network tab lists; kind 6: the member list loads again.
 * Kind 7: the AP radio settings' 2.4 GHz channel width picker.
 */
public final class HtMode24MenuClickListener implements SwipeRefreshLayout.OnRefreshListener, PickerDialog.OnValuePickedListener {
    public final int kind;
    public final Object target;

    public HtMode24MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        ((AdminUsersActivity) target).getViewModel().loadUserList();
    }

    @Override
    public final void onRegionSelected(int position) {
        DashboardDeviceDetailActivity_RadioSetting activity = (DashboardDeviceDetailActivity_RadioSetting) target;
        activity.mRadioSettingHandler.setChannelWidth24(activity.mRadioSettingHandler.getHtMode24Menu(), position);
        activity.bindRadioValues();
        activity.binding.saveButton.setVisibility(View.VISIBLE);
    }
}
