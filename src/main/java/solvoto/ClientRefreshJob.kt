package solvoto

import app.model.ClientData
import listeners.ClientCallback

/**
 * Streams a switch's forwarding table (fdb_list) filtered by the chosen VLAN and port or trunk
 * (mode); each event replaces the shown wired clients. Callbacks may arrive off the main thread,
 * so values are posted.
 */
class ClientRefreshJob(
    private val viewModel: SwitchClientViewModel
)
{
    suspend fun run()
    {
        viewModel.loadingFlag.postValue(true)
        viewModel.sseClient.loadDetails(
            viewModel.networkId,
            viewModel.mac,
            null,
            viewModel.vlanId,
            viewModel.mode,
            object : ClientCallback
            {
                override fun onConnect()
                {
                }

                override fun onListUpdated(deviceStatusList: ArrayList<Any?>)
                {
                    viewModel.clientList.clear()
                    deviceStatusList.forEach { viewModel.clientList.add(it as ClientData) }
                    viewModel.clientsState.postValue(ArrayList(viewModel.clientList))
                    viewModel.loadingFlag.postValue(false)
                }

                override fun onError(error: String)
                {
                    viewModel.loadingFlag.postValue(false)
                }

                override fun onDisconnect()
                {
                    viewModel.loadingFlag.postValue(false)
                }
            }
        )
    }
}
