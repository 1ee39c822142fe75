package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import app.net.ui.ArpOptionDialog

/**
 * Confirm of the ARP table's filter dialog: the chosen VLAN, client MAC and IP become the filters
 * of the arp_list subscription (SwitchArpViewModel's pageIndex, deviceSerial and sortKey, which
 * ArpSubscribeJob hands on as vid, mac and ip), and the table is fetched again with them.
 */
class ArpFilterCallback(private val fragment: SwitchArpTableFragment) : ArpOptionDialog.Callback {
    override fun onConfirm(vlan: Int?, mac: String?, ip: String?) {
        fragment.viewModel.pageIndex = vlan
        fragment.viewModel.deviceSerial = mac
        fragment.viewModel.sortKey = ip
        fragment.viewModel.subscribe()
    }
}
