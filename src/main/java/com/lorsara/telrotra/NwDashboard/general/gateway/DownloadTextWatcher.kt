package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import app.binding.WanDetailBinding

/**
 * Stores the download bandwidth for this WAN. Empty text is stored as -1.
 */
class DownloadTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.downloadEdit.isFocused){
            return
        }
        // Text outside the Int range, e.g. "3000000000", is stored as Int.MAX_VALUE, which the
        // 1 to 2500 check refuses on save.
        fragment.viewModel.getIspBandwidth(isWan1).download =
            if(s.isNullOrEmpty()) -1 else s.toString().toIntOrNull() ?: Int.MAX_VALUE
    }
}
