/*
 * Pairs a primary and a secondary DNS server address, either of which may be null.
 */
package com.lorsara.util.ezmcloud.model

data class GatewayDnsServer(var primary: String? = null, var secondary: String? = null)
