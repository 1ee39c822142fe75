/*
 * Maps an index chosen in an option dialog back to a guest portal type. The index picks a display
 * tag from displayTags, and EzmUtils finds the GuestPortalType with that tag using the fragment's
 * context. The result goes to the fragment's view model. An index outside displayTags throws
 * IndexOutOfBoundsException.
 */
package app.ssid;

import java.util.List;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import app.dialogs.OptionDialog;
import my.util.EzmUtils;

public final class GuestPortalTypeSelectListener implements OptionDialog.IndexOptionListener {
    public final SsidDetailFragment fragment;
    public final List<String> displayTags;

    public GuestPortalTypeSelectListener(SsidDetailFragment ssidDetailFragment, List<String> displayTags) {
        this.fragment = ssidDetailFragment;
        this.displayTags = displayTags;
    }

    @Override // app.dialogs.OptionDialog.IndexOptionListener
    public final void onIndexSelected(int i) {
        EzmUtils.GuestPortalType guestPortalType = EzmUtils.getEnumItemByDisplayTag(this.fragment.getContext(), EzmUtils.GuestPortalType.class, this.displayTags.get(i));
        fragment.getViewModel().setGuestPortalType(guestPortalType);
    }
}
