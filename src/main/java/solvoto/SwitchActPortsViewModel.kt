package solvoto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.diag.PortStatRequest
import app.sse.ActivityPortsSubscriber
import app.sse.SseApi
import app.util.RingBuffer
import com.lorsara.sse.network.data.ActPortsResponse
import diagview.ActPortSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.data.ActPortData
import org.json.JSONArray

/**
 * Port activity of one switch over the port_stat topic: per-port deltas between two snapshots
 * (PortListCallback), the chart history of the selected port, and the basic-licence countdown.
 */
class SwitchActPortsViewModel(
    application: Application,
    private val networkId: String,
    private val mac: String,
    private val sseApi: SseApi
) : AndroidViewModel(application) {

    enum class PortStatKind { Packet, CrcError }

    @JvmField val connected = MutableLiveData(false)
    @JvmField val loading = MutableLiveData(true)
    @JvmField val portViewsState = loading
    @JvmField val portHistory = RingBuffer<ActPortsResponse>(2)
    @JvmField val summary = MutableLiveData(ActPortSummary())
    @JvmField val portData = MutableLiveData<List<ActPortData>>()
    /** Selected port, -1 for none. */
    @JvmField var selectedIndex = -1

    @JvmField var streamJob: Job? = null

    // Countdown: seconds left, running, finished
    @JvmField var countdownJob: Job? = null
    @JvmField val countdownSecondsData = MutableLiveData<Int>()
    @JvmField val countdownRunningData = MutableLiveData(false)
    @JvmField val countdownFinishedData = MutableLiveData(false)
    @JvmField val countdown = countdownSecondsData
    @JvmField val countdownSeconds = countdownSecondsData
    @JvmField val loadingFlag = countdownRunningData
    @JvmField val countdownRunning = countdownRunningData
    @JvmField val finished = countdownFinishedData
    @JvmField val countdownFinished = countdownFinishedData

    // Chart points of the selected port: [time, tx, rx] and [time, crc]
    private val packetPoints = ArrayList<JSONArray>()
    private val crcPoints = ArrayList<JSONArray>()

    companion object {
        private const val HISTORY_SIZE = 30
    }

    // Records each new delta list of the selected port for the charts
    private val recorder = androidx.lifecycle.Observer<List<ActPortData>> { ports ->
            loading.value = false
            val port = ports.getOrNull(selectedIndex) ?: return@Observer
            val now = System.currentTimeMillis()
            synchronized(packetPoints) {
                packetPoints.add(JSONArray().put(now).put(port.tx).put(port.rx))
                crcPoints.add(JSONArray().put(now).put(port.crc))
                if (packetPoints.size > HISTORY_SIZE) packetPoints.removeAt(0)
                if (crcPoints.size > HISTORY_SIZE) crcPoints.removeAt(0)
            }
    }

    init {
        portData.observeForever(recorder)
        start()
    }

    /** Chart data of the selected port, oldest first. */
    fun toJson(kind: PortStatKind): String = synchronized(packetPoints) {
        JSONArray(if (kind == PortStatKind.Packet) packetPoints else crcPoints).toString()
    }

    fun getStat(kind: PortStatKind) = toJson(kind)
    fun getStatData(kind: PortStatKind) = toJson(kind)

    /** Per port: whether it has counted CRC errors. */
    fun isEnabled(): ArrayList<Boolean> = ArrayList(portData.value.orEmpty().map { it.crc > 0 })
    fun getDisplayOrder() = isEnabled()

    fun startUpdates() {
        streamJob?.cancel()
        streamJob = viewModelScope.launch(Dispatchers.IO) {
            sseApi.publish(PortStatRequest(), networkId, mac, ActivityPortsSubscriber(sseApi, PortListCallback(this@SwitchActPortsViewModel)))
        }
    }

    fun start() = startUpdates()

    fun stopUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            sseApi.unsubscribe(DiagRequest.Topic.PortStatTopic.INSTANCE)
            streamJob?.cancel()
        }
    }

    fun stop() = stopUpdates()

    /** The countdown's run, as the screen launches it after setting 60 seconds. */
    val countdownTask: suspend CoroutineScope.() -> Unit
        get() = { SwitchActPortsCountdownJob(this@SwitchActPortsViewModel).run() }

    /** Basic licence: 60 seconds of live data (restarted after a stream drop). */
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            countdownRunningData.value = true
            countdownFinishedData.value = false
            countdownSecondsData.value = 60
            countdownTask()
        }
    }

    override fun onCleared() {
        portData.removeObserver(recorder)
        streamJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            sseApi.unsubscribe(DiagRequest.Topic.PortStatTopic.INSTANCE)
        }
        super.onCleared()
    }
}
