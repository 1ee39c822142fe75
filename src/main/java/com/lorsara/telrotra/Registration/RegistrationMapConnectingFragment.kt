/*
 * Shows the connecting screen of a registration flow and restarts a countdown coroutine each time
 * its view is created. The view model is built from ids the hosting activity supplies, and that
 * activity must implement the imported callbacks type. Its icon and busy LiveData feed two
 * observers tied to the view lifecycle. The coroutine job lives on the view model, so later view
 * creations and the stop button can cancel it; stop cancels it and moves to a failure screen.
 */
package com.lorsara.telrotra.Registration

import app.registration.RegisterCallbacks as OnRegisterCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.PowerLevelBinding
import com.airbnb.lottie.LottieAnimationView
import com.lorsara.telrotra.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.registration.RegisterNavAction
import app.registration.RegisterSessionViewModel
import app.registration.CountdownTimerCoroutine
import app.registration.MeshProgressObserver
import app.registration.OnRegisterResultHandler

class RegistrationMapConnectingFragment : Fragment() {
    /**
     * The factory block runs only on first access to viewModel; each cast of the activity throws
     * ClassCastException if it lacks the callbacks interface, and the four ids go to the factory
     * with SecondaryType and 0.
     */
    val viewModel: RegisterSessionViewModel by viewModels {
        val orgId = (requireActivity() as OnRegisterCallback).getOrgId()
        val networkId = (requireActivity() as OnRegisterCallback).getNetworkId()
        val hvId = (requireActivity() as OnRegisterCallback).getHvId()
        val deviceId = (requireActivity() as OnRegisterCallback).getSerialNumber()
        RegistrationViewModelFactory(RegistrationType.SecondaryType.INSTANCE, requireActivity().application,
                orgId, hvId, networkId, deviceId, 0)
    }
    /**
     * Assigned only inside onCreateView, so reading it earlier throws.
     */
    lateinit var binding: PowerLevelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_registration_map_connecting, container, false)

        // Bind the layout's views; a missing required view ends in the exception below
        var missingId = R.id.lottie_view
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.lottie_view)
        if (lottieView != null) {
            missingId = R.id.pb_loading
            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_loading)
            if (pbLoading != null) {
                missingId = R.id.tv_message
                val tvMessage = ViewBindings.findChildViewById<TextView>(root, R.id.tv_message)
                if (tvMessage != null) {
                    missingId = R.id.tv_stop
                    val tvStop = ViewBindings.findChildViewById<TextView>(root, R.id.tv_stop)
                    if (tvStop != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
                        if (tvTitle != null) {
                            // The root view is cast to ConstraintLayout, which throws if the
                            // layout's root is another type.
                            binding = PowerLevelBinding(root as ConstraintLayout, lottieView, pbLoading, tvMessage, tvStop, tvTitle)

                            tvStop.setOnClickListener { navigateToFailure() }

                            // Tying both observers to viewLifecycleOwner removes them when the
                            // view is destroyed while the view model lives on.
                            viewModel.icon.observe(viewLifecycleOwner, ObserverWrapper(MeshProgressObserver(this)))

                            viewModel.busy.observe(viewLifecycleOwner, ObserverWrapper(OnRegisterResultHandler(this)))

                            (binding.tvPowerMax as LottieAnimationView).playAnimation()

                            val sessionViewModel = viewModel
                            // Cancels any earlier job before resetting state, so recreating the
                            // view does not leave two countdowns running on the same view model;
                            // iconResId is set at once, while the busyState clear is only posted
                            // to the main thread.
                            sessionViewModel.job?.cancel(null)
                            sessionViewModel.iconResId.setValue(0)
                            sessionViewModel.busyState.postValue(null)
                            // Restart the connection attempt in the view model's scope
                            sessionViewModel.job = sessionViewModel.viewModelScope.launch(Dispatchers.Default) {
                                CountdownTimerCoroutine(sessionViewModel)()
                            }

                            return binding.tvPowerLow
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Tells the activity to advance from this destination, cancels the countdown so it cannot keep
     * running after leaving, then navigates to the failure screen with the activity's extras or an
     * empty bundle.
     */
    fun navigateToFailure() {
        (requireActivity() as OnRegisterCallback).navigate(R.id.registrationMapConnectingFragment, RegisterNavAction.Next)

        viewModel.job?.cancel(null)

        val args = requireActivity().intent.extras

        findNavController().navigate(R.id.action_registrationMapConnectingFragment_to_registrationMapResultFail1Fragment,
                args ?: bundleOf(), null)
    }

    companion object
    {
        const val DEFAULT_INDEX: Int = 0
    }
}
