package model

/** One ARP table record of a switch ("ip,mac,vid"); vlanId -1 when the VLAN field is unreadable. */
data class ArpEntry(@JvmField val vlanId: Int, @JvmField val ip: String, @JvmField val mac: String) {
    // ArpTableAdapter (Java) reads the VLAN under this name.
    @JvmField val vlan = vlanId
}
