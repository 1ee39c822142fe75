package com.lorsara.telrotra.NwDashboard.general.gateway

import android.text.Editable
import android.text.TextWatcher
import app.binding.WanDetailBinding

/**
 * Stores the upload bandwidth for this WAN. Empty text becomes -1, and non-numeric or out-of-range
 * text becomes Int.MAX_VALUE, which the 1 to 2500 check refuses on save.
 */
class UploadTextWatcher(private val wanDetail: WanDetailBinding, private val fragment: InterfaceWanFragment, private val isWan1: Boolean):TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (!wanDetail.uploadEdit.isFocused){
            return
        }
        fragment.viewModel.getIspBandwidth(isWan1).upload =
            if(s.isNullOrEmpty()) -1 else s.toString().toIntOrNull() ?: Int.MAX_VALUE
    }
}
