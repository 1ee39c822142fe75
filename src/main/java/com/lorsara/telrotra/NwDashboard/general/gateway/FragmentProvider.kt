/*
 * Wraps a fragment as a no-argument function returning that same instance.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
