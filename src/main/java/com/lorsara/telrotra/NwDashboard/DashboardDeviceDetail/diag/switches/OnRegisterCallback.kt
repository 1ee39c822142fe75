package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import app.net.ui.ClientOptionDialog
import com.lorsara.telrotra.R

/**
 * Confirm of the client filter dialog: applies the chosen VLAN, MAC and port to the fragment's
 * view model ("None" clears the port), then reloads.
 */
class OnRegisterCallback(private val fragment: SwitchClientFragment) : ClientOptionDialog.Callback {
    override fun onConfirm(vlan: Int?, mac: String?, port: String?) {
        val viewModel = fragment.viewModel
        viewModel.mode = mac
        viewModel.networkName = if (port == fragment.getString(R.string.None)) null else port
        viewModel.vlanId = vlan
        viewModel.refresh()
    }
}
