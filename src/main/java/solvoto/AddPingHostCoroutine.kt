/*
 * Once the ping topic is ready, appends a host entry to the view model's host list, adds a null
 * result slot for it, then calls refresh.
 */
package solvoto

import app.model.PingHostEntry
import app.diag.DiagRequest

open class AddPingHostCoroutine(viewModel: SwitchActCPUViewModel, name: String, host: String) {
  private val viewModel: SwitchActCPUViewModel
  private val name: String
  private val host: String
  suspend fun run() {
    viewModel.sse.awaitTopic(DiagRequest.Topic.PingTopic.INSTANCE)
    val hostEntries: List<PingHostEntry>? = viewModel.hosts.getValue()
    // A fresh mutable copy is published, built empty when no host list exists yet.
    val cpy: MutableList<PingHostEntry> = if (null == hostEntries) ArrayList() else hostEntries.toMutableList()
    cpy.add(PingHostEntry(name, host))
    viewModel.hosts.setValue(cpy)
    val results: MutableList<Any?>? = viewModel.results.getValue()
    // The existing results list is grown in place; when absent, a one-element list holding null is
    // created instead.
    if (null != results) results.add(null) else viewModel.results.setValue(mutableListOf<Any?>(null))
    viewModel.refresh()
  }

  init {
    this.viewModel = viewModel
    this.name = name
    this.host = host
  }
}
