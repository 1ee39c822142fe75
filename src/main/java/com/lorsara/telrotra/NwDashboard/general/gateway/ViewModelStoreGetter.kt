/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner on first call.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreGetter(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
