package states

/**
 * The latest reading of each live diagnostics chart (topics stat, throughput, channel_utilization).
 */
class DiagStates {
    /** CPU load in percent. */
    class CpuState(@JvmField val usage: Int) {
        val percent get() = usage
    }

    /** Memory used and cache/buffer, in percent; free is what is not used. */
    class MemoryState(@JvmField val used: Int, @JvmField val cache: Int) {
        @JvmField val free = 100 - used
        @JvmField val usage = used
        @JvmField val secondaryUsage = cache
        val usedPercent get() = used
        val percent get() = used
        val cachePercent get() = cache
    }

    /** Bytes down and up, as the texts parse them. */
    class ThroughputState(@JvmField val download: String, @JvmField val upload: String)

    /** Channel number, its utilisation and the non-Wi-Fi interference, in percent. */
    class ChannelState(@JvmField val channel: Int, @JvmField val utilization: Int, @JvmField val interference: Int) {
        val nonWifi get() = interference
    }
}
