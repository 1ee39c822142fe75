package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import androidx.activity.ComponentActivity;

import dk.m_2;

/**
 * Supplies the activity's default creation extras lazily, at the moment the view model is first
 * requested.
 */
public final class CreationExtrasSupplier extends m_2 implements ck.a_2 {

    public final ComponentActivity activity;

    public CreationExtrasSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
