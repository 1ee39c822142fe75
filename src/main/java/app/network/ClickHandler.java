package app.network;

import android.view.View;

import app.dialogs.RegularDialog;

import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.R;

/**
 * Click listener of the org tab screens; kind picks the branch. 0: the backup list's info icon
 * shows the backup limits. 1: the tabbed SSID screen's save hands the shown page's edits on (its
 * isSaveEnabled checks them and sends them through the screen's showSsid).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OrgTabNetworkBackupActivity activity = (OrgTabNetworkBackupActivity) target;
                new RegularDialog(activity, activity.getString(R.string.Backups), activity.getString(R.string.BackupLimitationWarning), activity.getString(R.string.OK)).show();
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment page = ((com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail) target).getCurrentFragment();
                if (page instanceof app.ssid.SsidDetailView) {
                    ((app.ssid.SsidDetailView) page).isSaveEnabled();
                }
                return;
            }
            case 3:
                // manual serial page: cancel ends the registration flow
                ((app.registration.RegisterCallbacks) ((app.registration2.RegisterManualFragment) target).requireActivity()).finishFlow();
                return;
            case 5:
                // registration toolbar: up is handled like a back press
                ((com.lorsara.telrotra.Registration.RegisterMainActivity) target).setBusy(false);
                return;
            case 7: {
                // mesh info page: done goes on to the extend step with the activity's extras
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                android.os.Bundle extras = fragment.requireActivity().getIntent().getExtras();
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_registrationMapInfoFragment_to_registrationMapExtendFragment, extras == null ? new android.os.Bundle() : extras, null);
                return;
            }
            case 8:
                // registration failed page: back returns to the previous page (a forced back)
                ((app.registration.RegisterCallbacks) ((androidx.fragment.app.Fragment) target).requireActivity()).setBusy(true);
                return;
            case 11: {
                // local QR code scan: "enter manually" goes to the manual input page
                qrcode.QrCodeScanFragment fragment = (qrcode.QrCodeScanFragment) target;
                com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity activity = fragment.getHostActivity();
                if (activity.viewPager.getCurrentItem() != 1) {
                    activity.viewPager.setCurrentItem(1, true);
                }
                return;
            }
            case 16: {
                // switch VLAN list: a tapped VLAN opens its port sheet (saved through the screen's onVlanSave)
                app.ui.adapter.VlanAdapter.VlanViewHolder holder = (app.ui.adapter.VlanAdapter.VlanViewHolder) target;
                app.ui.adapter.VlanAdapter adapter = (app.ui.adapter.VlanAdapter) holder.getBindingAdapter();
                com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity activity = (com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity) ((app.callbacks.RefreshListener) adapter.listener).owner;
                new app.dialogs.VlanDetailDialog(activity, activity.readOnly, activity.portDataHandler, activity, (my.data.VLAN) adapter.vlans.get(holder.getBindingAdapterPosition())).dialog.show();
                return;
            }
            case 21: {
                // pass code validity dialog: 12 hours
                app.dialogs.PassCodeExpireDialog dialog = (app.dialogs.PassCodeExpireDialog) target;
                ((app.callbacks.RefreshListener) dialog.callback).refresh(12);
                dialog.dismiss();
                return;
            }
            default:
        }
    }
}
