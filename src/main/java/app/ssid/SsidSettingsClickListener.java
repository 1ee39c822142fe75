/*
 * Handles clicks for more wireless settings controls, with action choosing the branch: 0 an
 * 802.11w mode picker, 1 a 5 GHz RSSI threshold picker, 2 a model availability popup, 3 entering
 * SSID name editing, and 4 a refresh with confirm-dialog dismissal. Any other action dismisses the
 * pending dialog and posts a delayed follow-up when saving is enabled. Every branch works on
 * fields of the one fragment passed in.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.dashboard.InfoDialog;
import callbacks.StringChoiceAdapter;

import java.util.ArrayList;

public final class SsidSettingsClickListener implements View.OnClickListener {

    public final int action;
    public final WirelessSettingsFragment fragment;


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final WirelessSettingsFragment wirelessSettingsFragment = this.fragment;

                String[] strArr = new String[3];
                // Values and labels are parallel arrays; slot 0 holds the current mode, or
                // all_clients when the mode is null.
                strArr[0] = wirelessSettingsFragment.ssidDetails.ieee_802_11w.mode != null ?

                        wirelessSettingsFragment.ssidDetails.ieee_802_11w.mode : "all_clients";
                strArr[1] = "all_clients";
                strArr[2] = "11w_client_only";

                String[] strArr2 = new String[3];
                strArr2[0] = wirelessSettingsFragment.requireContext().getString(

                        R.string.Off);
                strArr2[1] = wirelessSettingsFragment.requireContext().getString(

                        R.string.All_clients);
                strArr2[2] = wirelessSettingsFragment.requireContext().getString(

                        R.string.Allow_11w_client_only);

                final PickerDialog pickerDialog = new PickerDialog(

                        view.getContext(), new OptionPickListener(wirelessSettingsFragment, strArr, strArr2), strArr2);
                // The label now shown is passed as the picker's selection argument.
                pickerDialog.showWithSelection(wirelessSettingsFragment.securityClientText.
                        getText().toString());
                return;
            case 1:
                WirelessSettingsFragment wirelessSettingsFragment2 = this.fragment;

                ArrayList arrayList = new ArrayList();

                // Prefers the pending band-steering settings and falls back to the saved ones when
                // the pending copy has none.
                SsidDetails.BandSteering band_steering =
                        wirelessSettingsFragment2.pendingSsidDetails.band_steering != null ?

                                wirelessSettingsFragment2.pendingSsidDetails.band_steering :
                                wirelessSettingsFragment2.ssidDetails.band_steering;

                // The current threshold as text, used as the picker's selection argument.
                final String valueOf = String.valueOf(band_steering.rssi_threshold_5g);
                // Builds 21 choices from -60 down to -80 in steps of 1: i=0 gives "-60" and i=20
                // gives "-80".
                for (int i = 0; i <= 20; i++) {
                    arrayList.add(String.valueOf(-60 - i));
                }
                strArr = (String[]) arrayList.toArray(new String[0]);
                new PickerDialog(wirelessSettingsFragment2.requireContext(), new StringChoiceAdapter(

                        3, wirelessSettingsFragment2, strArr), strArr).showWithSelection(valueOf);
                return;
            case 2:
                WirelessSettingsFragment wirelessSettingsFragment3 = this.fragment;
                int i = WirelessSettingsFragment.ZERO_VALUE;

                // The popup text is the available-models label, a colon and a newline, then the
                // support text.
                String str = wirelessSettingsFragment3.requireContext().getString(

                        R.string.Available_Models) + ":\n" + wirelessSettingsFragment3.requireContext().getString(

                        R.string.dynamic_client_vlan_polling_support);

                int[] iArr = new int[2];
                wirelessSettingsFragment3.availableModelLayout.getLocationInWindow(iArr);
                // Anchors the popup at the layout's horizontal centre and bottom edge in window
                // coordinates.
                iArr[0] = (int) ((wirelessSettingsFragment3.availableModelLayout.
                        getMeasuredWidth() / 2f) + iArr[0]);
                iArr[1] += wirelessSettingsFragment3.availableModelLayout.getMeasuredHeight();
                String str2 = str;

                final InfoDialog infoDialog = new InfoDialog(view.getContext(), str2, 0);
                infoDialog.placeWindow(iArr);
                return;
            case 3:
                WirelessSettingsFragment wirelessSettingsFragment4 = this.fragment;

                // Marks the settings dirty before switching layouts; the name edit gets focus and
                // the read-only layout becomes INVISIBLE.
                wirelessSettingsFragment4.listener.setDirty(true);
                wirelessSettingsFragment4.focusEditText(wirelessSettingsFragment4.nameEdit);
                wirelessSettingsFragment4.deviceNameLayout.setVisibility(View.INVISIBLE);
                wirelessSettingsFragment4.editNameLayout.setVisibility(View.VISIBLE);
                return;
            case 4:
                WirelessSettingsFragment wirelessSettingsFragment5 = this.fragment;
                // The refresh is requested through the listener before the confirm dialog closes.
                wirelessSettingsFragment5.listener.refreshSsid();
                wirelessSettingsFragment5.confirmDialog.dismiss();
                return;
            default:
                WirelessSettingsFragment wirelessSettingsFragment6 = this.fragment;
                int i2 = WirelessSettingsFragment.ZERO_VALUE;
                // When saving is enabled, a follow-up runnable is posted 1000 ms later; the
                // pending dialog is dismissed either way.
                if (wirelessSettingsFragment6.isSaveEnabled()) {
                    new Handler().postDelayed(new ScrollOrRefreshRunnable(wirelessSettingsFragment6, 1), 1000L);
                }
                wirelessSettingsFragment6.pendingDialog.dismiss();
        }
    }

    public SsidSettingsClickListener(WirelessSettingsFragment wirelessSettingsFragment, int action) {
        this.action = action;
        this.fragment = wirelessSettingsFragment;
    }

}
