/*
 * Fetches the current channel utilization for one device and publishes it through the view model's
 * backing LiveData. load() raises the loading flag, queries the service with the view model's
 * network id and MAC, and converts the first entry of the returned device list. It then stores the
 * built record under that MAC and posts it. The loading flag is cleared whatever the outcome.
 */
package app.connectivity

import android.app.Application
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ChannelUtilizationViewModel as DiagChannelUtilizationViewModel
import samples.ChannelSamples as ChannelUtilization
import samples.toChannelUtilization
import com.lorsara.sse.network.service.AllChannelUtilizationBody
import my.util.EzmUtils

/**
 * Loads the channel utilization for [DiagChannelUtilizationViewModel]
 */
class ChannelUtilizationLoader(private val viewModel: DiagChannelUtilizationViewModel) {

    suspend fun load() {
        // postValue is used because load() is a suspend function and may run off the main thread.
        viewModel.loadingBacking.postValue(true)
        try {
            val authToken: String = when (EzmUtils.getSigninType()) {
                EzmUtils.SigninType.Facebook -> EzmUtils.getFacebookSinginToken(viewModel.getApplication<Application>().applicationContext)
                EzmUtils.SigninType.Google -> EzmUtils.getGoogleSinginToken(viewModel.getApplication<Application>().applicationContext)
                else -> EzmUtils.getAuthToken(viewModel.getApplication<Application>().applicationContext)
            }

            val body = AllChannelUtilizationBody()
            val req = viewModel.dolphinService.fetchChannelUtilization(
                    viewModel.networkId,
                    viewModel.mac,
                    body
            )

            // An empty device list gives null, so nothing is saved or posted and observers keep
            // the previous record.
            val channelUtilization: ChannelUtilization? = req.deviceList.firstOrNull()?.let { utils ->
                utils.toChannelUtilization()
            }
            channelUtilization?.let { chUtils ->
                val newRecord = DiagChannelUtilizationViewModel.buildChannelRecord(viewModel, chUtils)
                // Save and post update
                EzmUtils.setChannelUtilizationRecord(
                        viewModel.getApplication<Application>(),
                        viewModel.mac,
                        newRecord
                )
                viewModel.channelRecordBacking.postValue(newRecord)
            }
        } catch (e: Exception) {
            // Any failure, such as a network or conversion error, is only logged, and no record is
            // posted.
            e.printStackTrace()
        } finally {
            // This runs after both success and failure, so observers never stay stuck in the
            // loading state.
            viewModel.loadingBacking.postValue(false)
        }
    }

}
