/*
 * Waits one second, then launches a new ping subscription in viewModelScope on
 * Dispatchers.Default, so run returns without waiting for it.
 */
package solvoto

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class RestartPingCoroutine(viewModel: SwitchActCPUViewModel) {
  private val viewModel: SwitchActCPUViewModel
  suspend fun run() {
    delay(1000)
    viewModel.viewModelScope.launch(Dispatchers.Default) {
      val op = PingEventCoroutine(viewModel)
      op.run()
    }
  }

  init {
    this.viewModel = viewModel
  }
}
