package com.lorsara.telrotra.NetworkTab.NetworkSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkStatInfo
import app.binding.FragmentBinding
import app.dialogs.RegularDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.settings.AlertPatchJob
import app.network.settings.AlertSettingCallback
import app.network.settings.CountryChangeCallback
import app.network.settings.DeleteNetworkClickListener
import app.network.settings.DeviceOwnershipErrorCallback
import app.network.settings.FirmwareClickListener
import app.network.settings.IntervalClickListener
import app.network.settings.NameTextWatcher
import app.network.settings.NetworkActionClickListener
import app.network.settings.NetworkConfigBinder
import app.network.settings.NetworkSettingsListener
import app.network.settings.NetworkSettingsViewModel
import app.network.settings.OfflineVisibilityCallback
import app.network.settings.NetworkSettingsHost as OnNetworkSettingEvent
import app.network.settings.PatchNetworkCoroutine
import app.network.settings.SettingsClickListener
import app.network.settings.SettingsDeleteHandler
import app.network.settings.SettingsEditHandler
import app.network.settings.SettingsSuccessHandler
import app.network.settings.TimeZoneChangeCallback
import app.network.settings.FirmwareScheduleTextCallback as FirmwareScheduleCallback
import viewmodel.NetworkSettingsViewModelFactory

/**
 * The TabNetworkSettingsFragment class is a Fragment subclass that displays a user interface for
 * managing network settings. The class uses a ViewModel to manage the data and business logic
 * related to network settings, and updates the UI through view binding and live data observers.
 *
 * The class implements the NetworkSettingsListener interface, which provides callbacks for
 * resending the pending updates and for reloading the settings.
 */
class TabNetworkSettingsFragment : Fragment(), NetworkSettingsListener {
  companion object {
    const val DEFAULT_VALUE = 0
  }

  lateinit var binding: FragmentBinding
  /**
   * Runs lazily on first access, in onCreateView. The host activity must implement
   * OnNetworkSettingEvent or the cast throws. The last argument makes the view model read-only
   * only when the role is not Admin and the host also reports the network as not editable.
   */
  val viewModel: NetworkSettingsViewModel by viewModels {
    val networkSettingsHost = requireActivity() as OnNetworkSettingEvent
    NetworkSettingsViewModelFactory(
        NetworkSettingsViewModelFactory.Type.NetworkSettings,
        requireActivity().application,
        networkSettingsHost.getNetworkId(),
        networkSettingsHost.getHvId(),
        networkSettingsHost.getOrgId(),
        networkSettingsHost.getRole() != NetworkStatInfo.Role.Admin && !networkSettingsHost.isEditable(),
    )
  }

  @JvmField var mDeleteDialog: RegularDialog? = null

