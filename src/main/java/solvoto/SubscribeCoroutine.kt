/*
 * Subscribes via sseClient with the view model's network settings, raising loadingFlag first; the
 * callback refreshes clientList and lowers loadingFlag on a list, an error or a disconnect.
 */
package solvoto

import app.model.ClientData
import callback.ClientCallback

suspend fun SwitchClientViewModel.subscribeCoroutine() {
    loadingFlag.postValue(true)
    sseClient.subscribe(
        networkId,
        mac,
        mode,
        networkName,
        vlanId,
        object : ClientCallback {
            override fun onConnect() {
                // Nothing to do here
            }

            override fun onDisconnect() {
                // clientList reaches clientsState only on disconnect.
                clientsState.postValue(clientList)
                loadingFlag.postValue(false)
            }

            override fun onError(message: String) {
                clientList.clear()
                loadingFlag.postValue(false)
            }

            override fun onClientList(list: ArrayList<Any?>) {
                // Clearing first keeps only the latest list.
                clientList.clear()
                clientList.addAll(list as ArrayList<ClientData>)
                loadingFlag.postValue(false)
            }
        }
    )
}
