package general;

import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;

import app.gateway.events.GatewayEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Page state of the gateway settings screen: edits show Apply, a save shows the applied dialog
 * (Success leaves the page afterwards, SuccessAndStay stays), back with edits asks about them.
 */
public final class StateChangeHandler implements Function1<Object, Unit> {
    public final NetworkGatewaySettingActivity activity;

    public StateChangeHandler(NetworkGatewaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        GatewayEvent state = (GatewayEvent) value;
        if (state == GatewayEvent.OnDataChanged || state == GatewayEvent.OnDataChangedTemp) {
            activity.updateApplyButton(true);
        } else if (state == GatewayEvent.Success) {
            NetworkGatewaySettingActivity.showAppliedDialog(activity, true);
        } else if (state == GatewayEvent.SuccessAndStay) {
            NetworkGatewaySettingActivity.showAppliedDialog(activity, false);
        } else if (state == GatewayEvent.Cancel) {
            NetworkGatewaySettingActivity.showUnsavedDialog(activity, false);
        }
        return Unit.INSTANCE;
    }
}
