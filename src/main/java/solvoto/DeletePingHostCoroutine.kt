/*
 * Once the ping topic is ready, removes the host at the given index, drops its result entry,
 * publishes the shorter list, and refreshes only while hosts remain.
 */
package solvoto

import androidx.lifecycle.viewModelScope
import app.model.PingHostEntry
import app.diag.DiagRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DeletePingHostCoroutine(viewModel: SwitchActCPUViewModel, index: Int) {
  private val viewModel: SwitchActCPUViewModel
  private val index: Int
  suspend fun run() {
    viewModel.sse.awaitTopic(DiagRequest.Topic.PingTopic.INSTANCE)
    val hostEntries: List<PingHostEntry>? = viewModel.hosts.getValue()
    // With no host list there is nothing to remove.
    if (hostEntries == null) return
    val cpy: MutableList<PingHostEntry> = hostEntries.toMutableList()
    // The index must lie within the list, otherwise removeAt throws IndexOutOfBoundsException.
    cpy.removeAt(index)
    val results: MutableList<Any?>? = viewModel.results.getValue()
    if (results != null && !results.isEmpty()) results.removeAt(index)
    viewModel.hosts.setValue(cpy)
    // Refresh is launched in viewModelScope on Dispatchers.Default, so run returns without waiting
    // for it.
    if (!cpy.isEmpty()) viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.refresh() }
  }

  init {
    this.viewModel = viewModel
    this.index = index
  }
}
