/*
 * Turns a chosen index in an option dialog into a staff authentication type, stores it in the
 * activity's view model, then marks the activity updated.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import app.dialogs.OptionDialog;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

import java.util.List;

public final class StaffAuthPickListener implements OptionDialog.IndexOptionListener {
    public final SSIDDetailActivity activity;
    public final List<String> options;

    @Override
    public final void onIndexSelected(int i) {
        SSIDDetailActivity sSIDDetailActivity = this.activity;
        int i2 = SSIDDetailActivity.DEFAULT_INDEX;
        sSIDDetailActivity.getClass();
        // options holds the display tags shown in the dialog, so i must be a valid index into it;
        // the tag is mapped back to the enum constant with that display tag.
        EzmUtils.StaffAuthType value = EzmUtils.getEnumItemByDisplayTag(
                sSIDDetailActivity, EzmUtils.StaffAuthType.class, this.options.get(i));
        SsidDetailViewModel viewModel = this.activity.getViewModel();
        // A null result, meaning no constant has that tag, throws here before the view model is
        // touched.
        Intrinsics.checkNotNullExpressionValue(value, "value");
        viewModel.setStaffAuthType(value);
        this.activity.markUpdated();
    }

    public StaffAuthPickListener(SSIDDetailActivity sSIDDetailActivity, List options) {
        this.activity = sSIDDetailActivity;
        this.options = options;
    }
}
