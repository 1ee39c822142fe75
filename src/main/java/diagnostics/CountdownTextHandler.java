package diagnostics;

import com.lorsara.telrotra.R;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** AP diagnostics: the seconds left of the basic-licence countdown, in the DiagBasicMessage text (as DiagBasicMessageAction for switches). */
public final class CountdownTextHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DiagActivity activity;

    public CountdownTextHandler(DiagActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object seconds) {
        activity.binding.tvDay.setText(String.format(activity.getString(R.string.DiagBasicMessage), seconds));
        return Unit.INSTANCE;
    }
}
