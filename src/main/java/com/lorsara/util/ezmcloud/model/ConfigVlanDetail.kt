/*
 * VLAN entry that holds an id and lists of tagged and untagged ports as strings.
 */
package com.lorsara.util.ezmcloud.model

data class ConfigVlanDetail (
        var id: String,
        val tagged_ports :List<String>,
        val untagged_ports :List<String>
)
