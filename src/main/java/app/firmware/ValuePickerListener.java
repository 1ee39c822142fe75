/*
 * Handles a value picked from a PickerDialog for a start or end time field on one of two fragment
 * types. kind 0 treats the owner as FwAdvanceVersionFragment, and any other kind treats it as
 * TabNetworkFwUpgradeFragment. Both branches then take the same steps. They show the picked label
 * in the TextView and call ensureNetworkFw on the owner's view model. They store the label as the
 * start or end override by isPrimary, pass it to parseHour, and post true to saving.
 */
package app.firmware;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import app.network.settings.FwUpgradeViewModel;

public final class ValuePickerListener implements PickerDialog.OnValuePickedListener {

    /**
     * 0 selects FwAdvanceVersionFragment as the owner type, and every other value selects
     * TabNetworkFwUpgradeFragment. The owner must match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final TextView textView;
    public final String[] items;
    /**
     * true writes startTimeOverride and calls parseHour with true. false writes endTimeOverride
     * and calls it with false.
     */
    public final boolean isPrimary;
    public final Fragment owner;

    public ValuePickerListener(TextView textView, String[] items, boolean isPrimary, Fragment owner, int kind) {
        this.kind= kind;
        this.textView = textView;
        this.items = items;
        this.isPrimary = isPrimary;
        this.owner = owner;
    }


    @Override
    public final void onRegionSelected(int index) {
        switch (kind) {
            case 0: {
                TextView view = textView;
                String[] values = items;
                boolean primary = isPrimary;
                FwAdvanceVersionFragment fragment = (FwAdvanceVersionFragment) this.owner;
                // index must lie within items, or this access throws
                // ArrayIndexOutOfBoundsException before any view model state changes.
                view.setText(values[index]);
                FwUpgradeViewModel fwViewModel = fragment.getViewModel();
                if (primary) {
                    String label = values[index];
                    fwViewModel.ensureNetworkFw();
                    fwViewModel.startTimeOverride = label;
                    fwViewModel.parseHour(label, true);
                    // saving is posted last, so its observers see the override and the parsed hour
                    // already set.
                    fwViewModel.saving.postValue(Boolean.TRUE);
                }
                else {
                    String label = values[index];
                    fwViewModel.ensureNetworkFw();
                    fwViewModel.endTimeOverride = label;
                    fwViewModel.parseHour(label, false);
                    fwViewModel.saving.postValue(Boolean.TRUE);
                }
                break;
            }
            default: {
                TextView view = textView;
                String[] values = items;
                boolean primary = isPrimary;
                // Reached for any kind other than 0, so the owner here must be a
                // TabNetworkFwUpgradeFragment.
                TabNetworkFwUpgradeFragment fragment = (TabNetworkFwUpgradeFragment) this.owner;
                view.setText(values[index]);
                FwUpgradeViewModel fwViewModel = fragment.getViewModel();
                if (primary) {
                    String label = values[index];
                    fwViewModel.ensureNetworkFw();
                    fwViewModel.startTimeOverride = label;
                    // The second parseHour argument mirrors isPrimary, the same flag that chose
                    // the start override above.
                    fwViewModel.parseHour(label, true);
                    fwViewModel.saving.postValue(Boolean.TRUE);
                }
                else {
                    String label = values[index];
                    fwViewModel.ensureNetworkFw();
                    fwViewModel.endTimeOverride = label;
                    fwViewModel.parseHour(label, false);
                    fwViewModel.saving.postValue(Boolean.TRUE);
                }
                break;
            }
        }

    }
}
