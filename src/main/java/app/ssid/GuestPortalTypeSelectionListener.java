/*
 * Turns a choice in an index-based option dialog into a guest portal type: the chosen index picks
 * a display tag, the tag is resolved to its enum constant, and the result is stored on the
 * activity's view model before the activity is flagged as changed.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

import app.dialogs.OptionDialog;
import my.util.EzmUtils;

import java.util.List;

public final class GuestPortalTypeSelectionListener implements OptionDialog.IndexOptionListener {

    public final SSIDDetailActivity activity;
    public final List<String> displayTags;

    public GuestPortalTypeSelectionListener(SSIDDetailActivity parentActivity, List<String> displayTags) {
        this.activity = parentActivity;
        this.displayTags = displayTags;
    }

    @Override
    public void onIndexSelected(int index) {
        // The index must be a valid position in displayTags, otherwise get throws before anything
        // is stored.
        EzmUtils.GuestPortalType value = EzmUtils.getEnumItemByDisplayTag(activity, EzmUtils.GuestPortalType.class, displayTags.get(index));
        activity.getViewModel().setGuestPortalType(value);
        activity.markUpdated();
    }
}