  /** onCreateView.
   *
   * @param inflater LayoutInflater
   * @param container ViewGroup?
   * @param savedInstanceState Bundle?
   * @return View
   */
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching to the container, so the fragment manager adds the returned root
    // itself.
    val view = layoutInflater.inflate(R.layout.fragment_tab_network_settings, container, false)
    // Finds a required child view, failing with the view's resource name when it is missing
    fun <T : View> findRequiredView(id: Int): T =
        view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    val btnDeleteNetwork = findRequiredView<Button>(R.id.btn_delete_network)
    val clAlertDetail = findRequiredView<ConstraintLayout>(R.id.cl_alert_detail)
    val clFw = findRequiredView<CardView>(R.id.cl_fw)
    val clLoading = findRequiredView<ConstraintLayout>(R.id.cl_loading)
    // Looked up only so a layout without this view fails here; the result is not kept.
    findRequiredView<CardView>(R.id.cl_network_name)
    val dividerAlert = findRequiredView<View>(R.id.divider_alert)
    val etName = findRequiredView<EditText>(R.id.et_name)
    val firstName = findRequiredView<TextView>(R.id.first_name)
    val ivCountry = findRequiredView<ImageView>(R.id.iv_country)
    val ivCountryNote = findRequiredView<ImageView>(R.id.iv_country_note)
    val ivFw = findRequiredView<ImageView>(R.id.iv_fw)
    val ivTimezone = findRequiredView<ImageView>(R.id.iv_timezone)
    val llAlert = findRequiredView<CardView>(R.id.ll_alert)
    // Looked up only to require its presence; it is not passed to the binding.
    findRequiredView<LinearLayout>(R.id.ll_delete)
    val llInfo = findRequiredView<CardView>(R.id.ll_info)
    val swAlert = findRequiredView<SwitchCompat>(R.id.sw_alert)
    val tvAlert = findRequiredView<TextView>(R.id.tv_alert)
    val tvAlertInfo = findRequiredView<TextView>(R.id.tv_alert_info)
    val tvAlertTitle = findRequiredView<TextView>(R.id.tv_alert_title)
    val tvCountry = findRequiredView<TextView>(R.id.tv_country)
    val tvCountryTitle = findRequiredView<TextView>(R.id.tv_country_title)
    val tvFw = findRequiredView<TextView>(R.id.tv_fw)
    val tvFwTitle = findRequiredView<TextView>(R.id.tv_fw_title)
    val tvTimezone = findRequiredView<TextView>(R.id.tv_timezone)
    val tvTimezoneTitle = findRequiredView<TextView>(R.id.tv_timezone_title)
    // The layout's root must be a ConstraintLayout or this cast throws.
    binding = FragmentBinding(
        view as ConstraintLayout,
        btnDeleteNetwork,
        clAlertDetail,
        clFw,
        clLoading,
        dividerAlert,
        etName,
        firstName,
        ivCountry,
        ivCountryNote,
        ivFw,
        ivTimezone,
        llAlert,
        llInfo,
        swAlert,
        tvAlert,
        tvAlertInfo,
        tvAlertTitle,
        tvCountry,
        tvCountryTitle,
        tvFw,
        tvFwTitle,
        tvTimezone,
        tvTimezoneTitle,
    )
    // Each listener class is shared by two views, created with DEFAULT_VALUE for one and 1 for the
    // other. The number is the only difference between the two instances, so each view must keep
    // its own.
    binding.btnDeleteNetwork.setOnClickListener { view1 ->
      DeleteNetworkClickListener(this, DEFAULT_VALUE).onClick(view1)
    }
    binding.swAlert.setOnClickListener { view1 ->
      SettingsClickListener(this, DEFAULT_VALUE).onClick(view1)
    }
    binding.tvAlert.setOnClickListener { view1 ->
      IntervalClickListener(this, DEFAULT_VALUE).onClick(view1)
    }
    binding.clFw.setOnClickListener { v ->
      FirmwareClickListener(this, DEFAULT_VALUE).onClick(v)
    }
    binding.tvCountry.setOnClickListener { view1 ->
      NetworkActionClickListener(this, DEFAULT_VALUE).onClick(view1)
    }
    binding.ivCountry.setOnClickListener { view1 ->
      DeleteNetworkClickListener(this, 1).onClick(view1)
    }
    binding.tvTimezone.setOnClickListener { view1 ->
      SettingsClickListener(this, 1).onClick(view1)
    }
    binding.ivTimezone.setOnClickListener { view1 ->
      IntervalClickListener(this, 1).onClick(view1)
    }
    binding.tvFw.setOnClickListener { v ->
      FirmwareClickListener(this, 1).onClick(v)
    }
    binding.etName.addTextChangedListener(NameTextWatcher(this))
    // Load network settings if any of them is missing
    if (viewModel.alertMutable.value == null || viewModel.firmwareMutable.value == null ||
        viewModel.configMutable.value == null) {
      viewModel.loadData()
    }
    // disable the content if read-only
    val canEdit: Boolean = (requireActivity() as OnNetworkSettingEvent).isEditable()
    // Editing controls follow the view model's read-only flag, not canEdit.
    binding.etName.isEnabled = !viewModel.readOnly
    binding.tvAlert.isEnabled = !viewModel.readOnly
    binding.swAlert.isEnabled = !viewModel.readOnly
    binding.tvFw.isEnabled = !viewModel.readOnly
    binding.tvTimezone.isEnabled = !viewModel.readOnly
    binding.tvCountry.isEnabled = !viewModel.readOnly

