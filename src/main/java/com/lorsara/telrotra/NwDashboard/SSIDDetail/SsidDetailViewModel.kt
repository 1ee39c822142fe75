/*
 * Backs the screen that creates or edits one SSID. The fetched SsidDetails sits in
 * ssidDetailsLiveData, and the user's choices (role, auth mode, security and portal types) sit in
 * plain fields. loadSsidDetails derives those fields from fetched details. Each setter writes its
 * choice both to its field and into the SsidDetails object held by the LiveData, changing that
 * object in place. patchSsidDetail turns the current state into a payload with buildDetailsForSave
 * and sends it on the IO dispatcher. It then either refetches the details or resolves a splash
 * page template and stores it. The companion object holds the input validators and the
 * template-resolution helpers.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.util.Patterns
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsara.telrotra.NwDashboard.SsidListFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.SplashPageTemplate
import com.lorsara.util.ezmcloud.model.SsidDetails
import com.lorsara.util.ezmcloud.model.SsidTypeList
import app.ssid.CountrySupportChecker
import app.ssid.FetchSsidDetailsTask
import app.ssid.GetVlanContinuation
import app.ssid.SavedPortalTemplateFetcher
import app.ssid.SplashPageTemplateFetcher
import kotlinx.coroutines.CoroutineScope
import app.ssid.PatchHtmlContinuation
import app.ssid.PostNewHtmlJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.util.EzmConfigs
import my.util.EzmUtils
import my.util.EzmUtils.GuestPortalType
import my.util.EzmUtils.PortalTemplate
import my.util.EzmUtils.RadioType
import my.util.EzmUtils.SSIDRoleType
import my.util.EzmUtils.SecurityEnterpriseType
import my.util.EzmUtils.SecurityType
import my.util.EzmUtils.SplashPageType
import my.util.EzmUtils.StaffAuthType
import my.util.runEzmCatching
import java.net.URL
import java.util.regex.Pattern

/**
 * isEditMode decides whether buildDetailsForSave mutates the loaded object or fills a fresh one,
 * and whether openInCustomTab closes the screen. ssidId may be null, but the save path that posts
 * a new template asserts it is non-null.
 */
