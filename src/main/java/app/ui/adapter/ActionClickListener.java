/*
 * Handles clicks in one of two ways, chosen by the integer mode given at construction, and casts
 * the untyped owner and three arguments to suit that mode. In mode 0 the owner is a device-list
 * view holder and the arguments are network, hv and device ID strings, which are passed as extras
 * when it opens the photo-edit activity. In any other mode the owner is an ARP option dialog and
 * the arguments are its IP, MAC and VLAN edit fields, which are cleared together with the dialog's
 * stored values.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;

import app.net.ui.ArpOptionDialog;
import base.BaseFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void onClick(View view) {
        // Only 0 gets its own branch, so every other mode value, whatever it is, falls through to
        // the dialog-clearing branch.
        switch (mode) {
            case 0: {
                DeviceListAdapter.DeviceViewHolder holder = (DeviceListAdapter.DeviceViewHolder) this.owner;
                String networkId = (String) this.arg1;
                String hvId = (String) this.arg2;
                String deviceId = (String) this.arg3;
                // The holder's adapter listener must be a DeviceListCallback, and its fragment
                // must be attached to a DashboardActivity (see the cast below), or a
                // ClassCastException is thrown.
                BaseFragment fragment = ((com.lorsara.telrotra.NwDashboard.DeviceListCallback) holder.adapter.listener).fragment;
                Handler handler = DeviceListFragment.mainHandler;
                Context activity = (DashboardActivity) fragment.requireActivity();
                Intent intent = new Intent(activity, OrgTabDetailPhotoEditActivity.class);
                Bundle bundle = new Bundle();
                // The argument order is network, hv, device, but each value is stored under its
                // own key, so the receiver does not depend on that order.
                bundle.putString("PARAMS_DEVICE_ID", deviceId);
                bundle.putString("PARAMS_NETWORK_ID", networkId);
                bundle.putString("PARAMS_HV_ID", hvId);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            default: {
                ArpOptionDialog dialog = (ArpOptionDialog) this.owner;
                TextView ip = (EditText) this.arg1;
                TextView mac = (EditText) this.arg2;
                TextView vlan = (EditText) this.arg3;
                // The dialog's values are cleared as well as the visible fields, so the two never
                // disagree after a reset.
                dialog.mac = null;
                dialog.ip = null;
                dialog.vlan = null;
                ip.setText("");
                mac.setText("");
                vlan.setText("");
                return;
            }
        }
    }

    /**
     * Mode comes last here but first among the fields; callers must pass owner and the three
     * arguments in the order the chosen branch casts them.
     */
    public ActionClickListener(Object owner, Object arg1, Object arg2, Object arg3, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
