package general;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;

import app.gateway.events.GatewayEvent;

/**
 * Second button of the gateway settings dialogs. kind 0: OK on the applied dialog (with update the
 * page is left and the previous page refreshes). kind 1: Discard on the unsaved dialog (the page is
 * left without saving).
 */
public final class NetworkGatewayDialogListener implements View.OnClickListener {
    public final NetworkGatewaySettingActivity activity;
    public final boolean update;
    public final int kind;

    public NetworkGatewayDialogListener(NetworkGatewaySettingActivity activity, boolean update, int kind) {
        this.activity = activity;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        if (kind == 0 && !update) {
            activity.viewModel.setState(GatewayEvent.None);
            return;
        }
        activity.navigateBack(kind == 0);
    }
}
