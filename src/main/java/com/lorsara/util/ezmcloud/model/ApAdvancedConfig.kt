/*
 * Groups management VLAN and mesh settings as two nullable nested objects, and toString prints
 * each one through its own toString.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class ApAdvancedConfig(
    @SerializedName("management_vlan")
    var management_vlan: ManagementVlanConfig? = null,
    @SerializedName("mesh")
    var mesh: MeshPairConfig? = null,
) {
    override fun toString(): String {
        return "ApAdvancedConfig(management_vlan=$management_vlan, mesh=$mesh)"
    }
}
