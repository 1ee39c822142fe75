package app.clicks

import android.view.View

import app.dialogs.SmartcastDnsDialog

/**
 * The negative button of [SmartcastDnsDialog]: hands the click to [listener], then closes the dialog.
 */
class DnsDialogClickListener(val listener: View.OnClickListener, val dialog: SmartcastDnsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onClick(v)
        dialog.dialog.dismiss()
    }
}
