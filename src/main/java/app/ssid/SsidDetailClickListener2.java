/*
 * A second click listener class for the wireless settings fragment, dispatching on kind. It
 * confirms an SSID name edit, opens the VLAN picker, shows info popups for fast roaming and BCMC
 * beside their icons, or opens the security editor. On the last path, when the presenter reports
 * unsaved changes, it first asks whether to save or discard.
 */
package app.ssid;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.R;

import app.callbacks.TaskCallback;
import app.dashboard.InfoDialog;
import app.dialogs.RegularDialog;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmUtils;

public final class SsidDetailClickListener2 implements View.OnClickListener {

    public final WirelessSettingsFragment fragment;
    public final int kind;

    public SsidDetailClickListener2(WirelessSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WirelessSettingsFragment a = fragment;
        int i = this.kind;
        if (i == 0) {
            // Acts only while the SSID name is being edited; at other times the click does
            // nothing.
            if (a.editingSsidName) {
                a.saveText.callOnClick();
            }
        } else if (i == 1) {
            int zeroValue = WirelessSettingsFragment.ZERO_VALUE;
            // Picker entries are "Off" first, then the presenter's SSID types, then "Add VLAN"
            // last; for types A and B the list is Off, A, B, Add VLAN. The same array is passed to
            // both the TaskCallback and the picker.
            List<String> vlanArr = new ArrayList<>(a.listener.getSsidTypes());
            vlanArr.add(0, a.requireContext().getString(R.string.Off));
            vlanArr.add(a.requireContext().getString(R.string.Add_VLAN));

            String[] vlanTextArray = vlanArr.toArray(new String[0]);
            // The picker opens with the entry that matches the VLAN text now shown already
            // selected.
            new PickerDialog(a.requireContext(), new TaskCallback(4, a, vlanTextArray), vlanTextArray).showWithSelection(a.vlanText.getText().toString());
        } else if (i == 2) {
            int[] positions = new int[2];
            a.roamingIcon.getLocationInWindow(positions);
            // Anchors the fast roaming popup 8 dp right of the icon, at its vertical middle, as
            // for the PMF popup.
            positions[0] += a.roamingIcon.getWidth() + EzmUtils.convertDPtoPixel(a.requireContext(), 8.0f);
            positions[1] = (int) (a.roamingIcon.getHeight() / 2.0f + positions[1]);
            new InfoDialog(v.getContext(), a.requireContext().getString(R.string.Fast_Roaming)).placeWindow(positions);
        } else if (i == 3) {
            int[] positions = new int[2];
            a.bcmcIcon.getLocationInWindow(positions);
            // The BCMC popup is anchored instead at the horizontal centre and bottom edge of the
            // icon, using measured sizes; a 40 by 20 px icon at (100, 300) gives (120, 320).
            positions[0] = (int) (a.bcmcIcon.getMeasuredWidth() / 2.0f + positions[0]);
            positions[1] += a.bcmcIcon.getMeasuredHeight();
            new InfoDialog(v.getContext(), a.requireContext().getString(R.string.BCMCInfo), 0).placeWindow(positions);
        } else {
            SsidDetailPresenter presenter = a.listener;
            // With no presenter, or nothing unsaved, the editor opens at once.
            if (presenter == null || !presenter.hasChanges()) {
                a.launchSecurityEditor();
                return;
            }
            // Save runs SsidSettingsClickListener kind 5 and Discard runs SsidActionClickListener
            // kind 6. The dialog is kept on the fragment as pendingDialog.
            a.pendingDialog = new RegularDialog(a.getContext(), a.getString(R.string.UnsavedTitle),
                    a.getString(R.string.UnsavedMessage),
                    a.getString(R.string.Save), new SsidSettingsClickListener(a, 5),
                    a.getString(R.string.Discard), new SsidActionClickListener(a, 6));
            a.pendingDialog.show();
        }
    }
}
