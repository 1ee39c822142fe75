package com.lorsara.telrotra.NwDashboard.general.gateway

// The gateway pages cast their host activity to this contract.
typealias OnInterfaceEvent = app.gateway.events.SettingsView
