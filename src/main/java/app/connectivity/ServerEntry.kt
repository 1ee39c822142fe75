package app.connectivity

/** One speed-test server an AP offers (RPC speedtest_serverlist): its sponsor, country and url. */
data class ServerEntry(val sponsor: String, val country: String, val url: String) {
    // The names the server picker reads it under: the row id, the saved-record key and the option
    // value are the url, the location shown with the flag is the country.
    @JvmField val id = url
    @JvmField val recordId = url
    @JvmField val location = country
    val value get() = url
    // The connectivity page: name = sponsor, countryCode = country (flag), key = url.
    val name get() = sponsor
    val countryCode get() = country
    val key get() = url
}
