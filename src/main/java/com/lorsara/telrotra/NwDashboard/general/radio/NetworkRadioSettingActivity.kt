/*
 * Hosts the radio settings screen: two NetworkRadioFragment pages, indoor and outdoor, under a tab
 * bar, sharing one DashboardViewModel built from the intent's org, HV and network IDs and the
 * current role. The view model's state drives the screen: a held lock blocks input and back, and
 * unsaved changes reveal the apply bar and bring up a save or discard dialog on back or tab
 * switch. Load state toggles a loading overlay, and errors replace the open dialog with an error
 * dialog. Apply passes the current tab position to the view model.
 */
package com.lorsara.telrotra.NwDashboard.general.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.lorsara.telrotra.R
import app.dialogs.RegularDialog
import my.util.EzmUtils
import my.view.ViewPagerFragmentAdapter
import app.ui.radio.DashboardViewModel
import app.ui.radio.NetworkRadioViewModelFactory
import viewbinding.RadioSettingBinding

class NetworkRadioSettingActivity : BaseActivity() {

    lateinit var binding: RadioSettingBinding
    /**
     * Missing intent extras become empty strings instead of failing.
     */
    val viewModel: DashboardViewModel by viewModels {
        val app = application
        val orgId = intent.getStringExtra("PARAMS_ORG_ID") ?: ""
        val hvId = intent.getStringExtra("PARAMS_HV_ID") ?: ""
        val networkId = intent.getStringExtra("PARAMS_NETWORK_ID") ?: ""
        val role = EzmUtils.getNetworkIDInfo().role
        NetworkRadioViewModelFactory(app, orgId, hvId, networkId, role)
    }
    lateinit var fragmentList: List<Fragment>
    var previousTabPosition = INITIAL_TAB_INDEX
    var currentTabPosition = INITIAL_TAB_INDEX

    @JvmField var isSaving = false
    @JvmField var isLoaded = false
    @JvmField var unsavedDialog: RegularDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = RadioSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // toolbar
        setupToolbar(binding.toolbar, true)

        // tab layout
        val indoorTab = binding.tabLayout.newTab()
        indoorTab.text = getString(R.string.Indoor)
        binding.tabLayout.addTab(indoorTab)
        val outdoorTab = binding.tabLayout.newTab()
        outdoorTab.text = getString(R.string.Outdoor)
        binding.tabLayout.addTab(outdoorTab)

