/*
 * Copies the IP field text into the static config of wan1 or wan2 while the field has focus,
 * creating the config on the first edit.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.util.ezmcloud.model.StaticConfig
import app.binding.WanDetailBinding

class IpTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.ipEdit.isFocused){
            return
        }
        val viewModel = fragment.viewModel
        val text = s.toString()
        val wan = if (isWan1) viewModel.wan1 else viewModel.wan2
        if (wan.staticConfig == null) {
            wan.staticConfig = StaticConfig()
        }
        // Setting pendingSave makes the next saveChanges ask for confirmation before saving.
        viewModel.pendingSave = true
        wan.staticConfig?.ip = text
    }
}
