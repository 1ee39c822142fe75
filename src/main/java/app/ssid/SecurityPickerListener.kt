package app.ssid

import android.widget.TextView
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity
import my.util.EzmUtils
import app.dialogs.OptionDialog

/**
 * Resolves the picked display tag back to its enum constant, stores it on the view model as the
 * personal or enterprise security type (per [personalMode]), shows its tag in [displayView] and
 * marks the activity as updated.
 */
class SecurityPickerListener(
    private val activity: SSIDDetailActivity,
    private val enumClass: Class<*>,
    private val displayTags: List<String>,
    private val personalMode: Boolean,
    private val displayView: TextView,
) : OptionDialog.IndexOptionListener {
    override fun onIndexSelected(index: Int) {
        // index must lie within displayTags, or get throws.
        val newLevel = EzmUtils.getEnumItemByDisplayTag(activity, enumClass, displayTags.get(index))
        // personalMode must match enumClass. Otherwise the cast below throws ClassCastException.
        if (personalMode) {
            activity.getViewModel().setSecurityType(newLevel as EzmUtils.SecurityType)
        } else {
            activity.getViewModel().setSecurityEnterpriseType(newLevel as EzmUtils.SecurityEnterpriseType)
        }
        // Assumes both security enum types implement EnumTagging.
        displayView.text = (newLevel as EzmUtils.EnumTagging).getDisplayTag(activity)
        // Only the activity listener marks the screen as updated.
        activity.markUpdated()
    }
}
