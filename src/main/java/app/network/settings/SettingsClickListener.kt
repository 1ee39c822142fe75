/*
 * Handles clicks on the network settings tab. Kind 0 toggles the offline alert from a switch, and
 * every other kind opens the time-zone screen. The alert path shows loading, sets the AP offline
 * flag in alertMutable and writes it back, creates viewModel.alertSetting on first use, sets its
 * AP flag, and then sets visibleMutable to true.
 */
package app.network.settings

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting

class SettingsClickListener(
    private val fragment: TabNetworkSettingsFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            ALERT -> {
                // The clicked view must be a SwitchCompat. A CompoundButton toggles before its
                // click listener runs, so isChecked already holds the new state.
                val checked: Boolean = (view as SwitchCompat).isChecked
                with(fragment) {
                    showLoading(checked)
                    val viewModel = viewModel
                    val setting = viewModel.alertMutable.value
                    // If alertMutable holds null, this whole block is skipped and nothing is
                    // written back.
                    setting?.apply {
                        apSetting?.offlineSetting?.isEnable = checked
                        // The flag was changed in place on the same object, which is then stored
                        // again as the value.
                        viewModel.alertMutable.value = setting
                    }
                    // First change: build a full alert setting with every offline switch set alike
                    if (viewModel.alertSetting == null) {
                        viewModel.alertSetting = NetworkAlertSetting(
                            NetworkAlertSetting.ApAlertSetting().apply {
                                offlineSetting = NetworkAlertSetting.OfflineSetting(null, null)
                            },
                            NetworkAlertSetting.SwitchAlertSetting().apply {
                                offlineSetting = NetworkAlertSetting.OfflineSetting(null, null)
                            },
                            NetworkAlertSetting.ApAlertSetting().apply {
                                offlineSetting = NetworkAlertSetting.OfflineSetting(null, null)
                            },
                        ).apply {
                            apSetting?.offlineSetting?.isEnable = checked
                            switchSetting?.offlineSetting?.isEnable = checked
                            gatewaySetting?.offlineSetting?.isEnable = checked
                        }
                    }
                    // This runs on every click, so a setting that already exists gets only its AP
                    // flag updated. The switch and gateway flags keep whatever they held before.
                    viewModel.alertSetting?.apSetting?.offlineSetting?.isEnable = checked
                    viewModel.visibleMutable.value = true
                }
            }

            else -> {
                // Any kind other than ALERT (0) reaches this branch.
                fragment.navigateToTimeZone()
            }
        }
    }

    companion object {
        private const val ALERT = 0
    }
}
