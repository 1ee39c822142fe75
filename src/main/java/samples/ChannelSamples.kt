package samples

import com.lorsara.sse.network.data.AllChannelUtilizationResult

/** One channel's reading of an AP's channel scan: total and non-Wi-Fi utilization in percent. */
class ChannelSample(@JvmField val channel: Int, @JvmField val totalUtilization: Int, @JvmField val nonWifiUtilization: Int)

/** An AP's channel scan (RPC all_chan_util) split by band, each sorted by channel. */
class ChannelSamples(@JvmField val band24: ArrayList<ChannelSample>, @JvmField val band5: ArrayList<ChannelSample>)

/** The scan of one device: its 2.4 GHz ("2_4g") and 5 GHz ("5g") overviews. */
fun AllChannelUtilizationResult.toChannelUtilization(): ChannelSamples {
    fun band(name: String) = ArrayList(result.filter { it.band == name }
        .flatMap { it.channelUtilizationList }
        .map { ChannelSample(it.channel, it.channelUtilization, it.nonWifiUtilization) }
        .sortedBy { it.channel })
    return ChannelSamples(band("2_4g"), band("5g"))
}
