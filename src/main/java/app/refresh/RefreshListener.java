package app.refresh;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;

import dashboard.DashboardHost;
import my.util.WebviewFetcher;

/**
 * 16: the dashboard's throughput chart reports a series shown or hidden (0 upload, 1 download,
 * 2 clients); the matching chart tab is styled selected or not. 14: the port edit dialog's speed
 * picker; the picked speed goes into the dialog's port config and is shown.
 */
public final class RefreshListener implements WebviewFetcher.JavascriptTooltipListener, PickerDialog.OnValuePickedListener {

    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTooltipChanged(int count, boolean status) {
        if (kind == 16) {
            ((DashboardHost) target).setTabStyle(count, status);
        }
    }

    @Override
    public final void onRegionSelected(int position) {
        if (kind == 14) {
            PortEditDialog dialog = (PortEditDialog) target;
            dialog.portConfig.speed_duplex = (String) dialog.speedKeys.get(position);
            dialog.binding.speedText.setText((String) dialog.speedLabels.get(position));
        }
    }
}
