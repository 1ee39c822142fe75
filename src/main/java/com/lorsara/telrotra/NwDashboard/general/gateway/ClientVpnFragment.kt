/*
 * Shows and edits a network's client VPN settings: an on/off switch, a client subnet field, a
 * pre-shared key field with a show/hide toggle, a hostname and a manage-VPN-user row. onCreateView
 * inflates the layout, checks that every required child view exists, attaches listeners that call
 * back into this fragment as UiCallbacks, subscribes renderers to the view model's LiveData and
 * triggers a load. Pending edits collect in vpnConfigResult, and onApply validates them and starts
 * the patch on a background coroutine. The host activity must implement OnInterfaceEvent, because
 * the view model factory reads its network id, subtitle and hint.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.lorsara.telrotra.R
import app.gateway.events.ClientVpnConfigListener
import app.gateway.events.ClientVpnConfigRenderer
import app.gateway.events.ClientVpnCountRenderer
import app.gateway.events.ClientVpnInputObserver
import app.gateway.events.ClientVpnLoadingListener
import app.gateway.events.ClientVpnPreSharedKeyWatcher
import app.gateway.events.ClientVpnSubnetWatcher
import app.gateway.events.ClientVpnViewModel
import app.gateway.events.ClientVpnVisibilityRenderer
import app.gateway.events.FunctionLiveDataObserver
import app.gateway.events.PatchClientVpnContinuation
import app.gateway.events.UiCallbacks
import app.binding.ClientVpnBinding
import app.dialogs.RegularDialog
import app.switches.ui.ActionClickListener
import app.ssid2.CheckedChangeDispatcher
import app.dashboard.ViewClickListener
import app.dashboard.DispatchingClickListener
import app.dashboard.ClickActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.util.EzmUtils
import app.gateway.factory.GatewayViewModelFactory as InterfaceViewModelFactory
import app.gateway.factory.ViewModelKind

/**
 * Implements the UiCallbacks hooks (refresh, save, cancel, apply, action click) that the attached
 * listeners and renderers call on it.
 */
