/*
 * Routes a click to one of several dialogs, chosen by the integer type. The target is cast to the
 * class that type expects, so a mismatch throws ClassCastException only when the view is clicked.
 */
package app.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.net.ui.SmartCastEditDialog
import app.net.ui.WifiTypeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.data.GatewayPortConfig
import my.util.EzmUtils

/**
 * Types 0 to 3 each expect a specific dialog class. Any other value expects a WifiTypeDialog.
 */
class ActionClickListener(val type:Int, val target:Any):View.OnClickListener {


    override fun onClick(v: View) {

        when(type){
            0 -> {
                val regularDialog = target as RegularDialog
                regularDialog.dismiss()
            }
            1 -> {
                val serverDialog = target as VirtualServerAddDialog
                // The clicked view's tag must be a Boolean. Its negation is the first argument to
                // updatePortFields.
                val lengthChecked = v.tag as Boolean
                serverDialog.updatePortFields(!lengthChecked, false)
            }
            2 -> {
                val detailDialog = target as GatewayVlanDetailDialog

                val callback = detailDialog.callback
                // Only ports whose enable flag is set go into the saved config. The callback runs
                // before the dialog closes.
                val enablePorts = detailDialog.adapter.currentList.filter { it.enable }
                val currentId = detailDialog.config.lanId
                val isDhcp = detailDialog.config.isDhcp
                val currentIp = detailDialog.config.ip
                val currentCidr = detailDialog.config.cidr
                callback.onConfigSaved(GatewayPortConfig(enablePorts, currentId, isDhcp, currentIp, currentCidr))
                detailDialog.dialog.dismiss()
            }
            3 -> {
                val editDialog = target as SmartCastEditDialog

                EzmUtils.hideKeyboard(editDialog.requireActivity(),v)
                val name = editDialog.binding.nameEdit.text.toString()
                editDialog.setLoadingVisible(true)
                // The loading indicator is shown first, on the calling thread. The save then runs
                // on the IO dispatcher inside the dialog's lifecycle scope.
                editDialog.lifecycleScope.launch(Dispatchers.IO) {
                    editDialog.saveSmartCast(name)
                }
            }
            else -> {
                val typeDialog = target as WifiTypeDialog
                typeDialog.dialog.dismiss()
            }
        }


    }
}
