/*
 * Runs cloud API calls and turns their outcome into an EzmTaskResult. runEzmCatching calls the
 * block and passes any status to procGlobalError, whether that status comes from the returned
 * object or from a thrown ApiClientException. On status 400 it hands the block to doReLogin
 * through EzmTaskResult.reLogin, which signs in again with the stored sign-in type, installs the
 * new client and runs the block once more. When an exception reports status 0, getExceptionMessage
 * pulls the status and error code out of its text. onSuccess and onFailure let callers chain
 * handlers on the result.
 */
package my.util

import android.util.Log
import cloud.ellazo.FitCloudApi
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.JsonElement
import com.lorsara.telrotra.EzmApplication
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.StatusCode
import com.lorsara.util.ezmcloud.model.User
import config.ApiConfig
import app.dialogs.RegularDialog
import my.util.EzmTaskResult.Companion.DEBUG
import my.util.EzmTaskResult.Companion.TAG
import java.util.LinkedHashMap

/**
 * Does nothing when status is null or no activity is on top. 401 and 503 return to the dashboard,
 * 406 and 202 may show an offline dialog, and every other status is ignored.
 */
internal fun procGlobalError(status: Int?, code: String, message: String?) {
    if (status != null) {
        val activity = EzmApplication.getTopActivity() ?: return
        var doOffline = false
        when (status) {
            401 -> EzmApplication.finishActivitiesToDashboard(true)
            503 -> EzmApplication.finishActivitiesToDashboard(true)
            // 406 and 202 show the offline dialog only when equals matches the message against the
            // given text.
            406 -> message?.let { if (it.equals("Device Is Offline", true)) doOffline = true }
            202 -> message?.let { if (it.equals("Device Is Not Connected", true)) doOffline = true }
        }//when
        if (doOffline) {
            // show the offline dialog on the UI thread
            activity.runOnUiThread {
                val title = activity.getString(R.string.Failed)
                val offlineMessage = activity.getString(R.string.OfflineMessage)
                RegularDialog(activity, title, offlineMessage, activity.getString(R.string.OK)).show()
            }
        }
    }//if
}


/**
 * Extracts the status and the error code from an exception message.
 */
