/*
 * Shows a full-height bottom sheet where a SmartCast entry is added through one of two pages, an
 * automatic one and a manual one. The pages are held in a ViewPager2 fed by SsidPagerAdapter with
 * the entry's ssid, mac, name and network id. The TabLayout and the pager are kept in step both
 * ways, and each tab switch and each press of the positive button is forwarded to the page
 * fragment at that index as an OnSmartCastFragmentEvent. Pages report back through
 * OnResultListener, which on success confirms to the caller and closes the sheet, and through
 * OnEnabledListener, which gates the positive button.
 */
package app.net.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SmartCastAddBinding
import app.ssid.SsidActionCallback as OnSmartCastFragmentEvent
import app.ssid.SsidPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.lorsara.telrotra.R

class SmartCastAddDialog(
    val ssid: String,
    val macAddress: String,
    val ssidName: String,
    val networkId: String,
    val callback: OnConfirmListener
) : BottomSheetDialogFragment() {

    // The fragment manager recreates a shown sheet (rotation, process restore) through this; the
    // callback is gone then, so onCreate closes it.
    constructor() : this("", "", "", "", object : OnConfirmListener { override fun onConfirm() {} })

    val TAG = "SCAddDialog"

    lateinit var binding: SmartCastAddBinding

    companion object {
        /**
         * Index of the first tab added, the automatic page; the positive button reads OK there and
         * Add on any other tab.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmartCastAddBinding.inflate(inflater, container, false)
        binding.apply {

            tab.setSelectedTabIndicatorColor(requireContext().getColor(R.color.colorPrimary))
            tab.setTabRippleColorResource(R.color.transparent)
            tab.addTab(tab.newTab().apply {
                text = requireContext().getString(R.string.SmartCastAuto)
            })
            tab.addTab(tab.newTab().apply {
                text = requireContext().getString(R.string.Manual)
            })

            val adapter = SsidPagerAdapter(
                this@SmartCastAddDialog.childFragmentManager,
                this@SmartCastAddDialog.lifecycle,
                ssid,
                macAddress,
                ssidName,
                networkId,
                object : OnResultListener {
                    // A failed page leaves the sheet open with the loading overlay hidden, so the
                    // user can retry or switch tabs.
                    override fun onFailure() {
                        clLoading.visibility = View.GONE
                    }

                    override fun onSuccess() {
                        callback.onConfirm()

                        clLoading.visibility = View.GONE
                        dismiss()
                    }
                },
                object : OnEnabledListener {
                    override fun onEnabledChanged(enable: Boolean) {

                        // A disabled button is dimmed to half opacity rather than hidden.
                        binding.tvPositive.alpha = if (enable) 1.0f else 0.5f
                        binding.tvPositive.isEnabled = enable

                    }
                }
            )

            viewPager.adapter = adapter
            // Keeps the pager out of view state saving; a recreated sheet is closed in onCreate,
            // so there is no page position to restore.
            viewPager.isSaveEnabled = false

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Selecting the tab that is already selected goes to onTabReselected, which is
                    // empty, so a swipe updates the tab without looping back into the pager.
                    tab.selectTab(tab.getTabAt(position))
                }
            })

            // Registered after the tabs were added, so the automatic selection of the first tab
            // does not reach this listener.
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                    viewPager.currentItem = tab.position

                    tvPositive.text = context?.getString(
                        if (tab.position == DEFAULT_INDEX) R.string.OK else R.string.Add
                    )

                    // Notify the page fragment that belongs to the selected tab
                    if (childFragmentManager.fragments.size > tab.position) {
                        (childFragmentManager.fragments[tab.position] as OnSmartCastFragmentEvent).onConfirm()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

            tvPositive.setOnClickListener {

                val position = binding.viewPager.currentItem
                // The page at the pager's current index gets onDismiss; the size check skips the
                // call when childFragmentManager holds no fragment at that index, e.g. index 1
                // while only one page exists.
                if (childFragmentManager.fragments.size > position) {
                    (childFragmentManager.fragments[position] as OnSmartCastFragmentEvent).onDismiss()
                }

            }

            tvCancel.setOnClickListener {

                dismiss()

            }

        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetRoundDialog)
        // A saved state means this instance was rebuilt through the no-argument constructor with
        // empty values, so it is closed rather than shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog!!.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup

        val params = bottomSheet.layoutParams
        // Stretches the sheet to full height; skipCollapsed makes a downward drag hide it instead
        // of stopping at the peek height.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
    }

    interface OnConfirmListener {

        fun onConfirm()

    }

    /**
     * Passed to the pages through SsidPagerAdapter; onSuccess confirms and dismisses, while
     * onFailure only hides the loading overlay.
     */
    interface OnResultListener {

        fun onSuccess()

        fun onFailure()

    }

    interface OnEnabledListener {

        fun onEnabledChanged(enable: Boolean)

    }

}
