/*
 * Looks up the device id and optional session on the view model and subscribes an
 * ActivityEventCallback to activity events through its SSE handler, passing both filter flags.
 */
package solvoto

import diagsse.SseEventHandler

open class ActivityEventCoroutine(viewModel: SwitchActCPUViewModel, onlyActive: Boolean, noHistory: Boolean) {
  private val onlyActive: Boolean

  private val noHistory: Boolean
  suspend fun run() {
    val sse: SseEventHandler = viewModel.sse
    val deviceId: String = viewModel.deviceId
    // The session may be null and is passed on unchanged.
    val session: String? = viewModel.sessionId
    val listener = ActivityEventCallback(viewModel)
    sse.subscribeActivity(deviceId, session, onlyActive, noHistory, listener, true)
  }

  private val viewModel: SwitchActCPUViewModel

  init {
    this.viewModel = viewModel
    this.onlyActive = onlyActive
    this.noHistory = noHistory
  }
}
