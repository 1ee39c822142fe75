package diagview

import my.data.ActPortData

/** The latest per-port deltas of a switch's port_stat stream (SwitchActPortsViewModel.summary). */
class ActPortSummary {
    var ports: List<ActPortData> = emptyList()
}
