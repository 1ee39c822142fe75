package app.results

/** One speed-test reading in Mbps: the download or the upload speed. */
sealed class SpeedResult {
    abstract val value: Float

    class Download(override val value: Float) : SpeedResult()

    class Upload(override val value: Float) : SpeedResult()
}