class ClientVpnFragment : Fragment(), UiCallbacks {
    /**
     * Assigned only in onCreateView, so every method that touches views must run after it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ClientVpnBinding
    /**
     * Created lazily on first access and scoped to this fragment; the cast of the activity to
     * OnInterfaceEvent throws ClassCastException if the host does not implement it.
     */
    val viewModel: ClientVpnViewModel by viewModels {
        InterfaceViewModelFactory(
            ViewModelKind.ClientVpn,
            requireActivity().application,
            (requireActivity() as OnInterfaceEvent).networkId,
            (requireActivity() as OnInterfaceEvent).subtitle,
            (requireActivity() as OnInterfaceEvent).hint
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        val root = inflater.inflate(
            R.layout.fragment_client_vpn,
            container,
            false
        )
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        var missingId = R.id.cl_auto_vpn_detail
        // The labelled run returns null at the first lookup that fails, so missingId still holds
        // that view's ID for the exception below. Several views are only checked for presence and
        // are not kept in the binding. For example, if tv_hostname is absent, the message names
        // R.id.tv_hostname.
        binding = run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) == null) return@bind null
            missingId = R.id.cl_loading
            val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@bind null
            missingId = R.id.cl_manage_vpn_user
            val clManageVpnUser = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@bind null
            missingId = R.id.cl_security_password
            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) == null) return@bind null
            missingId = R.id.client_vpn
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.client_vpn_message
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.client_vpn_subnet
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<View>(root, missingId) == null) return@bind null
            missingId = R.id.et_client_vpn_subnet
            val etClientVpnSubnet = ViewBindings.findChildViewById<EditText>(root, missingId) ?: return@bind null
            missingId = R.id.et_password
            val etPassword = ViewBindings.findChildViewById<EditText>(root, missingId) ?: return@bind null
            missingId = R.id.hostname
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.iv_client_vpn_subnet_tooltip
            val ivClientVpnSubnetTooltip = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@bind null
            missingId = R.id.iv_hostname_tooltip
            val ivHostnameTooltip = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@bind null
            missingId = R.id.iv_password
            val ivPassword = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@bind null
            missingId = R.id.manage_vpn_user
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.next_manage_vpn_user
            if (ViewBindings.findChildViewById<ImageView>(root, missingId) == null) return@bind null
            missingId = R.id.password
            if (ViewBindings.findChildViewById<TextView>(root, missingId) == null) return@bind null
            missingId = R.id.sw_client_vpn
            val swClientVpn = ViewBindings.findChildViewById<SwitchCompat>(root, missingId) ?: return@bind null
            missingId = R.id.tv_hostname
            val tvHostname = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind null
            missingId = R.id.tv_manage_vpn_user
            val tvManageVpnUser = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@bind null
            // The layout's root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            ClientVpnBinding(
                root as ConstraintLayout,
                clLoading,
                clManageVpnUser,
                etClientVpnSubnet,
                etPassword,
                ivClientVpnSubnetTooltip,
                ivHostnameTooltip,
                ivPassword,
                swClientVpn,
                tvHostname,
                tvManageVpnUser
            )
        } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))

        // Each listener gets this fragment as its callback target together with the integer shown;
        // the text watchers forward subnet and key edits.
        binding.swClientVpn.setOnCheckedChangeListener(CheckedChangeDispatcher(12, this))
        binding.etClientVpnSubnet.addTextChangedListener(ClientVpnSubnetWatcher(this))
        binding.etPassword.addTextChangedListener(ClientVpnPreSharedKeyWatcher(this))
        binding.ivPassword.setOnClickListener(ViewClickListener(13, this))
        binding.clManageVpnUser.setOnClickListener(DispatchingClickListener(17, this))
        binding.ivHostnameTooltip.setOnClickListener(ClickActionDispatcher(18, this))
        binding.ivClientVpnSubnetTooltip.setOnClickListener(ActionClickListener(21, this))

        // Observers are bound to the view's lifecycle, not the fragment's, so they are dropped
        // when the view is destroyed and never write to a stale binding.
        val lifecycleOwner = viewLifecycleOwner
        with(viewModel) {
            // Each stream is wrapped in FunctionLiveDataObserver with a renderer that holds this
            // fragment, so the renderers can call back into it, for example into setInputsEnabled
            // or setPasswordVisible.
            esgUsers.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnCountRenderer(this@ClientVpnFragment)))
            clientVpnConfig.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnConfigRenderer(this@ClientVpnFragment)))
            vpnConfigResult.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnConfigListener(this@ClientVpnFragment)))
            loading.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnVisibilityRenderer(this@ClientVpnFragment)))
            patchInProgress.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnLoadingListener(this@ClientVpnFragment)))
            clientVpnConfigToPatch.observe(lifecycleOwner, FunctionLiveDataObserver(0, ClientVpnInputObserver(this@ClientVpnFragment)))
        }

        // R.string.Enter acts as a format pattern whose argument is the field name, once with
        // Subnet and once with Password.
        binding.etClientVpnSubnet.hint = String.format(
            getString(R.string.Enter),
            getString(R.string.Subnet)
        )
        binding.etPassword.hint = String.format(
            getString(R.string.Enter),
            getString(R.string.Password)
        )
        // Reloads the data every time the view is created, including after the view is recreated.
        viewModel.refresh()

        // The key starts in plain text when viewModel.initialized is true and masked otherwise.
        setPasswordVisible(viewModel.initialized)
        return binding.root
    }

    /**
     * true removes the transformation so the key reads as plain text and shows the no-eye icon;
     * false masks it with PasswordTransformationMethod and shows the eye icon.
     */
    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            binding.ivPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signup_noeye))
            binding.etPassword.transformationMethod = null
        } else {
            binding.ivPassword.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_signup_eye))
            binding.etPassword.transformationMethod = PasswordTransformationMethod()
        }
        // Puts the caret after the last character, so a five-character key puts the selection at
        // index 5.
        binding.etPassword.setSelection(binding.etPassword.editableText.toString().length)
    }

    /**
     * Setting each LiveData to its own value re-sends it to the observers, so the renderers redraw
     * the stored config and user count. These setValue calls must run on the main thread.
     */
    override fun onRefresh() {
        hideKeypadAndClearFocus()
        with(viewModel) {
            // Clearing the pending result makes a later onApply do nothing until new edits arrive.
            vpnConfigResult.value = null
            clientVpnConfig.value = clientVpnConfig.value
            esgUsers.value = esgUsers.value
        }
    }

    /**
     * Save does not patch; it only asks the view model to reload.
     */
    override fun onSave() {
        viewModel.refresh()
    }

    override fun onCancel() {}

    /**
     * Disabled fields are also dimmed to half opacity, and enabled fields go back to full opacity.
     */
    fun setInputsEnabled(enabled: Boolean) {
        binding.etPassword.isEnabled = enabled
        binding.etClientVpnSubnet.isEnabled = enabled
        binding.etPassword.alpha = if (enabled) 1f else 0.5f
        binding.etClientVpnSubnet.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * The message is passed to the dialog as given, and it may be null.
     */
    fun showErrorDialog(message: String?) {
        RegularDialog(
            requireContext(),
            getString(R.string.InvalidValueTitle),
            message,
            getString(R.string.OK)
        ).show()
    }

    /**
     * The action click runs the same path as an explicit apply.
     */
    override fun onActionClick() = onApply()

    override fun onApply() {
        hideKeypadAndClearFocus()
        // vpnConfigResult holds the pending edits; when it is null the method only hides the
        // keypad.
        val config = viewModel.vpnConfigResult.value
        if (config != null) {
            val vm = viewModel
            val message = StringBuilder()
            // The pending enable wins, then the loaded config's enable, then false. For example, a
            // pending null with a loaded true gives true, so the subnet gets checked.
            val enable = config.enable ?: (vm.clientVpnConfig.value?.enable ?: false)
            if (enable) {
                val vpnClientSubnet = config.vpnClientSubnet
                // A null subnet is not checked. Only the subnet is matched against ipCidrPattern;
                // the pre-shared key is not validated here.
                if (vpnClientSubnet != null
                    && !vm.ipCidrPattern.matcher(vpnClientSubnet).matches()) {
                    message.append(
                        String.format(
                            vm.getApplication<android.app.Application>().getString(R.string.InvalidValueMessage),
                            vm.getApplication<android.app.Application>().getString(R.string.VPN_Client_Subnet)
                        )
                    )
                }
            } else {
                // Turning the VPN off clears subnet and key on the pending object itself, so that
                // object is sent without them.
                config.vpnClientSubnet = null
                config.preSharedKey = null
            }
            // Stored even when empty, so a clean validation leaves errorMessage as an empty
            // string.
            vm.errorMessage = message.toString()
            if (message.isEmpty()) {
                val patchVm = viewModel
                // The loading flag is set on the main thread before the patch starts on
                // Dispatchers.IO, so observers see the busy state first.
                patchVm.patchInProgress.value = true
                patchVm.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PatchClientVpnContinuation(patchVm, config, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            } else {
                // Shows the text that was just assigned to viewModel.errorMessage.
                showErrorDialog(viewModel.errorMessage)
            }
        }
    }

    /**
     * Hides the soft keyboard and removes focus from both input fields, so that a half-typed value
     * stops taking input before refresh or apply.
     */
    fun hideKeypadAndClearFocus() {
        EzmUtils.hideKeypad(requireActivity())
        binding.etPassword.clearFocus()
        binding.etClientVpnSubnet.clearFocus()
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }
}
