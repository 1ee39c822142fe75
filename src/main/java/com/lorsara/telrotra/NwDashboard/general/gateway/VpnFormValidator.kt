package com.lorsara.telrotra.NwDashboard.general.gateway

// ManageVpnUsersFragment's view model.
typealias VpnFormValidator = app.gateway.events.VpnFormValidator
