/*
 * Copies the gateway field text into the static config of wan1 or wan2 as the user types.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.util.ezmcloud.model.StaticConfig
import app.binding.WanDetailBinding

class GatewayTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The focus check keeps bindWanDetail's programmatic setText from writing back into the
        // model.
        if (!wanDetail.gatewayEdit.isFocused){
            return
        }
        val viewModel = fragment.viewModel
        val text = s.toString()
        val wan = if (isWan1) viewModel.wan1 else viewModel.wan2
        // A static config is created on the first edit, so typing into an empty model still has a
        // place to store the text.
        if (wan.staticConfig == null) {
            wan.staticConfig = StaticConfig()
        }
        wan.staticConfig?.gateway_ip = text
    }
}
