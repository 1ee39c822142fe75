package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Color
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

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.NwDashboard.DashboardActivity
import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ApplyTemplateTask
import com.lorsara.telrotra.R
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity







import java.io.File
import java.text.DateFormat
import java.util.Arrays
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import my.util.EzmUtils

import app.dialogs.VirtualServerAddDialog

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType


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
                // Profile installer delayed write: library code, run by androidx.profileinstaller itself.
            }
            1->
            {
                // Room multi-instance invalidation notify: library code, run by androidx.room itself.
            }
            2->
            {
                // Facebook codeless metadata view observer: library code, run by the Facebook SDK itself.
            }
            3->
            {
                // Facebook codeless view indexer timer: library code, run by the Facebook SDK itself.
            }
            4->
            {
                // Data-transport job finish: library code, run by Firebase data transport itself.
            }
            5->
            {
                // Material date picker invalid-format error: library code, run by Material itself.
            }
            6->
            {
                // Firebase components lazy set add: library code, run by Firebase itself.
            }
            7->
            {
                val login = target as Activity_Login
                val updateInfo = arg as AppUpdateInfo

                login.viewModel.setLoading(true)

                // A failure from start is printed, not rethrown.
                try {
                    login.updateChecker.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, login, 9004)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    login.viewModel.setLoading(false)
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
                val listener = target as DashboardActivity.DataListener
                val ssid =  arg as String
                val source: DashboardActivity.DataSource=DashboardActivity.DataSource.SsidList_Api
                listener.onSsidListLoaded(ssid, null, false)
                listener.onLoadingChanged(source,false)
            }
            10->
            {
                val dialog = target as NetworkVlanDialog
                val context = arg as Context
                EzmUtils.openKeyboard(context, dialog.idEditText)
            }
            11->
            {
                val fragment = target as CaptivePortalFragment
                val editText =  arg as EditText

                fragment.showKeyboard(editText)
            }
            12->
            {
                val  logoFile = target as File?
                val activity = arg as SSIDDetailPortalTemplateActivity
                // A null or missing file hides the progress view instead of loading.
                if (logoFile == null || !logoFile.exists()) {
                    activity.setLoadingVisible(false)
                } else {
                        activity.portalPresenter.uploadLogo(logoFile)
                }
            }
            13->
            {
                val task = target as ApplyTemplateTask
                val str =  arg as String
                task.editor.listener.onDeleteFailed(str,true)
            }
            14->
            {
                val activity = target as LocalIpv4SettingActivity
                val view = arg  as View

                // The view must be an EditText. This cast sits outside the try, so another type
                // throws here.
                val text = view as EditText
                try {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15->
            {
                // Intercom help-center web view callback: library code, run by the Intercom SDK itself.
            }

            16->
            {
                // Intercom overlay presenter callback: library code, run by the Intercom SDK itself.
            }
            else->
            {
                // Every tag above 16 lands here. The fragment's view must sit in a
                // CoordinatorLayout child whose behavior is a BottomSheetBehavior. The frame's
                // parent background is then set to 0, which is transparent.
                val dialog = target as VirtualServerAddDialog
                val frameLayout = arg as FrameLayout?

                val parent = dialog.view?.parent as View?

                val behavior = (parent?.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior as BottomSheetBehavior<*>?
                // If the view is gone, no peek height is set.
                behavior?.setPeekHeight(dialog.view?.getMeasuredHeight() ?: 0)

                (frameLayout?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
