package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

/** The diagnostics a switch's overview list (SwitchDiaListFragment) opens. */
enum class DiagType {
    ACTIVITY,
    LIVE_CLIENTS,
    ARP_TABLE,
    TRACEROUTE,
    CABLE_TEST
}
