package app.connectivity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.model.ClientInfo
import app.sse.SseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveClientsViewModel(
    application: Application,
    private val networkId: String,
    private val mac: String,
    private val sseAPI: SseApi
): AndroidViewModel(application) {
    private var secondsJob: Job? = null
    /**
     * Set true by the subscription's onConnect callback and false by onDisconnect; it starts false
     * until the first connect.
     */
    private val connected = MutableLiveData(false)
    val connectedState get () = connected

    @JvmField val clients = MutableLiveData(mutableListOf<ClientInfo>())
    private val filteredClients = MutableLiveData(mutableListOf<ClientInfo>())
    val filteredClientsState get () = filteredClients

    /**
     * An index into osNames that picks the platform filter; -1, or any value outside 0..3, means
     * no platform filter.
     */
    @JvmField val platformIndex = MutableLiveData(-1)
    val platformIndexState get () = platformIndex

    private val filterActive = MutableLiveData(false)
    val filterActiveState get () = filterActive

    private val searchQuery = MutableLiveData("")

    private var subscribeJob: Job? = null

    companion object {
        @JvmField val osNames = listOf("Android", "Linux", "Windows", "iOS")
    }

    init {
        subscribe()
    }

    private fun delayFilters() {
        // Each query change starts this 250 ms wait before filtering. secondsJob is also reused by
        // restartSubscription, so it holds whichever delayed job was launched last.
        secondsJob = viewModelScope.launch(Dispatchers.Main) {
            delay(250)
            applyFilters()
        }
    }

    /**
     * Works on a copy of clients, so the full list is left as it is. postValue lets this run from
     * any thread.
     */
    fun applyFilters() {
        var list = clients.value?.toMutableList() ?: mutableListOf()
        // Example: index 1 keeps only clients whose os contains "linux", ignoring case.
        platformIndexState.value?.takeIf { it in osNames.indices }?.let { index ->
            list = list.filter { it.os.lowercase().contains(osNames[index].lowercase()) }.toMutableList()
        }
        // An empty query skips the name filter, so every client that passed the platform step is
        // kept.
        searchQuery.value?.takeIf { it.isNotEmpty() }?.let { query ->
            list = list.filter { it.name.lowercase().contains((searchQuery.value ?: "").lowercase()) }.toMutableList()
        }
        filteredClients.postValue(list)
    }

    fun onSearchQueryChanged(query: String) {
        // A direct value set, which LiveData allows only on the main thread.
        searchQuery.value = query
        delayFilters()
    }

    fun setSearchMode(active: Boolean) = setFilterActive(active)

    val selectedIndex get() = platformIndex
    val osNames get() = Companion.osNames

    fun setFilterActive(active: Boolean) {
        filterActive.value = active
        if (!active) {
            // Leaving filter mode clears the query, and the list is filtered again 250 ms later.
            onSearchQueryChanged("")
        }
    }

    fun restartSubscription() {
        // Acts only when an earlier subscription job exists and has finished. A null job does
        // nothing.
        if (subscribeJob?.isActive == false) {
            secondsJob?.cancel()
            if (!sseAPI.isSubscribed(DiagRequest.Topic.ClientListTopic.INSTANCE)) {
                secondsJob = viewModelScope.launch(Dispatchers.Default) {
                    delay(1000)
                    subscribe()
                }
            }
        }
    }

    fun stopSubscription() {
        if (subscribeJob?.isActive == true) {
            // Unsubscribes on the IO dispatcher before cancelling the job that ran subscribe.
            viewModelScope.launch(Dispatchers.IO) {
                sseAPI.unsubscribe(DiagRequest.Topic.ClientListTopic.INSTANCE)
                subscribeJob?.cancel()
            }
        }
    }

    private fun subscribe() {
        // Cancels any earlier job so that only one subscription job is tracked.
        subscribeJob?.cancel()
        subscribeJob = viewModelScope.launch(Dispatchers.Default) {
            sseAPI.subscribe(networkId, mac, object : ClientListener {
                override fun onConnect() {
                    connected.postValue(true)
                    viewModelScope.launch(Dispatchers.Default) {
                        delay(3000)
                        // Asks the API to refresh 3 seconds after each connect.
                        sseAPI.refresh()
                    }
                }

                override fun onDisconnect() {
                    connected.postValue(false)
                }

                override fun onError(message: String) {

                }

                override fun onClientList(list: ArrayList<ClientInfo>) {
                    // Switches to Main, because clients is set with a direct value set.
                    viewModelScope.launch(Dispatchers.Main) {
                        clients.value = list
                        applyFilters()
                    }
                }
            })
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled by the time onCleared runs, so the close is launched
        // in a separate scope.
        CoroutineScope(Dispatchers.Default).launch {
            sseAPI.close()
        }
        super.onCleared()
    }
}
