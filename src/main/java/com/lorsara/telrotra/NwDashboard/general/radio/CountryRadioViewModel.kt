package com.lorsara.telrotra.NwDashboard.general.radio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.radio.DashboardViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsara.util.ezmcloud.model.NetworkWideAP
import kotlinx.coroutines.Job
import my.data.CountryRadioSetting
import my.util.EzmTimezone
import my.util.EzmUtils
import my.util.RadioSettingUtil

/**
 * One radio page (indoor or outdoor): its editable copy of the AP policy, the radio settings built
 * from it, 6G availability and the mesh pairing countdown. Registers its settings with the shared
 * view model under its tab index so the activity's Apply can send them.
 */
class CountryRadioViewModel(
    application: Application,
    @JvmField val category: NetworkRadioFragment.SettingCategory,
    dashboard: DashboardViewModel,
) : AndroidViewModel(application) {
    @JvmField val networkId = dashboard.networkId
    @JvmField val apData = MutableLiveData<NetworkWideAP>()
    @JvmField val has6GData = MutableLiveData<Boolean>()
    val has6G: LiveData<Boolean> get() = has6GData
    @JvmField val radioSettingData = MutableLiveData<RadioSettingUtil>()
    val radioSetting: LiveData<RadioSettingUtil> get() = radioSettingData
    @JvmField val radio6AvailableData = MutableLiveData<Boolean>()
    val radio6Available: LiveData<Boolean> get() = radio6AvailableData
    @JvmField val pairingCountdownData = MutableLiveData<Int>()
    val pairingCountdown: LiveData<Int> get() = pairingCountdownData
    @JvmField var isCountingDown = false
    // The shared dispatchers read these under other names.
    val settingCategory get() = category
    val radioSettingUtil: LiveData<RadioSettingUtil> get() = radioSettingData
    val radioSettings: LiveData<RadioSettingUtil> get() = radioSettingData
    val support6G: LiveData<Boolean> get() = has6GData
    fun applySetting(settings: RadioSettingUtil) = updateRadioSetting(settings)
    @JvmField var countdownJob: Job? = null

    init {
        dashboard.radioSettingSources[category.ordinal] = radioSettingData
    }

    fun updateRadioSetting(settings: RadioSettingUtil) {
        radioSettingData.value = settings
    }

    private val countrySetting: CountryRadioSetting by lazy {
        // The network's country picks the channel rules; the US entry is the fallback.
        val type = object : TypeToken<List<CountryRadioSetting>>() {}.type
        val settings = Gson().fromJson<List<CountryRadioSetting>>(loadAssetText("countryInfo.json"), type)
        val country = EzmUtils.getNetworkIDInfo(networkId)?.country
        val abbreviation = EzmTimezone.getAbbreviationByCountry(getApplication<Application>().baseContext, country)
        (settings.firstOrNull { it.abbreviation == abbreviation } ?: settings.first { it.abbreviation == "US" }).init()
    }

    fun countryCode(): CountryRadioSetting = countrySetting

    fun loadAssetText(name: String): String =
        getApplication<Application>().assets.open(name).bufferedReader().use { it.readText() }
}

/** Builds one radio page's view model. */
class CountryRadioViewModelFactory(
    private val application: Application,
    private val category: NetworkRadioFragment.SettingCategory,
    private val dashboard: DashboardViewModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CountryRadioViewModel(application, category, dashboard) as T
}
