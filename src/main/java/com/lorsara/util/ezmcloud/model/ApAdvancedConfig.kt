package com.lorsara.util.ezmcloud.model

import wf.b_2

/**
 * Both sections default to null, so a no-argument instance carries neither.
 */
data class ApAdvancedConfig(
    @b_2("management_vlan")
    var management_vlan: ManagementVlanConfig? = null,
    @b_2("mesh")
    var mesh: MeshPairConfig? = null,
) {
    override fun toString(): String {
        return "ApAdvancedConfig(management_vlan=$management_vlan, mesh=$mesh)"
    }
}
