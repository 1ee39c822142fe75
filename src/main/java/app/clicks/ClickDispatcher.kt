/*
 * Routes a tap to a screen-specific action: the constructor fixes an integer case and a target
 * object, and onClick casts the target to the type that case expects before acting on it. Cases 0
 * to 28 each have their own action, and every other value falls through to the port-legend toggle
 * at the end. Most actions close a screen or dialog, start an activity for a result, open a
 * picker, or launch work in the target's ViewModel scope. The only state is the two constructor
 * values, so one instance can serve several views, and a target of the wrong type throws
 * ClassCastException at the cast.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.connectivity.SpeedTestRunner
import app.connectivity.TraceRouteCoroutine
import app.telrotra.ui.TfaCodeSubmitTask
import app.telrotra.ui.TfaRegisterListener
import app.listeners.ListenerDispatcher
import com.lorsara.telrotra.Login.Activity_TFA
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NetworkListActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.ConnectivityTestListener
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinConnectivityTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinLiveClientsActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinSpeedTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ConnectivityListener
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagActivityFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagConnectivityFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchArpTableFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchDiaListFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.telrotra.NwDashboard.SsidListFragment
import com.lorsara.telrotra.R
import com.lorsara.telrotra.SetUpNewNetworkActivity
import callbacks.DiagEventListener
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import mesh.MeshCheckDeviceFragment
import mesh.MeshProcessFragment
import mesh.MeshResultFragment
import solvoto.CableTestSubscribeJob
import solvoto.SolvoToFragment
import solvoto.SolvoToSelectionListener
import kotlinx.coroutines.Dispatchers

/**
 * Shared click listener; [caseId] selects which screen's handler runs on [target].
 */
