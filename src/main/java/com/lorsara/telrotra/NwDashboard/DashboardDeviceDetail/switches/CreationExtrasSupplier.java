package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches;

import androidx.activity.ComponentActivity;

import dk.k_2;
import dk.m_2;

/**
 * Returns the activity's default creation extras to ViewModelLazy. They are read on each invoke
 * and not captured when this object is built.
 */
public final class CreationExtrasSupplier extends m_2 implements ck.a_2 {
    public final ComponentActivity activity;

    public CreationExtrasSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        h4.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        k_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
