/*
 * Dispatches a click by integer type. Types 0 and 1 close a VLAN detail or client option dialog.
 * Any other type shows the add dialog's loading overlay and notifies its current page.
 */
package app.dialogs

import android.view.View
import app.net.ui.ClientOptionDialog
import app.net.ui.SmartCastAddDialog
import app.ssid.SsidActionCallback as OnSmartCastFragmentEvent

class ClickDispatcher(val type:Int, val target:Any):View.OnClickListener {


    override fun onClick(v: View) {

        when(type){
            0 -> {
                val detailDialog = target as VlanDetailDialog
                detailDialog.dialog.dismiss()
            }
            1 -> {
                val optionDialog = target as ClientOptionDialog
                optionDialog.dialog.dismiss()
            }
            else -> {
                val addDialog = target as SmartCastAddDialog

                val currentItem = addDialog.binding.viewPager.currentItem
                // Set loading indicator to visible
                addDialog.binding.loadingLayout.visibility = View.VISIBLE
                // Fragments are indexed by the pager's current item. If fewer fragments than that
                // index plus one exist, the overlay stays visible and nothing is notified.
                if(addDialog.childFragmentManager.fragments.size > currentItem) {
                    // Forward the click to the fragment shown on the current page
                    val fragment = addDialog.childFragmentManager.fragments[currentItem] as OnSmartCastFragmentEvent
                    fragment.onDismiss()
                }
            }
        }


    }
}
