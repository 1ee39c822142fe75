package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one weekday row of the firmware-upgrade schedule (item_network_fwupgrade), as
 * FirmwareUpgradeWeekAdapter binds them.
 */
public final class ItemNetworkFwupgradeBinding {
    public final View root;
    public final View rootLayout;
    public final View itemWeek;
    public final View tvWeek;

    public ItemNetworkFwupgradeBinding(ConstraintLayout root, ConstraintLayout rootLayout, ConstraintLayout itemWeek, TextView tvWeek) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.itemWeek = itemWeek;
        this.tvWeek = tvWeek;
    }
}
