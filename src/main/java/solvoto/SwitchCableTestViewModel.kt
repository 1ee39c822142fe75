/*
 * Holds the cable test screen's state: loading and test-running flags, the result list and the
 * selected ports, with read-only LiveData views. Results start from the list saved for this MAC.
 * Ports start from the saved default, which is loaded on first use. subscribe and runCableTest
 * both hand a port list to CableTestSubscribeJob, which updates these fields and saves the ports
 * and results back.
 */
package solvoto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sse.SseApi
import com.lorsara.sse.network.data.CableTestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import my.util.EzmUtils
import my.util.PortDataHandler

class SwitchCableTestViewModel(
    application: Application,
    val networkId: String,
    val mac: String,
    sseAPI: SseApi,
    portDataHandler: PortDataHandler?
) : AndroidViewModel(application)
{
    val sseClient: SseApi
    /**
     * Set to true by CableTestSubscribeJob.run.
     */
    var subscribed = false
    val portDataHandler: PortDataHandler?

    val loadingFlag = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = loadingFlag

    val testRunningFlag = MutableLiveData(false)
    val testRunning: LiveData<Boolean>
        get() = testRunningFlag

    val cableTestList: MutableLiveData<List<CableTestResponse>> = MutableLiveData(EzmUtils.getSaveCableTestList(getApplication(), mac))
    val cableTestResults: LiveData<List<CableTestResponse>>
        get() = cableTestList

    private val selectedPortsState: MutableLiveData<MutableList<Int>> = MutableLiveData()
    val selectedPortsData: LiveData<MutableList<Int>>
        get() = selectedPortsState
    fun getSelectedPorts(): MutableList<Int>
    {
        // Loads the saved default ports once. The !! throws if no default is stored for this MAC.
        if (selectedPortsState.value == null)
            selectedPortsState.value = EzmUtils.getDefaultCableTestPorts(getApplication(), mac)!!

        return selectedPortsState.value!!
    }

    init
    {
        this.sseClient = sseAPI
        this.portDataHandler = portDataHandler
    }

    fun subscribe()
    {
        viewModelScope.launch(Dispatchers.Default) {
            // Passes the live selection list itself, so the job's in-place sort also reorders the
            // selection.
            CableTestSubscribeJob(
                this@SwitchCableTestViewModel,
                getSelectedPorts()
            )
                .run(this@launch)
        }
    }

    /** Runs a cable test over the given ports in the caller's coroutine (the run button's click handler). */
    suspend fun runCableTest(ports: MutableList<Int>) = coroutineScope { CableTestSubscribeJob(this@SwitchCableTestViewModel, ports).run(this) }

    override fun onCleared()
    {
        CoroutineScope(Dispatchers.Default).launch {
            sseClient.disconnect()
        }
        super.onCleared()
    }

    fun setPortSelected(srcPort: Int, isSelected: Boolean)
    {
        // Changes the shared selection list, then posts it so observers update. Selecting a port
        // that is already listed adds it a second time, and remove drops one matching entry.
        if (isSelected)
            getSelectedPorts().add(srcPort)
        else if (!isSelected)
            getSelectedPorts().remove(srcPort)
        selectedPortsState.postValue(getSelectedPorts())
    }
}
