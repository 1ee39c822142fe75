package connectivity

import android.view.View
import app.ui.adapter.SpeedTestAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment

/**
 * OK of the diagnostics page's speed-test server sheet: the checked row becomes the selected server
 * (with its saved record), as the speed-test screen's sheet does; the sheet closes either way.
 */
class ConnectivityOptionClickListener(
    private val kind: Int,
    private val fragment: DiagConnectivityFragment,
    private val adapter: SpeedTestAdapter,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = adapter.selectedPosition
        if (position >= 0 && position < adapter.itemCount) {
            fragment.viewModel.selectServer(position)
        }
        dialog.dismiss()
    }
}
