/*
 * Runs two SSE streams for one switch, named by network id and MAC. refreshStatus starts the stat
 * stream. Each Stat message adds time-stamped points to two bounded history lists and posts the
 * CPU and memory states. The first call also loads the ping rows and subscribes the ping stream.
 * Ping statuses are written into pingResponses by row position on the main thread. A drop while
 * connected makes the stream subscribe again. onCleared closes sseApi.
 */
package solvoto

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.diag.PingRequest
import app.diag.StatThroughputRequest
import app.event.PingEventCallback
import app.model.PingHostEntry
import app.sse.SseApi
import app.sse2.SseListener
import app.util.RingBuffer
import com.lorsara.sse.network.data.Stat
import events.SseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.util.EzmUtils
import org.json.JSONArray
import states.DiagStates

/**
 * Switch CPU/memory page (SolvoToFragment): the stat topic with its chart history, and the ping
 * rows (saved per device) over the ping topic.
 */
class SwitchActCPUViewModel(
    application: Application,
    private val networkId: String,
    private val mac: String,
    private val sseApi: SseApi
) : AndroidViewModel(application) {

    enum class ServiceType { CPU, MEMORY }
    enum class ChartKind { CPU, MEMORY }

    /** The saved ping list is kept per device. */
    val deviceId get() = mac

    /**
     * Starts true and turns false with the first Stat message.
     */
    @JvmField val loading = MutableLiveData(true)
    @JvmField val cpuState = MutableLiveData<DiagStates.CpuState>()
    @JvmField val memoryState = MutableLiveData<DiagStates.MemoryState>()

    @JvmField val mutablePingEntries = MutableLiveData<List<PingHostEntry>>()
    val pingEntries get() = mutablePingEntries
    /**
     * pingEntries and hosts are the same LiveData as mutablePingEntries under other names.
     */
    val hosts get() = mutablePingEntries
    /**
     * Holds one slot per ping row, null until that row's first status arrives.
     */
    @JvmField val pingResponses = MutableLiveData<MutableList<Any?>>()
    val results get() = pingResponses
    @JvmField val selectedIndex = MutableLiveData<Int>()
    /** Set while the ping topic is connected; a drop then restarts it. Cleared before a row is added or removed. */
    @JvmField var busy = false
    var pingActive get() = busy
        set(value) { busy = value }
    val sse get() = sseApi

    /**
     * Both jobs are kept so that each restart cancels the previous stream first.
     */
    private var statJob: Job? = null
    private var pingJob: Job? = null
    private val cpuPoints = ArrayList<JSONArray>()
    private val memoryPoints = ArrayList<JSONArray>()

    companion object {
        // Each chart list keeps the 30 newest points; adding the 31st drops index 0.
        private const val HISTORY_SIZE = 30
        private const val PING_HISTORY_SIZE = 20
    }

    fun appContext(): Context = getApplication()

    fun createEmptyResponse() = RingBuffer<Any>(PING_HISTORY_SIZE)

    /** Chart data: [[time, value(, cache)], ...], oldest first. */
    fun requestParam(type: ServiceType): String = synchronized(cpuPoints) {
        // Both lists are read and written under the cpuPoints lock, so a chart never reads while
        // onMessage is appending.
        JSONArray(if (type == ServiceType.CPU) cpuPoints else memoryPoints).toString()
    }

    /**
     * Maps by constant name, so ChartKind.MEMORY reads ServiceType.MEMORY; both enums must keep
     * the same names or valueOf throws.
     */
    fun toJson(type: ChartKind) = requestParam(ServiceType.valueOf(type.name))

    /** Starts the stat topic and the ping rows (the saved list, or the default targets). */
    suspend fun refreshStatus(throughputBand24g: Boolean, channelBand24g: Boolean) {
        // Cancelling first keeps repeated refreshStatus calls from stacking stat streams.
        statJob?.cancel()
        statJob = viewModelScope.launch(Dispatchers.IO) {
            sseApi.publish(StatThroughputRequest(throughputBand24g, channelBand24g, true), networkId, mac, object : SseListener {
                override fun onConnect() {
                    sseApi.topics.add(DiagRequest.Topic.ThroughputTopic.INSTANCE)
                }

                override suspend fun awaitConnected() {}

                override suspend fun onMessage(event: SseEvent) {
                    // Events that are not publish events, or that carry no Stat, are skipped.
                    val stat = (event as? SseEvent.PublishEvent)?.content as? Stat ?: return
                    val now = System.currentTimeMillis()
                    synchronized(cpuPoints) {
                        cpuPoints.add(JSONArray().put(now).put(stat.cpuLoad))
                        // Memory points have three entries, [time, used, cache], while CPU points
                        // have two.
                        memoryPoints.add(JSONArray().put(now).put(stat.memory.used).put(stat.memory.cacheBuffer))
                        if (cpuPoints.size > HISTORY_SIZE) cpuPoints.removeAt(0)
                        if (memoryPoints.size > HISTORY_SIZE) memoryPoints.removeAt(0)
                    }
                    // postValue is used because this runs on the IO dispatcher.
                    cpuState.postValue(DiagStates.CpuState(stat.cpuLoad))
                    memoryState.postValue(DiagStates.MemoryState(stat.memory.used, stat.memory.cacheBuffer))
                    loading.postValue(false)
                }
            })
        }
        // The rows are set only while the LiveData is still empty. Later calls leave the ping
        // stream alone, and refresh restarts it.
        if (mutablePingEntries.value == null) {
            val saved = EzmUtils.getDefaultPingList(getApplication(), mac)
            // An empty saved list falls back to PingRequest.DEFAULT_TARGETS.
            val hosts = if (saved.isEmpty()) PingRequest.DEFAULT_TARGETS else saved
            pingResponses.postValue(MutableList(hosts.size) { null })
            mutablePingEntries.postValue(hosts)
            subscribePing(hosts)
        }
    }

    private fun subscribePing(hosts: List<PingHostEntry>) {
        pingJob?.cancel()
        // With no rows, the old stream is still cancelled and nothing new is subscribed.
        if (hosts.isEmpty()) return
        pingJob = viewModelScope.launch(Dispatchers.Default) {
            sseApi.subscribePing(networkId, mac, hosts, object : PingEventCallback {
                override fun onConnect() {
                    pingActive = true
                }

                override fun onStatusChanged(position: Int, status: Any?) {
                    // Reading and setting .value needs the main thread, hence Dispatchers.Main.
                    viewModelScope.launch(Dispatchers.Main) {
                        val responses = pingResponses.value ?: return@launch
                        // An out-of-range position is not stored: with 3 rows, position 3 is
                        // skipped. The list is still re-posted and selectedIndex is still set.
                        if (position < responses.size) responses[position] = status
                        // Setting the same list instance again notifies observers of the change
                        // made in place.
                        pingResponses.value = responses
                        selectedIndex.value = position
                    }
                }

                override fun onDisconnect() {
                    // A drop while connected resubscribes after a second.
                    if (pingActive) {
                        viewModelScope.launch(Dispatchers.Default) {
                            delay(1000)
                            // Reads the rows when the retry runs, so a row change during the
                            // one-second wait is used.
                            subscribePing(mutablePingEntries.value.orEmpty())
                        }
                    }
                }

                override fun onError(message: String) {}
            })
        }
    }

    /** Picker/dialog "Apply": adds the row (AddPingHostCoroutine sets LiveData values, hence Main). */
    fun addPingHost(name: String, host: String) = viewModelScope.launch(Dispatchers.Main) {
        // AddPingHostCoroutine runs within this main-thread launch.
        AddPingHostCoroutine(this@SwitchActCPUViewModel, name, host).run()
    }

    /** Removes the ping row at index and restarts the ping topic without it. */
    suspend fun deletePingAt(index: Int) = withContext(Dispatchers.Main) {
        // withContext returns once the deletion has run on the main thread.
        DeletePingHostCoroutine(this@SwitchActCPUViewModel, index).run()
    }

    /** Restarts the ping topic on the current rows. */
    fun refresh() = subscribePing(hosts.value.orEmpty())

    override fun onCleared() {
        // viewModelScope is cancelled as the model is cleared, so close runs in a scope of its
        // own.
        CoroutineScope(Dispatchers.Default).launch {
            sseApi.close()
        }
        super.onCleared()
    }
}
