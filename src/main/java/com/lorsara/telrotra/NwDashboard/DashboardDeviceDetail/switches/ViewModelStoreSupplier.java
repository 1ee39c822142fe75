package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import dk.k_2;
import dk.m_2;

/**
 * Returns this activity's ViewModelStore to ViewModelLazy, so the view model is stored in and
 * shared through that store.
 */
public final class ViewModelStoreSupplier extends m_2 implements ck.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        k_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
