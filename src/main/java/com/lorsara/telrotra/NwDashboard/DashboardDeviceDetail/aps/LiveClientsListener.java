/*
 * Handles an index picked in an option dialog for the live clients activity: it stores the index
 * in the view model's platformIndex and then calls that view model's applyFilters.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps;

import app.connectivity.LiveClientsViewModel;

import app.dialogs.OptionDialog;

public final class LiveClientsListener implements OptionDialog.IndexOptionListener {

    public final DolphinLiveClientsActivity activity;

    public LiveClientsListener(DolphinLiveClientsActivity dolphinLiveClientsActivity) {
        this.activity = dolphinLiveClientsActivity;
    }

    @Override
    public void onIndexSelected(int index) {
        LiveClientsViewModel viewModel = activity.getViewModel();
        viewModel.platformIndex.setValue(Integer.valueOf(index));
        viewModel.applyFilters();
    }
}