        // view pager
        fragmentList = listOf<NetworkRadioFragment>(
            NetworkRadioFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragmentType", NetworkRadioFragment.SettingCategory.INDOOR)
                }
            },
            NetworkRadioFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragmentType", NetworkRadioFragment.SettingCategory.OUTDOOR)
                }
            }
        )
        // With the limit equal to the page count both pages stay alive, so the hidden tab's
        // fragment keeps its views and observers while the other is shown.
        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.adapter = adapter

        // back
        binding.backLayout.setOnClickListener {
            onBackPressed()
        }
        // System back goes through the same onBackPressed as the back button, so the lock and
        // unsaved-change checks apply to both.
        onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }

        // apply
        binding.llApply.setOnClickListener {
            viewModel.applyRadioSetting(currentTabPosition)
        }

        // category
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        // view model
        viewModel.hasLock.observe(this, Observer(::handleWindowFlagsVisibility))
        viewModel.hasChange.observe(this, Observer(::handleLayoutVisibility))
        viewModel.isWholeLoaded.observe(this, Observer(::handleApLoaded))
        viewModel.errorMsg.observe(this, Observer(::handleErrorDialog))
    }

    /**
     * A held lock ignores back. With unsaved changes, the first dialog callback applies on true or
     * reverts on false; the second reverts on true and always finishes.
     */
    override fun onBackPressed() {
        if (viewModel.hasLock.value == true) {
            return
        }
        if (viewModel.hasChange.value == true) {
            unsavedDialog = RegularDialog(
                this,
                getString(R.string.UnsavedTitle),
                getString(R.string.UnsavedMessage),
                getString(R.string.Save),{ positive ->
                    if (positive) {
                        viewModel.applyRadioSetting(currentTabPosition)
                    } else {
                        viewModel.revertRadio()
                    }
                },
                getString(R.string.Discard), { positive ->
                    if (positive) {
                        viewModel.revertRadio()
                    }
                    finish()
                })
            unsavedDialog?.show()
        } else {
            finish()
        }
    }

    private fun handleWindowFlagsVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The tabs and the apply bar stay disabled while the lock is held.
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }
        binding.llApply.isEnabled = !isVisible
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.view?.isEnabled = !isVisible
        }
    }

    /**
     * Hides the apply bar with a negative bottom margin equal to its height, pushing it below the
     * screen edge; a zero margin brings it back.
     */
    private fun handleLayoutVisibility(isVisible: Boolean) {
        // Posted so the bar has been laid out before its height is read.
        binding.llApply.post {
            if (isVisible) {
                val layoutParams = binding.llApply.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = 0
                binding.llApply.layoutParams = layoutParams

            } else {
                val layoutParams = binding.llApply.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = -binding.llApply.height
                binding.llApply.layoutParams = layoutParams
            }
        }
    }

    private fun handleApLoaded(isLoaded: Boolean) {
        if (isLoaded) {
            binding.clLoading.visibility = View.GONE
        } else {
            binding.clLoading.visibility = View.VISIBLE
        }
    }

    /**
     * A null message is ignored; otherwise any open unsaved-changes dialog is dismissed before the
     * error is shown.
     */
    private fun handleErrorDialog(error: String?) {
        error?.let {
            unsavedDialog?.dismiss()
            RegularDialog(this, getString(R.string.Unable_to_Save_Settings),
                it, getString(R.string.OK)).show()
        }
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * onTabSelected runs after the tab strip has already moved; previousTabPosition was set by
     * onTabUnselected just before, and currentTabPosition is updated first.
     */
    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val currentFragment = getCurrentFragment() as NetworkRadioFragment
            currentTabPosition = tab.position
            if (viewModel.hasChange.value == true) {
                // stay on the previous tab until the unsaved changes are resolved
                binding.tabLayout.clearOnTabSelectedListeners()
                // Listeners are detached while reselecting so this select does not re-enter
                // onTabSelected; clearing removes every tab-selected listener, and only this one
                // is added back.
                binding.tabLayout.getTabAt(previousTabPosition)?.select()
                binding.tabLayout.addOnTabSelectedListener(this)
                unsavedDialog = RegularDialog(this@NetworkRadioSettingActivity,
                    getString(R.string.UnsavedTitle),
                    getString(R.string.UnsavedMessage),
                    getString(R.string.Save),{ positive ->
                        currentTabPosition = previousTabPosition
                        // Save applies the tab the edits belong to and keeps that tab as current.
                        if (positive) {
                            viewModel.applyRadioSetting(previousTabPosition)
                        } else {
                            viewModel.revertRadio()
                        }
                    },
                    getString(R.string.Discard), { positive ->
                        if (positive) {
                            viewModel.revertRadio()
                        }
                        // Discard moves the pager to the tapped tab, or to the previous one if
                        // Save already reset currentTabPosition; the page listener from onCreate
                        // then moves the tab strip to match.
                        binding.viewPager.currentItem = currentTabPosition
                    })
                unsavedDialog?.show()
            } else {
                binding.viewPager.currentItem = currentTabPosition
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            previousTabPosition = tab.position
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Maps the tab strip's selected position to the adapter's fragment for that page.
     */
    fun getCurrentFragment(): Fragment {
        val index = binding.tabLayout.selectedTabPosition
        val adapter = binding.viewPager.adapter as ViewPagerFragmentAdapter
        return adapter.getItem(index)
    }
}
