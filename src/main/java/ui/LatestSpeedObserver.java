/*
 * Turns each emitted speed-test record into the screen's download and upload texts, their two
 * gauges and the date line. The view model formats each speed as text and its companion maps each
 * speed to a gauge percent, so this class only reads the record and writes the binding.
 */
package ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity;

import app.connectivity.ConnectivityViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import my.data.SpeedTestRecord;

/**
 * Speed-test screen: the download and upload speeds of the latest (or running) result with their
 * gauges, and its date; an empty record (a new run) shows zeros.
 */
public final class LatestSpeedObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DolphinSpeedTestActivity activity;

    public LatestSpeedObserver(DolphinSpeedTestActivity activity) {
        // The arity 1 passed to Lambda matches the single argument that invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        SpeedTestRecord record = (SpeedTestRecord) value;
        // A null record counts as 0 for both speeds, so the texts and gauges reset instead of
        // keeping the previous values.
        float download = record == null ? 0f : record.getDownload();
        float upload = record == null ? 0f : record.getUpload();
        ConnectivityViewModel viewModel = activity.getViewModel();
        activity.binding.tvDownload.setText(viewModel.formatSpeedText(download));
        activity.binding.tvUpload.setText(viewModel.formatSpeedText(upload));
        activity.binding.pbDownload.setProgress(ConnectivityViewModel.Companion.gaugePercent(download));
        activity.binding.pbUpload.setProgress(ConnectivityViewModel.Companion.gaugePercent(upload));
        // With no record the date line is cleared to an empty string.
        activity.binding.tvLastUpdate.setText(record == null ? "" : record.getDateString());
        return Unit.INSTANCE;
    }
}