class SsidDetailViewModel(
    application: Application,
    @JvmField
    val isCreateMode: Boolean,
    @JvmField
    val isEditMode: Boolean,
    @JvmField
    val orgId: String,
    @JvmField
    val hvId: String,
    @JvmField
    val networkId: String,
    @JvmField
    val ssidId: String?
) : AndroidViewModel(application) {

    /**
     * The top-level security choice that buildDetailsForSave branches on. PortalOrRadius is split
     * further by ssidRole: staff SSIDs use staffAuthType and guest SSIDs use guestPortalType.
     */
    enum class SsidAuthMode { Open, Password, PortalOrRadius }

    @JvmField
    var pendingSave = false
    @Volatile
    @JvmField
    var publishTemplate = false
    /**
     * The template the user picked for the staff role. resolveSplashTemplate and
     * selectDefaultTemplate use it before falling back to saved or default templates.
     * guestTemplate plays the same part for the guest role.
     */
    @JvmField
    var staffTemplate: SplashPageTemplate? = null
    @JvmField
    var guestTemplate: SplashPageTemplate? = null
    @Volatile
    @JvmField
    var loadCounter = 0
    /**
     * loadSsidDetails stores here the same object reference it posts to ssidDetailsLiveData, not a
     * copy.
     */
    @JvmField
    var savedDetails: SsidDetails? = null
    @JvmField
    var hasUnsavedChanges = false
    @JvmField
    var isSaving = false
    @JvmField
    var isLoaded = false
    /**
     * These selection fields start at these defaults. loadSsidDetails overwrites only the fields
     * for the branch that matches the loaded auth type. For example, a WPA2 Enterprise SSID sets
     * authMode, staffAuthType and securityEnterpriseType, and leaves guestPortalType at
     * Click_through.
     */
    @JvmField
    var ssidRole = SSIDRoleType.STAFF
    @JvmField
    var authMode = SsidAuthMode.Open
    @JvmField
    var securityEnterpriseType = SecurityEnterpriseType.WPA2_Enterprise
    @JvmField
    var securityType = SecurityType.WPA2_PSK
    @JvmField
    var staffAuthType = StaffAuthType.Landing_Portal
    @JvmField
    var guestPortalType = GuestPortalType.Click_through
    @JvmField
    var splashPageType = SplashPageType.Local
    @JvmField
    var hideAdvanced = false
    @JvmField
    var passwordVisible = false
    @JvmField
    var sharedSecretVisible = false

    /**
     * Holds the working SsidDetails. Most setters mutate this object in place and then set the
     * same instance again to notify observers. setPassphrase, the RADIUS setters, setVlanId and
     * setSecurityEnterpriseType change it without notifying anyone.
     */
    @JvmField
    val ssidDetailsLiveData = MutableLiveData<SsidDetails>()
    @JvmField
    val ssidDetailsView: LiveData<SsidDetails> = ssidDetailsLiveData

    /**
     * Receives the template chosen by selectDefaultTemplate. The value can be null when no saved
     * or default template matches.
     */
    @JvmField
    val templateLiveData = MutableLiveData<SplashPageTemplate?>()
    @JvmField
    val templateView: LiveData<SplashPageTemplate?> = templateLiveData

    /**
     * Filled by getVlan with the network's VLANs.
     */
    @JvmField
    val vlanListLiveData = MutableLiveData<List<NetworkVLAN>>()
    @JvmField
    val vlanListView: LiveData<List<NetworkVLAN>> = vlanListLiveData

    /**
     * Set to true while a save or a Custom Tab launch is in progress and back to false when it
     * ends. On a failed save it is posted as false from the IO coroutine.
     */
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField
    val loadingView: LiveData<Boolean> = loadingLiveData

    /**
     * Default templates keyed by the captive portal auth_type string. The init block seeds it from
     * EzmUtils.getSplashTemplateMap().
     */
    @JvmField
    val templatesByAuth = HashMap<String, List<SplashPageTemplate>>()
    /**
     * Templates already saved for this SSID, keyed by auth type. While any entry exists,
     * resolveSplashTemplate returns null for a role that has no template picked.
     */
    @JvmField
    val savedTemplatesByAuth = HashMap<String, List<SplashPageTemplate>>()

    @JvmField
    val toastLiveData = MutableLiveData<Boolean>()
    @JvmField
    val toastView: LiveData<Boolean> = toastLiveData

    /**
     * Posted true when the screen should close: after a save with no template to store, or after
     * openInCustomTab in edit mode.
     */
    @JvmField
    val finishEventLiveData = MutableLiveData<Boolean>()
    @JvmField
    val finishEventView: LiveData<Boolean> = finishEventLiveData

    /**
     * Evaluated once, when the ViewModel is constructed.
     */
    @JvmField
    val isCustomPortalSupported = CountrySupportChecker(application).is6GhzSupported()

    /**
     * Seeds the default templates so getTemplatesForAuth and resolveSplashTemplate have entries
     * before any fetch runs.
     */
    init {
        templatesByAuth.clear()
        templatesByAuth.putAll(EzmUtils.getSplashTemplateMap())
    }

    /** Loads the network's VLANs into vlanListLiveData. */
    suspend fun getVlan(scope: CoroutineScope) {
        (GetVlanContinuation(this, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }

    /** Loads this SSID's details and hands them to loadSsidDetails. */
    suspend fun fetchSsidDetails(scope: CoroutineScope) {
        (FetchSsidDetailsTask(this, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }

    /** Loads the default splash page templates by auth type. */
    suspend fun getSavedPortalTemplate(scope: CoroutineScope) {
        (SavedPortalTemplateFetcher(this, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }

    /** Loads the templates saved for the SSID ssidId by auth type. */
    suspend fun getSplashPageTemplate(scope: CoroutineScope, ssidId: String?) {
        (SplashPageTemplateFetcher(this, ssidId, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }

    /**
     * Checks the input for each radio's display tag as a case-sensitive substring. Matches are
     * always returned in the order 2.4G, 5G, 6G, whatever order the input lists them in. For a
     * string built by buildRadioDisplayString from enabled 5G and 2_4G entries, the result is
     * [RADIO_24G, RADIO_5G].
     */
    fun parseRadioTypes(value: String): ArrayList<RadioType> {
        val result = ArrayList<RadioType>()
        if (value.contains(RadioType.RADIO_24G.getDisplayTag(getApplication()), false)) {
            result.add(RadioType.RADIO_24G)
        }
        if (value.contains(RadioType.RADIO_5G.getDisplayTag(getApplication()), false)) {
            result.add(RadioType.RADIO_5G)
        }
        if (value.contains(RadioType.RADIO_6G.getDisplayTag(getApplication()), false)) {
            result.add(RadioType.RADIO_6G)
        }
        return result
    }

    /**
     * Uses setValue, so it must be called on the main thread. With a null or empty URL no tab
     * opens, and only edit mode signals finish.
     */
    fun openInCustomTab(context: Context, url: String?) {
        if (url == null || url.isEmpty()) {
            if (isEditMode) finishEventLiveData.setValue(true)
            return
        }

        loadingLiveData.setValue(true)

        // The navigation bar and the toolbar both take the same color resource.
        val navBarColor = ContextCompat.getColor(context, R.color.background_tool_bar)
        val toolbarColor = ContextCompat.getColor(context, R.color.background_tool_bar)

        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(toolbarColor)
                .setNavigationBarColor(navBarColor)
                .build()
        )

        val customTabsIntent = builder.build()
        val parse = Uri.parse(url)
        customTabsIntent.intent.setData(parse)
        // startActivity returns as soon as the tab is launched, so the loading flag is cleared
        // straight afterward. In create mode the details are then re-set unchanged so that
        // observers redraw.
        ContextCompat.startActivity(context, customTabsIntent.intent, null)

        loadingLiveData.setValue(false)
        if (isEditMode) finishEventLiveData.setValue(true)
        else ssidDetailsLiveData.setValue(ssidDetailsLiveData.value)
    }

    /**
     * buildDetailsForSave runs on the calling thread before the launch, so the payload reflects
     * the state at call time. The network call and everything after it run on the IO dispatcher.
     */
    fun patchSsidDetail(shouldPublish: Boolean?) {
        loadingLiveData.setValue(true)
        val detailsToSave = buildDetailsForSave()
        viewModelScope.launch(Dispatchers.IO) {
            val frontDeskUrl: String?
            val loadedDetails = ssidDetailsLiveData.value
            // A front desk URL is sent only when is_send_frontdesk_notification is exactly true;
            // null counts as false. With networkId "n1" and SSID id "s1", the URL is the cloud URL
            // followed by "/frontdesk?networkid=n1&ssidid=s1".
            if (loadedDetails != null && loadedDetails.captive_portal != null && loadedDetails.captive_portal.is_send_frontdesk_notification == true) {
                frontDeskUrl = EzmConfigs.getCloudUrl() + "/frontdesk?networkid=" + networkId + "&ssidid=" + ssidDetailsLiveData.value?.id
            } else {
                frontDeskUrl = null
            }
            val result = runEzmCatching {
                EzmUtils.getEzmClient().updateSsidProfile(orgId, hvId, networkId, ssidId, frontDeskUrl, detailsToSave)
            }
            if (result.isSuccess) {
                val patchResult = result.value
            }
            // A failed update is printed and ends the save without the publish or template step.
            result.exceptionOrNull()?.printStackTrace()
            if (!result.isSuccess) {
                loadingLiveData.postValue(false)
                return@launch
            }

            // With publish requested, FetchSsidDetailsTask runs in this coroutine. Per its KDoc it
            // reloads the details and passes them through loadSsidDetails.
            if (shouldPublish == true) {
                withContext(Dispatchers.IO, FetchSsidDetailsTask(this@SsidDetailViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            } else {
                // resolveSplashTemplate reads the ViewModel's selection fields from this IO
                // coroutine.
                val template = resolveSplashTemplate(this@SsidDetailViewModel)
                if (template == null) {
                    finishEventLiveData.postValue(true)
                    loadingLiveData.postValue(false)
                } else {
                    // The live details must carry a captive portal auth_type at this point; the !!
                    // throws otherwise.
                    val authType = ssidDetailsLiveData.value?.captive_portal?.auth_type!!
                    val templateId = template.id
                    // A template without an id came from the defaults and is posted as a new saved
                    // page for this SSID. A template with an id is patched in place with a copy
                    // labelled "Saved Page".
                    if (templateId == null) {
                        saveNewTemplate(this@SsidDetailViewModel, ssidId!!, authType, template.template!!)
                    } else {
                        val newTemplate = SplashPageTemplate("Saved Page", template.template)
                        loadingLiveData.postValue(true)
                        viewModelScope.launch(
                            Dispatchers.IO,
                            block = PatchHtmlContinuation(this@SsidDetailViewModel, templateId, newTemplate, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }
    }

    /**
     * Joins the display tags of enabled entries with " & ", in list order. For [5G enabled, 2_4G
     * enabled, 6G disabled], the result is the 5G tag, then " & ", then the 2.4G tag. Types other
     * than "5G", "6G" and "2_4G" are skipped by continue.
     */
    fun buildRadioDisplayString(ssidTypes: List<SsidTypeList.SsidType>): String {
        val sb = StringBuilder()
        for (type in ssidTypes) {
            if (type.is_enable) {
                if (sb.isNotEmpty()) sb.append(" & ")
                val radioType = when (type.type) {
                    "5G" -> RadioType.RADIO_5G
                    "6G" -> RadioType.RADIO_6G
                    "2_4G" -> RadioType.RADIO_24G
                    else -> continue
                }
                sb.append(radioType.getDisplayTag(getApplication()))
            }
        }
        return sb.toString()
    }

    /**
     * Requires ssidDetailsLiveData to hold a value, because the !! throws otherwise. In edit mode
     * the live object itself is returned, so source and details are the same instance and every
     * copy from source is an identity assignment. In create mode a fresh SsidDetails gets the
     * listed general fields as shared references, then the branch for authMode fills in security,
     * portal and RADIUS data.
     */
    fun buildDetailsForSave(): SsidDetails {
        val source = ssidDetailsLiveData.value!!
        val details: SsidDetails
        if (isEditMode) {
            details = ssidDetailsLiveData.value!!
        } else {
            details = SsidDetails()
            details.is_enable = source.is_enable
            details.ssid_name = source.ssid_name
            details.ssid_role = source.ssid_role
            details.is_hidden = source.is_hidden
            details.is_l2_isolation = source.is_l2_isolation
            details.ssid_types = source.ssid_types
            details.vlan_id = source.vlan_id
            details.is_vlan_isolation = source.is_vlan_isolation
            details.traffic_shaping = source.traffic_shaping
            details.scheduling = source.scheduling
            details.client_ip_assignment = source.client_ip_assignment
            details.clientCustomDnsServer = source.clientCustomDnsServer
        }

        // The blocks below write to details.security, so it is created here when missing.
        if (details.security == null) details.security = SsidDetails.Security()

        when (authMode) {
            SsidAuthMode.Open -> {
                // Open mode replaces the portal with a fresh, disabled one and turns 802.11w
                // protection off.
                details.captive_portal = SsidDetails.CaptivePortal()
                details.captive_portal.is_enable = false
                details.security.auth_type = source.security.auth_type
                details.ieee_802_11w = SsidDetails.IEEE80211W(false, "all_clients")
            }
            SsidAuthMode.Password -> {
                details.security.auth_type = source.security.auth_type
                if (details.security.wpa == null) details.security.wpa = SsidDetails.Wpa()
                // Password mode fixes the rekey interval at 3600 and the cipher at "aes", and
                // turns 802.11w on for all clients. source.security.wpa must already exist for the
                // passphrase copy.
                details.security.wpa.interval = 3600
                details.security.wpa.type = "aes"
                details.security.wpa.passphrase = source.security.wpa.passphrase
                details.ieee_802_11w = SsidDetails.IEEE80211W(true, "all_clients")
            }
            else -> {
                when (ssidRole) {
                    SSIDRoleType.STAFF -> {
                        // The staff branch reads and writes the portal, RADIUS and accounting
                        // blocks, so all three are created when missing.
                        if (details.captive_portal == null) details.captive_portal =
                            SsidDetails.CaptivePortal()
                        if (details.radius_server == null) details.radius_server =
                            SsidDetails.RadiusServer()
                        if (details.accounting_server == null) details.accounting_server =
                            SsidDetails.AccountingServer()

                        // The landing portal is an open network behind a captive portal that
                        // authenticates with "custom_radius", so 802.11w stays off. 802.1X
                        // disables the portal and turns 802.11w on. WPA3 Enterprise limits 802.11w
                        // to "11w_client_only".
                        if (staffAuthType == StaffAuthType.Landing_Portal) {
                            details.security.auth_type = source.security.auth_type
                            details.ieee_802_11w = SsidDetails.IEEE80211W(false, "all_clients")
                            details.captive_portal.is_enable = true
                            details.captive_portal.auth_type = "custom_radius"
                            details.captive_portal.splash_page_type = "internal"
                            details.captive_portal.walled_garden = source.captive_portal?.walled_garden
                            details.captive_portal.session_timeout = source.captive_portal?.session_timeout
                            details.captive_portal.idle_timeout = source.captive_portal?.idle_timeout
                        } else {
                            details.security.auth_type = source.security.auth_type
                            details.captive_portal.is_enable = false
                            details.captive_portal.splash_page_type = "internal"
                            val clientType = if (securityEnterpriseType == SecurityEnterpriseType.WPA3_Enterprise) "11w_client_only" else "all_clients"
                            details.ieee_802_11w = SsidDetails.IEEE80211W(true, clientType)
                        }

                        details.radius_server.server_1_secret = source.radius_server?.server_1_secret
                        // A missing primary RADIUS port becomes 1812. The secondary port has no
                        // default and can stay null.
                        details.radius_server.server_1_port = source.radius_server?.server_1_port ?: 1812
                        details.radius_server.server_1_ip = source.radius_server?.server_1_ip
                        details.radius_server.server_2_secret = source.radius_server?.server_2_secret
                        details.radius_server.server_2_port = source.radius_server?.server_2_port
                        details.radius_server.server_2_ip = source.radius_server?.server_2_ip
                        details.radiusSetting = source.radiusSetting
                        details.is_enable_accounting = source.is_enable_accounting
                        // When accounting is on, the accounting servers reuse the RADIUS servers'
                        // IPs and secrets. Only their ports come from accounting_server,
                        // defaulting to 1813 when null.
                        if (source.is_enable_accounting) {
                            details.accounting_server.server_1_ip = source.radius_server?.server_1_ip
                            details.accounting_server.server_1_secret = source.radius_server?.server_1_secret
                            details.accounting_server.server_2_ip = source.radius_server?.server_2_ip
                            details.accounting_server.server_2_secret = source.radius_server?.server_2_secret
                            details.accounting_server.server_1_port = source.accounting_server?.server_1_port ?: 1813
                            details.accounting_server.server_2_port = source.accounting_server?.server_2_port ?: 1813
                        }
                    }
                    else -> {
                        if (details.captive_portal == null) details.captive_portal = SsidDetails.CaptivePortal()
                        details.ieee_802_11w = SsidDetails.IEEE80211W(false, "all_clients")

                        // For click-through, external_splash_url is kept only with an External
                        // splash page and cleared otherwise. Every other guest type follows the
                        // Facebook branch, which copies only the three Facebook fields and leaves
                        // splash_page_type as it was.
                        if (guestPortalType == GuestPortalType.Click_through) {
                            details.security.auth_type = source.security.auth_type
                            details.captive_portal.is_enable = true
                            details.captive_portal.auth_type = guestPortalType.tag
                            details.captive_portal.splash_page_type = splashPageType.tag
                            val url = if (splashPageType == SplashPageType.External) source.captive_portal?.external_splash_url else null
                            details.captive_portal.external_splash_url = url
                            details.captive_portal.enable_redirect_client_track = source.captive_portal?.enable_redirect_client_track
                            // The fixed redirect URL applies only when the client is not sent back to its original page
                            val redirectUrl = if (source.captive_portal != null && source.captive_portal.enable_redirect_client_track == false) source.captive_portal?.after_splash_redirect_url else null
                            details.captive_portal.after_splash_redirect_url = redirectUrl
                            details.captive_portal.walled_garden = source.captive_portal?.walled_garden
                            details.captive_portal.session_timeout = source.captive_portal?.session_timeout
                            details.captive_portal.idle_timeout = source.captive_portal?.idle_timeout
                        } else {
                            details.security.auth_type = source.security.auth_type
                            details.captive_portal.is_enable = true
                            details.captive_portal.auth_type = guestPortalType.tag
                            details.captive_portal.facebookWifiLinkPage = source.captive_portal?.facebookWifiLinkPage
                            details.captive_portal.facebookWifiAuthUrl = source.captive_portal?.facebookWifiAuthUrl
                            details.captive_portal.facebookWifiPageName = source.captive_portal?.facebookWifiPageName
                        }
                    }
                }
            }
        }
        return details
    }
    /**
     * Returns null when no details are loaded, when there is no portal, or when no defaults exist
     * for the current auth_type.
     */
    fun getTemplatesForAuth(): List<SplashPageTemplate>? {
        val captivePortal = ssidDetailsLiveData.value?.captive_portal
        return templatesByAuth[captivePortal?.auth_type]
    }

    /**
     * Does nothing, not even updating guestPortalType, until details are loaded. The security
     * auth_type is set to "disabled" because authentication moves to the portal. Every type except
     * click-through forces a Local splash page.
     */
    fun setGuestPortalType(type: GuestPortalType) {
        val details = ssidDetailsLiveData.value
        if (details == null) return

        guestPortalType = type
        details.captive_portal?.is_enable = true
        details.captive_portal?.auth_type = type.tag
        details.captive_portal?.splash_page_type = if (type == GuestPortalType.Click_through) splashPageType.tag else SplashPageType.Local.tag
        details.security.auth_type = "disabled"

        // Facebook Wifi without an auth URL saves and refetches the SSID through
        // patchSsidDetail(true) instead of only notifying observers.
        if (type == GuestPortalType.Facebook_Wifi && details.captive_portal?.facebookWifiAuthUrl == null) {
            patchSsidDetail(true)
        } else {
            ssidDetailsLiveData.setValue(details)
        }
    }

    /**
     * authMode is stored before the null check, so the choice is kept even before details load.
     * For PortalOrRadius the role setter notifies observers, and the final setValue notifies them
     * again.
     */
    fun setAuthMode(mode: SsidAuthMode) {
        authMode = mode
        val details = ssidDetailsLiveData.value ?: return

        when (mode) {
            SsidAuthMode.Open -> details.security.auth_type = "disabled"
            SsidAuthMode.Password -> details.security.auth_type = securityType.tag
            SsidAuthMode.PortalOrRadius -> {
                if (ssidRole == SSIDRoleType.STAFF) setStaffAuthType(staffAuthType)
                else setGuestPortalType(guestPortalType)
            }
        }
        ssidDetailsLiveData.setValue(details)
    }

    /**
     * A null type throws at the !!. The new tag replaces the security auth_type without notifying
     * observers.
     */
    fun setSecurityEnterpriseType(type: SecurityEnterpriseType?) {
        securityEnterpriseType = type!!
        val security = ssidDetailsLiveData.value?.security
        if (security != null) security.auth_type = type.tag
    }

    /**
     * A null type throws at the !!. Observers are notified with the same details instance.
     */
    fun setSplashPageType(type: SplashPageType?) {
        splashPageType = type!!
        val captivePortal = ssidDetailsLiveData.value?.captive_portal
        if (captivePortal != null) captivePortal.splash_page_type = splashPageType.tag
        ssidDetailsLiveData.setValue(ssidDetailsLiveData.value)
    }

    /**
     * Uses postValue so it can run from a background coroutine. The security auth_type is checked
     * first; the captive portal decides only when that value is neither a personal nor an
     * enterprise type. For example, security "disabled" with an enabled "custom_radius" portal
     * gives PortalOrRadius with Landing_Portal.
     */
    fun loadSsidDetails(details: SsidDetails) {
        ssidRole = EzmUtils.getEnumItemByTag(SSIDRoleType::class.java, details.ssid_role)

        val authType = details.security?.auth_type

        when {
            SecurityType.WPA2_WPA3_Personal.tag == authType ||
            SecurityType.WPA2_PSK.tag == authType ||
            "WPA3-Personal" == authType -> {
                authMode = SsidAuthMode.Password
                securityType = EzmUtils.getEnumItemByTag(SecurityType::class.java, authType)
            }
            SecurityEnterpriseType.WPA2_Enterprise.tag == authType ||
            SecurityEnterpriseType.WPA3_Enterprise.tag == authType -> {
                authMode = SsidAuthMode.PortalOrRadius
                staffAuthType = StaffAuthType._802_1x
                securityEnterpriseType = EzmUtils.getEnumItemByTag(SecurityEnterpriseType::class.java, authType)
            }
            else -> {
                val i = SsidListFragment.DEFAULT_FLAG

                val portalAuthType = details.captive_portal?.auth_type
                // True only when the portal is enabled; a missing portal or a null flag gives
                // false. Any portal auth type with the portal disabled leaves authMode at Open.
                val isOpen = details.captive_portal?.is_enable ?: false

                when {
                    "custom_radius" == portalAuthType && isOpen -> {
                        authMode = SsidAuthMode.PortalOrRadius
                        staffAuthType = StaffAuthType.Landing_Portal
                    }
                    GuestPortalType.Click_through.tag == portalAuthType && isOpen -> {
                        authMode = SsidAuthMode.PortalOrRadius
                        guestPortalType = GuestPortalType.Click_through
                        splashPageType = EzmUtils.getEnumItemByTag(SplashPageType::class.java, details.captive_portal.splash_page_type)
                    }
                    else -> {
                        val fbAuthType = GuestPortalType.Facebook_Wifi.tag
                        if (fbAuthType == portalAuthType && isOpen) {
                            authMode = SsidAuthMode.PortalOrRadius
                            guestPortalType = GuestPortalType.Facebook_Wifi
                        } else {
                            authMode = SsidAuthMode.Open
                        }
                    }
                }
            }
        }

        savedDetails = details
        ssidDetailsLiveData.postValue(details)
    }

    /**
     * Landing_Portal enables the portal with "custom_radius" and sets the security auth_type to
     * "disabled". 802.1X disables the portal, clears its auth_type and sets the enterprise tag on
     * security. Either way the splash page type becomes Local.
     */
    fun setStaffAuthType(type: StaffAuthType) {
        val details = ssidDetailsLiveData.value ?: return
        staffAuthType = type

        details.captive_portal?.is_enable = type == StaffAuthType.Landing_Portal
        details.captive_portal?.auth_type = if (type == StaffAuthType.Landing_Portal) "custom_radius" else null
        details.captive_portal?.splash_page_type = SplashPageType.Local.tag
        details.security.auth_type = if (type == StaffAuthType.Landing_Portal) "disabled" else securityEnterpriseType.tag

        ssidDetailsLiveData.setValue(details)
    }

    /**
     * Creates the WPA block when missing; the change is not posted to observers.
     */
    fun setPassphrase(passphrase: String?) {
        val details = ssidDetailsLiveData.value
        if (details != null && details.security != null) {
            if (details.security.wpa == null) details.security.wpa = SsidDetails.Wpa()
            details.security.wpa.passphrase = passphrase
        }
    }

    /**
     * Creates the RADIUS block when missing and sets only the primary server. Observers are not
     * notified, and setRadiusServerSecret behaves the same way.
     */
    fun setRadiusServerIp(radiusServerIp: String?) {
        val details = ssidDetailsLiveData.value ?: return
        if (details.radius_server == null) details.radius_server = SsidDetails.RadiusServer()
        details.radius_server.server_1_ip = radiusServerIp
    }

    fun setRadiusServerSecret(radiusServerSecret: String?) {
        val details = ssidDetailsLiveData.value ?: return
        if (details.radius_server == null) details.radius_server = SsidDetails.RadiusServer()
        details.radius_server.server_1_secret = radiusServerSecret
    }

    /**
     * Picks a template in this order: the role's chosen template; then a saved template of the
     * current auth type styled "Saved Page"; then the first saved template for that type; then the
     * default styled Classic. The pick is not stored in staffTemplate or guestTemplate.
     */
    fun selectDefaultTemplate() {
        val ssidDetails = ssidDetailsLiveData.value
        val authType = ssidDetails?.captive_portal?.auth_type
        var current = if (ssidRole == SSIDRoleType.STAFF) staffTemplate else guestTemplate

        if (current == null) {
            current = savedTemplatesByAuth[authType]?.find { it.type == authType && it.style == "Saved Page" }

            if (current == null) {
                val saved = savedTemplatesByAuth[authType]
                if (saved != null && saved.isNotEmpty()) {
                    current = savedTemplatesByAuth[authType]!![0]
                } else {
                    val default = templatesByAuth[authType]?.find { it.type == authType && it.style == PortalTemplate.Classic.name }
                    current = default
                }
            }
        }

        if (publishTemplate) {
            templateLiveData.postValue(current)
        }
    }

    /**
     * The VLAN isolation flag ends up true exactly when a VLAN id is set; passing null clears
     * both. Observers are not notified.
     */
    fun setVlanId(newValue: Int?) {
        val details = ssidDetailsLiveData.value
        if (details != null) {
            details.vlan_id = newValue
        }

        val detailsAfterVlan = ssidDetailsLiveData.value
        if (detailsAfterVlan != null) {
            detailsAfterVlan.is_vlan_isolation = newValue != null
        }
    }

    /**
     * A null type throws at the !!. Observers are notified with the same details instance.
     */
    fun setSecurityType(type: SecurityType?) {
        securityType = type!!
        val security = ssidDetailsLiveData.value?.security
        if (security != null) security.auth_type = type.tag
        ssidDetailsLiveData.setValue(ssidDetailsLiveData.value)
    }

    companion object {
        @JvmField
        val IP_PATTERN: Pattern = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$")

        /** Dotted IPv4 address, as the RADIUS server address check reads it. */
        @JvmField
        val IPV4_PATTERN: Pattern = IP_PATTERN

        /** A RADIUS shared secret is required, printable ASCII and at most 64 characters. */
        @JvmStatic
        fun isValidSharedSecret(secret: String?): Boolean = isValidWpaKey(secret)

        /**
         * Returns null unless the mode is PortalOrRadius and the role's portal type uses a
         * template: Landing_Portal for staff, Click_through for guest. The role's chosen template
         * wins. Failing that, any saved template for any auth type gives null. Otherwise the first
         * default for the current portal auth_type is returned.
         */
        @JvmStatic
        fun resolveSplashTemplate(vm: SsidDetailViewModel): SplashPageTemplate? {
            return when {
                vm.authMode != SsidAuthMode.PortalOrRadius -> null
                vm.ssidRole == SSIDRoleType.STAFF -> {
                    if (vm.staffAuthType != StaffAuthType.Landing_Portal) null
                    else vm.staffTemplate ?: if (vm.savedTemplatesByAuth.isNotEmpty()) null
                        else vm.templatesByAuth[vm.ssidDetailsLiveData.value?.captive_portal?.auth_type]?.iterator()?.next()
                }
                vm.ssidRole == SSIDRoleType.GUEST -> {
                    if (vm.guestPortalType != GuestPortalType.Click_through) null
                    else vm.guestTemplate ?: if (vm.savedTemplatesByAuth.isNotEmpty()) null
                        else vm.templatesByAuth[vm.ssidDetailsLiveData.value?.captive_portal?.auth_type]?.iterator()?.next()
                }
                else -> null
            }
        }

        /**
         * Builds the template with the style "Saved Page", shows loading and posts it through
         * PostNewHtmlJob on the IO dispatcher.
         */
        @JvmStatic
        fun saveNewTemplate(vm: SsidDetailViewModel, ssidId: String, type: String, templateString: String) {
            val template = SplashPageTemplate(type, "Saved Page", templateString)
            vm.loadingLiveData.postValue(true)
            vm.viewModelScope.launch(Dispatchers.IO, block = PostNewHtmlJob(vm, ssidId, template, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        /**
         * After trimming, a passphrase must be 8 to 64 printable ASCII characters, and one of
         * exactly 64 characters must be all hexadecimal. "  password1 " trims to "password1" (9
         * characters) and passes. A 64-character string containing "g" fails.
         */
        @JvmStatic
        fun isValidPassphrase(editable: Editable): Boolean {
            val str = editable.toString()
            // Strip leading and trailing characters up to U+0020, as String.trim() does
            var start = 0
            // While false, the loop advances start past leading spaces. It flips at the first
            // non-space character, after which the loop moves end back past trailing spaces.
            var isZero = false
            var end = str.length - 1
            while (start <= end) {
                val isSpace = str[if (!isZero) start else end].code <= 32
                if (!isZero) {
                    if (!isSpace) isZero = true
                    else start++
                } else {
                    if (!isSpace) break
                    end--
                }
            }
            val trimmed = str.subSequence(start, end + 1).toString()
            if (trimmed.isEmpty() || trimmed.length < 8) return false
            if (trimmed.length > 64 || !isPrintableAscii(trimmed)) return false
            if (trimmed.length != 64) return true

            // A 64-character key must be hexadecimal
            val matcher = Pattern.compile("[^a-fA-F0-9]").matcher(trimmed)
            // Collects every non-hex character; the key is valid only when none are found.
            val out = StringBuilder()
            while (matcher.find()) {
                out.append(matcher.group())
            }
            val result = out.toString()
            return result == ""
        }

        @JvmStatic
        fun isValidWpaKey(wpaKey: String?): Boolean {
            if (wpaKey == null || wpaKey.isEmpty()) return false
            if (wpaKey.length > 64) return false
            return isPrintableAscii(wpaKey)
        }

        @JvmStatic
        fun isPrintableAscii(str: String): Boolean {
            val matcher = Pattern.compile("[^\\x20-\\x7E]").matcher(str)
            val out = StringBuilder()
            while (matcher.find()) {
                out.append(matcher.group())
            }
            val result = out.toString()
            return result == ""
        }

        @JvmStatic
        fun isValidUrl(url: String?): Boolean {
            if (url == null) return false
            try {
                URL(url).toURI()
                return Patterns.WEB_URL.matcher(url).matches()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }
}
