/*
 * Streams a switch's ARP table into SwitchArpViewModel. run raises the loading flag, then
 * subscribes through the view model's SSE client with its network, MAC, sort, serial and page
 * settings. Each listener callback writes back with postValue, which works from any thread, and
 * every callback except onConnect clears the loading flag.
 */
package solvoto

import listener.ArpSseListener
import model.ArpEntry

class ArpSubscribeJob(
    private val viewModel: SwitchArpViewModel
)
{
    suspend fun run()
    {
        viewModel.loadingFlag.postValue(true)
        viewModel.sseClient.subscribeArpEntries(
            viewModel.networkId,
            viewModel.mac,
            viewModel.sortKey,
            viewModel.deviceSerial,
            viewModel.pageIndex,
            object : ArpSseListener
            {
                override fun onConnect()
                {
                }

                override fun onArpList(arpList: ArrayList<ArpEntry>)
                {
                    viewModel.arpEntriesState.postValue(arpList)
                    viewModel.loadingFlag.postValue(false)
                }

                override fun onDisconnect()
                {
                    viewModel.loadingFlag.postValue(false)
                }

                override fun onError(message: String)
                {
                    // An error replaces any rows already shown with an empty list.
                    viewModel.arpEntriesState.postValue(ArrayList())
                    viewModel.loadingFlag.postValue(false)
                }
            }
        )
    }
}
