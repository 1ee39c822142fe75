package app.ssid;

import app.net.ui.SmartCastEditDialog;
import app.ui.adapter.NetworkProfileViewModel;
import app.ui.adapter.SmartCastListLoader;
import dk.Intrinsics;

public final class LoadingTaskCallback implements SmartCastEditDialog.OnConfirmListener {
    public final SmartCastActivity fragment;

    public LoadingTaskCallback(SmartCastActivity smartCastActivity) {
        this.fragment = smartCastActivity;
    }

    @Override // app.net.ui.SmartCastEditDialog.OnConfirmListener
    public final void onConfirm() {
        NetworkProfileViewModel networkProfileViewModel = this.fragment.viewModel;
        if (networkProfileViewModel != null) {
            networkProfileViewModel.loadingLiveData.k(Boolean.TRUE);
            um.f_2.d(ac.w_2.N(networkProfileViewModel), um.m0_2.b, null, new SmartCastListLoader(networkProfileViewModel, null), 2);
        } else {
            Intrinsics.l("viewModel");
            throw null;
        }
    }
}
