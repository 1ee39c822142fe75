/*
 * Feeds an option index chosen in an OptionDialog into the live clients filtering by storing it
 * and rerunning the filters.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import app.connectivity.LiveClientsViewModel;

import app.dialogs.OptionDialog;

public final class LiveClientsListener implements OptionDialog.IndexOptionListener {
    public final DiagLiveClientsFragment fragment;

    public LiveClientsListener(DiagLiveClientsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When selected index changed
     *
     * @param index Index of item
     */
    @Override
    public final void onIndexSelected(int index) {
        LiveClientsViewModel viewModel = fragment.getViewModel();
        // Stored before applyFilters runs, so the filter pass sees the new index.
        viewModel.platformIndex.setValue(index);
        viewModel.applyFilters();
    }
}
