/*
 * Builds a switch diagnostics screen with two tabs, port info and CPU, over a ViewPager2. The
 * layout is inflated, each required child is checked, and the children are wrapped in a binding.
 * The pager adapter gets port data from the host activity, so that activity must implement
 * DiagSource (imported as OnSwitchPortsEvent). Tab selection goes to SwitchActTabListener and page
 * changes go to SwitchActPageCallback, and both receive this fragment.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lorsara.telrotra.R
import base.BaseFragment
import viewbinding.FragmentSwitchActBinding
import solvoto.SwitchActPageCallback
import solvoto.SwitchActTabListener
import solvoto.SwitchPagerAdapter
import solvoto.DiagSource as OnSwitchPortsEvent

class SwitchActFragment : BaseFragment<SolvoToActivity>(){

    lateinit var binding: FragmentSwitchActBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_switch_act, container, false)
        // Builds the exception thrown when a child is absent, naming the resource, so a layout
        // mismatch fails at inflation instead of later.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every required child view must be present
        val clLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_loading)
            ?: throw missingView(R.id.cl_loading)
        val dividerTab = ViewBindings.findChildViewById<View>(view, R.id.divider_tab)
            ?: throw missingView(R.id.divider_tab)
        val tab = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab)
            ?: throw missingView(R.id.tab)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
            ?: throw missingView(R.id.view_pager)
        // The root is cast to ConstraintLayout, so changing the layout's root type makes this
        // throw ClassCastException.
        binding = FragmentSwitchActBinding(view as ConstraintLayout, clLoading, dividerTab, tab, viewPager)

        // This is registered before any tab is added, so it also receives the selection that
        // TabLayout makes when the first tab is added.
        tab.addOnTabSelectedListener(SwitchActTabListener(this))
        (binding.tab as TabLayout).setSelectedTabIndicatorColor(requireContext().getColor(R.color.colorPrimary))
        (binding.tab as TabLayout).setTabRippleColorResource(R.color.transparent)
        (binding.tab as TabLayout).apply {
            val portInfoTab = newTab()
            portInfoTab.setText(requireContext().getString(R.string.PortInfoTitle))
            addTab(portInfoTab)
        }
        (binding.tab as TabLayout).apply {
            val cpuTab = newTab()
            cpuTab.setText(requireContext().getString(R.string.CPU))
            addTab(cpuTab)
        }

        // The cast to OnSwitchPortsEvent throws ClassCastException if the host activity does not
        // implement it.
        val adapter = SwitchPagerAdapter(
            childFragmentManager,
            lifecycle,
            (requireActivity() as OnSwitchPortsEvent).portData
        )
        (binding.viewPager as ViewPager2).adapter = adapter
        (binding.viewPager as ViewPager2).isUserInputEnabled = false
        (binding.viewPager as ViewPager2).registerOnPageChangeCallback(SwitchActPageCallback(this))


        return binding.root as ConstraintLayout
    }

    companion object {
        @JvmField
        val zero = 0
    }

}
