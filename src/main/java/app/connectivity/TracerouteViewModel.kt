/*
 * Holds the traceroute screen's state as LiveData: host and hop-limit inputs, a tracing flag, and
 * the current TracerouteRecord. routeList is the live hop list. On creation it restores a record
 * for this MAC through EzmUtils or builds an empty one, and seeds the inputs from it. The
 * traceRoute extension and resetRecord write routeList. The table, width and chart builders read
 * from the current record, copying the hops under routeList's lock. When the view model is
 * cleared, the API is disconnected on a separate background scope.
 */
package app.connectivity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sse.SseApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsara.telrotra.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.data.TracerouteRecord
import my.util.EzmUtils
import model.RouteHop
import java.util.Date

class TracerouteViewModel(
    application: Application,
    val networkId: String,
    val mac: String,
    val traceApi: SseApi,
): AndroidViewModel(application) {
    /**
     * Starts false; exposed read-only as flagStateView and writable as pageLoaded.
     */
    private val flagState = MutableLiveData<Boolean>().also {
        it.value = false
    }
    val flagStateView: LiveData<Boolean> = flagState
    /** Set once the chart page has loaded and had its init() data. */
    @JvmField val pageLoaded = flagState

    /**
     * Starts false. traceRoute and its disconnect callback change it with postValue, so callback
     * threads can update it.
     */
    val tracingState = MutableLiveData<Boolean>().also {
        it.value = false
    }
    val tracingStateView: LiveData<Boolean> = tracingState
    val tracingFlagView get() = tracingStateView

    /**
     * Seeded from the restored record in init; traceRoute and resetRecord read its value when a
     * run starts.
     */
    @JvmField val hostInput = MutableLiveData<String>()
    val hostInputView: LiveData<String> = hostInput

    @JvmField val maxHopInput = MutableLiveData<Int>()
    val maxHopInputView: LiveData<Int> = maxHopInput

    /**
     * Filled by the traceRoute callback; every add and copy of it is done under
     * synchronized(routeList).
     */
    val routeList = ArrayList<RouteHop>()
    val recordState = MutableLiveData<TracerouteRecord>()
    val recordView: LiveData<TracerouteRecord> = recordState

    // restore the saved record, or start a new empty one
    init {
        val recordCache = EzmUtils.getTracerouteRecord(getApplication(), mac)
        val recordLocal = recordCache ?: run {
            // Both inputs are still empty at this point, so a new record always gets the default
            // host and 8 hops.
            val host = hostInputView.value ?: "www.google.com"
            val maxHop = maxHopInputView.value ?: 8
            TracerouteRecord(host, maxHop, ArrayList(), Date().time)
        }
        hostInput.value = recordLocal.host
        maxHopInput.value = recordLocal.maxHop
        // These use value rather than postValue, which requires the view model to be created on
        // the main thread.
        recordState.value = recordLocal
    }

    /**
     * Gives one pixel width per hop: (domain count + 1.5) × 16dp, truncated. For example, 2
     * domains at 48px per 16dp give 3.5 × 48 = 168. Returns an empty list when there is no record.
     */
    fun getRouteWidths(): ArrayList<Int> {
        val padding = EzmUtils.convertDPtoPixel(getApplication(), 16f)
        val routes = recordState.value?.routeList
        val widthList = ArrayList<Int>()
        routes?.let {
            widthList.addAll(it.map { ((it.domains.size + 1.5) * padding).toInt() })
        }

        return widthList
    }

    /**
     * One row per hop, with columns in the order IPs, hosts, min, max and avg. Several hosts or
     * IPs are stacked on separate lines, and RTTs show three decimals, so 12.34567 becomes
     * "12.346".
     */
    fun buildRouteTable(): ArrayList<ArrayList<String>> {
        // add data accordingly
        val dataList = ArrayList<ArrayList<String>>()
        val routes = synchronized(routeList) { ArrayList(recordView.value?.routeList ?: ArrayList<RouteHop>()) } // hops still arrive while the table is built
        // The loop works on the copy, so it runs outside the lock.
        routes.forEach {
            val dataString = ArrayList<String>().apply {
                add(it.traceRoute.joinToString(separator = "\n"))
                add(it.domains.joinToString(separator = "\n"))
                // String.format uses the default locale, so some locales show a comma as the
                // decimal separator.
                val localFormat = "%.3f"
                add(String.format(localFormat, it.minLatency))
                add(String.format(localFormat, it.maxLatency))
                add(String.format(localFormat, it.averageLatency))
            }
            dataList.add(dataString)
        }

        return dataList
    }

    /**
     * Fills the traceroute.json template with per-hop latency arrays, hop labels and theme colors,
     * and returns it as a JSON string. The template must already contain the traceroute, colors
     * and backgroundColor objects, or asJsonObject fails on the missing member.
     */
    fun buildChartJson(): String {
        val context = getApplication<Application>()
        val gson = JsonParser.parseString(
            EzmUtils.loadJSONFromAsset(context, FILE_TRACEROUTE_ECHARTS),
        )
        val gObj = gson.asJsonObject
        val gMins = JsonArray()
        val gMaxes = JsonArray()
        val gData = JsonArray()
        synchronized(recordState) {
            recordState.value?.routeList?.let {
                (synchronized(routeList) { it.toList() } as Iterable<RouteHop>).map { arrayOf(it.minLatency, it.maxLatency, it.averageLatency).toFloatArray() }.forEach {
                    gMins.add(it[0])
                    gMaxes.add(it[1])
                    gData.add(it[2])
                }
            }
        }
        gObj.get(GSON_TRACEROUTE).asJsonObject.add(GSON_MIN, gMins)
        gObj.get(GSON_TRACEROUTE).asJsonObject.add(GSON_MAX, gMaxes)
        gObj.get(GSON_TRACEROUTE).asJsonObject.add(GSON_DATA, gData)

        // update labels
        val gLabels = JsonArray()
        // Labels run 1..n for n hops, so 3 hops give [1, 2, 3]; there are none for an empty or
        // missing record.
        for (i in 1..(recordState.value?.routeList?.size ?: 0)) {
            gLabels.add(i)
        }
        gObj.add(GSON_LABELS, gLabels)

        // update color
        // - basic color
        val gColors = gObj.get(GSON_COLORS).asJsonObject
        // Each color resource is read as a string and converted by EzmUtils.convertArgbToRgba
        // before being written into the template.
        gColors.addProperty(
            GSON_COLOR_TEXT,
            EzmUtils.convertArgbToRgba(context.getString(R.color.textColorSecondary)),
        )
        gColors.addProperty(
            GSON_COLOR_POINTER,
            EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_line)),
        )
        gColors.addProperty(
            GSON_COLOR_HOVER,
            EzmUtils.convertArgbToRgba(context.getString(R.color.stroke_line_dark)),
        )

        // - background color
        val gBackgrounds = gObj.get(GSON_BACKGROUNDS).asJsonObject
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_1,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_1)),
        )
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_2,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_2)),
        )
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_3,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_3)),
        )
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_4,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_4)),
        )
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_5,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_5)),
        )
        gBackgrounds.addProperty(
            GSON_BG_LEVEL_6,
            EzmUtils.convertArgbToRgba(context.getString(R.color.background_trace_route_6)),
        )

        return gObj.toString()
    }

    override fun onCleared() {
        // A standalone Default scope is used because viewModelScope is already cancelled while the
        // view model is being cleared.
        CoroutineScope(Dispatchers.Default).launch {
            traceApi.disconnect()
        }

        super.onCleared()
    }

    /**
     * Clears routeList in place, so the callback keeps adding to the same object. It then posts a
     * new record built from the current inputs or defaults. postValue means recordView changes
     * later on the main thread, not on return.
     */
    fun resetRecord() {
        synchronized(recordState) {
            routeList.clear()
            val host = hostInput.value ?: "www.google.com"
            val maxHop = maxHopInput.value ?: 8
            val newRecord = TracerouteRecord(host, maxHop, routeList, Date().time)
            recordState.postValue(newRecord)
        }
    }

    companion object {
        /**
         * Asset read by buildChartJson; the keys below must match that template's member names.
         */
        const val FILE_TRACEROUTE_ECHARTS = "traceroute.json"
        const val GSON_TRACEROUTE = "traceroute"

        const val GSON_MIN = "min"
        const val GSON_MAX = "max"
        const val GSON_DATA = "data"
        const val GSON_LABELS = "labels"

        const val GSON_BACKGROUNDS = "backgroundColor"
        const val GSON_COLORS = "colors"
        // colors
        const val GSON_COLOR_TEXT = "text_color"
        const val GSON_COLOR_POINTER = "pointerColor"
        const val GSON_COLOR_HOVER = "hoverColor"

        // backgrounds
        const val GSON_BG_LEVEL_1 = "level"
        const val GSON_BG_LEVEL_2 = "level2"
        const val GSON_BG_LEVEL_3 = "level3"
        const val GSON_BG_LEVEL_4 = "level4"
        const val GSON_BG_LEVEL_5 = "level5"
        const val GSON_BG_LEVEL_6 = "level6"
    }
}
