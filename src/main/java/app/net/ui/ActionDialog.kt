package app.net.ui

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorsara.telrotra.R

/**
 * Asks to confirm an action: the positive button answers true, Cancel or back answers false.
 */
fun AppCompatActivity.showActionDialog(
    message: String?,
    title: String? = null,
    positive: String? = null,
    callback: (Boolean) -> Unit
) {
    var answered = false
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive ?: getString(R.string.OK)) { _, _ -> answered = true; callback(true) }
        .setNegativeButton(R.string.Cancel) { _, _ -> answered = true; callback(false) }
        .setOnDismissListener { if (!answered) callback(false) }
        .show()
}
