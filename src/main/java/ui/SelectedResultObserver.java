/*
 * Reacts to each newly chosen speed-test server. It writes the server label and publishes the
 * record stored for that server, so the latest-result view follows the choice.
 */
package ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;

import app.connectivity.ServerEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

/**
 * Speed-test screen: shows the chosen server (sponsor, country) and the last complete result the
 * AP saved against it.
 */
public final class SelectedResultObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DolphinSpeedTestActivity activity;

    public SelectedResultObserver(DolphinSpeedTestActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object selected) {
        // A value that is not a ServerEntry, including null, leaves the screen unchanged.
        if (selected instanceof ServerEntry) {
            ServerEntry server = (ServerEntry) selected;
            // With an empty country the sponsor shows alone; for example, sponsor "City Net" with
            // country "Japan" gives "City Net, Japan".
            activity.binding.tvServer.setText(server.getCountry().isEmpty()
                    ? server.getSponsor() : server.getSponsor() + ", " + server.getCountry());
            // The record is looked up by the AP's MAC and the server URL and set on
            // latestSpeedRecord, so observers of that value redraw for this server.
            activity.getViewModel().getLatestSpeedRecord().setValue(
                    EzmUtils.getSpeedTestRecord(activity, activity.getViewModel().getMac(), server.getUrl()));
        }
        return Unit.INSTANCE;
    }
}
