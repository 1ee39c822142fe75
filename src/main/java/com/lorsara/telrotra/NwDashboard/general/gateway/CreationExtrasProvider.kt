/*
 * Supplies view-model creation extras from a lazily resolved store owner: its default extras when
 * it has a default factory, otherwise CreationExtras.Empty.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val storeOwner = owner.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
