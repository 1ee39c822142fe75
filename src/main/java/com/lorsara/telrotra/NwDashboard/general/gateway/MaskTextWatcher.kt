/*
 * Copies the subnet mask text into the static config of wan1 or wan2 while the field has focus.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.util.ezmcloud.model.StaticConfig
import app.binding.WanDetailBinding

class MaskTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.subnetMaskEdit.isFocused){
            return
        }
        val viewModel = fragment.viewModel
        val text = s.toString()
        val wan = if (isWan1) viewModel.wan1 else viewModel.wan2
        // Without a config the text would have nowhere to go, so an empty StaticConfig is created
        // on the first edit. The text is stored as typed, even when empty.
        if (wan.staticConfig == null) {
            wan.staticConfig = StaticConfig()
        }
        wan.staticConfig?.mask = text
    }
}
