/*
 * Handles the outcome of a cloud task started from the wired dashboard fragment. A success with
 * status 200 asks the host DashboardActivity to open the VLAN detail for the stored position. A
 * failure shows an alert dialog with an error message and turns off the fragment's loading state.
 */
package app.dashboard

import android.util.Log
import app.dialogs.RegularDialog
import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorsara.telrotra.NwDashboard.DashboardActivity
import com.lorsara.telrotra.NwDashboard.WiredDashboardFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.StatusCode
import my.util.EzmAsyncTask

/**
 * 實作 EzmCloudTaskResultListener：成功時通知 DashboardActivity 跳轉頁面，失敗時顯示錯誤對話框
 */
class DashboardResultListener(private val fragment: WiredDashboardFragment, private val position: Int)
    : EzmAsyncTask.EzmCloudTaskResultListener<Any?> {
    override fun onSuccess(result: Any?) {
        val scode = result as StatusCode
        val code = scode.code
        // The result is cast to StatusCode. Any code other than 200, such as 404, does nothing
        // here, and the loading state stays on.
        if (code == 200) {
            //跳轉頁面
            (fragment.getHostActivity() as DashboardActivity?)?.openVlanDetail(position, true)
        }
    }

    override fun onFailure(e: EzmAsyncTask.EzmTaskError) {
        // For an ApiClientException, the message is the "errors" member of the JSON error body,
        // written back as text. If the body parses to null or has no "errors" member, e.code is
        // used instead.
        val str = if (e.exception is ApiClientException) {
            val gson = Gson()
            val exc = (e.exception as ApiClientException).errorMessage
            val json = gson.fromJson(exc, JsonObject::class.java)
            val errors = json?.get("errors")
            errors?.toString() ?: e.code
        } else {
            e.code
        }
        Log.e("DASHBOARD_WIRED", "" + e.exception.message)
        // The dialog is stored in the fragment's presenter before it is shown. Loading is turned
        // off only after the dialog is up.
        fragment.presenter = RegularDialog(
            fragment.requireContext(), fragment.getString(R.string.Alerts),
            str, fragment.getString(R.string.OK))
        fragment.presenter.show()
        fragment.setLoading(false)
    }
}
