/*
 * Stores the VLAN ID typed for wan1 or wan2 while the field has focus, creating a disabled
 * VlanConfig on the first edit.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.util.ezmcloud.model.VlanConfig
import app.binding.WanDetailBinding

class VlanIdTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.vlanIdEdit.isFocused) {
            return
        }
        // Text that is not an integer falls back to 1: "" or "abc" give 1, and "007" gives 7.
        val text = try {
            s.toString().toInt()
        } catch (e: Exception) {
            1
        }
        val wan = if (isWan1){
            fragment.viewModel.wan1
        }else{
            fragment.viewModel.wan2
        }
        if (wan.vlanConfig==null){
            wan.vlanConfig =VlanConfig(false,"")
        }
        // The ID is kept only while VLAN is enabled; otherwise it is set to null, so a newly
        // created config ends with a null ID.
        wan.vlanConfig?.id =if(wan.vlanConfig?.enable == true) text.toString() else null
    }
}
