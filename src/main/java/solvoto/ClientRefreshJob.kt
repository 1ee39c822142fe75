package solvoto

/** The refresh of a switch's wired clients (SwitchClientViewModel.refresh): runs subscribeCoroutine. */
class ClientRefreshJob(
    private val viewModel: SwitchClientViewModel
)
{
    suspend fun run() = viewModel.subscribeCoroutine()
}
