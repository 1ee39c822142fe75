/*
 * Backs a connectivity diagnostics screen with LiveData for speed-test servers, the chosen server
 * and its saved record, and ping hosts with live per-host statuses. Ping statuses arrive through
 * an SSE ping subscription held in pingJob. Adding or deleting a host unsubscribes the topic,
 * edits the lists, then resubscribes after a one-second delay through restartPingEvent. The
 * subscribed flag lets onDisconnect tell a deliberate unsubscribe from a dropped link.
 * loadDefaultPingHosts must run before any subscribe, because subscribePingEvent reads the host
 * list with !!, and the status list must stay index-aligned with the host list.
 */
package app.connectivity

import android.app.Application
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diag.DiagRequest
import app.diag.PingRequest
import app.event.PingEventCallback
import app.model.PingHostEntry
import app.connectivity.ServerEntry as SpeedResult
import app.sse.SseApi
import app.sse2.NetworkRpcApi
import app.util.RingBuffer
import com.lorsara.telrotra.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.data.SpeedTestRecord
import my.util.EzmUtils
import java.text.DecimalFormat

/**
 * mac and networkId identify the device for the ping subscription and for saved speed-test record
 * lookups.
 */
class ConnectivityViewModel(
    application: Application,
    val mac: String,
    val networkId: String,
    val dolphinService: NetworkRpcApi,
    private val sseAPI: SseApi
) : AndroidViewModel(application) {

    /**
     * Coroutine that calls subscribePing; stopSubscribe, onDisconnect and restartPingIfSubscribed
     * all branch on whether it is still active.
     */
    private var pingJob: Job? = null
    /**
     * Pending delayed resubscribe; each restartPingEvent cancels it first, so repeated calls
     * collapse into one.
     */
    private var restartJob: Job? = null

    /* ── Shared state ─────────────────────────────────────────────── */

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = _loadingState

    private val _speedResults = MutableLiveData<List<SpeedResult>>()
    val speedResultsLive: LiveData<List<SpeedResult>> = _speedResults

    private val _selectedResult = MutableLiveData<SpeedResult>()
    val selectedResultLive: LiveData<SpeedResult> = _selectedResult

    private val _speedTestRunning = MutableLiveData(false)
    val speedTestRunningLive: LiveData<Boolean> = _speedTestRunning

    /**
     * Cleared before each deliberate unsubscribe and set again by onConnect; onDisconnect restarts
     * only while it is true.
     */
    private var subscribed = true
    var retryCount = 3
    private val _pingHosts = MutableLiveData<List<PingHostEntry>>()
    val pingHostsLive: LiveData<List<PingHostEntry>> = _pingHosts

    private val _latestSpeedRecord = MutableLiveData<SpeedTestRecord>()
    val latestSpeedRecordLive: LiveData<SpeedTestRecord> = _latestSpeedRecord

    /**
     * One slot per ping host, in host order, null until a status arrives; slots are changed in
     * place.
     */
    private val _pingStatuses = MutableLiveData<MutableList<Any?>>()
    val pingStatusesLive: LiveData<MutableList<Any?>> = _pingStatuses
    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndexLive: LiveData<Int> = _selectedIndex

    /**
     * Second names for the same LiveData, typed as MutableLiveData so callers can set values;
     * selectedOption and options alias selectedResult and speedResults, and context and repository
     * both return the Application.
     */
    val loadingState get() = _loadingState
    val speedResults get() = _speedResults
    val selectedResult get() = _selectedResult
    val selectedOption get() = _selectedResult
    val options get() = _speedResults
    val speedTestRunning get() = _speedTestRunning
    val latestSpeedRecord get() = _latestSpeedRecord
    val context: Application get() = getApplication()
    val repository: Application get() = getApplication()
    val sseApi get() = sseAPI
    // The names the diagnostics connectivity page calls them under.
    val testLocations get() = _speedResults.value
    fun getTestServerLocations() = startSpeedTest()
    fun runSpeedLogic() = viewModelScope.launch(Dispatchers.Default, block = SpeedTestRunner(this, null))
    fun renamePingHost(host: String, alias: String) = UpdatePingHosts(host, alias)
    fun gaugePercent(value: Float) = Companion.gaugePercent(value)
    /** Selects the server at index and shows its saved record, as the activity's server sheet does. */
    fun selectServer(index: Int) {
        // Throws if the server list is not loaded or index is out of range; the record is then
        // looked up by mac and the server's recordId.
        _selectedResult.value = _speedResults.value!![index]
        _latestSpeedRecord.value = EzmUtils.getSpeedTestRecord(getApplication(), mac, _selectedResult.value!!.recordId)
    }

    /** Loads the AP's speed-test servers (SpeedTestServerLoader sets LiveData values, so on the main thread). */
    private fun loader(): suspend CoroutineScope.() -> Unit = { withContext(Dispatchers.Main) { SpeedTestServerLoader(this@ConnectivityViewModel).load() } }

    /* ── Ping host management ─────────────────────────────────────── */

    fun loadDefaultPingHosts() {
        val ezmHosts = EzmUtils.getDefaultPingList(getApplication(), mac)
        // With no saved list for this mac, PingRequest.DEFAULT_TARGETS is used.
        _pingHosts.value = if (ezmHosts.isEmpty()) PingRequest.DEFAULT_TARGETS else ezmHosts
        // Fresh all-null status list sized to the hosts, so onStatusChanged positions are in
        // range.
        _pingStatuses.value = MutableList(_pingHosts.value!!.size) { null }
        subscribePingEvent()
    }

    fun addPingHost(name: String, host: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Cleared before unsubscribing so the disconnect this causes does not trigger a
            // restart.
            subscribed = false
            sseAPI.unsubscribe(DiagRequest.Topic.PingTopic.INSTANCE)
            // setValue needs the main thread, so both lists are edited there.
            withContext(Dispatchers.Main) {
                val current = _pingHosts.value?.toMutableList() ?: mutableListOf()
                current.add(PingHostEntry(name, host))
                _pingHosts.value = current
                // Appends a null slot to keep statuses aligned with hosts.
                _pingStatuses.value?.add(null) ?: run { _pingStatuses.value = mutableListOf(null) }
            }
            // Resubscribes with the new list one second later if the topic is no longer
            // subscribed.
            restartPingEvent()
        }
    }

    fun deletePingHost(index: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            subscribed = false
            sseAPI.unsubscribe(DiagRequest.Topic.PingTopic.INSTANCE)
            // Returns if no hosts are loaded; index must be valid, or removeAt throws.
            val current = _pingHosts.value?.toMutableList() ?: return@launch
            current.removeAt(index)
            // Drops the matching status slot: hosts [a, b, c] with index 1 become [a, c], and slot
            // 1 of the statuses goes too.
            _pingStatuses.value?.let { if (it.isNotEmpty()) it.removeAt(index) }
            // postValue because this runs on Dispatchers.Default, off the main thread.
            _pingHosts.postValue(current)
            // With no hosts left, ping stays unsubscribed.
            if (current.isNotEmpty()) {
                viewModelScope.launch(Dispatchers.Default) {
                    restartPingEvent()
                }
            }
        }
    }

    /* ── Speed test ───────────────────────────────────────────────── */

    fun startSpeedTest() = viewModelScope.launch(Dispatchers.Default, block = loader())

    /* ── Ping subscription ────────────────────────────────────────── */

    fun restartPingEvent() {
        restartJob?.cancel()
        // Schedules a resubscribe only when the topic is not already subscribed.
        if (!sseAPI.isSubscribed(DiagRequest.Topic.PingTopic.INSTANCE)) {
            restartJob = viewModelScope.launch(Dispatchers.Default) {
                delay(1000L)
                subscribePingEvent()
            }
        }
    }

    fun stopSubscribe() {
        // Acts only while a subscription job is running; it cancels the job and then unsubscribes
        // on Dispatchers.IO.
        if (pingJob?.isActive == true)
        {
            viewModelScope.launch(Dispatchers.IO) {
                pingJob?.cancel()
                sseAPI.unsubscribe(DiagRequest.Topic.PingTopic.INSTANCE)
            }
        }
    }

    fun subscribePingEvent() {
        // Cancels any earlier subscription so only one job feeds the status list.
        pingJob?.cancel()
        pingJob = viewModelScope.launch(Dispatchers.Default) {
            // Throws if loadDefaultPingHosts or addPingHost has not set the host list yet.
            val pingHosts = _pingHosts.value!!
            sseAPI.subscribePing(
                networkId,
                mac,
                pingHosts,
                object : PingEventCallback {
                    override fun onConnect() {
                        subscribed = true
                    }

                    override fun onStatusChanged(position: Int, status: Any?) {
                        // The list is changed and re-set on the main thread, where the screen reads it;
                        // the in-place set alone does not notify observers.
                        viewModelScope.launch(Dispatchers.Main) {
                            _pingStatuses.value?.set(position, status)
                            _pingStatuses.value = _pingStatuses.value
                            // Records the row updated most recently, for the screen to highlight.
                            _selectedIndex.value = position
                        }
                    }

                    override fun onDisconnect() {
                        // Restarts only after an unexpected drop: subscribed still true and the
                        // job still active.
                        if (subscribed) {
                            if (pingJob?.isActive == true) {
                                restartPingEvent()
                            }
                        }
                    }

                    // Errors are dropped without changing any state.
                    override fun onError(message: String) {}
                })
        }
    }

    fun UpdatePingHosts(host: String, alias: String) {
        // Renames the first entry whose host equals the given one, in place; no LiveData value is
        // set, so observers are not notified.
        val find = _pingHosts.value?.find { it.host.equals(host) }
        find?.let {
            find.name = alias
        }
    }

    fun restartPingIfSubscribed() {
        // Restarts only when a job exists and has finished; with a null pingJob the comparison is
        // false and nothing happens.
        if (pingJob?.isActive == false) {
            restartPingEvent()
        }
    }

    override fun onCleared() {
        // viewModelScope is cancelled on clearing, so disconnect runs in its own scope.
        CoroutineScope(Dispatchers.Default).launch {
            sseAPI.disconnect()
        }
        super.onCleared()
    }

    /* ── Helpers ──────────────────────────────────────────────────── */

    fun formatSpeedText(value: Float): SpannableString {
        // 1234.5f gives "1,234.5 Mbps"; the spans from formattedValue.length to the end cover "
        // Mbps", shown in grey at 13 dp (the true flag means dip).
        val formattedValue = DecimalFormat("#,###.##").format(value)
        val text = "$formattedValue Mbps"
        return SpannableString(text).apply {
            val mbpsColor = ContextCompat.getColor(getApplication(), R.color.textColorGrey6)
            setSpan(ForegroundColorSpan(mbpsColor), formattedValue.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                AbsoluteSizeSpan(13, true), formattedValue.length, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        /** Speed as a percentage of the gauge scale: 300 below 300, otherwise 450. */
        fun gaugePercent(value: Float): Int {
            // 150 gives 150/300×100 = 50; 400 gives 400/450×100 = 88.9, truncated to 88; values
            // above 450 give more than 100.
            val cap = if (value < 300f) 300f else 300f * 1.5f
            return ((value / cap) * 100).toInt()
        }
    }

    /**
     * Same as createPingHistory with element type Any.
     */
    fun newResponseSummary(): RingBuffer<Any> = createPingHistory()

    fun <T> createPingHistory(): RingBuffer<T> {
        val pingHistory = RingBuffer<T>(60)
        // Pushes 30 null entries before returning.
        repeat(30) { pingHistory.push(null) }
        return pingHistory
    }
}
