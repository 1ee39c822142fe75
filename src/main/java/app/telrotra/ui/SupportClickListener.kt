/*
 * Handles taps on a support screen, with the action number choosing the behaviour. Action 0 copies
 * the current support ticket's text to the clipboard, labelled with the app name, and shows a
 * toast. Any other value stores the current time as the network's early-bird date and hides the
 * banner. Both branches read the activity's view model or binding when the click happens.
 */
package app.telrotra.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.lorsara.telrotra.NetworkTab.SupportActivity
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.SupportTicket
import my.util.EzmUtils
import java.util.Calendar

class SupportClickListener(val activity: SupportActivity, val action: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (action)
        {
            0->
            {
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val labelName = activity.getString(R.string.app_name)
                // If no ticket has been loaded yet, this is null and null is passed as the clip
                // text.
                val ticket = activity.viewModel.supportTicketLiveData.value as SupportTicket?
                val clipData = ClipData.newPlainText(labelName, ticket?.ticket)
                manager.setPrimaryClip(clipData)
                Toast.makeText(activity, "Copy the passcode.", Toast.LENGTH_SHORT).show()
            }
            else->
            {
                val viewModel = activity.viewModel
                // The stored value is the current time in milliseconds since the epoch.
                EzmUtils.setEarlyBirdDate(activity, viewModel.networkId, Calendar.getInstance().timeInMillis)
                activity.binding.banner.visibility = View.GONE
            }
        }
    }
}
