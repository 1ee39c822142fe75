/*
 * Holds the ARP table screen's state: filter parameters set by the caller, a loading flag and the
 * entry list, each exposed read-only through LiveData. subscribe starts an ArpSubscribeJob that
 * reads the filters and fills the list, and onCleared disconnects the SSE client.
 */
package solvoto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.sse.SseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ArpEntry

class SwitchArpViewModel(
    application: Application,
    val networkId: String,
    val mac: String,
    sseAPI: SseApi
) : AndroidViewModel(application)
{
    // initial parameters
    var sortKey: String? = null
    /**
     * Along with sortKey, these are read by ArpSubscribeJob each time subscribe runs, so change
     * them before calling it.
     */
    var deviceSerial: String? = null
    var pageIndex: Int? = null

    val sseClient: SseApi
    init
    {
        sseClient = sseAPI
    }

    val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = loadingFlag

    val arpEntriesState: MutableLiveData<List<ArpEntry>> = MutableLiveData<List<ArpEntry>>(ArrayList()) // initial value
    val arpEntries: LiveData<List<ArpEntry>>
        get() = arpEntriesState

    private var streamJob: Job? = null

    /** A new filter (or Run) replaces the table's stream: the earlier one is stopped and has ended before the new one starts. */
    fun subscribe()
    {
        // Captured before streamJob is overwritten. On the first subscribe this is null and the
        // stream starts directly.
        val previous = streamJob
        streamJob = viewModelScope.launch(Dispatchers.Default) {
            if (previous != null) {
                previous.cancel()
                sseClient.unsubscribe(DiagRequest.Topic.ArpListTopic.INSTANCE)
                previous.join()
            }
            ArpSubscribeJob(this@SwitchArpViewModel)
                .run()
        }
    }

    override fun onCleared()
    {
        // A fresh scope is used because viewModelScope is cancelled when the view model is
        // cleared, so a launch there would not run.
        CoroutineScope(Dispatchers.Default).launch {
            sseClient.disconnect()
        }
        super.onCleared()
    }
}
