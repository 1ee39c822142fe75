package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.compose.ui.platform.r_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.f0_2
import com.google.android.material.datepicker.k0
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.NwDashboard.DashboardActivity
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailEditor
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidChangeListener
import com.lorsara.telrotra.R
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity

import com.google.firebase.components.LazySet

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import com.facebook.appevents.codeless.ViewIndexer

import com.google.firebase.inject.Provider

import invalidation.MultiInstanceClient
import invalidation.TableTracker

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface
import io.intercom.android.sdk.overlay.OverlayPresenter

import java.io.File
import java.text.DateFormat
import java.util.Arrays
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import my.util.EzmUtils

import sheet.FullHeightSheetFragment

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

import com.facebook.appevents.aam.MetadataViewObserver

/**
 * Runs one of several deferred actions, chosen by [tag], on [target] with [arg].
 */
class SwitchRunnable(val tag:Int,val target: Any?,val arg:Any?) :
    Runnable {
    override fun run() {
        // Each branch casts target and arg to the types it expects, so a mismatched pair for a tag
        // throws ClassCastException.
        when(tag)
        {
            0->
            {
                val applicationContext = arg as Context
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    // Below API 28 a plain Handler on the main looper is used.
                    Handler(Looper.getMainLooper())
                }

                // The delay is 5000 ms plus a random 0 to 999 ms, so it falls between 5000 and
                // 5999 ms. coerceAtLeast(1) keeps the bound positive, because nextInt throws on a
                // bound of 0.
                handler.postDelayed(
                    r_2(1,applicationContext),
                    5000 + Random().nextInt(1000.coerceAtLeast(1)).toLong()
                )
            }
            1->
            {
                val z = target as MultiInstanceClient
                val args = arg as Array<String>

                // Listeners get a new array, not the caller's array.
                val objArray: Array<String> = Arrays.copyOf(args, args.size)

                // The observer map is iterated while holding its lock, so other code that locks it
                // cannot change it mid-loop.
                synchronized(z.tracker.observers) {
                    for (entry in z.tracker.observers) {
                        val cVar: TableTracker.Listener = entry.key
                        val dVar: TableTracker.ListenerEntry = entry.value
                        // remote listeners are not notified here
                        if (cVar !is MultiInstanceClient.RemoteListener) {
                            dVar.notifyTables(objArray)
                        }
                    }
                }
            }
            2->
            {
                val z = target as View
                val tracker: MetadataViewObserver = arg as MetadataViewObserver
                // While the crash shield blocks this class, nothing is tracked. Any throwable from
                // tracking goes to the crash shield instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(MetadataViewObserver::class.java)) {
                    try {
                        if (z is EditText) {
                            tracker.processEditText(z)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, MetadataViewObserver::class.java)
                    }
                }
            }
            3->
            {
                val z = target as ViewIndexer
                val indexingTask = arg as TimerTask
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        try {
                            val task =
                                z.indexingTimer
                            // The previous timer is cancelled and previousDigest cleared before the new
                            // timer starts, so one scheduler never keeps two timers from this
                            // path.
                            task?.cancel()
                            z.previousDigest = null
                            val task_ = Timer()
                            // The task runs at once and then every 1000 ms. Scheduling a TimerTask
                            // that was already scheduled throws IllegalStateException, which the
                            // inner catch logs.
                            task_.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            z.indexingTimer = task_
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ViewIndexer::class.java)
                    }
                }
            }
            4->
            {
                val z = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters
                // Passing false asks the scheduler not to reschedule this job.
                z.jobFinished(jobParameters, false)
            }
            5->
            {
                val z = target as e_2
                val canonicalFormat = arg as String
                val fVar = z.m
                val dateFormat: DateFormat = z.z

                val context = fVar. context
                // Spaces become char 160, a no-break space, so the format and the example stay on
                // one line.
                fVar.error =
                    context.getString(R.string.mtrl_picker_invalid_format).toString() +
                        "\n" +
                        String.format(
                            context.getString(R.string.mtrl_picker_invalid_format_use).toString(),
                            canonicalFormat.replace(' ', 160.toChar())
                        ) + "\n" + String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example).toString(),
                    dateFormat.format(Date(k0.f().timeInMillis)).replace(' ', 160.toChar())
                )

                val watcher = z as f0_2
                watcher.G.m = watcher.F.error
                watcher.E.a()
            }
            6->
            {
                val z = target as LazySet<*>
                val provider = arg as Provider<*>
                var obj: Any? = provider
                // Locking z makes the null check and the add one step for other code that also
                // locks z.
                synchronized(z)
                {
                    val values: MutableSet<Any?>
                    // With no resolved set yet, the provider itself is queued unresolved.
                    // Otherwise it is resolved now with get(), still under the lock.
                    if (z.resolvedValues == null) {
                        values = z.pendingProviders as MutableSet<Any?>
                    } else {
                        values = z.resolvedValues as MutableSet<Any?>
                        obj = provider.get()
                    }
                    values.add(obj)
                }
            }
            7->
            {
                val z = target as Activity_Login
                val aVar = arg as AppUpdateInfo

                z.viewModel.setLoading(true)

                // A failure from start is printed, not rethrown.
                try {
                    z.updateChecker.startUpdateFlowForResult(aVar, AppUpdateType.IMMEDIATE, z, 9004)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            8->
            {
                val login = target as Activity_Login
                val pair = arg as Pair<*, *>
                // The pair holds the username first and the password second. The same values go to
                // signIn.
                login.binding.usernameInput.setText(pair.first as CharSequence?)
                login.binding.passwordInput.setText(pair.second as CharSequence?)

                EzmUtils.restoreSigninType(login)
                login.viewModel.tryAutoSignin(pair.first as String?, pair.second as String?, true)
            }
            9->
            {
                val z = target as DashboardActivity.PageHost
                val ssid =  arg as String
                val m: DashboardActivity.ApiType=DashboardActivity.ApiType.SsidList_Api
                z.showMessage(ssid, null, false)
                z.reload(m,false)
            }
            10->
            {
                val z = target as NetworkVlanDialog
                val context = arg as Context
                EzmUtils.openKeyboard(context, z.vlanInput)
            }
            11->
            {
                val z = target as SSIDDetailEditor
                val editText =  arg as EditText

                z.showKeyboard(editText)
            }
            12->
            {
                val  z = target as File?
                val activity = arg as SSIDDetailPortalTemplateActivity
                // A null or missing file hides the progress view instead of loading.
                if (z == null || !z.exists()) {
                    activity.progressView().show(false)
                } else {
                        activity.templateLoader().load(z)
                }
            }
            13->
            {
                val z = target as SsidChangeListener
                val str =  arg as String
                z.host.editor.setValue(str,true)
            }
            14->
            {
                val z = target as LocalIpv4SettingActivity
                val view = arg  as View

                // The view must be an EditText. This cast sits outside the try, so another type
                // throws here.
                val text = view as EditText
                // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is SHOW_IMPLICIT.
                try {
                    (z.getSystemService("input_method") as InputMethodManager).showSoftInput(text, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15->
            {
                val z = target as HelpCenterWebViewInterface
                val stringMap = arg as Map<String, String>
                HelpCenterWebViewInterface.b(z,stringMap)
            }

            16->
            {
                val presenter = target as OverlayPresenter
                val viewGroup = arg as ViewGroup
                OverlayPresenter.d(presenter,viewGroup)
            }
            else->
            {
                // Every tag above 16 lands here. The fragment's view must sit in a
                // CoordinatorLayout child whose behavior is a BottomSheetBehavior. The frame's
                // parent background is then set to 0, which is transparent.
                val p = target as FullHeightSheetFragment
                val frameLayout = arg as FrameLayout?

                val parent = p.view?.parent as View

                val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                // If the view is gone, 0 is passed.
                behavior.D(p.view?.getMeasuredHeight() ?: 0)

                (frameLayout?.parent as? View)?.setBackgroundColor(0)
            }
        }
    }
}
