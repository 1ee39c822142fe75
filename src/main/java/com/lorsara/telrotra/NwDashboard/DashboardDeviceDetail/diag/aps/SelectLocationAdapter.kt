/*
 * Lists speed-test servers as a single-choice list with one row per server. It reuses the
 * platform's checkable row and replaces its text.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.connectivity.ServerEntry

/** The speed-test server rows of the location sheet: one checkable row per server, "sponsor (country)". */
class SelectLocationAdapter(context: Context, servers: List<ServerEntry>) :
    ArrayAdapter<ServerEntry>(context, android.R.layout.simple_list_item_single_choice, servers) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The platform row's root is a CheckedTextView, so the cast to TextView holds.
        val view = super.getView(position, convertView, parent)
        val server = getItem(position)!!
        (view as TextView).text = "${server.sponsor} (${server.country})"
        return view
    }
}
