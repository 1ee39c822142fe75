package solvoto

/** The switch CPU/memory/ping page's view model under the name its coroutines use. */
typealias SwitchActCPUViewModel = ClientViewModel
