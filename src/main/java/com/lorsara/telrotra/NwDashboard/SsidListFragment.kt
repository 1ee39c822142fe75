/*
 * Shows the network's SSID profiles in a swipe-to-refresh list whose data comes from the host
 * DashboardActivity. refreshList asks the host to load, and onSsidListLoaded receives the result,
 * copies it into ssidList and then, on the list's next UI pass, into the adapter. setLoading(true)
 * and setLoading(false) form a pair: the first shows the spinner and blocks window touches, and
 * the load callback undoes both. Row taps, settings and deletes come back from the adapter by
 * position and index into ssidList. Edit and settings screens are started for a result, and a
 * result flagged as an update triggers another refresh.
 */
package com.lorsara.telrotra.NwDashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.adapter.SsidListAdapter2
import app.dialogs.RegularDialog
import app.clicks.ClickDispatcher
import app.ssid.CountrySupportChecker
import app.dashboard.AddWiFiDialogListener
import app.dashboard.OnClickAction
import app.dashboard.SsidDetailTask

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity
import com.lorsara.telrotra.R
import com.lorsara.sse.network.data.NetworkDeviceStatisticsResult
import com.lorsara.util.ezmcloud.model.ApNetworkList
import com.lorsara.util.ezmcloud.model.GatewayDeviceList
import com.lorsara.util.ezmcloud.model.NetworkVLAN
import com.lorsara.util.ezmcloud.model.SsidDetails
import com.lorsara.util.ezmcloud.model.SwitchProfileList
import androidx.core.content.ContextCompat

import base.BaseFragment
import my.dialog.AddWiFiDialog
import my.util.EzmUtils
import my.view.ScrollableListView
import bindings.DashboardBinding
import util.ViewFinder

