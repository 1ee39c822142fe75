/*
 * Holds one VLAN setting that Gson reads from the JSON keys is_enable and id.
 */
package com.lorsara.util.ezmcloud.model

import com.google.gson.annotations.SerializedName

data class VlanConfig(
    @SerializedName(value = "is_enable")
    var enable: Boolean? = null,
    @SerializedName(value = "id")
    var id: String? = null,
)
