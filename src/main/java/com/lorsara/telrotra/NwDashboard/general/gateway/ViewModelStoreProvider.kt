/*
 * Turns a FragmentProvider into a store-owner supplier by casting its fragment to
 * ViewModelStoreOwner.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
