/*
 * Turns speed test events into one running record. Each result sample sets download or upload and
 * keeps the other value from the previous record, and the merged record is posted to the view
 * model. On disconnect, the record is saved only when both speeds are positive.
 */
package app.connectivity

import java.util.Calendar
import my.data.SpeedTestRecord
import my.util.EzmUtils
import app.listeners.SpeedTestSseListener as SpeedTestListener
import app.results.SpeedResult as SpeedSample

/**
 * Handles SpeedTestListener events during a speed test run.
 */
class SpeedTestCallback(
    private val viewModel: ConnectivityViewModel,
    private val defaultUrl: String
) : SpeedTestListener {
    // This run's latest record: postValue reaches the LiveData later, on the main thread.
    private var record: SpeedTestRecord? = null

    override fun onResult(sample: SpeedSample) {
        var latestDownload: Float? = null
        var latestUpload: Float? = null

        when (sample) {
            is SpeedSample.Download -> latestDownload = sample.value
            is SpeedSample.Upload -> latestUpload = sample.value
            else -> { }
        }

        // Example: a first Download 50 gives (defaultUrl, 50, 0), and a later Upload 10 gives
        // (same url, 50, 10). Any other sample type only refreshes the timestamp.
        val now = Calendar.getInstance().timeInMillis
        val existing = record
        val updated = if (existing != null) {
            SpeedTestRecord(
                existing.serverUrl,
                latestDownload ?: existing.download,
                latestUpload ?: existing.upload,
                now
            )
        } else {
            SpeedTestRecord(defaultUrl, latestDownload ?: 0f, latestUpload ?: 0f, now)
        }
        record = updated
        viewModel.latestSpeedRecord.postValue(updated)
    }

    override fun onConnect() {
        viewModel.loadingState.postValue(false)
        viewModel.speedTestRunning.postValue(true)
    }

    override fun onDisconnect() {
        viewModel.speedTestRunning.postValue(false)

        // A run that never produced both speeds, such as one cut off before upload, is not saved.
        val completed = record?.takeIf { it.download > 0f && it.upload > 0f }
        if (completed != null) {
            EzmUtils.setSpeedTestRecord(viewModel.context, viewModel.mac, completed)
        }
    }

    override fun onError(message: String) {
    }
}
