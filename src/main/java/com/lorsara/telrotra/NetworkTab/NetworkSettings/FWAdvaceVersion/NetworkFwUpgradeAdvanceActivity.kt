/*
 * Runs the advanced firmware-version screen: a three-tab pager with one FwAdvanceVersionFragment
 * per device type (access point, switch, gateway). Settings are loaded on IO coroutines in the
 * view model, and results come back through LiveData observers that are handed this activity. The
 * visible apply bar (llApply) marks unsaved edits. Tab switches and back navigation check it first
 * and offer a Save/Discard dialog. Upgrade requests arrive through showMessage, and leaving the
 * screen goes through finishWithResult, which reports RESULT_OK only when the view model's enabled
 * value is true.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.lorsara.telrotra.R
import databinding.FwUpgradeBindingHolder
import app.dialogs.RegularDialog
import app.firmware.FwUpdateObserver
import app.firmware.FwUpgradeCallback
import app.firmware.LoadingObserver
import app.firmware.ResultTallyCallback
import app.firmware.SettingObserver
import app.firmware.StateObserver
import java.lang.reflect.Field
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.view.NonSwipeableViewPager
import my.util.EzmUtils
import my.view.ViewPagerFragmentAdapter
import viewmodel.FwUpgradeAdvanceViewModelFactory

class NetworkFwUpgradeAdvanceActivity : BaseActivity(), FwUpgradeCallback {

    companion object {
        @JvmStatic
        fun showUpgradeResult(activity: NetworkFwUpgradeAdvanceActivity, upgrading: Int, upgraded: Int, offline: Int, fwError: Int) {
            val builder = if (upgrading == 0) {
                StringBuilder(activity.getString(R.string.NoFWUpgradeMessage))
            } else {
                StringBuilder(String.format(activity.getString(R.string.FWUpgradingMessage), upgrading))
            }
            if (upgraded != 0) {
                builder.append("\n\n")
                        .append(String.format(activity.getString(R.string.FWUpgradedMessage), upgraded))
            }
            if (offline != 0) {
                builder.append("\n\n")
                        .append(String.format(activity.getString(R.string.FWUpgradeOfflineMessage), offline))
            }
            if (0 != fwError) {
                builder.append("\n\n")
                        .append(String.format(activity.getString(R.string.FWUpgradeErrorMessage), fwError))
            }
            RegularDialog(activity, activity.getString(R.string.Note), builder.toString(), activity.getString(R.string.OK)).show()
        }
    }

    /**
     * The order must match the tab order added in onCreate (0 AP, 1 switch, 2 gateway), because
     * currentFragment and fragmentAt index the adapter by tab position.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Built lazily by the factory on first access, which happens in onCreate once the intent is
     * available. Missing extras become empty strings, and the last argument is the negation of
     * isAdmin() for the current network ID info.
     */
    val viewModel by viewModels<NetworkFwUpgradeAdvanceViewModel> {
        FwUpgradeAdvanceViewModelFactory(FwUpgradeAdvanceViewModelFactory.Mode.DEFAULT,
                application, intent.getStringExtra("PARAMS_ORG_ID") ?: "", intent.getStringExtra("PARAMS_HV_ID") ?: "", intent.getStringExtra("PARAMS_NETWORK_ID") ?: "", !EzmUtils.getNetworkIDInfo().isAdmin())
    }


    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FwUpgradeBindingHolder

    /**
     * Replaced with a new dialog each time an unsaved-changes prompt is shown, from the tab
     * listener or from back navigation.
     */
    lateinit var mUnSavedDialog: RegularDialog

    val tabListener = object : TabLayout.OnTabSelectedListener {
        // With unsaved edits, every tab listener is removed and the previous tab is reselected, so
        // this reselection cannot re-enter this method. Inside the dialog lambdas, this is the
        // listener object, so Save and Discard re-attach this same listener. Save posts the edited
        // page: currentFragment reads the reselected previous tab, while viewModel.currentTab
        // keeps the requested one. Discard hides the bar and moves the pager to the requested tab.
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.currentTab = tab.position
            if (binding.llApply.visibility == View.VISIBLE) {
                binding.tab.clearOnTabSelectedListeners()
                binding.tab.getTabAt(viewModel.previousTab)!!.select()
                mUnSavedDialog = RegularDialog(this@NetworkFwUpgradeAdvanceActivity,
                        getString(R.string.UnsavedTitle),
                        getString(R.string.UnsavedMessage),
                        getString(R.string.Save),
                        { _ ->
                            when (currentFragment()) {
                                is FwAdvanceVersionFragment -> {
                                    val fragment = currentFragment() as FwAdvanceVersionFragment
                                    val settings = fragment.getFwSetting()
                                    viewModel.postFwSetting(fragment.getDeviceType(), settings)
                                }
                                else -> {
                                }
                            }
                            binding.tab.addOnTabSelectedListener(this)
                        },
                        getString(R.string.Discard),
                        { _ ->
                            binding.llApply.visibility = View.GONE
                            binding.viewPager.currentItem = viewModel.currentTab
                            binding.tab.addOnTabSelectedListener(this)
                        }
                )
                mUnSavedDialog.show()
            } else {
                binding.viewPager.currentItem = viewModel.currentTab
            }
        }

        // TabLayout reports the tab being left as unselected before it reports the new tab as
        // selected, so previousTab already names the page being left when onTabSelected reads it.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            viewModel.previousTab = tab.position
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * When enabled is null or false, no result is set, so the caller gets the activity's default
     * RESULT_CANCELED.
     */
    fun finishWithResult() {
        viewModel.enabled.value?.let { enabled ->
            if(enabled)
                setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /** Starts the firmware upgrade, sending the version setting first when the current page requests it. */
    override fun showMessage(type: String, version: String) {
        // The cast assumes every page implements FwUpgradeHost; any other page throws
        // ClassCastException.
        val current = currentFragment() as FwUpgradeHost
        val devType = current.getDeviceType()
        val ver = current.getVersion()
        // When the page is upgrading, its own version is wrapped under a key chosen by type.
        // Example: type "ap" and version "1.2" give {"ap_firmware_upgrade":{"version":"1.2"}}.
        // Otherwise the result is null and a plain upgrade is posted instead, with platform and
        // the version parameter.
        val jsonObject = if (current.isUpgrading()) {
            val dobj = JsonObject().apply { addProperty("version", ver) }
            JsonObject().apply {
                when (type) {
                    "switch" -> add("switch_firmware_upgrade", dobj)
                    "gateway" -> add("gateway_firmware_upgrade", dobj)
                    "ap" -> add("ap_firmware_upgrade", dobj)
                }
            }
        } else null
        if (jsonObject == null || jsonObject.isJsonNull) {
            viewModel.postFwUpgradeApi(JsonObject().apply {
                addProperty("platform", type)
                addProperty("version", version)
            })
        } else {
            // Launched in viewModelScope, so the work is tied to the view model's lifetime rather
            // than to this activity instance.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.upgradeWithSetting(devType, jsonObject, type, version)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout by hand and checks each child, so a missing view fails at once with
        // its resource name.
        val view = layoutInflater.inflate(R.layout.activity_network_fw_upgrade_advance, null, false)
        // Looks up a required child view and fails with its resource name when the layout lacks it
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val clBack = findRequired<ConstraintLayout>(R.id.cl_back)
        val clLoading = findRequired<ConstraintLayout>(R.id.cl_loading)
        val dividerTab = findRequired<View>(R.id.divider_tab)
        // divider_toolbar and tv_title are only checked for presence; the holder does not keep
        // them.
        findRequired<View>(R.id.divider_toolbar)
        val ivBack = findRequired<ImageView>(R.id.iv_back)
        val llApply = findRequired<LinearLayout>(R.id.ll_apply)
        val tab = findRequired<TabLayout>(R.id.tab)
        val toolbar = findRequired<ConstraintLayout>(R.id.toolbar)
        findRequired<TextView>(R.id.tv_title)
        val viewPager = findRequired<NonSwipeableViewPager>(R.id.view_pager)
        val root = view as ConstraintLayout
        binding = FwUpgradeBindingHolder(root, clBack, clLoading, dividerTab, ivBack, llApply, tab, toolbar, viewPager)
        setContentView(root)
        setupToolbar(binding.toolbar, true)
        // The switch/AP load and the gateway load run as two separate IO coroutines and may finish
        // in either order.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadSwitchApSetting() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadGatewaySetting() }
        binding.tab.run {
            addTab(newTab().setText(getString(R.string.Access_Point).uppercase(Locale.ROOT)))
            addTab(newTab().setText(getString(R.string.Switch).uppercase(Locale.ROOT)))
            addTab(newTab().setText(getString(R.string.Device_Gateway).uppercase(Locale.ROOT)))
        }
        // Each page is editable unless the view model is read-only.
        fragments.add(FwAdvanceVersionFragment.newInstance(
                FwAdvanceVersionFragment.DeviceType.AP, !viewModel.readOnly))
        fragments.add(FwAdvanceVersionFragment.newInstance(
                FwAdvanceVersionFragment.DeviceType.SWITCH, !viewModel.readOnly))
        fragments.add(FwAdvanceVersionFragment.newInstance(
                FwAdvanceVersionFragment.DeviceType.GATEWAY, !viewModel.readOnly))
        val adapter = ViewPagerFragmentAdapter(
                supportFragmentManager, fragments
        )
        // A limit equal to the page count keeps all three pages attached, so switching tabs does
        // not destroy a page that holds unsaved edits.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter
        // modify size
        val slidingTabStrip = binding.tab.javaClass
        run modifySize@{
            val f: Field
            val mTabStrip: LinearLayout
            try {
                f = slidingTabStrip.getDeclaredField("mTabStrip")
                f.isAccessible = true
                mTabStrip = f.get(binding.tab) as LinearLayout
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                return@modifySize
            }
            f.isAccessible = true
            // 20dp converted with the system display metrics. At density 2.0 this is 40px per
            // side.
            val dp20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
            val dp20_2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
            for (i in 0 until mTabStrip.childCount) {
                val tabView: View = mTabStrip.getChildAt(i)
                tabView.setPadding(0, 0, 0, 0)
                // Width 0 with weight 1 splits the strip evenly among the three tabs, and the 20dp
                // margins sit on both sides of each.
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                params.leftMargin = dp20
                params.rightMargin = dp20_2
                tabView.layoutParams = params
                tabView.invalidate()
            }
        }
        // The toolbar back area calls finishWithResult directly, without the unsaved-changes
        // prompt that onBackPressed shows.
        binding.clBack.setOnClickListener { finishWithResult() }
        // Posts the current page's settings for its device type.
        binding.llApply.setOnClickListener {
            when (currentFragment()) {
                is FwAdvanceVersionFragment -> {
                    val fragment = currentFragment() as FwAdvanceVersionFragment
                    val settings = fragment.getFwSetting()
                    viewModel.postFwSetting(fragment.getDeviceType(), settings)
                }
                else -> {
                }
            }
        }
        binding.tab.addOnTabSelectedListener(tabListener)
        // Keeps the tab strip in step when the pager page changes in code, as in the Discard path
        // of tabListener.
        this@NetworkFwUpgradeAdvanceActivity.binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tab))
        // Each observer is given this activity, so it acts on the screen through public members
        // such as setLoading, onFinished and showUpgradeResult.
        viewModel.loading.observe(this@NetworkFwUpgradeAdvanceActivity, LoadingObserver(this@NetworkFwUpgradeAdvanceActivity))
        viewModel.enabled.observe(this@NetworkFwUpgradeAdvanceActivity, StateObserver(this@NetworkFwUpgradeAdvanceActivity))
        viewModel.fwInfo.observe(this@NetworkFwUpgradeAdvanceActivity, FwUpdateObserver(this@NetworkFwUpgradeAdvanceActivity))
        viewModel.fwSetting.observe(this@NetworkFwUpgradeAdvanceActivity, SettingObserver(this@NetworkFwUpgradeAdvanceActivity))
        viewModel.version.observe(this@NetworkFwUpgradeAdvanceActivity, ResultTallyCallback(this@NetworkFwUpgradeAdvanceActivity))
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches on the window while the loading overlay shows.
     * INVISIBLE, rather than GONE, keeps the overlay's layout space.
     */
    fun setLoading(def: Boolean) {
        if (def) {
            binding.clLoading.visibility = View.VISIBLE
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.clLoading.visibility = View.INVISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Showing the apply bar is what marks the page as having unsaved edits for the tab listener
     * and onBackPressed.
     */
    override fun onFinished() {
        binding.llApply.visibility = View.VISIBLE
    }

    /**
     * Back is ignored while loading. In the prompt, Save only posts the settings and stays on the
     * screen, while Discard leaves through finishWithResult.
     */
    override fun onBackPressed() {
        if (binding.clLoading.visibility == View.VISIBLE) return
        if (binding.llApply.visibility == View.VISIBLE) {
            mUnSavedDialog = RegularDialog(this@NetworkFwUpgradeAdvanceActivity,
                    getString(R.string.UnsavedTitle),
                    getString(R.string.UnsavedMessage),
                    getString(R.string.Save),
                    { _ ->
                        when (currentFragment()) {
                            is FwAdvanceVersionFragment -> {
                                val fragment = currentFragment() as FwAdvanceVersionFragment
                                val settings = fragment.getFwSetting()
                                viewModel.postFwSetting(fragment.getDeviceType(), settings)
                            }
                            else -> {
                            }
                        }
                    },
                    getString(R.string.Discard),
                    { finishWithResult() }
            )
            mUnSavedDialog.show()
        } else {
            finishWithResult()
        }
    }

    /**
     * Uses the tab strip's selected position rather than the pager's current item. The two can
     * differ briefly while the tab listener restores the previous tab.
     */
    fun currentFragment(): Fragment {
        val currentPosition = binding.tab.selectedTabPosition
        return (Objects.requireNonNull<PagerAdapter>(binding.viewPager.adapter) as ViewPagerFragmentAdapter).getItem(
                currentPosition
        )
    }

    /**
     * order indexes the adapter directly: 0 AP, 1 switch, 2 gateway.
     */
    fun fragmentAt(order: Int): Fragment {
        return (binding.viewPager.adapter as ViewPagerFragmentAdapter).getItem(order)
    }

}
