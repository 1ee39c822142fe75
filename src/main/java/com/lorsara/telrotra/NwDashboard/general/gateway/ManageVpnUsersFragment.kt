/*
 * Shows a list of VPN users and opens a bottom-sheet form for adding a user. The view model is
 * created lazily through the store, extras and factory helpers in this package, all pointing at
 * this fragment. Its factory reads the network id, subtitle and org id from the host activity.
 * onCreateView binds the layout by hand, subscribes one observer to each of the view model's
 * LiveData streams and installs the list adapter, so the view model must be reachable by the time
 * the view is built.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.VpnUserAdapter
import app.binding.DialogManageVpnUserBinding
import app.binding.ListItemBinding
import app.dialogs.RegularDialog
import app.dialogs.RoundBottomSheetDialog
import my.util.EzmUtils
import app.telrotra.ui.DismissDialogClickListener
import app.gateway.factory.ViewModelKind
import app.gateway.factory.GatewayViewModelFactory
import app.gateway.events.*

class ManageVpnUsersFragment: Fragment(), UiCallbacks {

    // Assigned in onCreateView; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ListItemBinding
    // Null until onCreateView builds it; exposed to Java as a plain field.
    @JvmField var adapter: VpnUserAdapter? = null

    private val viewModelLazy: Lazy<VpnFormValidator> = run {
        // One unsynchronised lazy owner is shared by the store and extras producers, so both
        // resolve to this fragment and the owner is computed only once.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreProvider(FragmentProvider(this)))
        // The factory lambda runs only when the view model is first created, so the fragment must
        // be attached then, and the host activity must implement OnInterfaceEvent or the casts
        // throw ClassCastException.
        createViewModelLazy(viewModelClass = VpnFormValidator::class, storeProducer = ViewModelStoreGetter(owner), extrasProducer = CreationExtrasProvider(owner = owner), factoryProducer = {
            GatewayViewModelFactory(
                ViewModelKind.VpnUsers,
                requireActivity().application,
                (requireActivity() as OnInterfaceEvent).getNetworkId(),
                (requireActivity() as OnInterfaceEvent).getSubtitle(),
                (requireActivity() as OnInterfaceEvent).getOrgId()
            )
        })
    }

    // Builds and shows a full-height, already expanded bottom sheet that reuses the manage-user
    // dialog layout in create mode.
    override fun onCancel() {
        // we are setting view for dialog as our view.
        val dialog = RoundBottomSheetDialog(requireContext())

        // on below line we are creating a variable for our dialog view
        val dialogBinding = DialogManageVpnUserBinding.inflate(dialog.layoutInflater)

        dialog.apply {
            setContentView(dialogBinding.root)
            matchParentHeight()
            setSkipCollapsed()
            expand()
        }

        dialogBinding.apply {

            tvPositive.setOnClickListener(ManageVpnUsersClickListener(0, dialogBinding, this@ManageVpnUsersFragment, dialog))

            tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 1))

            // A single watcher instance is registered on all four inputs, so an edit in any field
            // reaches the same form logic.
            val textWatcher = VpnFormTextWatcher(dialogBinding, this@ManageVpnUsersFragment)

            etName.addTextChangedListener(textWatcher)
            etPassword.addTextChangedListener(textWatcher)
            etConfirmPw.addTextChangedListener(textWatcher)
            etDescription.addTextChangedListener(textWatcher)


            // Each hint fills the localized Enter pattern with that field's label through
            // String.format.
            val format = getString(com.lorsara.telrotra.R.string.Enter)

            etName.hint = String.format(
                format, (getString(com.lorsara.telrotra.R.string.Username))
            )
            etPassword.hint = String.format(
                format, (getString(com.lorsara.telrotra.R.string.Password))
            )

            etConfirmPw.hint = String.format(
                format, (getString(com.lorsara.telrotra.R.string.Confirm_Password))
            )

            etDescription.hint = String.format(
                format, (getString(com.lorsara.telrotra.R.string.Description))
            )

            tvPositive.text = getString(com.lorsara.telrotra.R.string.Create)

            tvTitle.text = getString(com.lorsara.telrotra.R.string.Add_VPN_User)
            // Added-by, added-date and delete describe an existing user, so they are hidden when
            // creating one.
            tvAddedBy.visibility = View.GONE
            tvAddedDate.visibility = View.GONE
            btnDelete.visibility = View.GONE
        }

        // The keyboard is requested for the name field before the dialog is shown.
        EzmUtils.openKeyboard(requireContext(), dialogBinding.etName)

        dialog.show()

    }

    override fun onSave() {

    }

    override fun onClose() {

    }

    override fun onRefresh() {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
    // Binds the layout by hand, wires the view-model observers and the list adapter, then returns
    // the bound view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(com.lorsara.telrotra.R.layout.fragment_manage_vpn_users, container, false)
        val binding = run {
            // Each required child is looked up by ID; a missing one throws NullPointerException
            // naming that resource.
            val loadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, com.lorsara.telrotra.R.id.cl_loading) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(com.lorsara.telrotra.R.id.cl_loading)}")
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, com.lorsara.telrotra.R.id.recyclerview) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(com.lorsara.telrotra.R.id.recyclerview)}")
            val userCount = ViewBindings.findChildViewById<TextView>(rootView, com.lorsara.telrotra.R.id.tv_user_count) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(com.lorsara.telrotra.R.id.tv_user_count)}")
            ListItemBinding(
                rootView as ConstraintLayout,
                loadingLayout,
                recyclerView,
                userCount,
                0
            )
        }

        this.binding = binding
        // Each LiveData stream gets its own wrapped handler bound to this fragment; tying them to
        // viewLifecycleOwner removes the observers when the view is destroyed, and the next
        // onCreateView adds them afresh.
        getViewModel().userList.observe(viewLifecycleOwner, LiveDataObserver(EsgUserListObserver(this)))
        getViewModel().usersChanged.observe(viewLifecycleOwner, LiveDataObserver(ManageVpnUsersListener(this)))
        getViewModel().viewVisibility.observe(viewLifecycleOwner, LiveDataObserver(VpnUsersVisibilityObserver(this)))
        getViewModel().loading.observe(viewLifecycleOwner, LiveDataObserver(VpnUsersLoadingListener(this)))
        getViewModel().error.observe(viewLifecycleOwner, LiveDataObserver(VpnUsersErrorObserver(this)))
        getViewModel().refresh.observe(viewLifecycleOwner, LiveDataObserver(VpnUsersRefreshAction(this)))
        getViewModel().invalidValue.observe(viewLifecycleOwner, LiveDataObserver(VpnInvalidValueDialogAction(this)))
        (requireActivity() as OnInterfaceEvent).isEnabled
        // The adapter is rebuilt with each new view and receives a callback built around this
        // fragment.
        adapter = VpnUserAdapter(
            ManageVpnUserEditorCallback(this)
        )

        // The list view gets the adapter and a LinearLayoutManager, which lays rows out vertically
        // by default.
        binding.listView.adapter = adapter

        // set linear mLayoutManager to recycler view
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        // binding.titleView is what the fragment hands back as its root view.
        val sayfa = binding.titleView
        return sayfa

    }

    // The first call creates or fetches the view model through viewModelLazy; later calls return
    // the cached instance.
    fun getViewModel(): VpnFormValidator = viewModelLazy.value


    lateinit var mDeleteDialog: RegularDialog
}
