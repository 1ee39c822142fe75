/*
 * Provides one click listener for four controls on the wireless settings fragment, with kind
 * choosing the action. It can open the SmartCast screen for a result, place an info popup under
 * the dynamic VLAN icon, or build and show a delete confirmation. Otherwise it brings the advanced
 * section into view and dismisses the error dialog. Every branch reads its views and ids from the
 * fragment at click time.
 */
package app.ssid;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.IndexedRunnable;

import app.dashboard.InfoDialog;
import app.dialogs.RegularDialog;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.R;

/**
 * The kind selects the action: 0 opens SmartCastActivity, 1 shows the dynamic VLAN info, 2 asks
 * to confirm deletion, and any other value handles the error dialog.
 */
public final class WirelessSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final WirelessSettingsFragment fragment;

    public WirelessSettingsClickListener(WirelessSettingsFragment wirelessSettingsFragment, int classId) {
        this.kind = classId;
        this.fragment = wirelessSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int zeroValue = WirelessSettingsFragment.ZERO_VALUE;
                WirelessSettingsFragment wirelessSettingsFragment = this.fragment;
                wirelessSettingsFragment.getClass();
                // Passes the organization, hv, network and profile ids plus the SSID JSON. Request
                // code 1001 sends the result back to this fragment's onActivityResult.
                Intent intent = new Intent(wirelessSettingsFragment.requireActivity(), (Class<?>) SmartCastActivity.class);
                intent.putExtra("orgId", wirelessSettingsFragment.orgId);
                intent.putExtra("hvId", wirelessSettingsFragment.hvId);
                intent.putExtra("networkId", wirelessSettingsFragment.networkId);
                intent.putExtra("profileId", wirelessSettingsFragment.ssidDetails.id);
                intent.putExtra("KEY_PARAM_SSID", wirelessSettingsFragment.ssidDataJson);
                wirelessSettingsFragment.startActivityForResult(intent, 1001);
                return;
            case 1:
                WirelessSettingsFragment wirelessSettingsFragment2 = this.fragment;
                int[] iArr = new int[2];
                wirelessSettingsFragment2.dynamicVlanIcon.getLocationInWindow(iArr);
                // The popup anchor is the icon's bottom centre in window coordinates. For an icon
                // at (100, 400) sized 48 by 48, x becomes 100 + 24 = 124 and y becomes 400 + 48 =
                // 448.
                iArr[0] = (int) ((wirelessSettingsFragment2.dynamicVlanIcon.getMeasuredWidth() / 2.0f) + iArr[0]);
                iArr[1] = wirelessSettingsFragment2.dynamicVlanIcon.getMeasuredHeight() + iArr[1];
                new InfoDialog(view.getContext(), wirelessSettingsFragment2.requireContext().getString(R.string.DynamicVLANInfo), 0).placeWindow(iArr);
                return;
            case 2:
                int zeroValue2 = WirelessSettingsFragment.ZERO_VALUE;
                WirelessSettingsFragment wirelessSettingsFragment3 = this.fragment;
                // The dialog is stored on the fragment, with one handler for Apply and one for
                // Cancel, each built with the fragment and its own kind number.
                wirelessSettingsFragment3.confirmDialog = new RegularDialog(wirelessSettingsFragment3.requireContext(), wirelessSettingsFragment3.getString(R.string.DeleteSSIDTitle), wirelessSettingsFragment3.getString(R.string.DeleteSSIDMessage), wirelessSettingsFragment3.getString(R.string.Apply), new SsidSettingsClickListener(wirelessSettingsFragment3, 4), wirelessSettingsFragment3.getString(R.string.Cancel), new SsidActionClickListener(wirelessSettingsFragment3, 5));
                wirelessSettingsFragment3.confirmDialog.show();
                return;
            default:
                WirelessSettingsFragment wirelessSettingsFragment4 = this.fragment;
                // If the advanced section is hidden, it is opened through its expand view's own
                // click handler; if it is already visible, the scroll view moves 900 pixels down.
                if (wirelessSettingsFragment4.advancedLayout.getVisibility() != View.VISIBLE) {
                    wirelessSettingsFragment4.expandLayout.callOnClick();
                } else {
                    wirelessSettingsFragment4.scrollView.smoothScrollBy(0, 900);
                }
                // The follow-up runnable is posted 250 ms later on the current thread's looper,
                // after the expand or scroll has been started.
                new Handler().postDelayed(new IndexedRunnable(14, wirelessSettingsFragment4), 250L);
                // The error dialog is dismissed right away, before the delayed runnable runs.
                wirelessSettingsFragment4.errorDialog.dismiss();
                return;
        }
    }
}
