/*
 * Handles clicks for many controls on the wireless settings fragment, with action choosing the
 * effect: pick the IP mode, show info popups, commit an edited SSID name, pick radio bands,
 * dismiss the confirm dialog, or run the shared security-editor steps. Every branch reads or
 * writes fields of the one fragment, so its views, pending details and listener must be set up
 * before clicks arrive. This class only opens the picker and option dialogs and gives each one an
 * adapter or callback bound to the fragment.
 */
package app.ssid;

import android.content.Context;
import android.view.View;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

import app.dashboard.InfoDialog;
import app.dialogs.OptionDialog;
import app.ui.adapter.OptionAdapter;
import callbacks.ModeChoiceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SsidActionClickListener implements View.OnClickListener {
    public final int action;
    public final WirelessSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        WirelessSettingsFragment wirelessSettingsFragment;
        int i = this.action;
        switch (i) {
            case 0:
                WirelessSettingsFragment wirelessSettingsFragment2 = this.fragment;
                int i3 = WirelessSettingsFragment.ZERO_VALUE;
                // Internal values and display labels are parallel arrays: index 0 is bridge and
                // index 1 is nat.
                String[] strArr = {"bridge", "nat"};
                String[] strArr2 = {wirelessSettingsFragment2.requireContext().getString(R.string.Bridge_Mode),
                        wirelessSettingsFragment2.requireContext().getString(R.string.NAT_Mode)};
                PickerDialog pickerDialog = new PickerDialog(view.getContext(),
                        new ModeChoiceAdapter(4, wirelessSettingsFragment2, strArr, strArr2), strArr2);
                // The mode label now shown is passed as the picker's selection argument.
                pickerDialog.showWithSelection(wirelessSettingsFragment2.ipModeText.getText().toString());
                return;
            case 1:
                WirelessSettingsFragment wirelessSettingsFragment3 = this.fragment;
                int[] iArr = new int[2];
                wirelessSettingsFragment3.hideIcon.getLocationInWindow(iArr);
                float f = iArr[0];
                float measuredWidth = wirelessSettingsFragment3.hideIcon.getMeasuredWidth();
                // Anchors at the icon's horizontal centre and bottom edge; x=200, width 30, y=50,
                // height 30 gives (215, 80).
                iArr[0] = (int) (f + (measuredWidth / 2.0f));
                iArr[1] = iArr[1] + wirelessSettingsFragment3.hideIcon.getMeasuredHeight();
                String string = wirelessSettingsFragment3.requireContext().getString(R.string.HideSSIDInfo);
                InfoDialog infoDialog = new InfoDialog(view.getContext(), string, 0);
                infoDialog.placeWindow(iArr);
                return;
            case 2:
                WirelessSettingsFragment wirelessSettingsFragment4 = this.fragment;
                int[] iArr2 = new int[2];
                // Same anchoring as action 1, using the analysis icon and its info text.
                wirelessSettingsFragment4.analysisIcon.getLocationInWindow(iArr2);
                float f2 = iArr2[0];
                float measuredWidth2 = wirelessSettingsFragment4.analysisIcon.getMeasuredWidth();
                iArr2[0] = (int) (f2 + (measuredWidth2 / 2.0f));
                iArr2[1] = iArr2[1] + wirelessSettingsFragment4.analysisIcon.getMeasuredHeight();
                String string2 = wirelessSettingsFragment4.requireContext().getString(R.string.AppAnalysisInfo);
                InfoDialog infoDialog2 = new InfoDialog(view.getContext(), string2, 0);
                infoDialog2.placeWindow(iArr2);
                return;
            case 3:
                WirelessSettingsFragment wirelessSettingsFragment5 = this.fragment;
                int i4 = WirelessSettingsFragment.ZERO_VALUE;
                wirelessSettingsFragment5.hideKeyboard();
                // Trims the edited name once and writes that value to the pending details, the
                // display label and the edit field, so "  Home  " becomes "Home" in all three.
                String obj = wirelessSettingsFragment5.nameEdit.getText().toString().trim();
                wirelessSettingsFragment5.pendingSsidDetails.ssid_name = obj;
                wirelessSettingsFragment5.nameText.setText(obj);
                wirelessSettingsFragment5.nameEdit.setText(obj);
                // Switches back from the edit layout to the read-only name layout; INVISIBLE keeps
                // the edit layout's space, unlike GONE.
                wirelessSettingsFragment5.editNameLayout.setVisibility(View.INVISIBLE);
                wirelessSettingsFragment5.deviceNameLayout.setVisibility(View.VISIBLE);
                WirelessSettingsFragment.OnWirelessListener onWirelessListener = wirelessSettingsFragment5.listener;
                // With a null listener the name is still committed, but no message is sent.
                if (onWirelessListener != null) {
                    onWirelessListener.showMessage(obj);
                    return;
                }
                return;
            case 4:
                wirelessSettingsFragment = this.fragment;
                int i5 = WirelessSettingsFragment.ZERO_VALUE;
                wirelessSettingsFragment.getClass();
                Context context = view.getContext();
                String string3 = context.getString(R.string.Radio);
                String string4 = context.getString(R.string.Apply);
                // 6GHz is offered only when supports6G is non-null and true; null counts as
                // unsupported.
                Boolean bool = wirelessSettingsFragment.supports6G;
                List<String> asList = bool != null && bool.booleanValue()
                        ? Arrays.asList("2.4GHz", "5GHz", "6GHz")
                        : Arrays.asList("2.4GHz", "5GHz");
                OptionDialog optionDialog = new OptionDialog(view.getContext(),
                        new SsidTypeSelectedCallback(wirelessSettingsFragment), false, true, asList, string3, string4);
                // Rebuilds the current selection from the radio label split on single spaces. Each
                // recognised band maps to its option index (2.4GHz to 0, 5GHz to 1, 6GHz to 2),
                // and any other token is skipped, so "2.4GHz 5GHz" gives [0, 1].
                ArrayList arrayList = new ArrayList();
                for (String str : wirelessSettingsFragment.radioText.getText().toString().split(" ")) {
                    int c = -1;
                    switch (str) {
                        case "5GHz":
                            c = 0;
                            break;
                        case "6GHz":
                            c = 1;
                            break;
                        case "2.4GHz":
                            c = 2;
                            break;
                    }
                    // c is an intermediate code from the string match, translated here into the
                    // option position.
                    switch (c) {
                        case 0:
                            arrayList.add(1);
                            break;
                        case 1:
                            arrayList.add(2);
                            break;
                        case 2:
                            arrayList.add(0);
                            break;
                    }
                }
                // With no recognised band the adapter keeps its own selection; otherwise the
                // selection is replaced and every row is redrawn.
                if (!arrayList.isEmpty()) {
                    OptionAdapter optionAdapter = optionDialog.adapter;
                    optionAdapter.selectedPositions.clear();
                    optionAdapter.selectedPositions.addAll(arrayList);
                    optionAdapter.notifyItemRangeChanged(0, optionAdapter.getItemCount());
                }
                optionDialog.dialog.show();
                return;
            case 5:
                this.fragment.confirmDialog.dismiss();
                return;
            // Any action above 5 breaks out to the shared steps below; every other case returns
            // before reaching them.
            default:
                wirelessSettingsFragment = this.fragment;
                break;
        }
        // Runs in this order: open the security editor, dismiss the pending dialog, redisplay
        // ssidDetails (not pendingSsidDetails), then clear the dirty flag through the listener.
        int i6 = WirelessSettingsFragment.ZERO_VALUE;
        wirelessSettingsFragment.launchSecurityEditor();
        wirelessSettingsFragment.pendingDialog.dismiss();
        wirelessSettingsFragment.showDetails(wirelessSettingsFragment.ssidDetails);
        wirelessSettingsFragment.listener.setDirty(false);
    }

    public SsidActionClickListener(WirelessSettingsFragment wirelessSettingsFragment, int action) {
        this.action = action;
        this.fragment = wirelessSettingsFragment;
    }
}
