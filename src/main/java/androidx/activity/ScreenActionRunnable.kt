package androidx.activity

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import android.content.Intent
import android.util.Log
import android.view.View


import com.google.firebase.messaging.FirebaseMessaging
import app.callbacks.HtMode24MenuClickListener
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter as SplashPageEditor
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity
import com.lorsara.telrotra.R
import com.lorsara.telrotra.Registration.RegisterMainActivity
import com.lorsara.telrotra.test.LocalConnection.LocalConnectionActivity
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity

import app.ssid.SplashPageFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import my.util.EzmUtils


import app.dashboard.InfoDialog

import app.client.InventoryFetchTask



/** Runs one of several posted actions, chosen by [kind], against the object [target]. */
class ScreenActionRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {

        // target must have the type that the branch for kind expects, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                // Compose recomposer action: library code, run by androidx.compose itself.
            }
            2 -> {
                // Compose accessibility semantics sync: library code, run by androidx.compose itself.
            }
            3 -> (target as Function0<*>).invoke()
            4 -> {
                // ProcessLifecycleOwner pause/stop dispatch: library code, run by androidx.lifecycle itself.
            }
            5 -> {
                // Profile installer: library code, run by androidx.profileinstaller itself.
            }
            6 -> {
                // Library-internal null-check helper: library code, run by its library itself.
            }
            7 -> {
                // Room invalidation observer reset: library code, run by androidx.room itself.
            }
            8 -> {
                // Room/emoji2 internal task: library code, run by the library itself.
            }
            9 -> {
                // Facebook app-events flush: library code, run by the Facebook SDK itself.
            }
            10 -> {
                // Facebook app-settings callback: library code, run by the Facebook SDK itself.
            }
            11 -> {
                // Library-internal callback: run by its library itself.
            }
            12 -> with(target as Activity_Login) {
                // getInstance is called while holding the FirebaseMessaging class lock.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                messaging.token.addOnCompleteListener(HtMode24MenuClickListener(13, viewModel))
                // Auto-login starts only when no login is already in progress, so two logins never
                // run at once.
                if (upgradeChecked && viewModel.loading.value != true) {
                    viewModel.tryAutoSignin(
                        null,
                        null,
                        false
                    )
                }
            }
            13 -> with(target as VerifyCodeFragment) {
                container.callOnClick()
            }

            15 -> with(target as InventoryFetchTask) {
                activity.showLoading(false)
            }

            16 -> with(target as RealtimeSocketService) {
                val currentDateTime = Calendar.getInstance().time
                // Float division and then truncation, so 4999 ms gives 4 seconds and no timeout.
                // The timeout needs at least 5000 ms.
                val seconds = ((currentDateTime.time - lastReportTime) / 1000.0f).toInt()
                if (RealtimeSocketService.DEBUG_LOG) Log.w("REALTIME_SOCKET_SERVICE", "Seconds: $seconds")
                if (seconds >= 5) {

                    val i = Intent("BROADCAST_CONNECTING_UI")
                    val typeList = ArrayList(
                        listOf(
                            RealtimeSocketService.TOPIC_CPU,
                            RealtimeSocketService.TOPIC_MEM,
                            RealtimeSocketService.TOPIC_24G,
                            RealtimeSocketService.TOPIC_5G
                        )
                    )
                    i.putStringArrayListExtra("INTENT_EXTRA_ARRAY", typeList)
                    // Listeners are told that all four data types are reconnecting.
                    broadcast(i)

                    heartbeatActive = false
                    // Both timeout fields must be non-null whenever this timeout fires, otherwise
                    // the !! throws. They are cancelled and shut down before being cleared.
                    heartbeatTask!!.cancel(true)
                    heartbeatExecutor!!.shutdownNow()
                    heartbeatTask = null
                    heartbeatExecutor = null

                    stopMonitoring(false)

                    // The check is posted again as case 16, 5 seconds later, on a new
                    // single-thread executor.
                    val scheduler = Executors.newSingleThreadScheduledExecutor()
                    scheduler.schedule(UiTaskRunnable(16, this), 5, TimeUnit.SECONDS)
                    scheduler.shutdown()
                }
            }
            17 -> (target as RealtimeSocketService).startMonitoring()
            19 -> with(target as DashboardDeviceDetailActivity_switch) {
                binder.binding.searchInput.setText(EzmUtils.convertNullString(deviceName, false))
                binder.toggleLoading(false)
            }
            20 -> with(target as InfoDialog) {
                infoLayout.visibility = View.VISIBLE
            }
            21 -> with((target as SplashSettingActivity).planPresenter) {
                // The flag is reset before show().
                busy = false
                dialog.show()
            }
            22 -> with(target as SplashPageFragment) {
                splashWebView.loadData(
                    "",
                    "text/html; charset=utf-8",
                    "base64"
                )
                localSection.postInvalidateOnAnimation()
            }

            24 -> with(target as PortDetailActivity) {
                findViewById<View>(R.id.tv_cancel).callOnClick()
            }

            25 -> with(target as RegisterMainActivity) {
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
                // When the launching intent has no extras, bundleOf() supplies an empty bundle instead.
                val bundle = intent.extras ?: bundleOf()
                navController.navigate(R.id.action_registrationFragment_pop, bundle, null)
            }

            27 -> with(target as LocalConnectionActivity) {
                setLoading(false)
            }

            28 -> with(target as LocalIpv4SettingActivity) {
                validateInputs()
            }

            else -> with(target as LocalVlanSettingActivity) {
                validateInput()
            }
        }
    }
}
