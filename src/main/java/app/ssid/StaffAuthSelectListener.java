/*
 * Handles a choice from the staff authentication option dialog on the SSID detail fragment.
 */
package app.ssid;

import app.dialogs.OptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import java.util.List;
import my.util.EzmUtils;

public final class StaffAuthSelectListener implements OptionDialog.IndexOptionListener {
    public final SsidDetailFragment fragment;
    public final List<String> items;

    @Override
    public final void onIndexSelected(int i) {
        EzmUtils.StaffAuthType staffAuthType = EzmUtils.getEnumItemByDisplayTag(this.fragment.getContext(), EzmUtils.StaffAuthType.class, this.items.get(i));
        this.fragment.getViewModel().setStaffAuthType(staffAuthType);
    }

    public StaffAuthSelectListener(SsidDetailFragment ssidDetailFragment, List items) {
        this.fragment = ssidDetailFragment;
        this.items = items;
    }
}
