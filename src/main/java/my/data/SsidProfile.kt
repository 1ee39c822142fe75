/*
 * Pairs an SSID profile's id with its SSID name.
 */
package my.data

data class SsidProfile(val profile_id: String, val ssid_name: String)
