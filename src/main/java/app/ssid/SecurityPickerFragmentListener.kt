package app.ssid

import android.widget.TextView
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment
import my.util.EzmUtils
import app.dialogs.OptionDialog

/**
 * Resolves the picked display tag back to its enum constant, stores it on the view model as the
 * personal or enterprise security type (per [personalMode]) and shows its tag in [displayView].
 * Fragment counterpart of [SecurityPickerListener].
 */
class SecurityPickerFragmentListener(
    private val fragment: SsidDetailFragment,
    private val enumClass: Class<*>,
    private val displayTags: List<String>,
    private val personalMode: Boolean,
    private val displayView: TextView,
) : OptionDialog.IndexOptionListener {
    override fun onIndexSelected(index: Int) {
        // The lookup takes fragment.context as it is, while the display tag below uses
        // requireContext.
        val newLevel = EzmUtils.getEnumItemByDisplayTag(fragment.context, enumClass, displayTags.get(index))
        if (personalMode) {
            // personalMode must match enumClass, or the cast throws ClassCastException.
            fragment.getViewModel().setSecurityType(newLevel as EzmUtils.SecurityType)
        } else {
            fragment.getViewModel().setSecurityEnterpriseType(newLevel as EzmUtils.SecurityEnterpriseType)
        }
        // requireContext throws if the fragment is no longer attached. Unlike the activity
        // listener, nothing is marked updated.
        displayView.text = (newLevel as EzmUtils.EnumTagging).getDisplayTag(fragment.requireContext())
    }
}
