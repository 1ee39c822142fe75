/*
 * Kotlin function object that checks the outcome of a VLAN validation run once loading stops. It
 * toggles the loading indicator, then on a false flag reads and empties the view model's log. An
 * empty log sets validated to true, while any text is shown in a dialog titled with the
 * invalid-value string.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import com.lorsara.telrotra.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class VlanValidationCallback extends Lambda implements Function1 {

    public final DashboardVlanDetailActivity activity;

    public
    VlanValidationCallback ( DashboardVlanDetailActivity activity) {

        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {

        final var loading = (Boolean) o;
        // Null flags are skipped, so neither the indicator nor the log changes.
        if (loading != null) {
            DashboardVlanDetailActivity.setLoadingVisible(this.activity, loading);
            if (!loading) {
                // msg is read before the kotlin.text.StringsKt.clear call, and the branch below decides on this
                // string.
                final var msg = this.activity.getViewModel().log.toString();
                Intrinsics.checkNotNullExpressionValue(msg, "viewModel.errorCode.toString()");
                kotlin.text.StringsKt.clear(this.activity . getViewModel() . log);

                // Length 0 means nothing was logged; a log of even one character opens the dialog
                // instead.
                if (msg.length() == 0) {
                    this.activity.getViewModel().validated.setValue(Boolean.valueOf(true));
                }
                else {
                    var title = this.activity.getString(R.string.InvalidValueTitle);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.InvalidValueTitle)");
                    this.activity.showMessageDialog(title, msg);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
