/*
 * One click handler shared by several list adapters: kind decides how target and data are cast and
 * which adapter listener receives the click. Kinds 0 to 2 forward the row's item to the
 * membership, device detail or SmartCast listener, and kind 1 also passes the position. Every
 * other kind handles a VLAN SSID row: it reads the row's toggle, stores that state at position in
 * the adapter's checkedStates and notifies that adapter's listener.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.vlan.DevicePortConfig;

import com.lorsara.util.ezmcloud.model.MembershipInfo;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final int position;

    public final Object data;

    /**
     * Accepts any kind, but the casts in onClick throw ClassCastException unless target and data
     * have the types that kind expects.
     */
    public ItemClickListener(ListAdapter target, int position, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MembershipAdapter membershipAdapter = (MembershipAdapter) this.target;
                MembershipInfo data = (MembershipInfo) this.data;
                membershipAdapter.listener.onMemberSelected(data);
                return;
            }
            case 1: {
                DeviceDetailAdapter deviceDetailAdapter = (DeviceDetailAdapter) this.target;
                int position = this.position;
                DevicePortConfig data = (DevicePortConfig) this.data;
                int viewType = DeviceDetailAdapter.DeviceViewHolder.DEFAULT_TYPE;
                deviceDetailAdapter.clickListener.onDeviceSelected(position, data);
                return;
            }
            case 2: {
                SmartCastAdapter smartCastAdapter = (SmartCastAdapter) this.target;
                SsidDetails.SmartCastInfo smartCastInfo = (SsidDetails.SmartCastInfo) this.data;
                int viewType = SmartCastAdapter.SmartCastViewHolder.DEFAULT_VIEW_TYPE;
                smartCastAdapter.listener.onSmartCastSelected(smartCastInfo);
                return;
            }
            default: {
                VlanSsidAdapter.VlanSsidViewHolder vlanSsidViewHolder = (VlanSsidAdapter.VlanSsidViewHolder) this.target;
                VlanSsidAdapter vlanSsidAdapter = (VlanSsidAdapter) this.data;
                int position = this.position;
                int viewType = VlanSsidAdapter.VlanSsidViewHolder.VIEW_TYPE;
                boolean checked = vlanSsidViewHolder.binding.toggle.isChecked();
                // position must be a valid index in checkedStates at click time, because it was
                // captured when this listener was built.
                vlanSsidAdapter.checkedStates.set(position, checked);
                vlanSsidAdapter.listener.onItemClick();
                return;
            }
        }
    }

    /**
     * Fixes kind 3 and swaps the usual roles: target holds the view holder and data holds the
     * adapter.
     */
    public ItemClickListener(VlanSsidAdapter.VlanSsidViewHolder holder, VlanSsidAdapter adapter, int position) {
        this.kind = 3;
        this.target = holder;
        this.data = adapter;
        this.position = position;
    }
}