class ClickDispatcher(val caseId: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view is only dereferenced in cases 19 and 24, which use v!! and so throw if
     * onClick is called with null there. Every other case ignores v.
     */
    override fun onClick(v: View?) {
        when (caseId) {
            // Toggles between masked and plain text. Changing the transformation method can move
            // the cursor, so its position is saved first and restored afterwards.
            0 -> (target as PasswordToggleHolder).apply {
                passwordEdit?.let {
                    val end = it.selectionEnd
                    it.transformationMethod =
                        if (it.transformationMethod is PasswordTransformationMethod) null
                        else PasswordTransformationMethod.getInstance()
                    // selectionEnd is -1 when the field has no selection, and passing that to
                    // setSelection would be out of range, so restoring is skipped in that case.
                    if (end >= 0) {
                        passwordEdit!!.setSelection(end)
                    }
                    // refresh() runs only when passwordEdit is non-null, because it sits inside
                    // the let block.
                    refresh()
                }
            }

            // The host activity must be an Activity_TFA, or the cast throws. The activity is told
            // to finish with the value -1.
            1 -> (target as VerifyCodeFragment).apply {
                (hostActivity as Activity_TFA).finishWithVerifyCode(-1)
            }

            2 -> (target as NetworkListActivity).apply {
                startActivityForResult(Intent(this, SetUpNewNetworkActivity::class.java).apply {
                    // Picks the first network whose isOwner is true. If the list is null or has no
                    // owner, both extras below are put as null.
                    val networkStatInfo = getViewModel().networks.value?.find { element ->
                        element.isOwner
                    }
                    putExtra("PARAMS_ORG_ID", networkStatInfo?.orgId)
                    putExtra("PARAMS_HV_ID", networkStatInfo?.hvId)
                }, 10002)
            }

            3 -> (target as FwAdvanceVersionFragment).apply {
                showTimePicker(true)
            }

            // The unsaved-changes dialog is dismissed before the result is returned, so it is not
            // left showing over a finishing activity.
            4 -> (target as NetworkFwUpgradeAdvanceActivity).apply {
                mUnSavedDialog.dismiss()
                finishWithResult()
            }

            // The same enabled flags feed both patch bodies. The two patches are sent only while
            // saving is true, but the three post calls run on every tap.
            5 -> (target as TabNetworkFwUpgradeFragment).apply {
                adapter.enabledFlags.let { flags ->
                    viewModel.apply {
                        if (saving.value == true) {
                            patchFwUpgradeApi(true, buildFwSettingJson(flags))
                            patchFwUpgradeApi(false, buildPatchJson(flags))
                        }
                        postFwUpgradeApi("ap")
                        postFwUpgradeApi("switch")
                        // Example: with saving false, a tap sends only the "ap", "switch" and
                        // "gateway" posts, in that order.
                        postFwUpgradeApi("gateway")
                    }
                }
            }

            6 -> (target as NotificationSettingActivity).apply {
                onBackPressed()
            }

            7 -> (target as TFABackupCodeActivity).apply {
                finish()
            }

            8 -> (target as TFARegisterActivity).apply {
                // Hiding the keyboard is best effort. Any exception is swallowed so the code check
                // below still runs.
                try {
                    sixthDigitInput.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        sixthDigitInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } catch (_: Exception) {
                }
                // The loop does not stop early, because return@forEach only skips the rest of one
                // iteration. A single empty field is still enough to leave allFilled false.
                var allFilled = true
                codeInputs.forEach {
                    if (it.editableText.toString().isEmpty()) {
                        allFilled = false
                        return@forEach
                    }
                }
                // The code is submitted only when every input is non-empty and none is under way
                // (the sixth digit verifies on its own). Otherwise the tap does nothing.
                if (allFilled && loadingLayout.visibility != View.VISIBLE) {
                    // Loading is shown before the task is created. The loadingLayout check above
                    // uses this state to block a second submit while one is running.
                    setLoading(true)
                    TfaRegisterListener(this).also {
                        TfaCodeSubmitTask(this, handler, it)
                    }
                }
            }

            // The displayed profile is rebound and edit mode is turned off, so unsaved edits are
            // discarded before the password screen opens with request code 1000.
            9 -> (target as UserProfileActivity).apply {
                profileController.apply {
                    bindProfile(profile)
                    setEditMode(false)
                }
                startActivityForResult(
                    Intent(
                        this,
                        ChangePasswordActivity::class.java
                    ), 1000
                )
            }

            // deleteDialog must have been created before this click, otherwise the !! throws.
            10 -> (target as SsidListFragment).apply {
                deleteDialog!!.dismiss()
            }

            11 -> (target as ChannelStatisticsActivity).apply {
                finish()
            }

            12 -> (target as DashboardDeviceDetailActivity_LEDBehavior).apply {
                finish()
            }

            13 -> (target as DashboardDeviceDetailActivity_Replace).apply {
                // Step 100001 closes the screen and step 100002 steps back to 100001. Any other
                // step value makes the tap do nothing.
                when (currentStep) {
                    100001 -> finish()

                    100002 -> setStep(100001)
                }
            }

            14 -> (target as MeshCheckDeviceFragment).apply {
                (getHostActivity() as DashboardDeviceDetailActivity_Mesh).onBackPressed()
            }

            // Two back-stack entries are popped and then MeshProcessFragment is shown, which drops
            // the result screen and the entry beneath it.
            15 -> (target as MeshResultFragment).apply {
                (getHostActivity() as DashboardDeviceDetailActivity_Mesh).apply {
                    supportFragmentManager.run {
                        popBackStack()
                        popBackStack()
                    }
                    showFragment(MeshProcessFragment())
                }
            }

            16 -> (target as DolphinActActivity).apply {
                // The picker offers the 2.4G and 5G labels, and ListenerDispatcher case 9 receives
                // the choice. The preselected label is 2.4G only when isChannel24 is true, so both
                // false and null select 5G.
                PickerDialog(
                    this@apply, ListenerDispatcher(9, this@apply), arrayOf(
                        getString(R.string.dashboard_device_24g),
                        getString(R.string.dashboard_device_5g)
                    )
                ).showWithSelection(getString((if (viewModel.isChannel24.value == true) R.string.dashboard_device_24g else R.string.dashboard_device_5g).run {
                    this ?: R.string.dashboard_device_5g
                }))
            }

            17 -> (target as DolphinConnectivityTestActivity).apply {
                showPingDialog(ConnectivityTestListener(this), null)
            }

            // A null selectedIndex is passed as -1.
            18 -> (target as DolphinLiveClientsActivity).apply {
                (filterPopup.value as app.dialogs.OptionDialog).showWithSelection(viewModel.selectedIndex.value ?: -1)
            }

            // The tapped button is disabled before the run starts, and the previous record is
            // cleared with postValue. SpeedTestRunner then runs on Dispatchers.Default inside
            // viewModelScope, so it is cancelled when the ViewModel is cleared.
            19 -> (target as DolphinSpeedTestActivity).apply {
                v!!.run {
                    isEnabled = false
                    viewModel.latestSpeedRecord.postValue(null)
                    viewModel.apply {
                        viewModel.run {
                            viewModelScope.launch(Dispatchers.Default, block = SpeedTestRunner(this, null))
                        }
                    }
                }
            }

            // Works like case 16 but with literal labels and ListenerDispatcher case 11. Again, a
            // null isChannel24 preselects "5G".
            20 -> (target as DiagActivityFragment).apply {
                PickerDialog(
                    this@apply.requireContext(), ListenerDispatcher(11, this@apply), arrayOf(
                        "2.4G",
                        "5G"
                    )
                ).showWithSelection(
                    if (viewModel.isChannel24.value == true) "2.4G" else "5G"
                )
            }

            21 -> (target as DiagChannelUtilizationFragment).apply {
                noteDialog.value.show()
            }

            22 -> (target as DiagConnectivityFragment).apply {
                runTest(ConnectivityListener(this), null)
            }

            23 -> (target as DiagListFragment).apply {
                // The channel-utilization screen opens only when the flag is true. The activity's
                // extras are forwarded, with BundleKt.a() used when there are none.
                if (viewModel.channelUtilizationEnabled.value == true) {
                    // After navigating, the activity is told the new destination id through
                    // DiagEventListener. The activity must implement that interface, or the cast
                    // throws.
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_overview_to_channel_utilization,
                        requireActivity().intent.getExtras() ?: bundleOf(),
                        null as NavOptions?
                    )
                    (requireActivity() as DiagEventListener).onDiagEvent(R.id.diagChannelUtilizationFragment)
                }
            }

            24 -> (target as DiagTracerouteFragment).apply {
                v!!.run {
                    isEnabled = false
                    viewModel.apply {
                        hostInput.setValue(binding.hostInput.editableText.trim().toString())
                        viewModel.run {
                            viewModelScope.launch(Dispatchers.Default, block = TraceRouteCoroutine(this, null))
                        }
                    }
                }
            }

            25 -> (target as SolvoToFragment).apply {
                showPingDialog(SolvoToSelectionListener(this), null)
            }

            26 -> (target as SwitchArpTableFragment).apply {
                viewModel.subscribe()
            }

            // Navigation to the traceroute screen happens only when channelUtilizationEnabled is
            // true. The extras are forwarded as in case 23.
            27 -> (target as SwitchDiaListFragment).apply {
                if (viewModel.channelUtilizationEnabled.value == true) {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_switchDiaListFragment_to_switchTraceRouteFragment,
                        requireActivity().intent.getExtras() ?: bundleOf(),
                        null as NavOptions?
                    )
                    (requireActivity() as DiagEventListener).onDiagEvent(R.id.switchTraceRouteFragment)
                }
            }

            28 -> (target as SwitchCableTestActivity).apply {
                viewModel.apply {
                    // toMutableList copies the adapter's selection into a new list, so the
                    // background coroutine works on a snapshot that later taps cannot change.
                    val ports = mAdapterPort.selectedPorts.toMutableList()
                    viewModelScope.launch(Dispatchers.Default) { runCableTest(ports) }
                }
            }

            else -> (target as SwitchPortActActivity).apply {
                // Each tap flips the legend between visible and gone. The icon turns to -90
                // degrees when the legend opens and back to 90 degrees when it closes.
                binding.apply {
                    if (llPortLegendInfo.visibility == View.VISIBLE) {
                        llPortLegendInfo.visibility = View.GONE
                        ivLegend.rotation = 90f
                    } else {
                        llPortLegendInfo.visibility = View.VISIBLE
                        ivLegend.rotation = -90f
                    }
                }
            }
        }
    }
}