    // The edit icons are hidden in read-only mode as well as disabled.
    binding.ivCountry.visibility = if (viewModel.readOnly) View.GONE else View.VISIBLE
    binding.ivTimezone.visibility = if (viewModel.readOnly) View.GONE else View.VISIBLE
    binding.ivFw.visibility = if (viewModel.readOnly) View.GONE else View.VISIBLE
    // Delete also needs canEdit. An Admin whose host reports not editable is not read-only but
    // still cannot see delete.
    binding.btnDeleteNetwork.visibility =
        if (viewModel.readOnly || !canEdit) View.GONE else View.VISIBLE
    return binding.root
  }

  /**
   * Called immediately after [onCreateView]
   * has returned, but before any saved state has been restored in to the view.
   * This gives subclasses a chance to initialize themselves once
   * they know their view hierarchy has been completely created.  The fragment's
   * view hierarchy is not however attached to its parent at this point.
   * @param view The View returned by [onCreateView].
   * @param savedInstanceState If non-null, this fragment is being re-constructed
   * from a previous saved state as given here.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The country and time zone screens hand back results through this entry's saved state under
    // the keys "country" and "timezone".
    val navController: NavController = NavHostFragment.findNavController(this)
    // Results passed back from the country and time zone screens
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("country")?.observe(
        viewLifecycleOwner,
        Observer(CountryChangeCallback(this) as (Any?) -> Unit),
    )
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("timezone")?.observe(
        viewLifecycleOwner,
        Observer(TimeZoneChangeCallback(this) as (Any?) -> Unit),
    )

    // Each callback receives this fragment and updates the binding, which exists only between
    // onCreateView and view destruction.
    viewModel.config.observe(viewLifecycleOwner, Observer(NetworkConfigBinder(this) as (Any?) -> Unit))
    viewModel.firmware.observe(viewLifecycleOwner, Observer(FirmwareScheduleCallback(this) as (Any?) -> Unit))
    viewModel.alert.observe(viewLifecycleOwner, Observer(AlertSettingCallback(this) as (Any?) -> Unit))
    viewModel.loading.observe(viewLifecycleOwner, Observer(OfflineVisibilityCallback(this) as (Any?) -> Unit))
    viewModel.saveEnabled.observe(viewLifecycleOwner, Observer(SettingsSuccessHandler(this)))
    viewModel.deleteEnabled.observe(viewLifecycleOwner, Observer(SettingsDeleteHandler(this)))
    viewModel.visible.observe(viewLifecycleOwner, Observer(SettingsEditHandler(this)))
    viewModel.name.observe(viewLifecycleOwner, Observer(DeviceOwnershipErrorCallback(this) as (Any?) -> Unit))
  }

  fun navigateToTimeZone() {
    // Starts from the activity's intent extras, or an empty bundle when there are none. "data"
    // carries the value currently shown so the next screen can show it as the current choice.
    val bundle = requireActivity()
        .intent.extras ?: Bundle()
    bundle.putString("data", binding.tvTimezone.text.toString())
    NavHostFragment.findNavController(this)
        .navigate(
            R.id.action_tabNetworkSettingsFragment_to_tabNetworkTimeZoneFragment,
            bundle,
        )
  }

  fun navigateToCountry() {
    // Same bundle scheme as navigateToTimeZone, with the displayed country as "data".
    val bundle = requireActivity()
        .intent.extras ?: Bundle()
    bundle.putString("data", binding.tvCountry.text.toString())
    NavHostFragment.findNavController(this)
        .navigate(
            R.id.action_tabNetworkSettingsFragment_to_tabNetworkCounrtyFragment,
            bundle,
        )
  }

  /** Clears the error and resends the pending network and alert updates. */
  override fun onError() {
    val viewModel = viewModel
    // The error is reset to an empty string before the pending jobs are sent again.
    viewModel.networkSettingsError.value = ""
    // Only a patch that is still pending is relaunched. It runs on the IO dispatcher in the view
    // model's scope, so it continues after this view is gone.
    viewModel.getPatchNetworkStatJob()?.let {
      viewModel.viewModelScope.launch(Dispatchers.IO, block = PatchNetworkCoroutine(viewModel, it, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
    // Resent independently of the network patch; either, both or neither may run.
    viewModel.getAlertPatchJob()?.let {
      viewModel.viewModelScope.launch(Dispatchers.IO, block = AlertPatchJob(viewModel, it, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
  }

  /**
   * The showLoading function takes in a Boolean value `b` which represents whether
   * the loading state should be visible or not. The function then sets the visibility
   * of two UI components in the binding to the corresponding values based on `b`.
   *
   * @param loading Boolean, representing whether the loading state should be visible or not
   */
  fun showLoading(loading: Boolean) {
    binding.clAlertDetail.visibility = if (loading) View.VISIBLE else View.GONE
    binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
  }

  /** Reloads the network settings. */
  override fun onLoaded() {
    // Unlike onCreateView, this reloads even when all values are already present.
    viewModel.loadData()
  }
}