fun getExceptionMessage(statusKey: String, message: String?, endWithWhat: Char): Map<String, String> {
    // A LinkedHashMap keeps "status" ahead of "code". Keys not found in the message are left out,
    // so a null message gives an empty map.
    val res = LinkedHashMap<String, String>()

    message?.let {
        if (it.contains(statusKey, false)) {
            val index = it.indexOf(statusKey, 0, false)
            // Reading starts one character past the key, which assumes a single space after the
            // colon, and the do-loop always advances at least once before it looks for
            // endWithWhat. Example: key "Status Code:" with ';' in "Status Code: 400; Error Code:
            // Bad;" reads "400". With no end character the scan runs to the end of the text.
            var last = index + statusKey.length + 1

            // get status code
            do {
                last++
            } while (last < it.length && it[last] != endWithWhat)
            try {
                val status = it.substring(index + statusKey.length + 1, last)
                // Parsing and then re-serialising keeps only numeric statuses. A non-numeric value
                // throws, is caught below and leaves no "status" key, and the caller relies on
                // that absence to try another key.
                res["status"] = Integer.parseInt(status).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }//if

        if (it.contains("Error Code:", false)) {
            val index = it.indexOf("Error Code:", 0, false)
            // Same scan as the status, but it always stops at ';'. For example, "Error Code: Bad;"
            // yields "Bad", which is stored as text without parsing.
            var last = index + "Error Code:".length + 1

            // get error code
            do {
                last++
            } while (last < it.length && it[last] != ';')

            try {
                val code = it.substring(index + "Error Code:".length + 1, last)
                res["code"] = code
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }//if
    }//?let

    return res
}//fun getExceptionMessage


/**
 * Whether the HTTP response status calls for a re-login.
 */
internal fun Int.isNeedReLogin(): Boolean = this == 400


fun <T> runEzmCatching(block: () -> T): EzmTaskResult<T> {
    // Runs the block with global error handling switched on.
    return runEzmCatching(true, block)
}

fun <T> runEzmCatching(needProcGlobalError: Boolean, block: () -> T): EzmTaskResult<T> {
    try {
        if (DEBUG) Log.d(TAG, "runEzmCatching (needProcGlobalError:$needProcGlobalError)")
        // Errors that come back inside a returned StatusCode or EzmResult, rather than thrown,
        // still go to procGlobalError. Any other return type goes straight to success.
        var data = block()
        if (needProcGlobalError) {
            when (data) {
                is StatusCode -> {
                    data.let {
                        procGlobalError(it.code, it.message, it.detailed_message)
                    }
                }
                is EzmResult -> {
                    data.let {
                        procGlobalError(it.status, it.message, it.detailMessage)
                    }
                }
            }//when
        }//if

        return EzmTaskResult.success(data)

    } catch (e: ApiClientException) {
        if (DEBUG) Log.d(TAG, "ApiClientException ${e}")
        // These values come from the exception itself and are replaced only when it reports status
        // 0.
        var code: String? = e.errorCode
        var status: Int? = e.statusCode
        var message: String? = e.message

        // Status 0 means the exception carries no usable status. The values are then taken from an
        // AmazonServiceException cause, or otherwise parsed from the message text.
        if (status == 0) {
            val cause = e.cause

            if (cause is AmazonServiceException) {
                val ase = cause
                if (DEBUG) Log.w(TAG, "get AmazonService exception ${ase}")
                status = ase.statusCode
                code = ase.errorCode
                message = ase.errorMessage
            } else {//unknown exception
                if (DEBUG) Log.w(TAG, "get unknown exception $status: $message")
                // Two message formats are tried: "Response Code:" ending at a comma, then "Status
                // Code:" ending at a semicolon. If neither yields a status, status becomes 0,
                // which is not 400, so the call ends as a failure.
                var result = getExceptionMessage("Response Code:", message, ',')
                if (!result.containsKey("status"))
                    result = getExceptionMessage("Status Code:", message, ';')

                // The stored status string was produced from Integer.parseInt, so toInt here gets
                // back the same number.
                status = if(result["status"] != null) result["status"]!!.toInt() else 0
                code = result["code"]
            }//if
        }//if

        if (DEBUG) Log.d(TAG, "status: $status, code: $code, message: $message")

        if (needProcGlobalError) {
            procGlobalError(status, if(code == null) "" else code, message)
        }

        // Status 400 retries the block once after a fresh sign-in. Every other status, including
        // null, returns the original exception as a failure.
        return when {
            status?.isNeedReLogin() == true -> EzmTaskResult.reLogin(block, e)

            else -> EzmTaskResult.failure(e)
        }
    } catch (t: Throwable) {
        // Any other exception skips both global error handling and re-login.
        if (DEBUG) Log.d(TAG, "Throwable ${t}")
        return EzmTaskResult.failure(t)
    }
}

internal fun <T> doReLogin(apiCall: () -> T, oriResult: ApiClientException): EzmTaskResult<T> {
    // Without a stored sign-in type or a top activity there is nothing to sign in with, so the
    // original exception is returned.
    val signinType = EzmUtils.getSigninType() ?: return EzmTaskResult.failure(oriResult)
    val topActivity = EzmApplication.getTopActivity()
    val context = topActivity?.applicationContext ?: return EzmTaskResult.failure(oriResult)
    if (DEBUG) Log.d(TAG, "doReLogin")

    val clientFactory = com.amazonaws.mobileconnectors.apigateway.ApiClientFactory()
    // The endpoint is overridden only for dev targets, and the staging and mini cloud checks sit
    // inside that case. Otherwise the factory's default endpoint is used.
    if (EzmConfigs.isTargetDev()) {
        clientFactory.endpoint(when {
            EzmConfigs.isTargetStaging() -> "https://cloud-api.staging.example"
            EzmConfigs.isTargetMiniCloud() -> ApiConfig.baseUrl
            else -> "https://cloud-api.dev.example"
        })
    }
    val api = clientFactory.build(FitCloudApi::class.java)
    val data: JsonElement? = when (signinType) {
        EzmUtils.SigninType.Account -> {
            val account = EzmUtils.getAccountInfo(context)
            // An empty stored account name leaves data null, which ends in failure with the
            // original exception.
            if (account.first.isNotEmpty()) {
                // The login target suffix is removed from the stored account name before it is
                // sent.
                val signinAccount = EzmConfigs.LoginTarget.removeSuffix(account.first, EzmConfigs.getLoginTarget())
                val signinPassword = account.second
                if (DEBUG) Log.i(TAG, "force re-login account ($signinAccount)")
                api.login(signinAccount, signinPassword, null)
            } else {
                null
            }
        }
        EzmUtils.SigninType.Facebook -> {
            val token = EzmUtils.getFacebookSinginToken(context)
            api.loginWithFacebook(token, null)
        }
        EzmUtils.SigninType.Google -> {
            val token = EzmUtils.getGoogleSinginToken(context)
            api.loginWithGoogle(token, null)
        }
    }//when

    data?.let {
        if (DEBUG) Log.d(TAG, "data: $data")
        return try {
            val user = EzmGsonUtils.parseJsonResult(User::class.java, data)
            // A missing user, or any code other than 200, counts as a failed re-login and returns
            // the original exception.
            if (user == null || user.code != 200) EzmTaskResult.failure(oriResult)
            else {
                val client = EzmUtils.getEzmClient(context, user, EzmConfigs.getLoginTarget())
                // A null client leaves the current client in place, yet apiCall still runs.
                client?.let { EzmUtils.setEzmClient(it) }

                // The retry calls apiCall directly, outside runEzmCatching. A second 400 therefore
                // triggers no further re-login and no global error handling. An exception from the
                // retry or from parsing becomes the failure in place of the original.
                val retValue = apiCall()
                EzmTaskResult.success(retValue)
            }//if
        } catch(e: Exception) {
            EzmTaskResult.failure(e)
        }
    } ?: return EzmTaskResult.failure(oriResult)
}


/**
 * The result is returned typed as Any, so callers must cast it back.
 */
internal fun <T> createSuccess(value: T): Any {
    if (DEBUG) Log.d(TAG, "createSuccess $value")
    return EzmTaskResult.success(value)
}//fun createSuccess

/**
 * Wrapping the exception in Failure is what makes isFailure true once it becomes an
 * EzmTaskResult's value.
 */
@PublishedApi internal fun createFailure(exception: Throwable): Any = EzmTaskResult.Failure(exception)

/**
 * Calls [action] with the exception if this result is a failure.
 */
inline fun <T> EzmTaskResult<T>.onFailure(action: (Throwable) -> Unit): EzmTaskResult<T> {
    // exceptionOrNull is non-null only for a Failure value, so success results skip action.
    exceptionOrNull()?.let { action(it) }
    return this
}

/**
 * Calls [action] with the value if this result is a success.
 */
inline fun <T> EzmTaskResult<T>.onSuccess(action: (T) -> Unit): EzmTaskResult<T> {
    if (isSuccess) {
        // value is stored as Any?, so the cast to T is unchecked. isSuccess ensures it is not a
        // Failure.
        @Suppress("UNCHECKED_CAST")
        action(value as T)
    }

    return this
}
