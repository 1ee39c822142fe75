/*
 * One click listener class serves four controls of the wireless settings fragment, chosen by kind.
 * It opens the Wi-Fi type picker, shows the PMF info popup beside its icon, expands or collapses
 * the advanced section, or saves and closes the error dialog. All the state it reads and changes
 * lives on the fragment.
 */
package app.ssid;

import android.os.Handler;
import android.view.View;

import app.dashboard.InfoDialog;
import app.callbacks.HtMode24MenuClickListener;
import app.net.ui.WifiTypeDialog;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

/**
 * Listener for button component.
 */
public final class SsidDetailButtonListener implements View.OnClickListener {

    public final WirelessSettingsFragment fragment;
    public final int kind;// 0: Wi-Fi type picker, 1: PMF info, 2: advanced toggle, other: save

    public SsidDetailButtonListener(WirelessSettingsFragment fragment, int position) {
        this.kind = position;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WirelessSettingsFragment a = fragment;
        int i = this.kind;
        if (i == 0) {
            // A fragment with no Wi-Fi type set yet opens the picker on General.
            EzmUtils.WifiType type = a.wifiType == null ? EzmUtils.WifiType.General : a.wifiType;
            new WifiTypeDialog(
                    a.requireContext(), a.listener.isValid(), type,
                    new HtMode24MenuClickListener(10, a))
                    .dialog.show();
        } else if (i == 1) {
            int[] positions = new int[2];
            a.securityClientIcon.getLocationInWindow(positions);
            // Places the popup 8 dp right of the icon's right edge, at its vertical centre. For a
            // 40 by 20 px icon at (100, 300) and 8 dp equal to 16 px, the anchor is (156, 310).
            positions[0] += a.securityClientIcon.getWidth() + EzmUtils.convertDPtoPixel(a.requireContext(), 8.0f);
            positions[1] = (int) (a.securityClientIcon.getHeight() / 2.0f + positions[1]);
            new InfoDialog(v.getContext(), a.requireContext().getString(R.string.Protected_Managed_Frame)).placeWindow(positions);
        } else if (i == 2) {
            int zeroValue = WirelessSettingsFragment.ZERO_VALUE;
            // The keyboard is hidden both when the section expands and when it collapses.
            a.hideKeyboard();
            if (a.advancedLayout.getVisibility() == View.VISIBLE) {
                a.advancedLayout.setVisibility(View.GONE);
                a.expandIcon.setRotation(0.0f);
                return;
            }
            a.advancedLayout.setVisibility(View.VISIBLE);
            a.expandIcon.setRotation(90.0f);
            // The 200 ms delay gives the newly visible section time to be laid out before
            // ScrollOrRefreshRunnable runs.
            new Handler().postDelayed(new ScrollOrRefreshRunnable(a, 0), 200L);
        } else {
            // Takes the same path as tapping the save text, then dismisses the fragment's error
            // dialog.
            a.saveText.callOnClick();
            a.errorDialog.dismiss();
        }
    }
}
