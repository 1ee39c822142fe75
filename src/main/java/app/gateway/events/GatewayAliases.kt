package app.gateway.events

// The gateway pages name the host contract and its event kinds under these names.
typealias OnInterfaceEvent = SettingsView
typealias PageResult = GatewayEvent
