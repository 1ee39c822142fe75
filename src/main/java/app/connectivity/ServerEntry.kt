package app.connectivity

/** One speed-test server an AP offers (RPC speedtest_serverlist): its sponsor, country and url. */
data class ServerEntry(val sponsor: String, val country: String, val url: String)
