/*
 * Backs a gateway WAN settings screen: it loads the network's current gateway WAN settings and
 * VLAN list from the cloud client on IO coroutines, exposes them as LiveData, and lets the UI edit
 * a separate draft object. The draft starts empty, and its nested Wan, bandwidth, DNS and VLAN
 * parts are created on demand by the getters; opMode, DNS type and connection type left null in it
 * are taken from the loaded settings. saveWan copies the draft, clears settings that don't apply
 * to the chosen modes, validates it, posts any messages to error, and only then sends the update,
 * reloads and drops the draft. A counter guarded by the view model's lock keeps loading true while
 * any load runs.
 */
package app.gateway.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.Cellular
import com.lorsara.util.ezmcloud.model.DnsServerConfig
import com.lorsara.util.ezmcloud.model.IspBandwidth
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayWan
import com.lorsara.util.ezmcloud.model.StatusCode
import com.lorsara.util.ezmcloud.model.VlanConfig
import com.lorsara.util.ezmcloud.model.Wan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils
import my.util.runEzmCatching
import java.util.regex.Pattern

/**
 * orgId, hvId and networkId are passed unchanged to every cloud client call made here.
 */
class InterfaceWanViewModel(application: Application, @JvmField val orgId:String, @JvmField val hvId:String, @JvmField val networkId: String) : AndroidViewModel(application) {

