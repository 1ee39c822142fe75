/*
 * Handles a choice from the splash page type option dialog by mapping the chosen label back to its
 * enum value.
 */
package app.ssid;

import app.dialogs.OptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import java.util.List;
import my.util.EzmUtils;

public final class SplashPageTypeSelectListener implements OptionDialog.IndexOptionListener {
    public final SSIDDetailActivity activity;
    public final List<String> items;

    @Override
    public final void onIndexSelected(int i) {
        EzmUtils.SplashPageType splashPageType = EzmUtils.getEnumItemByDisplayTag(this.activity, EzmUtils.SplashPageType.class, this.items.get(i));
        this.activity.getViewModel().setSplashPageType(splashPageType);
        this.activity.markUpdated();
    }

    public SplashPageTypeSelectListener(SSIDDetailActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
}
