package diagnostics;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivity;

import com.lorsara.telrotra.R;
import androidx.navigation.Navigation;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** AP diagnostics: when the basic-licence countdown ends the diagnostic closes (back to the list), as SolvoToRefreshAction for switches. */
public final class CountdownFinishedHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DiagActivity activity;

    public CountdownFinishedHandler(DiagActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object finished) {
        if (Boolean.TRUE.equals(finished)) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