class SsidListFragment : BaseFragment<DashboardActivity>(),
    SsidListAdapter2.SsidActionListener,
    DashboardActivity.DashboardDataListener,
    DashboardActivity.AdminStateListener {
    /**
     * Built by hand in onCreateView, so any access before that throws, as lateinit requires.
     */
    private lateinit var binding: DashboardBinding
    /**
     * In the shown code this Handler serves only as the monitor for the synchronized block in
     * onStop that guards loadTask.
     */
    @JvmField val lock = Handler()
    /**
     * Nothing in this class assigns a task here; onStop cancels and clears whatever is set.
     */
    @JvmField var loadTask: SsidDetailTask? = null
    /**
     * The fragment's copy of the last loaded list; adapter positions index into it, so it must
     * stay in step with adapter.ssidList, which is refilled from it.
     */
    @JvmField val ssidList: ArrayList<SsidDetails> = ArrayList()
    /**
     * Gates onInterceptTouchEvent and adapter.enableSelection; set in onCreateView and again by
     * updateAdminState.
     */
    private var isAdmin = false
    lateinit var adapter: SsidListAdapter2
    @JvmField var deleteDialog: RegularDialog? = null
    /**
     * A value of -1 means no gesture began inside the list; ACTION_DOWN sets real coordinates only
     * for a press within its bounds.
     */
    private var touchX = -1f
    private var touchY = -1f
    /**
     * The list's size, captured at each ACTION_DOWN for the bounds test.
     */
    private var touchWidth = 0
    private var touchHeight = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            KEY_REQUEST_EDIT_SSID -> {
                // The edit screen must return RESULT_OK with the update flag; the isRefreshing
                // check avoids a second loadSsids call while one is already running.
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(
                        KEY_PARAM_IS_UPDATE,
                        false
                    )
                ) {
                    if (!(binding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
                        refreshList(null)
                    }
                }
            }
            KEY_REQUEST_QRCODE_SSID -> {
                // Unlike the edit case, resultCode is ignored here; only the update flag decides
                // whether to refresh and show the dialog.
                if (data != null && data.getBooleanExtra(KEY_PARAM_IS_UPDATE, false)) {
                    refreshList(null)
                    if (data.hasExtra(KEY_PARAM_MESSAGE)) {
                        val dialog = Dialog(requireContext())
                        dialog.setContentView(R.layout.dialog_facebook_wifi)
                        val window = dialog.window
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        window!!.setLayout(-1, -2)
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.findViewById<TextView>(R.id.tv_ssid).text =
                            data.getStringExtra(KEY_PARAM_SSID)
                        val msg = data.getStringExtra(KEY_PARAM_MESSAGE)
                        // Success is detected by exact text match against the paired message
                        // resource; any other message, including null, gets the failure animation.
                        if (msg == requireContext().getString(R.string.FBWiFiPairedAlertMessage)) {
                            dialog.findViewById<LottieAnimationView>(R.id.lottie_view)
                                .setAnimation("facebook_like.json")
                        } else {
                            dialog.findViewById<LottieAnimationView>(R.id.lottie_view)
                                .setAnimation("facebook_failed.json")
                        }
                        dialog.findViewById<TextView>(R.id.tv_status).text = msg
                        dialog.findViewById<View>(R.id.btn).setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_dashboard_ssid, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.rv
        // Views are looked up in order, and missingId is advanced before each lookup so the
        // exception below names the first view that was absent.
        val listView = ViewFinder.findChildViewById(R.id.rv, view) as ScrollableListView?
        if (listView != null) {
            missingId = R.id.swp
            val swipeLayout = ViewFinder.findChildViewById(R.id.swp, view) as SwipeRefreshLayout?
            if (swipeLayout != null) {
                binding = DashboardBinding(2, view as LinearLayout, listView, swipeLayout)
                swipeLayout.setOnRefreshListener {
                    refreshList(null)
                }
                (binding.swipeRefresh as SwipeRefreshLayout).setColorSchemeColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.progressbar_color
                    )
                )
                // Any exception from the network info lookup leaves the user treated as non-admin.
                isAdmin = try {
                    EzmUtils.getNetworkIDInfo().isAdmin()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // The adapter is told once, at creation, whether 6 GHz is supported; it calls back
                // into this fragment as its SsidActionListener.
                adapter = SsidListAdapter2(
                    this,
                    CountrySupportChecker(requireActivity().application).is6GhzSupported()
                )
                // Inside with, a bare adapter refers to the list's own property, so the fragment's
                // field must be qualified with this@SsidListFragment.
                with(binding.list as ScrollableListView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@SsidListFragment.adapter
                }
                return binding.root
            }
        }
        // Reached only when R.id.rv or R.id.swp is missing from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A select name is passed only when the activity was opened from an SSID notification;
        // otherwise the load runs with null.
        refreshList(
            if (getHostActivity()!!.isNotificationDirect &&
                getHostActivity()!!.notificationType == EzmUtils.NotificationType.SSID
            ) getHostActivity()!!.ssid else null
        )
    }

    /**
     * Only SSID data matters here, so this and the other dashboard callbacks below are left empty.
     */
    override fun onSwitchListLoaded(
        initialized: Boolean,
        isSuper: Boolean,
        code: Int,
        message: String?,
        data: SwitchProfileList?,
        isNotMatchError: Boolean
    ) {
    }

    override fun onApListLoaded(
        initialized: Boolean,
        isSuper: Boolean,
        code: Int,
        message: String?,
        data: ApNetworkList?
    ) {
    }

    override fun onDeviceStatusUpdated(data: ArrayList<*>?) {}
    override fun onClientsLoaded(data: ArrayList<*>?) {}
    override fun onVlansLoaded(data: List<NetworkVLAN>?) {}
    override fun onGatewayListLoaded(
        initialized: Boolean,
        code: Int,
        message: String?,
        data: GatewayDeviceList?
    ) {
    }

    override fun onStatisticsLoaded(data: List<NetworkDeviceStatisticsResult>?) {}
    override fun onSsidListLoaded(message: String?, newList: List<SsidDetails>?, isSuper: Boolean) {
        // Ignores results that arrive after detachment, when requireActivity and requireContext
        // would throw.
        if (!isAdded) {
            return
        }

        run {
            ssidList.clear()
            // When isSuper is false the list is left empty, and no detail screen is opened.
            if (isSuper) {
                if (newList != null) {
                    ssidList.addAll(ArrayList(newList))
                }
                requireActivity()
                // The first SSID whose name equals message opens its detail screen; break stops
                // after one match, so duplicate names open only the first.
                if (message != null) {
                    for (ssid in ssidList) {
                        if (ssid.ssid_name == message) {
                            openSsidDetail(ssid)
                            break
                        }
                    }
                }
            }
        }
        (binding.list as ScrollableListView).post {
            updateAdminState(isAdmin)
            adapter.ssidList.clear()
            if (ssidList.isEmpty() && isAdmin) {
                adapter.ssidList.addAll(ArrayList<SsidDetails>())
            } else {
                adapter.ssidList.addAll(ArrayList(ssidList))
            }
            adapter.notifyDataSetChanged()
            adapter.enableSelection = isAdmin
            // The host gets true when seven or fewer SSIDs are loaded: seven gives true, eight
            // gives false.
            getHostActivity()?.updateLoadingState(ssidList.size <= 7)
            // Ends the loading state begun in refreshList, restoring the spinner and window
            // touches.
            setLoading(false)
        }
    }

    override fun onLoadingChanged(dataSource: DashboardActivity.DataSource?, tab: Boolean) {

    }

    /**
     * Starts the loading state before the request; only onSsidListLoaded ends it.
     */
    fun refreshList(select: String?) {
        setLoading(true)
        getHostActivity()?.loadSsids(select)
    }

    fun openSsidDetail(ssid: SsidDetails?) {
        if (ssid == null) return
        FirebaseAnalytics.getInstance(requireContext()).logEvent("WiFis_Edit", null)
        val i = Intent(context, SSIDDetailActivity::class.java)
        i.putExtra("ssid", ssid.ssid_name)
        i.putExtra("profileId", ssid.id)
        // The whole profile goes along as Gson JSON, so the detail screen gets every field, not
        // just name and id.
        val json = Gson().toJson(ssid, SsidDetails::class.java)
        i.putExtra("KEY_PARAM_SSID_DATA", json)
        // The result returns under KEY_REQUEST_EDIT_SSID and is handled in onActivityResult.
        startActivityForResult(i, KEY_REQUEST_EDIT_SSID)
    }

    /**
     * The older tabbed SSID screen (wireless settings with SmartCast and client isolation, captive
     * portal with RADIUS plans, splash page). Its result returns under KEY_REQUEST_QRCODE_SSID.
     */
    override fun onItemSettings(position: Int) {
        // Nothing opens when the host activity is gone.
        val host = getHostActivity() ?: return
        val i = Intent(context, com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail::class.java)
        i.putExtra("orgId", host.orgId)
        i.putExtra("hvId", host.hvId)
        i.putExtra("networkId", host.networkId)
        i.putExtra("network_name", host.intent.getStringExtra("name"))
        // position comes from the adapter and must be a valid index into ssidList.
        i.putExtra("ssid", ssidList[position].ssid_name)
        i.putExtra("KEY_PARAM_SSID_DATA", Gson().toJson(ssidList[position], SsidDetails::class.java))
        startActivityForResult(i, KEY_REQUEST_QRCODE_SSID)
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = true
            // FLAG_NOT_TOUCHABLE blocks every touch on the activity window. It stays set until
            // setLoading(false) runs in onSsidListLoaded, or until the fragment's view is
            // destroyed.
            activity?.window?.let {
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        } else {
            (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
            // Undoes the FLAG_NOT_TOUCHABLE set by the loading branch.
            activity?.window?.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    fun showAddWifiDialog() {
        // No add dialog while a load is in progress.
        if ((binding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
            return
        }
        // Log analytics event
        FirebaseAnalytics.getInstance(requireContext()).logEvent("WiFis_New", null)
        val dialog =
            AddWiFiDialog(requireActivity().application, AddWiFiDialogListener(this))
        dialog.apply {
            loading = true
            dismissed = true
            isCancelable = true
        }
        dialog.show(requireActivity().supportFragmentManager, "AddWfiDialog")
    }

    override fun onItemClick(position: Int) {
        // Taps are ignored while refreshing, since ssidList may be replaced during the load.
        if ((binding.swipeRefresh as SwipeRefreshLayout).isRefreshing) {
            return
        }
        openSsidDetail(ssidList[position])
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Non-admins get no custom touch handling; every event returns false.
        if (!isAdmin) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = -1f
                touchY = -1f
                // Each ACTION_DOWN refreshes the list's screen offset and size. Example: a list at
                // (0, 200) that is 1080 by 1500 accepts y from 200 up to 1699; a press at y = 150
                // returns false and leaves touchX at -1.
                val position = IntArray(2)
                (binding.list as ScrollableListView).getLocationOnScreen(position)
                (binding.list as ScrollableListView).offsetX = position[0]
                (binding.list as ScrollableListView).offsetY = position[1]
                touchWidth = (binding.list as ScrollableListView).width
                touchHeight = (binding.list as ScrollableListView).height
                val x = ev.x
                val y = ev.y
                val inside = x >= position[0] && x < position[0] + touchWidth
                        && y >= position[1] && y < position[1] + touchHeight
                return if (inside) {
                    touchX = x
                    touchY = y
                    (binding.list as ScrollableListView).handleTouch(ev)
                } else false
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves go to the list only when the gesture began inside it.
                return if (touchX >= 0 && touchY >= 0) {
                    (binding.list as ScrollableListView).handleTouch(ev)
                } else false
            }
            MotionEvent.ACTION_UP -> {
                // Resets the markers before forwarding the release, so the next gesture starts
                // clean.
                return if (touchX >= 0 && touchY >= 0) {
                    touchX = -1f
                    touchY = -1f
                    (binding.list as ScrollableListView).handleTouch(ev)
                } else false
            }
        }
        return false
    }

    /**
     * Called from onSsidListLoaded with the current flag and also as a host callback; it reports
     * the same seven-or-fewer rule to the host.
     */
    override fun updateAdminState(isAdmin: Boolean) {
        this.isAdmin = isAdmin
        getHostActivity()?.updateLoadingState(this.ssidList.size <= 7)
    }

    /**
     * Delete needs confirmation; the Apply action carries the row position back to this fragment.
     */
    override fun onItemDelete(position: Int) {
        val title = getString(R.string.DeleteSSIDTitle)
        val message = getString(R.string.DeleteSSIDMessage)
        val no = getString(R.string.Cancel)
        val yes = getString(R.string.Apply)
        // The dialog is kept in deleteDialog after it is shown.
        deleteDialog = RegularDialog(
            context, title,
            message, yes,
            OnClickAction(position, 0, this),
            no, ClickDispatcher(10, this)
        ).also { it.show() }
    }

    override fun onDestroyView() {
        // Clears the touch block in case the view is destroyed while a load is still pending, so
        // the window is not left untouchable.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The running load task is cancelled only when the host is finishing, not on an ordinary
        // stop, and under the same lock as other loadTask access.
        if (getHostActivity()!!.isFinishing) {
            synchronized(lock) {
                if (loadTask != null) {
                    loadTask!!.cancel()
                    loadTask = null
                }
            }
        }
    }

    companion object {
        /**
         * These request codes let onActivityResult tell the settings screen's result from the edit
         * screen's.
         */
        const val KEY_REQUEST_QRCODE_SSID = 10001
        const val KEY_REQUEST_EDIT_SSID = 10000
        const val KEY_PARAM_MESSAGE = "KEY_PARAM_MESSAGE"
        const val KEY_PARAM_SSID = "KEY_PARAM_SSID"
        const val KEY_PARAM_IS_UPDATE = "KEY_PARAM_IS_UPDATE"
        const val DEFAULT_FLAG = 0
    }
}