    /**
     * Matches a dotted IPv4 address of four octets, each 0 to 255; used for the static IP, gateway
     * and custom DNS fields.
     */
    private val ipPattern = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))\$")
    /**
     * Accepts an empty string or four octets each taken from the listed mask byte values, so a
     * blank mask passes validation.
     */
    private val maskPattern = Pattern.compile("^\$|(^((255|254|252|248|240|224|192|128|0+)\\.?\\b){4}\$)")
    /**
     * A SIM PIN must be exactly four digits: 1234 passes, while 123 and 12345 fail.
     */
    private val pinPattern = Pattern.compile("^([0-9]{4})\$")

    /**
     * Posted true in init before the first load, and set back to false only when loadCount returns
     * to zero.
     */
    val loadingMutable= MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = loadingMutable

    /**
     * Posted true when a save request starts, and false when it ends, whether it succeeded or
     * failed.
     */
    val savingMutable= MutableLiveData<Boolean>()
    val saving: LiveData<Boolean> = savingMutable

    /**
     * Last settings read from the server; saveWan and validateWan fall back to it for fields the
     * draft leaves null.
     */
    val wanMutable= MutableLiveData<NetworkWideGatewayWan>()
    val wan: LiveData<NetworkWideGatewayWan> = wanMutable

    /**
     * Filled from the VLAN listing in init; it stays unset if that call fails.
     */
    val vlans= MutableLiveData<List<NetworkVLAN>>()

    // Number of loads in progress; loading is cleared when it drops back to zero
    @Volatile
    var loadCount: Int=0

    /**
     * Draft the UI edits; it is null until a getter creates it, and is reset to null after a
     * successful save so the next edit starts fresh.
     */
    private val editableWanMutable= MutableLiveData<NetworkWideGatewayWan>()
    @JvmField val editableWan: LiveData<NetworkWideGatewayWan> = editableWanMutable

    /**
     * A plain field, not LiveData: saveWan sets it to the server's failure text or clears it on
     * success, always before posting saving as false.
     */
    var errorMessage: String = ""

    /**
     * Receives the joined validation messages on each saveWan call with a non-null argument; an
     * empty string means the draft passed.
     */
    val errorMutable= MutableLiveData<String>()
    val error: LiveData<String> = errorMutable

    /**
     * Cleared after a successful save; nothing in this class sets it to true.
     */
    @JvmField var  pendingSave = false

    /**
     * Loads the WAN settings and then the VLAN list, one after the other on the same IO coroutine;
     * each step raises loadCount, so loading stays true until both are done.
     */
    init {
        loadingMutable.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            loadWan()
            // The counter and the post share the view model's lock with loadWan and with the
            // decrement below.
            synchronized(this@InterfaceWanViewModel) {
                loadCount++
                loadingMutable.postValue(true)
            }
            var runResult = runEzmCatching {
                EzmUtils.getEzmClient().listVlans(orgId, hvId, networkId, 4094, true)
            }
            if (runResult.isSuccess) {
                // The response is read as a JSON object holding a vlans array, which is decoded
                // through a TypeToken because the list's element type is erased at runtime.
                var jsonObj = (runResult.value as com.google.gson.JsonElement).asJsonObject
                var compareVlanList = Gson().fromJson<List<NetworkVLAN>>(jsonObj.getAsJsonArray("vlans"), object : TypeToken<List<NetworkVLAN>>() {}.type)
                vlans.postValue(compareVlanList)
            }
            runResult.exceptionOrNull()

            synchronized(this@InterfaceWanViewModel) {
                // Because of the pre-decrement, only the load that finishes last clears loading.
                if (--loadCount == 0) {
                    loadingMutable.postValue(false)
                }
            }
        }
    }

    /**
     * Blocks the calling thread, so it is called only from IO coroutines (in init and after a
     * save); it raises loadCount itself, so the reload after a save also shows loading.
     */
    private fun loadWan() {
        synchronized(this) {
            loadCount++
            loadingMutable.postValue(true)
        }

        val runResult = runEzmCatching {
            EzmUtils.getEzmClient().getGatewayWan(orgId, hvId, networkId)
        }
        if (runResult.isSuccess) {
            val jsonObj = runResult.value as com.google.gson.JsonElement
            // The whole response body maps onto NetworkWideGatewayWan; if the call fails, wan
            // keeps its previous value.
            val compareSettings = Gson().fromJson<NetworkWideGatewayWan>(jsonObj, NetworkWideGatewayWan::class.java)

            wanMutable.postValue(compareSettings)
        }
        runResult.exceptionOrNull()

        synchronized(this) {
            if (--loadCount == 0) {
                loadingMutable.postValue(false)
            }
        }
    }

    /**
     * Null input is ignored and no error is posted. For example, if the draft leaves opMode unset,
     * the loaded opMode is used; if that resolves to passthrough, wan2, cellular and ddns are
     * dropped, so the wan2 check returns an empty string.
     */
    fun saveWan(wan: NetworkWideGatewayWan?) {
        if (wan==null){
            return
        }
        // The top-level fields nulled below change only this copy, not the draft object the UI
        // holds.
        val wanEntity = wan.copy()
        var errorCheckMsg = java.lang.StringBuilder()

        var opMode= wanEntity.opMode ?: wanMutable.value?.opMode
        var enumOpMode = EzmUtils.getEnumItemByTag(EzmUtils.OpMode::class.java, opMode)
        if (enumOpMode== EzmUtils.OpMode.passthrough){
            wanEntity.wan2=null
            wanEntity.cellular=null
            wanEntity.ddns=null
        }


        if (wanMutable.value?.wan1?.enable == false) {
            getWan1().enable = true
        }

        // Each WAN is checked against the loaded one, so a type the draft leaves null comes from
        // the server copy; messages from both WANs are appended in order.
        errorCheckMsg.append(validateWan(wanEntity.wan1, wanMutable.value?.wan1))
        errorCheckMsg.append(validateWan(wanEntity.wan2, wanMutable.value?.wan2))

        // The PIN is required and checked only when cellular is being enabled, and a missing or a
        // malformed PIN gives the same message. When cellular is being disabled, the PIN and
        // on-demand settings are cleared instead; if enable is unset, they are left alone.
        if (wanEntity.cellular?.enable==true) {
            val context = getApplication<Application>()
            if (wanEntity.cellular?.pinCode==null||wanEntity.cellular?.pinCode!!.isEmpty()) {
                errorCheckMsg.append(context.getString(R.string.SimPinInvalidDMessage))
            } else if (!pinPattern.matcher(wanEntity.cellular!!.pinCode).matches()) {
                errorCheckMsg.append(context.getString(R.string.SimPinInvalidDMessage))
            }
        }else if (wanEntity.cellular?.enable==false){

            wanEntity.cellular?.pinCode=null
            wanEntity.cellular?.idleTimeout=null
            wanEntity.cellular?.isOnDemand=null
        }

        errorMutable.postValue(errorCheckMsg.toString())

        if (errorCheckMsg.isNotEmpty()) {
            return
        }

        savingMutable.postValue(true)
        // On success the settings are re-read with loadWan before the draft is dropped, so wan is
        // refreshed when the editor resets.
        viewModelScope.launch(Dispatchers.IO) {
            var runResult = runEzmCatching {
                EzmUtils.getEzmClient().updateGatewayWan(orgId,hvId, networkId, wanEntity)
            }
            if (runResult.isSuccess) {
                val jsonObj=runResult.value

                errorMessage=""
                pendingSave=false

                loadWan()
                editableWanMutable.postValue(null)

            }
            val error = runResult.exceptionOrNull()
            if (error != null) {
                var message: String = ""
                // An API error body is parsed as a StatusCode JSON; if it doesn't parse or has no
                // detailed_message, the raw body text is shown.
                if (error is ApiClientException) {
                    val model = runCatching { Gson().fromJson<StatusCode>(error.errorMessage, StatusCode::class.java) }.getOrNull()
                    message = model?.detailed_message ?: error.errorMessage
                } else {
                    message = error.message ?: "Unknown failure"
                }
                errorMessage=message
            }
            savingMutable.postValue(false)
        }
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, so this getter and every
     * getter built on it must be called there.
     */
    fun getEditableWan(): NetworkWideGatewayWan {
        if (editableWanMutable.value == null) {
            editableWanMutable.value = NetworkWideGatewayWan()
        }
        return editableWanMutable.value!!
    }

    // The WAN pages' watchers read the drafts as properties.
    val wan1: Wan @JvmName("wan1Draft") get() = getWan1()
    /**
     * Both properties rename their JVM getters because the default getWan1 and getWan2 names would
     * clash with the functions below.
     */
    val wan2: Wan @JvmName("wan2Draft") get() = getWan2()

    /**
     * Creates the draft and its wan1 on first use, then returns the same object, so edits made
     * through it stay in the draft.
     */
    fun getWan1(): Wan {
        val wan = getEditableWan()
        if (wan.wan1 == null) {
            wan.wan1 = Wan()
        }
        return wan.wan1!!
    }

    fun getWan2(): Wan {
        val wan = getEditableWan()
        if (wan.wan2 == null) {
            wan.wan2 = Wan()
        }
        return wan.wan2!!
    }

    fun getCellular2(): Cellular {
        if (editableWanMutable.value == null) {
            editableWanMutable.value = NetworkWideGatewayWan()
            wanMutable.value?.cellular?.let {
                editableWanMutable.value?.cellular?.pinCode = it.pinCode
                editableWanMutable.value?.cellular?.idleTimeout = it.idleTimeout
                editableWanMutable.value?.cellular?.isOnDemand = it.isOnDemand
            }
        }
        val wan = editableWanMutable.value!!
        return wan.cellular!!
    }

    /**
     * isWan1 selects wan1 when true and wan2 otherwise; an empty bandwidth object is created if
     * none exists.
     */
    fun getIspBandwidth(isWan1: Boolean): IspBandwidth {
        val wan = if (isWan1) getWan1() else getWan2()
        if (wan.ispBandwidth == null) {
            wan.ispBandwidth = IspBandwidth()
        }
        return wan.ispBandwidth!!
    }

    fun getDnsServerConfig(isWan1: Boolean): DnsServerConfig {
        val wan = if (isWan1) getWan1() else getWan2()
        if (wan.dnsServerConfig == null) {
            wan.dnsServerConfig = DnsServerConfig()
        }
        return wan.dnsServerConfig!!
    }

    /**
     * A new VlanConfig starts with an empty id, so enabling VLAN without entering an id fails
     * validation: toIntOrNull on an empty string yields null.
     */
    fun setVlanEnable(isWan1: Boolean, enable: Boolean){
        val wan = if (isWan1) getWan1() else getWan2()
        if (wan.vlanConfig == null) {
            wan.vlanConfig = VlanConfig(false,"")
        }
        wan.vlanConfig?.enable=enable
    }

    /**
     * Returns the joined error messages, which are empty when the WAN passes or is null. It also
     * edits wan in place: a disabled WAN loses all its sub-configs, the DNS servers are dropped
     * unless the DNS type is custom, and configs that don't match the connection type are cleared.
     */
    fun validateWan(wan: Wan?, current: Wan?): String {
        val context = getApplication<Application>()
        var errorMsg = StringBuilder()

        if (wan == null) {
            return ""
        }

        if (wan.enable==false){
            wan.dhcpConfig=null
            wan.ppoeConfig=null
            wan.staticConfig=null
            wan.ispBandwidth=null
            wan.vlanConfig=null
            wan.dnsServerConfig=null
            wan.primaryWanId=null
            wan.policy=null
        }

        // The type falls back to the loaded WAN's value when the draft leaves it null.
        val dnsType = wan.dnsType ?: current?.let { it.dnsType }
        val dnsTypeEnum = EzmUtils.getEnumItemByTag(EzmUtils.GatewayDnsType::class.java, dnsType)
        if (dnsTypeEnum!=EzmUtils.GatewayDnsType.custom){
            wan.dnsServerConfig=null
        }
        when (dnsTypeEnum) {
            EzmUtils.GatewayDnsType.custom -> {
                if (wan.dnsServerConfig!=null) {
                    wan.dnsServerConfig?.primary_dns?.let {
                        if (!ipPattern.matcher(it).matches()) {
                            errorMsg.append(String.format(context.getString(R.string.InvalidValueMessage), context.getString(R.string.Primary_DNS)))
                        }
                    }
                    wan.dnsServerConfig?.secondary_dns?.let {
                        if (!ipPattern.matcher(it).matches()) {
                            errorMsg.append(String.format(context.getString(R.string.InvalidValueMessage), context.getString(R.string.Secondary_DNS)))
                        }
                    }
                }
            }
            else -> {}
        }


        if (wan.vlanConfig?.enable==true){
            wan.vlanConfig?.id?.let{
                // A null from toIntOrNull makes the comparison true, so text that isn't a number
                // fails just like an out-of-range value: 10 passes, while 0, 4095 and abc each add
                // the message. A null id also fails, through run.
                if (it.toIntOrNull()?.let { v -> v>4094||v<1 } != false){
                    errorMsg.append(context.getString(R.string.VlanIdInvalidDMessage))
                }
            }?:run {
                errorMsg.append(context.getString(R.string.VlanIdInvalidDMessage))
            }
        }

        // Upload and download are each accepted from 1 to 2500 inclusive; 0 or 2501 adds the
        // message, so two bad values add it twice.
        wan.ispBandwidth?.upload?.let {
            if (it<1){
                errorMsg.append(context.getString(R.string.IspBandwidthInvalidDMessage))
            }else if (it>2500){
                errorMsg.append(context.getString(R.string.IspBandwidthInvalidDMessage))
            }
        }
        wan.ispBandwidth?.download?.let {
            if (it<1){
                errorMsg.append(context.getString(R.string.IspBandwidthInvalidDMessage))
            }else if (it>2500){
                errorMsg.append(context.getString(R.string.IspBandwidthInvalidDMessage))
            }
        }

        var connectionType =wan.connectionType ?: current?.let { it.connectionType }
        val connectionTypeEnum = EzmUtils.getEnumItemByTag(EzmUtils.GatewayConnectionType::class.java,connectionType)
        // Static IP keeps only staticConfig and checks its address, gateway and mask when they are
        // present. DHCP and PPPoE keep their own config and get no checks here; an unrecognised
        // type changes nothing.
        when (connectionTypeEnum) {
            EzmUtils.GatewayConnectionType.static_ip -> {
                wan.dhcpConfig=null
                wan.ppoeConfig=null
                wan.staticConfig?.ip?.let {
                    if (!ipPattern.matcher(it).matches()) {
                        errorMsg.append(context.getString(R.string.IPV4InvalidMessage))
                    }
                }
                wan.staticConfig?.gateway_ip?.let {
                    if (!ipPattern.matcher(it).matches()) {
                        errorMsg.append(context.getString(R.string.IPV4InvalidMessage))
                    }
                }
                wan.staticConfig?.mask?.let {
                    if (!maskPattern.matcher(it).matches()) {
                        errorMsg.append(context.getString(R.string.MaskInvalidMessage))
                    }
                }
            }
            EzmUtils.GatewayConnectionType.dhcp -> {
                wan.staticConfig=null
                wan.ppoeConfig=null
            }
            EzmUtils.GatewayConnectionType.pppoe -> {
                wan.dhcpConfig=null
                wan.staticConfig=null
            }
            else -> {}
        }
        return errorMsg.toString()
    }
}
