/*
 * Confirm handler for a SmartCastEditDialog that starts SmartCastListLoader for a
 * SmartCastActivity's view model. It sets _loading to true on the calling thread first, then
 * launches the loader in the view model's scope on the IO dispatcher. If the activity's viewModel
 * is still null, it throws UninitializedPropertyAccessException and nothing is launched.
 */
package app.ssid;

import app.net.ui.SmartCastEditDialog;
import app.ui.adapter.NetworkProfileViewModel;
import app.ui.adapter.SmartCastListLoader;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingTaskCallback implements SmartCastEditDialog.OnConfirmListener {
    public final SmartCastActivity fragment;

    public LoadingTaskCallback(SmartCastActivity smartCastActivity) {
        this.fragment = smartCastActivity;
    }

    @Override // app.net.ui.SmartCastEditDialog.OnConfirmListener
    public final void onConfirm() {
        NetworkProfileViewModel networkProfileViewModel = this.fragment.viewModel;
        if (networkProfileViewModel != null) {
            networkProfileViewModel._loading.setValue(Boolean.TRUE);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(networkProfileViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SmartCastListLoader(networkProfileViewModel, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
