package model

/** One ARP table record of a switch ("ip,mac,vid"); vlanId -1 when the VLAN field is unreadable. */
data class ArpEntry(val vlanId: Int, val ip: String, val mac: String)
