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
import diagview.PingResponseSummary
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
    @JvmField val summary = MutableLiveData(PingResponseSummary())
    @JvmField val portData = MutableLiveData<List<ActPortData>>()
    /** Selected port, -1 for none. */
    @JvmField var selectedIndex = -1

    @JvmField var streamJob: Job? = null

    // Countdown: seconds left, running, finished
    @JvmField var countdownJob: Job? = null
    @JvmField val countdownSecondsData = MutableLiveData<Int>()
    @JvmField val countdownRunningData = MutableLiveData(false)
    @JvmField val countdownFinishedData = MutableLiveData(false)
    val countdown get() = countdownSecondsData
    val countdownSeconds get() = countdownSecondsData
    val loadingFlag get() = countdownRunningData
    val countdownRunning get() = countdownRunningData
    val finished get() = countdownFinishedData
    val countdownFinished get() = countdownFinishedData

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

    /** Per port: whether it has counted CRC errors. */
    fun isEnabled(): ArrayList<Boolean> = ArrayList(portData.value.orEmpty().map { it.crc > 0 })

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

    /** Basic licence: 60 seconds of live data. */
    fun startCountdown() {
        countdownJob?.cancel()
        // Called from the stream's thread too, hence postValue.
        countdownRunningData.postValue(true)
        countdownFinishedData.postValue(false)
        countdownSecondsData.postValue(60)
        countdownJob = viewModelScope.launch(Dispatchers.Default) {
            SwitchActPortsCountdownJob(this@SwitchActPortsViewModel).run()
        }
    }

    override fun onCleared() {
        portData.removeObserver(recorder)
        stopUpdates()
        super.onCleared()
    }
}
