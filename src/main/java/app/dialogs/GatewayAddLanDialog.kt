/*
 * Shows a full-height bottom sheet for adding a LAN, with name, IP and CIDR fields, enable and VPN
 * switches, and three port views. onCreateView resets the form and the view model's port state,
 * and onStart expands the sheet. onViewCreated watches the loading flag. When a load that began
 * after opening ends with no error message, the callback's onComplete runs and the sheet closes.
 * Otherwise the error is shown and cleared.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanRetryListener
import com.lorsara.telrotra.R
import com.lorsara.telrotra.databinding.DialogInterfaceLanAddBinding
import app.binding.ItemPortBinding
import app.gateway.events.GatewayLanSettingViewModel
import app.listeners2.ClickDispatcher as ClickForwarder
import app.listeners2.ClickRouter
import app.network.ClickHandler
import app.photo.ActionClickListener as LengthFilterListener

class GatewayAddLanDialog(
    @JvmField val orgId: String,
    @JvmField val hvId: String,
    @JvmField val networkId: String,
    val portMap: Map<Int, String>,
    listener: InterfaceLanRetryListener
)  : BottomSheetDialogFragment() {
    val callback: OnLanAddedListener = listener
    val logTag = "GWAddLanDialog"
    lateinit var binding: DialogInterfaceLanAddBinding
    val viewModel : GatewayLanSettingViewModel by viewModels(factoryProducer = { ViewModelFactoryProvider(this).invoke() as androidx.lifecycle.ViewModelProvider.Factory })
    /**
     * Stays true until loading is first seen as true. A false value delivered before any load
     * starts is therefore not treated as a finished save.
     */
    var initialLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        binding = DialogInterfaceLanAddBinding.inflate(inflater, container, false)

        val textChangeListener = FormTextWatcher(this)

        binding.layout.nameEdit.addTextChangedListener(textChangeListener)
        binding.layout.ipEdit.addTextChangedListener(textChangeListener)
        binding.layout.cidrEdit.addTextChangedListener(textChangeListener)

        binding.layout.vlanLayout.setOnClickListener(ClickForwarder(24, this))

        binding.tvPositive.setOnClickListener(ClickRouter(24, this))
        binding.tvCancel.setOnClickListener(ClickHandler(18, this))

        binding.tvTitle.requestFocus()

        // Runs on every view creation, so a recreated view starts blank with the LAN enabled and
        // VPN off.
        binding.layout.nameEdit.text.clear()
        binding.layout.ipEdit.text.clear()
        binding.layout.cidrEdit.text.clear()

        binding.layout.enableSwitch.isChecked = true
        binding.layout.vpnSwitch.isChecked = false

        // Example: portMap {1: "LAN1"} selects "1" and formats its label, while {2: "x"} leaves
        // the label blank and selects nothing. An exception during the lookup counts as a present
        // name.
        val noPortName = try{
            portMap[1].isNullOrEmpty()
        }catch (e:Exception){
            false
        }
        binding.layout.vlanText.text = if(noPortName) "" else viewModel.formatPortLabel("1", portMap)
        viewModel.selectedPort = if(noPortName) null else "1"

        // Clears the flags in place, so no port starts checked whatever state the view model kept.
        viewModel.portChecked.let { booleans ->
            for(i in booleans.indices)
                booleans[i] = false
        }

        binding.layout.viewPort1.bindPortItem(0)
        binding.layout.viewPort2.bindPortItem(1)
        binding.layout.viewPort3.bindPortItem(2)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun ItemPortBinding.bindPortItem(i: Int) {
        tvIndexBottom.visibility = View.GONE
        tvIndexTop.text = "P${i + 1}"
        root.setOnClickListener(LengthFilterListener(i, 3, this@GatewayAddLanDialog, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetRoundDialog)
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart. The sheet is stretched to full height, expanded,
        // and set to skip the collapsed state.
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When loading status changes, update the loading overlay and handle the result once loading ends
        viewModel.loading.observe(viewLifecycleOwner){
            if(it) initialLoad = false
            binding.clLoading.visibility = if(it) View.VISIBLE else View.GONE
            if(!it && !initialLoad){
                if(viewModel.errorMessage.isEmpty()){
                    callback.onComplete()
                    dismiss()
                }else{
                    RegularDialog(requireContext(),
                        getString(R.string.InvalidValueTitle),
                        viewModel.errorMessage,
                        getString(R.string.OK)).show()
                    // Clearing the message lets a later error-free load count as success.
                    viewModel.errorMessage = ""
                }
            }
        }

    }

    interface OnLanAddedListener {
        fun onComplete()
    }

}
