/*
 * Subscribes to ping events for the current host list and maps each callback onto view model
 * state: value changes fill results by index and select that row, connect sets connected, and
 * disconnect refreshes only once connected was set.
 */
package solvoto

import diaglistener.SseEventListener
import diagsse.SseEventHandler

open class PingEventCoroutine(viewModel: SwitchActCPUViewModel) {
  private val viewModel: SwitchActCPUViewModel
  suspend fun run() {
    val sse: SseEventHandler = viewModel.sse
    val deviceId: String = viewModel.deviceId
    val session: String? = viewModel.sessionId
    val cb = object : SseEventListener {
      override fun onValueChanged(index: Int, value: Any?) {
        val results: MutableList<Any?>? = viewModel.results.getValue()
        // When results is null the write is skipped, but observers are still notified and the row
        // still selected.
        if (results != null) results[index] = value
        viewModel.results.setValue(viewModel.results.getValue()) // bump observers
        viewModel.selectedRow.setValue(index)
      }

      override fun onError(message: String) {}
      override fun onDisconnect() {
        if (viewModel.connected) viewModel.refresh()
      }

      override fun onConnect() {
        viewModel.connected = true
      }
    }
    // The host list must be non-null here, or !! throws.
    sse.subscribePing(deviceId, session, viewModel.hosts.getValue()!!, cb)
  }

  init {
    this.viewModel = viewModel
  }
}
