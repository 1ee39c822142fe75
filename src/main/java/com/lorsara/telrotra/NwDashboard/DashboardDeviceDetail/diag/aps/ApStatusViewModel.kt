package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.diag.StatThroughputRequest
import app.sse.SseApi
import app.sse2.SseListener
import com.lorsara.sse.network.data.Channel
import com.lorsara.sse.network.data.Stat
import com.lorsara.sse.network.data.Throughput
import events.SseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import states.DiagStates

/**
 * Live CPU, memory, throughput and channel readings of one device (SSE topics stat, throughput and
 * channel_utilization), the chart history of each, and the basic-licence countdown.
 */
class ApStatusViewModel(
    application: Application,
    private val networkId: String,
    private val mac: String,
    private val sseApi: SseApi
) : AndroidViewModel(application) {

    enum class MetricType { CPU, MEMORY, THROUGHPUT, CHANNEL }

    /** Band of the throughput chart and of the channel chart: true is 2.4 GHz, false 5 GHz. */
    @JvmField val band24 = MutableLiveData(true)
    @JvmField val band5 = MutableLiveData(true)
    val wifiEnabled get() = band24
    val deviceOnline get() = band5

    /** Band pickers: index 0 (2.4 GHz) sets the flag; the band observers then restart the topics. */
    @JvmField val actFirstOptionSelected = band5
    @JvmField val diagFirstOptionSelected = band5
    val isChannel24 get() = band5
    val is24g get() = band24

    @JvmField val isLoading = MutableLiveData(true)
    @JvmField val cpuState = MutableLiveData<DiagStates.CpuState>()
    @JvmField val memoryState = MutableLiveData<DiagStates.MemoryState>()
    @JvmField val throughputState = MutableLiveData<DiagStates.ThroughputState>()
    @JvmField val channelState = MutableLiveData<DiagStates.ChannelState>()
    @JvmField val cpuUsage = cpuState
    @JvmField val memoryUsage = memoryState
    @JvmField val cpuEnabled = band24
    @JvmField val memoryEnabled = band5

    // Countdown: seconds left, running, completed (then the charts are hidden)
    @JvmField val message = MutableLiveData<Int>()
    @JvmField val runningMutable = MutableLiveData(false)
    @JvmField val completedMutable = MutableLiveData(false)
    @JvmField val contentVisible = isLoading
    @JvmField val meterVisible = completedMutable
    @JvmField val finishActivity = MutableLiveData(false)
    @JvmField var countdownJob: Job? = null

    private val history = HashMap<MetricType, ArrayList<JSONArray>>()
    private var statJob: Job? = null
    private var bandJob: Job? = null

    /** The stat stream's own client: stat and the band stream both report ThroughputTopic, and a client keeps one connection per topic. */
    private val statApi = SseApi(sseApi.host, sseApi.token)

    companion object {
        private const val HISTORY_SIZE = 30
    }

    /** Chart data of one metric: [[time, value, ...], ...], oldest first. */
    fun metricJson(type: MetricType): String = synchronized(history) {
        JSONArray(history[type] ?: emptyList<JSONArray>()).toString()
    }

    fun getMetricJson(type: MetricType) = metricJson(type)
    fun serializeMetric(type: MetricType) = metricJson(type)
    fun getUsageJson(type: MetricType) = metricJson(type)
    fun getMetricData(type: MetricType) = metricJson(type)

    fun formatBytes(bytes: Long): String = Formatter.formatShortFileSize(getApplication(), bytes)
    fun formatThroughput(bytes: Long) = formatBytes(bytes)

    private fun record(type: MetricType, vararg values: Number) {
        val point = JSONArray().put(System.currentTimeMillis())
        values.forEach { point.put(it) }
        synchronized(history) {
            val list = history.getOrPut(type) { ArrayList() }
            list.add(point)
            if (list.size > HISTORY_SIZE) list.removeAt(0)
        }
    }

    /** Starts the stat topic (once) and, unless statMode, restarts throughput + channel_utilization on the given bands. */
    fun startUsageUpdates(throughputBand24g: Boolean, channelBand24g: Boolean, statMode: Boolean) {
        if (statJob?.isActive != true) {
            isLoading.value = true
            statJob = subscribe(StatThroughputRequest(throughputBand24g, channelBand24g, true), statApi)
        }
        if (!statMode) {
            bandJob?.cancel()
            val previous = bandJob
            bandJob = viewModelScope.launch(Dispatchers.IO) {
                // Closes the stream of the earlier bands before the new one starts.
                if (previous != null) sseApi.unsubscribe(DiagRequest.Topic.ThroughputTopic.INSTANCE)
                subscribe(StatThroughputRequest(throughputBand24g, channelBand24g, false)).join()
            }
        }
    }

    fun loadUsage(throughputBand24g: Boolean, channelBand24g: Boolean, statMode: Boolean) =
        startUsageUpdates(throughputBand24g, channelBand24g, statMode)

    /** The band flags changed (the labels are redrawn by then): the topics follow them. */
    fun updateBands(throughputBand24g: Boolean, channelBand24g: Boolean, statMode: Boolean) =
        startUsageUpdates(throughputBand24g, channelBand24g, statMode)

    fun applyState(throughputBand24g: Boolean, channelBand24g: Boolean, statMode: Boolean) =
        updateBands(throughputBand24g, channelBand24g, statMode)

    fun stopUsageUpdates() {
        statJob?.cancel()
        bandJob?.cancel()
        statJob = null
        bandJob = null
        // Not in viewModelScope: from onCleared that scope is already cancelled and the streams would stay open.
        CoroutineScope(Dispatchers.IO).launch {
            sseApi.unsubscribe(DiagRequest.Topic.ThroughputTopic.INSTANCE)
            statApi.unsubscribe(DiagRequest.Topic.ThroughputTopic.INSTANCE)
        }
    }

    private fun subscribe(request: StatThroughputRequest, api: SseApi = sseApi): Job = viewModelScope.launch(Dispatchers.IO) {
        api.publish(request, networkId, mac, object : SseListener {
            override fun onConnect() {
                api.topics.add(request.topic())
            }

            override suspend fun awaitConnected() {}

            override suspend fun onMessage(event: SseEvent) {
                if (event is SseEvent.PublishEvent) onContent(event.content)
            }
        })
    }

    private fun onContent(content: Any) {
        when (content) {
            is Stat -> {
                record(MetricType.CPU, content.cpuLoad)
                cpuState.postValue(DiagStates.CpuState(content.cpuLoad))
                record(MetricType.MEMORY, content.memory.used, content.memory.cacheBuffer)
                memoryState.postValue(DiagStates.MemoryState(content.memory.used, content.memory.cacheBuffer))
            }
            is Throughput -> {
                record(MetricType.THROUGHPUT, content.download, content.upload)
                throughputState.postValue(DiagStates.ThroughputState(content.download.toString(), content.upload.toString()))
            }
            is Channel -> {
                record(MetricType.CHANNEL, content.channelUtilization, content.nonWifiUtilization)
                channelState.postValue(DiagStates.ChannelState(content.channel, content.channelUtilization, content.nonWifiUtilization))
            }
            else -> return
        }
        isLoading.postValue(false)
    }

    /** Basic licence: 60 seconds of live data, then the countdown completes. */
    fun startCountdown() {
        countdownJob?.cancel()
        runningMutable.value = true
        completedMutable.value = false
        message.value = 60
        countdownJob = viewModelScope.launch(Dispatchers.Default) {
            var left = 60
            while (left > 0) {
                delay(1000)
                left--
                message.postValue(left)
            }
            withContext(Dispatchers.Main) {
                CountdownJobAction(this@ApStatusViewModel, null).invokeSuspend(kotlin.Unit)
            }
        }
    }

    override fun onCleared() {
        stopUsageUpdates()
        super.onCleared()
    }
}
