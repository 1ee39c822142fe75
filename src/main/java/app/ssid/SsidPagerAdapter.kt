package app.ssid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.net.ui.SmartCastAddDialog

class SsidPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    orgId: String,
    hvId: String,
    networkId: String,
    profileId: String,
    checker: SmartCastAddDialog.OnResultListener,
    updater: SmartCastAddDialog.OnEnabledListener,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each entry builds its page on demand; both pages share the same callbacks and
     * the same four ids. List order is page order.
     */
    private val items: List<Any?> = listOf(
        { SmartCastFragment(checker, updater).apply { arguments = Bundle().apply {
            putString("orgId", orgId)
            putString("hvId", hvId)
            putString("networkId", networkId)
            putString("profileId", profileId)
        } } },
        { SmartCastManualFragment(checker, updater).apply { arguments = Bundle().apply {
            putString("orgId", orgId)
            putString("hvId", hvId)
            putString("networkId", networkId)
            putString("profileId", profileId)
        } } },
    )

    /**
     * Always 2.
     */
    override fun getItemCount() = items.size

    /**
     * Returns a new instance on every call. Any position other than 0 or 1 throws
     * from the list index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int) = (items[position] as () -> Fragment)()
}
