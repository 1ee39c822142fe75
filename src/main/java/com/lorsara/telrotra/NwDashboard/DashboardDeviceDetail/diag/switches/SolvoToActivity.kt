/*
 * An Android activity that hosts the switch diagnostics navigation graph and serves shared data to
 * its screens through DiagSource getters. onCreate reads org info and intent extras, parses the
 * "data" extra into a PortDataHandler, picks an auth token by sign-in type, and reuses or creates
 * the shared DolphinClient and SseApi. Three view-model LiveData streams drive action objects for
 * visibility, countdown messages and refresh. A destination listener, active only between onResume
 * and onPause, feeds onDestinationChanged, which can start the countdown. onDestroy stops the SSE
 * stream.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import base.BaseActivity
import com.google.gson.Gson
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch
import com.lorsara.util.ezmcloud.model.NetworkStatInfo.Role
import app.binding.CountdownBindingBase as ActivitySwitchDiagBinding
import app.sse2.NetworkRpcApi as DolphinService
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import callbacks.DiagEventListener
import my.util.EzmConfigs
import my.util.EzmUtils
import my.util.PortDataHandler
import app.sse.DolphinClient
import app.sse.SseApi
import solvoto.DiagBasicMessageAction
import solvoto.DiagSource
import solvoto.SolvoToNavListener
import solvoto.SolvoToRefreshAction
import solvoto.SolvoToVisibilityAction
import app.connectivity.DiagViewModel

class SolvoToActivity : BaseActivity(), DiagEventListener, DiagSource {
    lateinit var binding: ActivitySwitchDiagBinding
    lateinit var viewModel: DiagViewModel
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var portsDataHandler: PortDataHandler
    private lateinit var networkId: String
    private lateinit var mac: String
    private lateinit var dolphinService: DolphinService
    private lateinit var sseApi: SseApi
    private var isProfessional: Boolean = false
    /**
     * Falls back to None when the network info carries no role.
     */
    private var role: Role = Role.None

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isProfessional = EzmUtils.getNetworkIDInfo().isOrgSwitchProfessional
        role = EzmUtils.getNetworkIDInfo().role ?: Role.None
        intent?.apply {
            extras?.getString("hvId")
            // A missing networkId or mac becomes an empty string, so the lateinit getters still
            // return a value.
            networkId = extras?.getString("networkId") ?: ""
            extras?.getString("deviceId")
            mac = extras?.getString("mac") ?: ""
            // Gson turns the JSON "data" extra into a NetworkDeviceSwitch; this handler backs
            // getName, getAddress, getPortCount and getPortData.
            portsDataHandler = PortDataHandler(Gson().fromJson(extras?.getString("data"), NetworkDeviceSwitch::class.java))

            val signinType = EzmUtils.getSigninType()
            // Google and Facebook sign-ins each have their own token getter; any other sign-in
            // type uses the general auth token.
            val token = when (signinType) {
                EzmUtils.SigninType.Google -> EzmUtils.getGoogleSinginToken(this@SolvoToActivity)
                EzmUtils.SigninType.Facebook -> EzmUtils.getFacebookSinginToken(this@SolvoToActivity)
                else -> EzmUtils.getAuthToken(this@SolvoToActivity)
            }
            val dolphinHost = EzmConfigs.getDolphinHost()
            // The base URL is set on every create, even when the existing client instance is
            // reused below.
            DolphinClient.baseUrl = dolphinHost
            // Reuse the shared client, creating it on first use
            val client = DolphinClient.instance
                ?: DolphinClient(dolphinHost, token).also { DolphinClient.instance = it }
            dolphinService = client.service
            val sseHost = EzmConfigs.getDolphinHost()
            // As with the client, the token only reaches a newly created SseApi; an existing
            // instance is returned as it is.
            sseApi = SseApi.instance
                ?: SseApi(sseHost, token).also { SseApi.instance = it }

        }
        binding = ActivitySwitchDiagBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        // ViewModelProvider scoped to this activity keeps the same DiagViewModel, and its
        // countdown state, across configuration changes.
        viewModel = ViewModelProvider(this).get(DiagViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        setupToolbar(binding.appBarLayout, true)

        findNavController().apply {
            appBarConfiguration = AppBarConfiguration(graph)
            setupActionBarWithNavController(this, appBarConfiguration)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Each emission builds a fresh action bound to this activity; observers end with the
        // activity's lifecycle.
        viewModel.countingDown.observe(this, Observer { SolvoToVisibilityAction(this).invoke(it) })
        viewModel.secondsRemaining.observe(this, Observer { DiagBasicMessageAction(this).invoke(it) })
        viewModel.countdownFinished.observe(this, Observer { SolvoToRefreshAction(this).invoke(it) })
    }

    override fun onDestroy() {
        viewModel.viewModelScope.launch {
            // NonCancellable lets stopSse finish even if viewModelScope is cancelled while the
            // activity is being destroyed.
            withContext(NonCancellable) {
                sseApi.stopSse()
            }
        }

        super.onDestroy()
    }

    /**
     * Navigation up in the graph comes first; default handling runs only when the graph has
     * nothing to pop.
     */
    override fun onSupportNavigateUp() =
        findNavController().navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * The DiagSource name and address come from the fiber and trunk group ids of the port data.
     */
    override fun getName(): String = portsDataHandler.fiberGroupId

    override fun getAddress(): String = portsDataHandler.trunkGroupId

    override fun getPortCount(): Int = portsDataHandler.totalPortQuantity

    override fun getPortData(): PortDataHandler = portsDataHandler

    override fun isProfessional(): Boolean = isProfessional

    override fun getRole(): Role = role

    override fun getNetworkId(): String = networkId

    override fun getMac(): String = mac

    override fun getDolphinService(): DolphinService = dolphinService

    override fun getSseApi(): SseApi = sseApi

    override fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.toolbar.visibility = View.VISIBLE
            // A visible toolbar gets 8dp of elevation converted to pixels; hiding it also removes
            // the shadow.
            binding.appBarLayout.elevation = EzmUtils.convertDPtoPixel(this, 8f).toFloat()
        } else {
            binding.toolbar.visibility = View.GONE
            binding.appBarLayout.elevation = 0f
        }
    }

    override fun onResume() {
        super.onResume()

        findNavController().apply {
            // Added here and removed in onPause, so destination callbacks arrive only while the
            // activity is resumed.
            addOnDestinationChangedListener(destinationListener)
        }
    }

    override fun onPause() {
        findNavController().apply {
            removeOnDestinationChangedListener(destinationListener)
        }

        super.onPause()
    }

    override fun onDestinationChanged(destinationId: Int) {
        // The list screen neither starts nor affects the countdown.
        if (destinationId == R.id.switchDiaListFragment)
            return

        val isDiagnosing = destinationId == R.id.switchDiaActFragment
        // For example, a non-professional org opening switchDiaActFragment starts the countdown,
        // while a professional org never starts it.
        if (!isProfessional && isDiagnosing)
            viewModel.startCountdown()
    }

    /**
     * Needs the content view from onCreate to be set, since it looks up nav_host_fragment in the
     * layout.
     */
    private fun findNavController() = findNavController(R.id.nav_host_fragment)

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    /**
     * Initialized when the activity is constructed, so it already exists before onResume registers
     * it.
     */
    private val destinationListener = SolvoToNavListener(this)
}
