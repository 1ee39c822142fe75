package nw.general

import ac.w_2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.x_2
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the general settings of one network; serialNumber may be null.
 */
internal class NetworkGeneralSettingViewModel constructor(
    application: Application,
    orgId: String,
    serialNumber: String?,
    networkId: String
) : AndroidViewModel(application) {
    /** 組織 Id */
    var orgId: String = orgId
    var serialNumber: String? = serialNumber
    var networkId: String = networkId

    /** 設定快取 */
    var config: NetworkGeneralConfig? = null
    var previousValue: String? = null

    /** 設定 */
    private val mutableConfig: x_2<NetworkGeneralConfig> = x_2()
    val configData: x_2<NetworkGeneralConfig> = mutableConfig

    /** 讀取狀態 */
    val mutableLoading: x_2<Boolean> = x_2()
    val loading: x_2<Boolean> = mutableLoading

    /** 更新完成 */
    val mutableSaved: x_2<Boolean> = x_2(false)
    val saved: x_2<Boolean> = mutableSaved

    /** 控制 AP LED 開關 */
    val mutableApLedEnabled: x_2<Boolean> = x_2(false)
    val apLedEnabled: x_2<Boolean> = mutableApLedEnabled

    /** 設定摘要更新訊息 */
    val mutableSummary: x_2<String> = x_2("")
    val summary: x_2<String> = mutableSummary

    init {
        mutableLoading.k(true)

        w_2.N(this).launch(Dispatchers.IO) {
            GeneralSettingRequest(this@NetworkGeneralSettingViewModel).execute()
        }

        mutableLoading.k(true)

        w_2.N(this).launch(Dispatchers.IO) {
            GatewayListRequest(this@NetworkGeneralSettingViewModel).execute()
        }
    }

    /**
     * 更新一般設定並改變指示燈的亮滅
     */
    fun patchData() {
        // The summary is written only when a request reports an error, so it is cleared first;
        // otherwise a successful save would leave the previous message showing.
        mutableSummary.k("")
        mutableLoading.k(true)

        w_2.N(this).launch(Dispatchers.IO) {
            val updateSummary: String = async {
                withContext(Dispatchers.IO) {
                    PatchGeneralSettingRequest(this@NetworkGeneralSettingViewModel).execute()
                }
            }.await()

            val ledSummary: String = async {
                val previous = previousValue
                val ledConfig = config?.isApLedEnable()

                withContext(Dispatchers.IO) {
                    PatchGatewayLedRequest(this@NetworkGeneralSettingViewModel, ledConfig, previous).execute()
                }
            }.await()

            // 兩個請求皆無錯誤訊息時視為更新完成
            if (updateSummary.isEmpty() && ledSummary.isEmpty()) {
                mutableApLedEnabled.k(true)
                // The cached config is dropped only when both requests return empty messages.
                config = null
                mutableSaved.k(false)
            } else {
                val stringBuilder = StringBuffer(updateSummary)

                // The separator is added only when both messages are present, so "A" and "B" give
                // "A, B", while "A" alone stays "A".
                if (updateSummary.isNotEmpty() && ledSummary.isNotEmpty()) stringBuilder.append(", ")

                stringBuilder.append(ledSummary)

                mutableSummary.k(stringBuilder.toString())
            }

            // Loading is turned off on both the success and the error path.
            mutableLoading.k(false)
        }
    }

}
