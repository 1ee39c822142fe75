/*
 * Holds the switch client list screen's state: filter parameters, a loading flag, the client list
 * and the choices offered for filtering. buildFilterOptions must run before clientFilters is read,
 * because that field is lateinit. refresh hands the view model to a ClientRefreshJob on a
 * background dispatcher, and onCleared disconnects the SSE client.
 */
package solvoto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsara.telrotra.R
import app.sse.SseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ClientData

class SwitchClientViewModel(
    private val application: Application,
    val networkId: String,
    val mac: String,
    sseAPI: SseApi
) : AndroidViewModel(application)
{
    // initial parameters
    @JvmField var networkName: String? = null
    /**
     * Together with networkName, these are exposed to Java as plain fields instead of getters and
     * setters.
     */
    @JvmField var vlanId: Int? = null
    @JvmField var mode: String? = null

    val sseClient: SseApi
    init
    {
        sseClient = sseAPI
    }

    val loadingFlag = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = loadingFlag

    val clientsState = MutableLiveData<List<ClientData>>(ArrayList())
    val clients: LiveData<List<ClientData>>
        get() = clientsState

    val clientList = ArrayList<ClientData>()

    lateinit var clientFilters: List<String>
    /**
     * Builds the filter choices in order: a localized None, then the port numbers 1..size, then
     * the comma-separated trunk groups, uppercased and sorted. Empty groups are skipped. For
     * example, size 3 with "t2,t1" gives None, 1, 2, 3, T1, T2, and size 0 gives no port entries.
     */
    fun buildFilterOptions(size: Int, trunk_group: String, fiber_group: String)
    {
        val presets = ArrayList<List<String>>()

        val noneOption = ArrayList<String>(1)
        for (i in 0..0)
        {
            noneOption.add(application.getString(R.string.None))
        }
        presets.add(noneOption)

        val portOptions = ArrayList<String>(1)
        for (i in 1..size)
        {
            portOptions.add(i.toString())
        }
        presets.add(portOptions)

        val trunkOptions: List<String> = if (trunk_group.isNotEmpty())
        {
            trunk_group.uppercase().split(",").sorted()
        }
        else
            emptyList()

        presets.add(trunkOptions)

        // "None" first, then the port numbers, then the trunk groups
        val filters = ArrayList<String>()
        for (list in presets)
        {
            if (list.isNotEmpty())
                filters.addAll(list)
        }
        clientFilters = filters
    }

    fun refresh()
    {
        viewModelScope.launch(Dispatchers.Default) {
            ClientRefreshJob(this@SwitchClientViewModel)
                .run()
        }
    }

    override fun onCleared()
    {
        CoroutineScope(Dispatchers.Default).launch {
            sseClient.disconnect()
        }
        super.onCleared()
    }
}
