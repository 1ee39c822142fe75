/*
 * Stores the secondary DNS text for wan1 or wan2 through getDnsServerConfig, but only while the
 * field has focus, so bindWanDetail's own updates are ignored.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import app.binding.WanDetailBinding

class SecondaryDnsTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.secondDnsEdit.isFocused){
            return
        }
        // The text is stored as typed, including an empty string.
        fragment.viewModel.getDnsServerConfig(isWan1).secondary_dns =s.toString()
    }
}
